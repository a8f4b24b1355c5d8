/*
 * Binds mic-seat user rows from `VoiceRoomMcInfoBean` items, with the look depending on flags in
 * the bean and on the row's layout position. Position 0 shows check-all text instead of an avatar
 * and has no count container. Positions 1 and 2 show their location in the name view, while later
 * positions use the count view. A bean with `isSetGrey` set skips all of this and gets a fixed
 * check-all look. `isIschoose` switches backgrounds and text colors between a selected and an
 * unselected style.
 */
package com.example.module_commonlib.commonadapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.R;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.helper.ImageLoadHelper;

import java.util.List;

public class VcGiftMcUserAdapter extends BaseQuickAdapter {
    public VcGiftMcUserAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMcUser(helper, (VoiceRoomMcInfoBean) item);
    }

    /**
     * 人员信息的绑定
     *
     * @param helper
     * @param mcInfo
     */
    protected void bindMcUser(BaseViewHolder helper, VoiceRoomMcInfoBean mcInfo) {
        // This branch sets only the visibility of three views and the avatar container background;
        // it does not touch the skull icon, texts or colors.
        if (mcInfo.isSetGrey()) {
            helper.setVisible(R.id.vc_gift_mcicon_iv, false);
            helper.setVisible(R.id.vc_gift_mccheck_all_tv, true);
            helper.setVisible(R.id.vc_gift_mic_count_ll, false);
            helper.setBackgroundRes(R.id.vc_gift_mcicon_rl, R.mipmap.icon_vc_mc_all_check);
        } else {
            // A pk status of "2" shows the skull image. Any other status hides that view with
            // `GONE`, so it takes no space.
            boolean r = ClipboardUtils.emptyIfNull(mcInfo.getPkStatus()).equals("2");//骷颅头
            if (r) {
                helper.getView(R.id.vc_gift_skull_iv).setVisibility(View.VISIBLE);
                ImageLoadHelper.loadResource(mContext, R.mipmap.vc_gift_skull_icon, R.mipmap.img_head_mindle, (ImageView) helper.getView(R.id.vc_gift_skull_iv));
            } else {
                helper.getView(R.id.vc_gift_skull_iv).setVisibility(View.GONE);
            }
            // The count container is hidden only for the first row.
            helper.setVisible(R.id.vc_gift_mic_count_ll, helper.getLayoutPosition() != 0);
            if (helper.getLayoutPosition() == 0) {
                helper.setVisible(R.id.vc_gift_mcicon_iv, false);
                helper.setVisible(R.id.vc_gift_mccheck_all_tv, true);
            } else {
                helper.setVisible(R.id.vc_gift_mcicon_iv, true);
                helper.setVisible(R.id.vc_gift_mccheck_all_tv, false);
                ImageLoadHelper.loadCropped(mContext, mcInfo.getIconUrl(), R.mipmap.img_head_mindle, (ImageView) helper.getView(R.id.vc_gift_mcicon_iv));
            }
            // In this library `setGone(id, true)` makes a view visible and `false` makes it
            // `GONE`. For example, position 1 shows the location in `vc_gift_mic_name_tv`, while
            // position 3 shows it in `vc_gift_mic_count_tv` and hides the name view.
            if (helper.getLayoutPosition() == 1 || helper.getLayoutPosition() == 2) {
                helper.setText(R.id.vc_gift_mic_name_tv, mcInfo.getMcLocation());
                helper.setGone(R.id.vc_gift_mic_name_tv, true);
                helper.setGone(R.id.vc_gift_mic_count_tv, false);
            } else {
                helper.setText(R.id.vc_gift_mic_count_tv, mcInfo.getMcLocation());
                helper.setGone(R.id.vc_gift_mic_name_tv, false);
                helper.setGone(R.id.vc_gift_mic_count_tv, true);
            }
            // Selected rows get dark text; the first row uses the check-all background and every
            // other row uses the single check background.
            if (mcInfo.isIschoose()) {
                if (helper.getLayoutPosition() == 0) {
                    helper.setBackgroundRes(R.id.vc_gift_mcicon_rl, R.mipmap.icon_vc_mc_check_alls);
                } else {
                    helper.setBackgroundRes(R.id.vc_gift_mcicon_rl, R.mipmap.icon_vc_mc_check);
                }
                helper.setBackgroundRes(R.id.vc_gift_mic_count_ll, R.drawable.common_gift_mc_check_bg);
                helper.setTextColor(R.id.vc_gift_mic_name_tv, mContext.getResources().getColor(R.color.color_0B132C));
                helper.setTextColor(R.id.vc_gift_mic_count_tv, mContext.getResources().getColor(R.color.color_0B132C));
                helper.setTextColor(R.id.vc_gift_mccheck_all_tv, mContext.getResources().getColor(R.color.color_0B132C));
            } else {
                helper.setBackgroundRes(R.id.vc_gift_mic_count_ll, R.drawable.common_gift_mc_uncheck_bg);
                helper.setTextColor(R.id.vc_gift_mic_name_tv, mContext.getResources().getColor(R.color.white));
                helper.setTextColor(R.id.vc_gift_mic_count_tv, mContext.getResources().getColor(R.color.white));
                helper.setTextColor(R.id.vc_gift_mccheck_all_tv, mContext.getResources().getColor(R.color.white));
                // Unselected rows get white text. Row 0 keeps an all-check image, while other rows
                // get a transparent color that replaces any selected background left from
                // recycling.
                if (helper.getLayoutPosition() == 0) {
                    helper.setBackgroundRes(R.id.vc_gift_mcicon_rl, R.mipmap.icon_vc_mc_all_check2);
                } else {
                    helper.setBackgroundColor(R.id.vc_gift_mcicon_rl, mContext.getResources().getColor(R.color.transparent));
                }
            }
        }
    }
}
