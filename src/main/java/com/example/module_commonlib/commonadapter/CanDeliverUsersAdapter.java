/*
 * Binds one row per user in a list: it casts each item to FindCanDeliverUsersResponse.ListBean,
 * then fills the avatar, name, rank number, role badge and gender icon. Taps on the submit button
 * are routed through the base adapter's child-click mechanism, not handled here.
 */
package com.example.module_commonlib.commonadapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.R;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.bean.response.FindCanDeliverUsersResponse;
import com.example.module_commonlib.helper.ImageLoadHelper;

import java.util.List;

/**
 * Items are typed Object, so every element of the data list must be a
 * FindCanDeliverUsersResponse.ListBean; convert casts without checking and any other type throws
 * ClassCastException.
 */
public class CanDeliverUsersAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {


    public CanDeliverUsersAdapter(@Nullable List data) {
        super(R.layout.item_can_deliver_users, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        renderUser(helper,(FindCanDeliverUsersResponse.ListBean)item);
    }

    protected void renderUser(BaseViewHolder helper, FindCanDeliverUsersResponse.ListBean item){
        ImageView imgHead = helper.getView(R.id.img_head);
        ImageView imgSex = helper.getView(R.id.img_gender);
        ImageView imgRole=helper.getView(R.id.img_role);
        // imgHead is loaded twice, first through ImageLoadHelper with a placeholder and then
        // directly through Glide with CommonUtils.getHeadImageOptions, so a change to one request
        // alone may not change what the row shows.
        ImageLoadHelper.loadCropped(GApplication.getAppContext(), item.getIcon(), R.mipmap.img_head_mindle, imgHead);
        Glide.with(GApplication.getAppContext())
                .load(item.getIcon())
                .apply(CommonUtils.getHeadImageOptions())
                .into(imgHead);
        // The number shown is the holder's layout position plus one, so the first row shows "1"
        // and the fourth shows "4".
        helper.setText(R.id.tv_name,item.getUserName()).setText(R.id.tv_num,(helper.getLayoutPosition()+1)+"");
        // Switching on a String throws NullPointerException if getRoomRole returns null. Roles
        // other than "1" and "3" clear imgRole.
        switch (item.getRoomRole()) {
            case "1":
                imgRole.setImageResource(R.mipmap.icon_fangzhu_lable);
                break;
            case "3":
                imgRole.setImageResource(R.mipmap.icon_fangguan_lable);
                break;
            default:
                imgRole.setImageDrawable(null);
                break;
        }
        // Only "1" and "0" set an icon; any other gender value, including null, leaves whatever
        // image imgSex already holds.
        if ("1".equals(item.getGender())) {
            imgSex.setImageResource(R.mipmap.icon_man);
        } else if ("0".equals(item.getGender())) {
            imgSex.setImageResource(R.mipmap.icon_women);
        }
        helper.addOnClickListener(R.id.tv_submit);
    }
}
