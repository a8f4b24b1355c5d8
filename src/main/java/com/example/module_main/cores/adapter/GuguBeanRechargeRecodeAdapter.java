/*
 * Binds coin recharge history records into module_wallet_rechange_itemlay rows. convert delegates
 * each record to bindRecord. That method formats the creation time and shows the record message.
 * It hides the divider on the last row, and shows the amount with a sign and colour chosen by pay
 * state.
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
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.DecimalUtils;
import com.example.module_commonlib.bean.response.GuguBeanRecordResponse;
import com.example.module_main.R;

import java.util.List;

public class GuguBeanRechargeRecodeAdapter extends BaseQuickAdapter<GuguBeanRecordResponse.DataBean, BaseViewHolder> {
    List<GuguBeanRecordResponse.DataBean> dataList;

    public GuguBeanRechargeRecodeAdapter(@Nullable List<GuguBeanRecordResponse.DataBean> data) {
        super(R.layout.module_wallet_rechange_itemlay, data);
        // Holds the list given to the constructor. bindRecord compares positions against the size
        // of getData(), the list the adapter displays.
        this.dataList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GuguBeanRecordResponse.DataBean item) {
        bindRecord(helper, item);

    }

    protected void bindRecord(BaseViewHolder holder, GuguBeanRecordResponse.DataBean record) {
        // createTime is passed as a string to DateTimeUtils.normalizeTimestamp, which renders it
        // with the "yyyy-MM-dd HH:mm" pattern.
        String createTime = record.getCreateTime();
        holder.setText(R.id.tv_time, DateTimeUtils.normalizeTimestamp(createTime, "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_name, record.getRecordMsg());
        TextView priceTv = holder.getView(R.id.tv_price);
        ImageView line = holder.getView(R.id.line);
        // The divider is hidden only for the final row. With three records, position 2 hides it
        // and positions 0 and 1 show it. Setting visibility in both branches resets recycled
        // holders.
        if (holder.getLayoutPosition() == getData().size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        // The price is stored in hundredths. For example, 1550 becomes 15.5 and is rendered with
        // scale 2 as "15.50".
        String frontPrice = (DecimalUtils.formatWithScale(record.getPrice() / 100.0, 2));
        // A payState of 1 shows the amount as an outflow, "-15.50", in color_57C522. Any other
        // value, including 0, shows "+15.50" in color_FF4C59.
        if (record.getPayState() == 1) {
            priceTv.setText(String.format("-%s", frontPrice));
            priceTv.setTextColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.color_57C522));
        } else {
            priceTv.setText(String.format("+%s", frontPrice));
            priceTv.setTextColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.color_FF4C59));
        }
    }
}
