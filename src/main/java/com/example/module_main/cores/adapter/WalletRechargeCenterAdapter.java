/*
 * Renders recharge price cards and highlights the card whose layout position equals the static
 * WalletRechargeCenterActivity.selectedPosition. The selection lives in that activity field rather
 * than in the adapter. Changing the field and rebinding the rows moves the highlight to a
 * different card.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.NumberUtils;
import com.example.module_commonlib.bean.response.PriceCardResponse;
import com.example.module_main.R;
import com.example.module_main.cores.activity.wallets.WalletRechargeCenterActivity;

import java.util.List;

public class WalletRechargeCenterAdapter extends BaseQuickAdapter<PriceCardResponse.DataBean, BaseViewHolder> {

    public WalletRechargeCenterAdapter(@Nullable List<PriceCardResponse.DataBean> data) {
        super(R.layout.item_price_card,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceCardResponse.DataBean item) {
        bindPriceCard(helper,item);
    }

    /**
     * 绑定卡销
     */
    protected void bindPriceCard(BaseViewHolder helper,PriceCardResponse.DataBean item) {
        // The price is divided by 100 before formatting. For example, 600 becomes 6.0 and is
        // passed to formatTwoDecimals. The same number fills both labels, and only the price label
        // gets the "￥" prefix.
        helper.setText(R.id.tv_price,String.format("￥%s",NumberUtils.formatTwoDecimals(item.getPrice()/100d)))
                .setText(R.id.tv_bi,NumberUtils.formatTwoDecimals(item.getPrice()/100d));

        TextView tvPrece=helper.getView(R.id.tv_price);
        TextView tvBi=helper.getView(R.id.tv_bi);
        LinearLayout llBg=helper.getView(R.id.ll_bg);
        if(helper.getLayoutPosition()==0){
            llBg.setBackground(GApplication.getAppContext().getDrawable(R.drawable.public_wallet_tip_bg));
            tvPrece.setTextColor(ContextCompat.getColor(GApplication.getAppContext(),R.color.black_30));
            tvBi.setTextColor(ContextCompat.getColor(GApplication.getAppContext(),R.color.black_30));
        }



        // Both branches set the background and both text colors because holders are reused. A row
        // that once showed the highlight has to be reset when it is not the selected one.
        if(WalletRechargeCenterActivity.selectedPosition==helper.getLayoutPosition()){
            llBg.setBackground(GApplication.getAppContext().getDrawable(R.drawable.public_wallet_tip_bg));
            tvPrece.setTextColor(ContextCompat.getColor(GApplication.getAppContext(),R.color.black_30));
            tvBi.setTextColor(ContextCompat.getColor(GApplication.getAppContext(),R.color.black_30));
        }else{
            llBg.setBackground(GApplication.getAppContext().getDrawable(R.drawable.ll_conner10_bgwhite_storck_primery));
            tvPrece.setTextColor(ContextCompat.getColor(GApplication.getAppContext(),R.color.color_a5));
            tvBi.setTextColor(ContextCompat.getColor(GApplication.getAppContext(),R.color.color_a5));
        }
    }


}
