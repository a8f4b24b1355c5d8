/*
 * RecyclerView adapter that draws each mic user as a selectable avatar cell for the quick-send
 * dialog. Each bind sets every view's visibility, background and colour in both branches, because
 * holders are reused and would otherwise keep another item's state. A grey item is drawn as the
 * all-select cell. Other items show an avatar, a seat label, an optional skull badge, and chosen
 * or unchosen styling from the item's chosen flag.
 */
package com.example.module_voicerooms.voicefragment.quickSend;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.R;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;
import com.example.module_commonlib.helper.ImageLoadHelper;

import java.util.List;

public class VcquickGiftMcUserAdapter extends BaseQuickAdapter<VoiceRoomMcInfoBean, BaseViewHolder> {

    public VcquickGiftMcUserAdapter(int layoutResId, @Nullable List<VoiceRoomMcInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoiceRoomMcInfoBean item) {
        bindMcUser(helper, item);
    }

    protected void bindMcUser(BaseViewHolder helper, VoiceRoomMcInfoBean mcUserInfoBean) {
        // Grey cell: the avatar and count area are hidden, and the all-select label is shown over
        // the all-check background.
        if (mcUserInfoBean.isSetGrey()) {
            helper.setVisible(R.id.vc_gift_mcicon_iv, false);
            helper.getView(R.id.vc_gift_skull_iv).setVisibility(View.GONE);
            helper.setVisible(R.id.vc_gift_mccheck_all_tv, true);
            helper.setVisible(R.id.vc_gift_mic_count_ll, false);
            helper.setBackgroundRes(R.id.vc_gift_mcicon_rl, R.mipmap.icon_vc_mc_all_check);
        } else {
            // emptyIfNull makes a null pkStatus count as not "2", so the skull badge stays hidden.
            if(ClipboardUtils.emptyIfNull(mcUserInfoBean.getPkStatus()).equals("2")){
                helper.getView(R.id.vc_gift_skull_iv).setVisibility(View.VISIBLE);
                ImageLoadHelper.loadResource(mContext,
                        R.mipmap.vc_gift_skull_icon, R.mipmap.img_head_mindle,
                        helper.getView(R.id.vc_gift_skull_iv));
            }else{
                helper.getView(R.id.vc_gift_skull_iv).setVisibility(View.GONE);
            }
            helper.setVisible(R.id.vc_gift_mic_count_ll, true);
            helper.setVisible(R.id.vc_gift_mcicon_iv, true);
            helper.setVisible(R.id.vc_gift_mccheck_all_tv, false);
            ImageLoadHelper.loadCropped(mContext,
                    mcUserInfoBean.getIconUrl(),
                    R.mipmap.img_head_mindle,
                    helper.getView(R.id.vc_gift_mcicon_iv));
            // setGone(id, true) shows the view. The first cell puts the seat label in the name
            // view, and later cells put it in the count view.
            if (helper.getLayoutPosition() == 0) {
                helper.setText(R.id.vc_gift_mic_name_tv, mcUserInfoBean.getMcLocation());
                helper.setGone(R.id.vc_gift_mic_name_tv, true);
                helper.setGone(R.id.vc_gift_mic_count_tv, false);
            } else {
                helper.setText(R.id.vc_gift_mic_count_tv, mcUserInfoBean.getMcLocation());
                helper.setGone(R.id.vc_gift_mic_name_tv, false);
                helper.setGone(R.id.vc_gift_mic_count_tv, true);
            }

            // Chosen gives check backgrounds and dark text. Unchosen gives the uncheck background,
            // white text and a transparent avatar background that replaces any check image.
            if (mcUserInfoBean.isIschoose()) {
                helper.setBackgroundRes(R.id.vc_gift_mcicon_rl, R.mipmap.icon_vc_mc_check);
                helper.setBackgroundRes(R.id.vc_gift_mic_count_ll, R.drawable.common_gift_mc_check_bg);

                helper.setTextColor(R.id.vc_gift_mic_name_tv, mContext.getResources().getColor(R.color.color_0B132C));
                helper.setTextColor(R.id.vc_gift_mic_count_tv, mContext.getResources().getColor(R.color.color_0B132C));
                helper.setTextColor(R.id.vc_gift_mccheck_all_tv, mContext.getResources().getColor(R.color.color_0B132C));
            } else {
                helper.setBackgroundRes(R.id.vc_gift_mic_count_ll, R.drawable.common_gift_mc_uncheck_bg);

                helper.setTextColor(R.id.vc_gift_mic_name_tv, mContext.getResources().getColor(R.color.white));
                helper.setTextColor(R.id.vc_gift_mic_count_tv, mContext.getResources().getColor(R.color.white));
                helper.setTextColor(R.id.vc_gift_mccheck_all_tv, mContext.getResources().getColor(R.color.white));
                helper.setBackgroundColor(R.id.vc_gift_mcicon_rl, mContext.getResources().getColor(R.color.transparent));
            }
        }
    }
}
