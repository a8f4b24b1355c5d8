/*
 * Binds each VcGiftNumBean to one row inflated from the layout ID passed in, putting its gift
 * number and gift name into two text views; that layout must contain both view IDs that convert
 * writes to.
 */
package com.tencent.qcloud.uikit.custom;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.qcloud.uikit.R;
import com.tencent.qcloud.uikit.bean.VcGiftNumBean;

import java.util.List;

public class VcGiftNumAdapter extends BaseQuickAdapter<VcGiftNumBean, BaseViewHolder> {

    public VcGiftNumAdapter(int layoutResId, @Nullable List<VcGiftNumBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VcGiftNumBean item) {
        helper.setText(R.id.gift_item_num_tv, item.getGiftNum());
        helper.setText(R.id.gift_item_name_tv, item.getGiftName());
    }
}
