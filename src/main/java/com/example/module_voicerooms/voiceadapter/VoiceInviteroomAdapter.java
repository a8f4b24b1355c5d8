/*
 * Binds friends in a room-invite list: avatar, name, and an invite button whose text, color,
 * background and clickability follow the item's isInvite flag.
 */
package com.example.module_voicerooms.voiceadapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.bean.response.FriendsIndexResponse;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_voicerooms.R;

import java.util.List;

public class VoiceInviteroomAdapter extends BaseQuickAdapter<FriendsIndexResponse.ResultBean, BaseViewHolder> {

    public VoiceInviteroomAdapter(@Nullable List<FriendsIndexResponse.ResultBean> lists) {
        super(R.layout.voi_invite_room_item, lists);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendsIndexResponse.ResultBean item) {
        bindInviteItem(helper,item);
    }
    protected void bindInviteItem(BaseViewHolder helper, FriendsIndexResponse.ResultBean item){
        ImageLoadHelper.loadCropped(GApplication.getAppContext(), item.getAvatarUrl(), R.mipmap.img_head_mindle, (ImageView) helper.getView(R.id.invite_room_head_iv));
        // The same avatar URL is loaded a second time, scaled to fit, into invite_room_gender_iv.
        ImageLoadHelper.loadFitXy(GApplication.getAppContext(), item.getAvatarUrl(), R.mipmap.img_head_mindle, (ImageView) helper.getView(R.id.invite_room_gender_iv));
        helper.setText(R.id.invite_room_name_tv,item.getUserName());
        // When isInvite is true, the button shows "邀请" on ll_conner20_50e2c2 with color_0B132C
        // text and gets a child-click listener. When false, it shows "已邀请" with the stroked
        // background and color_50E2C2 text.
        boolean isExistInvite = item.isInvite();
        TextView tv = (TextView) helper.getView(R.id.invite_room_tv);
        tv.setText(isExistInvite ? "邀请":"已邀请");
        tv.setTextColor(isExistInvite ? mContext.getResources().getColor(R.color.color_0B132C):mContext.getResources().getColor(R.color.color_50E2C2));
        tv.setBackgroundResource(isExistInvite ? R.drawable.ll_conner20_50e2c2 : R.drawable.ll_conner20_storck_50e2c2);
        if(isExistInvite) {
            helper.addOnClickListener(R.id.invite_room_tv);
        } else {
            // Clearing the listener stops a row reused from an invitable item from still reacting
            // to taps.
            tv.setOnClickListener(null);
        }
    }
}
