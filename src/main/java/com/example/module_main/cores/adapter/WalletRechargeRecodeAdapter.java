/*
 * Binds wallet record rows showing time, message and a signed, colored amount, and hides the
 * divider on the last row. The amount comes from either the money or the price field, depending on
 * PreferControler.isOkami. The pay state then decides the sign and color.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.DecimalUtils;
import com.example.module_commonlib.bean.response.WalletRecordIndexResponse;
import com.example.module_commonlib.manager.PreferControler;
import com.example.module_main.R;

import java.util.List;

public class WalletRechargeRecodeAdapter extends BaseQuickAdapter<WalletRecordIndexResponse, BaseViewHolder> {
   /**
    * Holds the same list reference given to the base adapter, so its size tracks the rows being
    * shown.
    */
   List<WalletRecordIndexResponse> records;

    public WalletRechargeRecodeAdapter(@Nullable List<WalletRecordIndexResponse> data) {
        super(R.layout.module_wallet_rechange_itemlay,data);
        records=data;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final WalletRecordIndexResponse item) {
        bindRecord(helper,item);
    }

    /**
     * 绑定记录
     */
    protected void bindRecord(BaseViewHolder helper, final WalletRecordIndexResponse item) {
        helper.setText(R.id.tv_time,item.getCreateTime())
                .setText(R.id.tv_name,item.getRecordMsg());
        TextView view=helper.getView(R.id.tv_price);

        ImageView line=helper.getView(R.id.line);
       // Only the row at the last index of records hides its divider line. Every other row sets
       // the line visible again, because a reused holder may have hidden it before.
       if( helper.getLayoutPosition()==records.size()-1){
           line.setVisibility(View.GONE);

       }else{
           line.setVisibility(View.VISIBLE);
       }
        // isOkami selects money or price, and the value is divided by 100 and formatted with scale
        // 2. For example, 1250 becomes 12.5 before formatting.
        String money=DecimalUtils.formatWithScale(PreferControler.isOkami(GApplication.getAppContext())?item.getMoney()/100d:item.getPrice()/100d,2);
        // A pay state of 1 gets a minus sign and color_57C522. Any other value gets a plus sign
        // and color_FF4C59.
        if(item.getPayState()==1){
            view.setText(String.format("-%s",money));
            view.setTextColor(ContextCompat.getColor(GApplication.getAppContext(),R.color.color_57C522));
        }else{
            view.setText(String.format("+%s",money));
            view.setTextColor(ContextCompat.getColor(GApplication.getAppContext(),R.color.color_FF4C59));
        }

    }
}
