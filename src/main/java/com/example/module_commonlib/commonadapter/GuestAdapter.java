/*
 * Binds one guest row per item: it casts each item to VoiceRoomGuestResponse.PageBean.ResultBean,
 * then fills the VIP value text, guest level badge, avatar, nobility icon, nickname frame, name
 * and level. A tap on the avatar is reported through the base adapter's child-click mechanism.
 */
package com.example.module_commonlib.commonadapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.R;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DecimalUtils;
import com.example.module_commonlib.bean.response.VoiceRoomGuestResponse;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.tencent.qcloud.uikit.common.utils.LevelUtils;

import java.util.List;

/**
 * Every element of the data list must be a VoiceRoomGuestResponse.PageBean.ResultBean, because
 * convert casts it without checking.
 */
public class GuestAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public GuestAdapter(@Nullable List data) {
        super(R.layout.item_guest_list_total, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        renderGuest(helper,(VoiceRoomGuestResponse.PageBean.ResultBean)item);
    }

    protected void renderGuest(BaseViewHolder helper, VoiceRoomGuestResponse.PageBean.ResultBean item){
        ImageView imgHead = helper.getView(R.id.img_head);
        LinearLayout llNickname=helper.getView(R.id.ll_nickname);
        TextView tvName=helper.getView(R.id.tv_name);

        TextView tvGuestLevel = helper.getView(R.id.tv_guest_lv);
        ImageView ivGuestGrade = helper.getView(R.id.iv_guest_grade);
        ImageView imgLevel = helper.getView(R.id.img_level);
        TextView tvGuestName = helper.getView(R.id.tv_guest_name);
        // Values above 10000 are passed through DecimalUtils.divideHalfUp by 10000 and given a "w"
        // suffix. Values of 10000 or less are shown as they are, so 10000 reads "贵气值10000", while
        // 10001 goes through the division.
        helper.setText(R.id.tv_count,item.getVipValue()>10000?"贵气值"+ DecimalUtils.divideHalfUp(item.getVipValue(),10000L)+"w":"贵气值"+item.getVipValue());
        // The guest badge image, its level number and its badge name all come from the item's VIP
        // fields.
        LevelUtils.setGuestLevelImage(item.getVipLevel(),ivGuestGrade);
        tvGuestLevel.setText(item.getVipLevel() + "");
        tvGuestName.setText(item.getVipBadge());
        ImageLoadHelper.loadCropped(GApplication.getAppContext(), item.getAvatarUrl(), R.mipmap.img_head_rank, imgHead);
        // The nobility icon is chosen from the VIP value, not from the LV level shown in tv_level.
        CommonUtils.setNobilityLevelIcon(item.getVipValue(), imgLevel);
        // The frame image from getAndroidNameFrame becomes llNickname's background, with tvName
        // passed in for padding.
        CommonUtils.loadNinePatchBackgroundWithPadding(GApplication.getAppContext(), llNickname,item.getAndroidNameFrame() , tvName);
        helper.setText(R.id.tv_name,item.getUserName()).setText(R.id.tv_level,"LV."+item.getLevel());
        helper.addOnClickListener(R.id.img_head);
    }
}
