/*
 * Binds rows of a queue of users who have applied for a microphone seat. Each row shows a 1-based
 * position, the nickname, level and nobility icon, an optional name frame, the avatar, a gender
 * icon and a VIP guest badge. Only the local user's own row shows tv_cancel, found by comparing
 * the row's userId with PreferenceUtil's "userId". Its clicks reach the host through the adapter's
 * child-click listener.
 */
package com.example.module_voicerooms.voiceadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DensityUtils;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_voicerooms.R;
import com.tencent.qcloud.uikit.common.utils.LevelUtils;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

import java.util.List;

/**
 * 用户申请上麦信息展示列表适配器
 */
public class UpMicIndexAdapter extends BaseQuickAdapter<VoiceRoomMcInfoBean, BaseViewHolder> {

    public UpMicIndexAdapter(@Nullable List<VoiceRoomMcInfoBean> lists) {
        super(R.layout.item_upmic_index_lay,lists);
    }
   @Override
    protected void convert(BaseViewHolder helper, VoiceRoomMcInfoBean item) {
       bindUpMicItem(helper,item);
    }

    protected void bindUpMicItem(BaseViewHolder helper, VoiceRoomMcInfoBean micInfoBean) {
        ImageView img_gender = (ImageView) helper.getView(R.id.img_gender);
        ImageView img_level = (ImageView) helper.getView(R.id.img_level);
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        LinearLayout ll_nickname = (LinearLayout) helper.getView(R.id.ll_nickname);
        // Row numbers are the layout position plus one, e.g. position 0 shows "1". The level reads
        // "LV." plus the raw value.
        helper.setText(R.id.tv_num, (helper.getLayoutPosition() + 1) + "").setText(R.id.tv_name, micInfoBean.getNickName())
                .setText(R.id.tv_level, "LV." + micInfoBean.getLevel());
        CommonUtils.setNobilityLevelIcon(micInfoBean.getLevel(),img_level);
        // Without a name frame, the background is cleared and the 10 dp left padding restored, so
        // a recycled row does not keep the previous item's frame.
        if (micInfoBean.getNameFrameBean() != null) {
            CommonUtils.loadNinePatchBackgroundWithPadding(GApplication.getAppContext(), ll_nickname, micInfoBean.getNameFrameBean().getFrameUrl(), tv_name);
        } else {
            ll_nickname.setBackgroundResource(0);
            tv_name.setPadding(DensityUtils.dp2px(GApplication.getAppContext(), 10.0F), 0, 0, 0);
        }
        // R.mipmap.img_head_mindle is the placeholder for the cropped avatar load.
        ImageLoadHelper.loadCropped(GApplication.getAppContext(), micInfoBean.getIconUrl(), R.mipmap.img_head_mindle, (ImageView) helper.getView(R.id.img_head));
        // Only gender "1" and "0" set an icon. Any other value clears the image.
        if ("1".equals(micInfoBean.getGender())) {
            img_gender.setImageResource(R.mipmap.icon_man);
        } else if ("0".equals(micInfoBean.getGender())) {
            img_gender.setImageResource(R.mipmap.icon_women);
        } else {
            img_gender.setImageDrawable(null);
        }
        TextView tv_cancel = (TextView)helper.getView(R.id.tv_cancel);
        // The button is set visible or gone on every bind, so a reused row never shows it for
        // another user.
        tv_cancel.setVisibility(PreferenceUtil.getString("userId").equals(micInfoBean.getUserId())? View.VISIBLE:View.GONE);
        helper.addOnClickListener(R.id.tv_cancel);
        // Only isVipValue 1 shows the badge; e.g. VIP level 3 sets the grade image for 3 and the
        // text "3". Any other value hides the block.
        if (1 ==  micInfoBean.getIsVipValue()){
            helper.getView(R.id.rl_guest_level).setVisibility(View.VISIBLE);
            int level = micInfoBean.getVipLevel();
            LevelUtils.setGuestLevelImage(level,(ImageView)helper.getView(R.id.iv_guest_grade));
            helper.setText(R.id.tv_guest_lv,String.valueOf(level));
            helper.setText(R.id.tv_guest_name,String.valueOf(micInfoBean.getVipBadge()));
        }else {
            helper.getView(R.id.rl_guest_level).setVisibility(View.GONE);
        }
    }

}
