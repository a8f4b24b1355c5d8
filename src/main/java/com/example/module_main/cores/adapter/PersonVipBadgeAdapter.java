/*
 * Binds one VIP badge card per PresonBadgeBean into the main_vip_badge_item_lay row. bindBadge
 * sends a VIP value of 0 to the inactive binder and any other value to the active one. Both
 * binders fill the room, user, level and guest-level views, then call setProgressIndicator to
 * style the progress bar and move a floating value label along it. Both branches write the same
 * set of views, visibilities included, so a recycled holder does not keep the look of the row it
 * showed before.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.bean.PresonBadgeBean;
import com.example.module_main.R;
import com.tencent.qcloud.uikit.common.utils.LevelUtils;

import java.util.List;

public class PersonVipBadgeAdapter extends BaseQuickAdapter<PresonBadgeBean, BaseViewHolder> {

    public PersonVipBadgeAdapter(@Nullable List<PresonBadgeBean> data) {
        super(R.layout.main_vip_badge_item_lay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PresonBadgeBean item) {
        bindBadge(helper, item);
    }

    protected void bindBadge(BaseViewHolder helper, PresonBadgeBean item) {
        // Exactly 0 counts as expired; any other value, negative included, takes the active path.
        boolean expired = item.getVipValue() == 0;
        if (!expired) {
            bindActiveBadge(helper, item);
        } else {
            bindInactiveBadge(helper, item);
        }
    }

    private void bindActiveBadge(BaseViewHolder helper, PresonBadgeBean item) {
        long nextVipValue = item.getNextVipValue();
        long vipValue = item.getVipValue();
        long remaining = nextVipValue - vipValue;
        // A next-level value of 0 or less becomes 1 so the division cannot throw; then a value of
        // 3 gives 300, which the clamp below caps at 100.
        long denominator = nextVipValue <= 0 ? 1 : nextVipValue;
        // Long arithmetic truncates before the int cast: value 200 of next 500 gives 40, and
        // remaining is 300.
        int progress = (int) (100 * vipValue / denominator);
        // Overshoot is capped, e.g. 600 of 500 gives 120 and shows 100; there is no lower bound.
        if (progress > 100) {
            progress = 100;
        }
        helper.setText(R.id.vip_badge_room_name_tv, item.getRoomName());
        helper.setText(R.id.vip_badge_username_tv, item.getUserName());
        helper.setText(R.id.vip_badge_level_tv, "LV." + item.getVipLevel());
        // From level 100 up, the fixed max-level text replaces the remaining amount.
        if (item.getVipLevel() >= 100) {
            helper.setText(R.id.vip_badge_upgradenum_tv, "已达最高级");
        } else {
            helper.setText(R.id.vip_badge_upgradenum_tv, "升级还需: " + String.valueOf(remaining));
        }
        RelativeLayout rl_guest_level = helper.getView(com.example.module_commonlib.R.id.rl_guest_level);
        ImageView iv_guest_grade = helper.getView(com.example.module_commonlib.R.id.iv_guest_grade);
        TextView tv_guest_name = helper.getView(com.example.module_commonlib.R.id.tv_guest_name);
        TextView tv_guest_lv = helper.getView(com.example.module_commonlib.R.id.tv_guest_lv);
        rl_guest_level.setVisibility(View.VISIBLE);
        LevelUtils.setGuestLevelImage(item.getVipLevel(), iv_guest_grade);
        tv_guest_lv.setText(String.valueOf(item.getVipLevel()));
        tv_guest_name.setText(item.getVipBadge());
        // The label is the raw value and cannot be "0" here, since zero takes the inactive path,
        // so the bar always gets the normal style.
        setProgressIndicator(helper, progress, String.valueOf(vipValue));
        // The online row shows only when live status equals 2.
        helper.setVisible(R.id.vip_badge_room_online_ll, item.getLiveStatus() == 2);
        // Hidden explicitly because the inactive binder shows this icon on the same recycled
        // views.
        helper.setVisible(R.id.vip_badge_expiry_iv, false);
    }

    /**
     * Same fields as the active binder, but the remaining amount has no upgrade prefix and no
     * level-100 check; with a value of 0 it equals the next-level value.
     */
    private void bindInactiveBadge(BaseViewHolder helper, PresonBadgeBean item) {
        long nextVipValue = item.getNextVipValue();
        long vipValue = item.getVipValue();
        long remaining = nextVipValue - vipValue;
        helper.setText(R.id.vip_badge_room_name_tv, item.getRoomName());
        helper.setText(R.id.vip_badge_username_tv, item.getUserName());
        helper.setText(R.id.vip_badge_level_tv, "LV." + item.getVipLevel());
        helper.setText(R.id.vip_badge_upgradenum_tv, String.valueOf(remaining));
        RelativeLayout rl_guest_level = helper.getView(com.example.module_commonlib.R.id.rl_guest_level);
        ImageView iv_guest_grade = helper.getView(com.example.module_commonlib.R.id.iv_guest_grade);
        TextView tv_guest_name = helper.getView(com.example.module_commonlib.R.id.tv_guest_name);
        TextView tv_guest_lv = helper.getView(com.example.module_commonlib.R.id.tv_guest_lv);
        rl_guest_level.setVisibility(View.VISIBLE);
        LevelUtils.setGuestLevelImage(item.getVipLevel(), iv_guest_grade);
        tv_guest_lv.setText(String.valueOf(item.getVipLevel()));
        tv_guest_name.setText(item.getVipBadge());
        helper.setVisible(R.id.vip_badge_room_online_ll, item.getLiveStatus() == 2);
        helper.setVisible(R.id.vip_badge_expiry_iv, true);
        // Progress 0 with label "0" selects the expiry drawables and a left-anchored label with a
        // zero margin.
        setProgressIndicator(helper, 0, "0");
    }

    /**
     * Styles the bar and places the floating value label. Below 50 the label is anchored from the
     * left, and from 50 up it is anchored from the right, so it stays inside the track. The track
     * is ScreenUtils.getScreenWidth() minus 200. If that returns 1080, the track is 880, so progress 25 gives a left
     * margin of 220 and progress 75 gives a right margin of 220.
     */
    private void setProgressIndicator(BaseViewHolder helper, int progress, String value) {
        ProgressBar progressBar = helper.getView(R.id.vipbadge_item_progress);
        progressBar.setProgress(progress);
        RelativeLayout indicatorLeft = helper.getView(R.id.indicator_left_rl);
        RelativeLayout indicatorRight = helper.getView(R.id.indicator_right_rl);
        LinearLayout indicatorLeftLl = helper.getView(R.id.indicator_badge_left_ll);
        ImageView indicatorArr = helper.getView(R.id.indicator_arrow_left_iv);
        // The expiry style is chosen by the label text alone, so any caller passing "0" gets it.
        if (value.equals("0")) {
            // 显示到期样式
            indicatorLeftLl.setBackgroundResource(R.drawable.isb_indicator_rounded_expiry_left);
            indicatorArr.setImageResource(R.mipmap.preson_vipbadge_arrow_expiry_left);
            progressBar.setProgressDrawable(mContext.getDrawable(R.drawable.vipbadge_progress_expity_style));
        } else {
            // 显示数值
            indicatorLeftLl.setBackgroundResource(R.drawable.isb_indicator_rounded_corners_left);
            indicatorArr.setImageResource(R.mipmap.preson_vipbadge_arrow_left);
            progressBar.setProgressDrawable(mContext.getDrawable(R.drawable.vipbadge_progress_style));
        }
        // One container is set GONE whenever the other is shown, so a recycled row whose progress
        // crosses 50 never shows both labels.
        if (progress < 50) {
            indicatorLeft.setVisibility(View.VISIBLE);
            indicatorRight.setVisibility(View.GONE);
            helper.setText(R.id.isb_progress_left, value);
            int totalWidth = ScreenUtils.getScreenWidth() - 200;
            int leftMargin = totalWidth * progress / 100;
            // The cast needs the container's parent to be a RelativeLayout; setLayoutParams
            // applies the rewritten margin.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicatorLeft.getLayoutParams();
            params.leftMargin = leftMargin;
            indicatorLeft.setLayoutParams(params);
        } else {
            indicatorLeft.setVisibility(View.GONE);
            indicatorRight.setVisibility(View.VISIBLE);
            helper.setText(R.id.isb_progress_right, value);
            int totalWidth = ScreenUtils.getScreenWidth() - 200;
            // Progress 100 gives a right margin of 0; progress 50 gives half the track.
            int rightSpace = totalWidth * (100 - progress) / 100;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicatorRight.getLayoutParams();
            params.rightMargin = rightSpace;
            indicatorRight.setLayoutParams(params);
        }
    }
}
