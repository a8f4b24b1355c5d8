/*
 * Binds order rejection reasons into rows whose layout is supplied by the caller. That layout must
 * contain the text, check icon and divider ids used below. bindRejectCause takes the check state
 * from each bean, so the caller changes a bean's isCheck and refreshes to move the selection.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_main.R;
import com.example.module_main.mainbean.MainModuleOrderRejectBean;

import java.util.List;

public class MainModuelOrderJectCauseAdapter extends BaseQuickAdapter<MainModuleOrderRejectBean, BaseViewHolder> {
    public MainModuelOrderJectCauseAdapter(int layoutResId, @Nullable List<MainModuleOrderRejectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainModuleOrderRejectBean item) {
        bindRejectCause(helper, item);
    }

    protected void bindRejectCause(BaseViewHolder helper, MainModuleOrderRejectBean cause) {
        // The icon follows isCheck. The divider is visible on every row except the last, judged by
        // mData size. For example, with four causes, position 3 hides it.
        helper.setText(R.id.order_reject_cause_item_tv, cause.getCauseReject())
                .setImageResource(R.id.order_reject_cause_item_iv, cause.isCheck() ? R.mipmap.icon_check : R.mipmap.icon_uncheck)
                .setVisible(R.id.order_reject_cause_line_view, helper.getLayoutPosition() != mData.size() - 1);
    }
}
