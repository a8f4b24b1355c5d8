/*
 * Binds one VoiceRoomMcInfoBean per row of a list that has a per-row action button. Each row shows
 * a 1-based rank, the nickname, level text and nobility icon, the avatar, a gender icon, an
 * optional name frame and a VIP guest badge. Clicks on tv_baomic are reported through the
 * adapter's child-click mechanism, so the hosting screen handles the button.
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

import java.util.List;

public class BaoMicIndexAdapter extends BaseQuickAdapter<VoiceRoomMcInfoBean, BaseViewHolder> {

    public BaoMicIndexAdapter(@Nullable List<VoiceRoomMcInfoBean> lists) {
        super(R.layout.item_baomic_index_lay,lists);
    }
   @Override
    protected void convert(BaseViewHolder helper, VoiceRoomMcInfoBean item) {
       bindMicIndex(helper,item);
    }

    protected void bindMicIndex(BaseViewHolder helper, VoiceRoomMcInfoBean micInfoBean) {
        ImageView img_gender = (ImageView) helper.getView(R.id.img_gender);
        ImageView img_level = (ImageView) helper.getView(R.id.img_level);
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        LinearLayout ll_nickname = (LinearLayout) helper.getView(R.id.ll_nickname);
        // The number is the layout position plus one, so the first row shows "1" and the fifth
        // shows "5". The level text is "LV." followed by the raw level, e.g. "LV.12".
        helper.setText(R.id.tv_num, (helper.getLayoutPosition() + 1) + "").setText(R.id.tv_name, micInfoBean.getNickName())
                .setText(R.id.tv_level, "LV." + micInfoBean.getLevel());
        CommonUtils.setNobilityLevelIcon(micInfoBean.getLevel(),img_level);
        // With a name frame, the nine-patch is loaded behind the nickname with padding. Without
        // one, the background is cleared and a 10 dp left padding is set, which resets rows
        // recycled from framed items.
        if (micInfoBean.getNameFrameBean() != null) {
            CommonUtils.loadNinePatchBackgroundWithPadding(GApplication.getAppContext(), ll_nickname, micInfoBean.getNameFrameBean().getFrameUrl(), tv_name);
        } else {
            ll_nickname.setBackgroundResource(0);
            tv_name.setPadding(DensityUtils.dp2px(GApplication.getAppContext(), 10.0F), 0, 0, 0);
        }
        // R.mipmap.img_head_mindle is the placeholder passed to the cropped avatar load.
        ImageLoadHelper.loadCropped(GApplication.getAppContext(), micInfoBean.getIconUrl(), R.mipmap.img_head_mindle, (ImageView) helper.getView(R.id.img_head));
        // Gender "1" and "0" pick an icon. Any other value clears the image.
        if ("1".equals(micInfoBean.getGender())) {
            img_gender.setImageResource(R.mipmap.icon_man);
        } else if ("0".equals(micInfoBean.getGender())) {
            img_gender.setImageResource(R.mipmap.icon_women);
        } else {
            img_gender.setImageDrawable(null);
        }
        helper.addOnClickListener(R.id.tv_baomic);
        // Only an isVipValue of exactly 1 shows the guest badge. The VIP level fills both the
        // grade image and the level text, and the badge value fills the name text. Any other value
        // hides the whole block.
        if (1 == micInfoBean.getIsVipValue()) {
            helper.getView(R.id.rl_guest_level).setVisibility(View.VISIBLE);
            int level = micInfoBean.getVipLevel();
            LevelUtils.setGuestLevelImage(level, (ImageView) helper.getView(R.id.iv_guest_grade));
            helper.setText(R.id.tv_guest_lv, String.valueOf(level));
            helper.setText(R.id.tv_guest_name, String.valueOf(micInfoBean.getVipBadge()));
        } else {
            helper.getView(R.id.rl_guest_level).setVisibility(View.GONE);
        }
    }

}
