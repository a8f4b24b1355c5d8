/*
 * Fills each recharge price card row (item_gugu_card) from a GuGuPriceCardResponse. convert hands
 * every row to bindPriceCard, which writes the price and bean amount and then styles the row. Both
 * amounts arrive in hundredths and are divided by 100 before formatting. The highlight follows the
 * static selectedPosition field of GuguBeanRechargeCenterActivity, which this adapter only reads.
 * A new selection therefore appears only after the activity updates that field and the rows are
 * rebound.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.DecimalUtils;
import com.example.module_commonlib.Utils.NumberUtils;
import com.example.module_main.R;
import com.example.module_main.cores.activity.wallets.GuguBeanRechargeCenterActivity;
import com.tencent.qcloud.uikit.bean.GuGuPriceCardResponse;

import java.util.List;

/**
 * Gugudou 充值价格卡片列表适配器
 */
public class GuguBeanRechargeCenterAdapter extends BaseQuickAdapter<GuGuPriceCardResponse, BaseViewHolder> {

    public GuguBeanRechargeCenterAdapter(@Nullable List<GuGuPriceCardResponse> data) {
        super(R.layout.item_gugu_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuGuPriceCardResponse item) {
        bindPriceCard(helper, item);
    }

    protected void bindPriceCard(BaseViewHolder holder, GuGuPriceCardResponse card) {
        // Both values are scaled from hundredths. A price of 1200 becomes 12.0, is formatted to
        // two decimals and shown as "￥12.00". A gugudou of 5000 becomes 50.0 before
        // DecimalUtils.formatNumber formats it.
        holder.setText(R.id.tv_price, String.format("￥%s", NumberUtils.formatTwoDecimals(card.getPrice() / 100.0)))
                .setText(R.id.tv_bi, DecimalUtils.formatNumber(card.getGugudou() / 100.0));
        TextView priceTv = holder.getView(R.id.tv_price);
        TextView biTv = holder.getView(R.id.tv_bi);
        TextView zhuanTv = holder.getView(R.id.zuantv);
        LinearLayout ll_bg = holder.getView(R.id.ll_bg);
        if (holder.getLayoutPosition() == 0) {
            ll_bg.setBackground(GApplication.getAppContext().getDrawable(R.drawable.public_wallet_tip_bg));
            priceTv.setTextColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.white));
            biTv.setTextColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.white));
            zhuanTv.setTextColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.white));
        }
        // Both branches set the background and all three text colours, so a recycled holder never
        // keeps the look of its previous row. With selectedPosition 2, row 2 gets
        // public_wallet_tip_bg with white text. Every other row gets the white stroked background
        // with black text.
        if (GuguBeanRechargeCenterActivity.selectedPosition == holder.getLayoutPosition()) {
            ll_bg.setBackground(GApplication.getAppContext().getDrawable(R.drawable.public_wallet_tip_bg));
            priceTv.setTextColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.white));
            biTv.setTextColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.white));
            zhuanTv.setTextColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.white));
        } else {
            ll_bg.setBackground(GApplication.getAppContext().getDrawable(R.drawable.ll_conner10_bgwhite_storck_primery));
            priceTv.setTextColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.black));
            biTv.setTextColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.black));
            zhuanTv.setTextColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.black));
        }
    }
}
