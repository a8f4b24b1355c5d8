/*
 * Binds appeal reason rows (item_cause_list) from CauseListResponse.ListBean items. Each row shows
 * the cause text and a check icon. Selection lives in each bean's isIscheck flag, so the caller
 * must update the bean and refresh for the icon to change.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.bean.response.CauseListResponse;
import com.example.module_main.R;

import java.util.List;

public class OrderAppealAdapter extends BaseQuickAdapter<CauseListResponse.ListBean, BaseViewHolder> {

    public OrderAppealAdapter(@Nullable List<CauseListResponse.ListBean> data) {
        super(R.layout.item_cause_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CauseListResponse.ListBean item) {
        bindAppealCause(helper, item);
    }

    protected void bindAppealCause(BaseViewHolder holder, CauseListResponse.ListBean bean) {
        ImageView imageView = holder.getView(R.id.iv_chose);
        holder.setText(R.id.tv_name, bean.getCause());
        // Both branches set the image, so a recycled row always shows the check state of its
        // current bean.
        if (bean.isIscheck()) {
            imageView.setImageResource(R.mipmap.icon_check);
        } else {
            imageView.setImageResource(R.mipmap.icon_uncheck);
        }
    }
}
