/*
 * Binds coupon entries in a choose-a-coupon list. bindCoupon writes the discount, rule, name, unit
 * and validity range into item_coupon_choose. It marks the row chosen or not by swapping the
 * ll_coupon background according to the entry's check flag.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.bean.response.CouponChooseIndexResponse;
import com.example.module_main.R;

import java.util.List;

/**
 * 优惠券
 */

public class CouponChooseIndexAdapter extends BaseQuickAdapter<CouponChooseIndexResponse.ListBean, BaseViewHolder> {
    public CouponChooseIndexAdapter(@Nullable List<CouponChooseIndexResponse.ListBean> data) {
        super(R.layout.item_coupon_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponChooseIndexResponse.ListBean item) {
        bindCoupon(helper, item);
    }

    protected void bindCoupon(BaseViewHolder helper, CouponChooseIndexResponse.ListBean data) {
        // The validity text joins start and end with " - " by string concatenation, so a null time
        // shows as the word null.
        helper.setText(R.id.tv_price, data.getDiscounts())
                .setText(R.id.tv_conditions, data.getUseRule())
                .setText(R.id.tv_title, data.getCoupon_name())
                .setText(R.id.tv_unit, data.getUnit())
                .setText(R.id.tv_date, data.getValid_start_time() + " - " + data.getValid_end_time());
        ImageView ll_coupon = helper.getView(R.id.ll_coupon);
        // Both branches set a background, so a recycled row never keeps the previous entry's
        // chosen look.
        if (data.isCheck()) {
            ll_coupon.setBackgroundResource(R.mipmap.img_coupon_choose);
        } else {
            ll_coupon.setBackgroundResource(R.mipmap.img_coupon_unchoose);
        }
    }
}
