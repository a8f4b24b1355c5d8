/*
 * Binds member search results into item_search_result_index, showing nickname, avatar and gender
 * icon. It then shows either an owner tag or a kick-out button, based on whether the member's user
 * id matches the "micmanId" value stored in preferences. Kick-out taps go to the owner's
 * child-click listener.
 */
package com.example.module_voicerooms.voiceadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_voicerooms.R;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import java.util.List;

public class VoiceSearchResultAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindResultItem(baseViewHolder,(VoiceRoomMcInfoBean) o);
    }
    /**
     * The list is raw, but convert casts each element to VoiceRoomMcInfoBean.
     */
    public VoiceSearchResultAdapter(@Nullable List data) {
        super(R.layout.item_search_result_index, data);
    }

    protected void bindResultItem(BaseViewHolder helper, VoiceRoomMcInfoBean item) {
        helper.setText(R.id.tv_name, item.getNickName());
        ImageLoadHelper.loadCropped(GApplication.getAppContext(), item.getIconUrl(), R.mipmap.img_head_mindle, (ImageView) helper.getView(R.id.img_head));
        ImageView img_gender = (ImageView) helper.getView(R.id.img_gender);
        // With no else branch, a gender other than "1" or "0" keeps whatever icon the recycled
        // view last showed.
        if ("1".equals(item.getGender())) {
            img_gender.setImageResource(R.mipmap.icon_man);
        } else if ("0".equals(item.getGender())) {
            img_gender.setImageResource(R.mipmap.icon_women);
        }
        TextView tv_isowner = helper.getView(R.id.tv_isowner);
        TextView tv_kickout = helper.getView(R.id.tv_kikout);
        // A match marks the stored "micmanId" user as owner and hides their kick-out button. Every
        // other user gets the button and no tag.
        if (item.getUserId().equals(PreferenceUtil.getString("micmanId"))) {
            tv_isowner.setVisibility(View.VISIBLE);
            tv_kickout.setVisibility(View.GONE);
        } else {
            tv_isowner.setVisibility(View.GONE);
            tv_kickout.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.tv_kikout);
    }

}
