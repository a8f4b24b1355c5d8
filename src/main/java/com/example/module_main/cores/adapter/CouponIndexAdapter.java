/*
 * Binds the user's coupon list rows, each with a status-driven look, a fold-out instructions tip
 * and a manage mode for multi-select. bindItem fills the texts, then sets margins and the
 * selection icon from the entry's manage and select flags. It then switches on status to choose
 * the badge, use button and background. For statuses 0, 1 and 2 it calls updateTip, which reads
 * the img_updown, ll_coupon and ll_tip fields that bindItem has just pointed at the current row's
 * views. Taps on the use button, tip toggle and select area are reported as item-child clicks.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.DensityUtils;
import com.example.module_commonlib.bean.response.CouponIndexResponse;
import com.example.module_main.R;

import java.util.List;

public class CouponIndexAdapter extends BaseQuickAdapter<CouponIndexResponse.PageBean.ResultBean, BaseViewHolder> {
    public CouponIndexAdapter(@Nullable List<CouponIndexResponse.PageBean.ResultBean> data) {
        super(R.layout.item_coupon_index, data);
    }
    /**
     * These row views are held in fields only so updateTip can reach them. They refer to whichever
     * row bindItem bound last, so they are valid only within that same bind.
     */
    ImageView img_updown;
    LinearLayout ll_coupon, ll_tip;



    @Override
    protected void convert(BaseViewHolder helper, CouponIndexResponse.PageBean.ResultBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, CouponIndexResponse.PageBean.ResultBean data) {
        helper.setText(R.id.tv_price, data.getDiscounts())
                .setText(R.id.tv_conditions, data.getUseRule())
                .setText(R.id.tv_title, data.getCoupon_name())
                .setText(R.id.tv_unit, data.getUnit())
                .setText(R.id.tv_instructions, data.getInstructions())
                .setText(R.id.tv_date, data.getValid_start_time() + " - " + data.getValid_end_time());
        ImageView img_isnew = helper.getView(R.id.img_isnew);//0未使用1已使用2已过期
        TextView img_gouse = helper.getView(R.id.img_gouse);
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        LinearLayout ll_select = helper.getView(R.id.ll_select);
        ImageView img_select = helper.getView(R.id.img_select);
        img_updown = helper.getView(R.id.img_updown);
        ll_coupon = helper.getView(R.id.ll_coupon);
        ll_tip = helper.getView(R.id.ll_tip);
        // For a ViewGroup.LayoutParams argument this constructor copies only width and height, so
        // each branch sets all four margins. The non-manage branch's zero right margin also clears
        // a negative margin left on a recycled row.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ll_item.getLayoutParams());
        int marginTop = DensityUtils.dp2px(GApplication.getAppContext(), 10.0F);
        int marginRight = DensityUtils.dp2px(GApplication.getAppContext(), 50.0F);
        // In manage mode the select column is shown and the item's right margin is minus the
        // converted 50 dp. For example, if dp2px returns 20 and 100 for the two values, the
        // margins become 0, 20, -100, 0.
        if (data.isManage()) {
            ll_select.setVisibility(View.VISIBLE);
            lp.setMargins(0, marginTop, -marginRight, 0);
            ll_item.setLayoutParams(lp);
        } else {
            ll_select.setVisibility(View.GONE);
            lp.setMargins(0, marginTop, 0, 0);
            ll_item.setLayoutParams(lp);
        }
        // The selection icon is set on every bind, even while ll_select is hidden.
        if (data.isSelect()) {
            img_select.setImageResource(R.mipmap.icon_select);
        } else {
            img_select.setImageResource(R.mipmap.icon_unselect);
        }
        // getStatus must not be null, since a switch on a String calls hashCode on it. Any value
        // other than "0", "1" or "2" matches no case, so the badge, use button, background and tip
        // keep whatever the recycled row last had.
        switch (data.getStatus()) {
            case "0":
                // Tags "1" and "2" pick different badge images, and any other tag hides the badge.
                // equals is called on the literal, so a null tag_id also hides it.
                if ("1".equals(data.getTag_id())) {
                    img_isnew.setImageResource(R.mipmap.img_xinjuan);
                    img_isnew.setVisibility(View.VISIBLE);
                } else if ("2".equals(data.getTag_id())) {
                    img_isnew.setImageResource(R.mipmap.img_kuaiguoqi);
                    img_isnew.setVisibility(View.VISIBLE);
                } else {
                    img_isnew.setVisibility(View.GONE);
                }
                img_gouse.setVisibility(View.VISIBLE);
                // This background is replaced at once by updateTip, which sets either the plain or
                // the _tip variant for the same status.
                ll_coupon.setBackground(ContextCompat.getDrawable(GApplication.getAppContext(), R.mipmap.img_coupon_bg_unused));
                updateTip( data);
                break;
            case "1":
                // Used and expired coupons hide both the badge and the use button, and differ only
                // in their background images.
                ll_coupon.setBackground(ContextCompat.getDrawable(GApplication.getAppContext(), R.mipmap.img_coupon_bg_used));
                img_gouse.setVisibility(View.GONE);
                img_isnew.setVisibility(View.GONE);
                updateTip( data);
                break;
            case "2":
                ll_coupon.setBackground(ContextCompat.getDrawable(GApplication.getAppContext(), R.mipmap.img_coupon_bg_guoqi));
                img_gouse.setVisibility(View.GONE);
                img_isnew.setVisibility(View.GONE);
                updateTip( data);
                break;
        }

        // The three child ids are registered on every bind, so their taps reach the item-child
        // click listener set on this adapter.
        helper.addOnClickListener(R.id.img_gouse);
        helper.addOnClickListener(R.id.ll_usetip);
        helper.addOnClickListener(R.id.ll_select);

    }

    /**
     * Shows or hides the instructions panel from isShowTip, then picks the matching arrow and
     * background. For example, status "1" with the tip open gets img_coupon_bg_used_tip and the up
     * arrow. It reads the view fields, so it is only meaningful right after bindItem has assigned
     * them for the same row.
     */
    private void updateTip(CouponIndexResponse.PageBean.ResultBean data) {
        if (data.isShowTip()) {
            img_updown.setImageResource(R.mipmap.icon_click_up);
            ll_tip.setVisibility(View.VISIBLE);
            switch (data.getStatus()) {
                case "0":
                    ll_coupon.setBackground(ContextCompat.getDrawable(GApplication.getAppContext(), R.mipmap.img_coupon_bg_unused_tip));
                    break;
                case "1":
                    ll_coupon.setBackground(ContextCompat.getDrawable(GApplication.getAppContext(), R.mipmap.img_coupon_bg_used_tip));
                    break;
                case "2":
                    ll_coupon.setBackground(ContextCompat.getDrawable(GApplication.getAppContext(), R.mipmap.img_coupon_bg_guoqi_tip));
                    break;
            }
        } else {
            img_updown.setImageResource(R.mipmap.icon_click_down);
            ll_tip.setVisibility(View.GONE);
            switch (data.getStatus()) {
                case "0":
                    ll_coupon.setBackground(ContextCompat.getDrawable(GApplication.getAppContext(), R.mipmap.img_coupon_bg_unused));
                    break;
                case "1":
                    ll_coupon.setBackground(ContextCompat.getDrawable(GApplication.getAppContext(), R.mipmap.img_coupon_bg_used));
                    break;
                case "2":
                    ll_coupon.setBackground(ContextCompat.getDrawable(GApplication.getAppContext(), R.mipmap.img_coupon_bg_guoqi));
                    break;
            }
        }
    }
}
