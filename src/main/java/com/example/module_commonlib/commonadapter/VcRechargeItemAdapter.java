/*
 * Shows recharge price cards. `updateData` swaps the backing list and redraws every row, and
 * `bindPriceCard` fills each card with a checked or unchecked background, an amount and a price.
 */
package com.example.module_commonlib.commonadapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.R;
import com.example.module_commonlib.Utils.DecimalUtils;
import com.tencent.qcloud.uikit.bean.GuGuPriceCardResponse;

import java.util.List;

public class VcRechargeItemAdapter extends BaseQuickAdapter {
    public VcRechargeItemAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    /**
     * The passed list becomes `mData` itself, not a copy, so later changes to it appear on the
     * next redraw. `notifyDataSetChanged` rebinds all rows.
     */
    public void updateData(List<GuGuPriceCardResponse> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPriceCard(helper, (GuGuPriceCardResponse) item);
    }

    /**
     * 绑定充值条目
     *
     * @param helper
     * @param mItem
     */
    protected void bindPriceCard(BaseViewHolder helper, GuGuPriceCardResponse mItem) {
        helper.setBackgroundRes(R.id.gugu_recharge_item_ll,
                mItem.isChecked() ? R.drawable.public_white_border_bg : R.drawable.public_white_bg);
        // The raw amount is divided by 100 and truncated toward zero: 1050 becomes 10.5 and is
        // shown as "10".
        helper.setText(R.id.gugu_recharge_item_num_tv, String.valueOf((int) (mItem.getGugudou() / 100.0)));
        // Price is stored in hundredths and formatted with scale 2: 1999 becomes 19.99 before
        // formatting.
        helper.setText(R.id.gugu_recharge_item_price_tv, "￥" + DecimalUtils.formatWithScale(mItem.getPrice() / 100.0, 2));
    }
}
