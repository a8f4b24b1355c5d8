/*
 * Binds received gifts into common_prtson_giftitem_lay rows. bindGift loads the gift icon without
 * cache and sets the tag text, text colour and background from the gift type string. Each case
 * sets all three properties, so recycled rows never keep a previous tag style.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.bean.response.PersonnalInfoResponse;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;

import java.util.List;

public class PersonReceiveGiftAdapter extends BaseQuickAdapter<PersonnalInfoResponse.UserGiftsBean, BaseViewHolder> {

    public PersonReceiveGiftAdapter(@Nullable List<PersonnalInfoResponse.UserGiftsBean> data) {
        super(R.layout.common_prtson_giftitem_lay, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, PersonnalInfoResponse.UserGiftsBean item) {
        bindGift(helper, item);
    }

    protected void bindGift(BaseViewHolder holder, PersonnalInfoResponse.UserGiftsBean gift) {
        // The icon goes through ImageLoadHelper.loadNoCache instead of the fit-XY loader used by
        // other adapters.
        ImageLoadHelper.loadNoCache(mContext, gift.getIconUrl(), (ImageView) holder.getView(R.id.person_gift_iv));
        // Type "1" shows the normal tag with grey text on the plain background. "2" shows the
        // privilege tag and "3" the limited tag, both with white text on the coloured background.
        // Any other non-null value falls back to the "1" style. A null type throws
        // NullPointerException here, because switching on a String calls its hashCode.
        switch (gift.getGiftType()) {
            case "1":
                holder.setText(R.id.person_gift_name_tv, "普通");
                holder.setTextColor(R.id.person_gift_name_tv, mContext.getResources().getColor(R.color.color_9C9C9C));
                holder.setBackgroundRes(R.id.person_gift_name_tv, R.drawable.common_person_gift_tagbg_pt);
                break;
            case "2":
                holder.setText(R.id.person_gift_name_tv, "特权");
                holder.setTextColor(R.id.person_gift_name_tv, mContext.getResources().getColor(R.color.white));
                holder.setBackgroundRes(R.id.person_gift_name_tv, R.drawable.common_person_gift_tagbg);
                break;
            case "3":
                holder.setText(R.id.person_gift_name_tv, "限定");
                holder.setTextColor(R.id.person_gift_name_tv, mContext.getResources().getColor(R.color.white));
                holder.setBackgroundRes(R.id.person_gift_name_tv, R.drawable.common_person_gift_tagbg);
                break;
            default:
                holder.setText(R.id.person_gift_name_tv, "普通");
                holder.setTextColor(R.id.person_gift_name_tv, mContext.getResources().getColor(R.color.color_9C9C9C));
                holder.setBackgroundRes(R.id.person_gift_name_tv, R.drawable.common_person_gift_tagbg_pt);
        }
    }
}
