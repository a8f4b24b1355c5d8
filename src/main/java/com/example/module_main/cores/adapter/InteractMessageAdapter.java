/*
 * Binds interaction messages into item_interact_msg rows. Each row shows an avatar, name,
 * description, send time, a gender icon and either a text snippet or an image. Glide loads both
 * images through the application context. The avatar is registered as a child click target, so the
 * host receives avatar taps through the adapter's item-child click callback.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.bean.response.InteractMsgBean;
import com.example.module_main.R;

import java.util.List;

public class InteractMessageAdapter extends BaseQuickAdapter<InteractMsgBean, BaseViewHolder> {

    public InteractMessageAdapter(@Nullable List<InteractMsgBean> data) {
        super(R.layout.item_interact_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InteractMsgBean item) {
        bindMessage(helper, item);
    }

    protected void bindMessage(BaseViewHolder holder, InteractMsgBean bean) {
        // The avatar uses CommonUtils.getHeadImageOptions. The attached image further down uses
        // getRoundHeadOptions6, so the two images are styled differently.
        Glide.with(GApplication.getAppContext())
                .load(bean.getAvatarUrl())
                .apply(CommonUtils.getHeadImageOptions())
                .into((ImageView) holder.getView(R.id.img_head));
        holder.setText(R.id.tv_name, bean.getUserName())
                .setText(R.id.tv_text1, bean.getDesc())
                .setText(R.id.tv_time, DateTimeUtils.formatMillis(bean.getSendTime() + ""));
        TextView commonText = holder.getView(R.id.tv_commonText);
        ImageView gender = holder.getView(R.id.iv_gender);
        // A gender of 0 shows the women icon and 1 shows the man icon. Any other value hides the
        // icon. Each branch sets the visibility, so recycled rows never keep a stale icon.
        if (bean.getGender() == 0) {
            gender.setImageResource(R.mipmap.icon_women);
            gender.setVisibility(View.VISIBLE);
        } else if (bean.getGender() == 1) {
            gender.setImageResource(R.mipmap.icon_man);
            gender.setVisibility(View.VISIBLE);
        } else {
            gender.setVisibility(View.GONE);
        }
        ImageView commonImg = holder.getView(R.id.img_common);
        // Text and image share one slot: each branch shows one and hides the other. If both are
        // present the image wins because it is checked second. If both are empty, both are
        // hidden.
        commonText.setVisibility(View.GONE);
        commonImg.setVisibility(View.GONE);
        if (StringUtils.isNotNullOrEmpty(bean.getContext())) {
            commonText.setText(bean.getContext());
            commonText.setVisibility(View.VISIBLE);
            commonImg.setVisibility(View.GONE);
        }
        if (StringUtils.isNotNullOrEmpty(bean.getImgUrl())) {
            Glide.with(GApplication.getAppContext())
                    .load(bean.getImgUrl())
                    .apply(CommonUtils.getRoundHeadOptions6())
                    .into(commonImg);
            commonImg.setVisibility(View.VISIBLE);
            commonText.setVisibility(View.GONE);
        }

        // Taps on img_head go to the host's item-child click listener rather than the row click
        // listener.
        holder.addOnClickListener(R.id.img_head);
    }
}
