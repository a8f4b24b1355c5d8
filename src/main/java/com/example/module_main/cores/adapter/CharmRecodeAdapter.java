/*
 * Binds wallet charm-value records into list rows. For each row, convert hands the record to
 * bindRecord, which fills the time and message text, shows or hides the divider by row position,
 * and writes the amount as a signed, two-decimal, colour-coded price. The row layout is fixed by
 * the constructor.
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
import com.example.module_commonlib.bean.response.CharmRcordResponse;
import com.example.module_main.R;

import java.util.List;

/**
 * 魅力值记录
 */

public class CharmRecodeAdapter extends BaseQuickAdapter<CharmRcordResponse.CharmRecordIndexResponse, BaseViewHolder> {
    List<CharmRcordResponse.CharmRecordIndexResponse> records;

    /**
     * records holds the same list that is passed to the super constructor; the last row is found
     * from the adapter's current data.
     */
    public CharmRecodeAdapter(@Nullable List<CharmRcordResponse.CharmRecordIndexResponse> data) {
        super(R.layout.module_wallet_rechange_itemlay, data);
        this.records = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CharmRcordResponse.CharmRecordIndexResponse item) {
        bindRecord(helper, item);
    }

    protected void bindRecord(BaseViewHolder helper, CharmRcordResponse.CharmRecordIndexResponse data) {
        helper.setText(R.id.tv_time, data.getCreateTime())
                .setText(R.id.tv_name, data.getRecordMsg());
        TextView tv_price = helper.getView(R.id.tv_price);
        ImageView line = helper.getView(R.id.line);
        // the divider is hidden only under the last item
        if (helper.getLayoutPosition() == getData().size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            // Both branches set visibility because rows are recycled, and a row that was last
            // before new records arrived could otherwise keep a hidden divider.
            line.setVisibility(View.VISIBLE);
        }
        // getMoney is divided by 100.0 before formatting to two places, so a value of 1234 becomes
        // 12.34 and 5 becomes 0.05.
        String money = DecimalUtils.formatWithScale(data.getMoney() / 100.0, 2);
        // Only a pay state of 1 gets a minus sign and color_57C522; every other state, including
        // 0, gets a plus sign and color_FF4C59.
        if (data.getPayState() == 1) {
            tv_price.setText(String.format("-%s", money));
            tv_price.setTextColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.color_57C522));
        } else {
            tv_price.setText(String.format("+%s", money));
            tv_price.setTextColor(ContextCompat.getColor(GApplication.getAppContext(), R.color.color_FF4C59));
        }
    }
}
