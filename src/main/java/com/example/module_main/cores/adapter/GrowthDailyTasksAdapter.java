/*
 * Binds daily-task rows in the growth centre: icon, name, description and an action button. The
 * button's label, background and text colour depend on the task status. convert passes each row to
 * bindItem. The sign-in task, with code "0101", then overrides the button after the general status
 * styling. Taps on the button are registered as child clicks for the owner of the adapter to
 * handle.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.bean.response.GrouwingCenterBean;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;

import java.util.List;

public class GrowthDailyTasksAdapter extends BaseQuickAdapter<GrouwingCenterBean.DailyTasksBean, BaseViewHolder> {


    public GrowthDailyTasksAdapter(@Nullable List<GrouwingCenterBean.DailyTasksBean> data) {
        super(R.layout.item_growth_dailytasks, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GrouwingCenterBean.DailyTasksBean item) {
        bindItem(helper, item);
    }


    protected void bindItem(BaseViewHolder helper, GrouwingCenterBean.DailyTasksBean bean) {
        // mContext is the context held by BaseQuickAdapter, and it is used for the icon load and
        // the colours below.
        ImageLoadHelper.loadNoCache(mContext, bean.getUri(), (ImageView) helper.getView(R.id.iv_item_dailytask));
        helper.setText(R.id.tv_item_dailytask_taskName, bean.getTaskName());
        helper.setText(R.id.tv_item_dailytask_taskDesc, bean.getTaskDesc());

        // Status 1 shows "go complete" on orange, status 2 shows "claim reward" on the fe8
        // gradient, and status 3 shows "completed" in grey. Any other value leaves the button as
        // the recycled row had it.
        int taskStatus = bean.getTaskStatus();
        if (1 == taskStatus) {
            helper.setText(R.id.tv_item_dailytaks_task, "去完成");
            helper.setBackgroundRes(R.id.tv_item_dailytaks_task, R.drawable.ll_conner16_ffffa13c);
            helper.setTextColor(R.id.tv_item_dailytaks_task,mContext.getResources().getColor(R.color.white));
        } else if (2 == taskStatus) {
            helper.setText(R.id.tv_item_dailytaks_task, "领奖励");
            helper.setBackgroundRes(R.id.tv_item_dailytaks_task, R.drawable.ll_conner16_fe8_fe7);
            helper.setTextColor(R.id.tv_item_dailytaks_task,mContext.getResources().getColor(R.color.white));
        } else if (3 == taskStatus) {
            helper.setText(R.id.tv_item_dailytaks_task, "已完成");
            helper.setBackgroundRes(R.id.tv_item_dailytaks_task, R.drawable.ll_conner16_eeeff2);
            helper.setTextColor(R.id.tv_item_dailytaks_task,mContext.getResources().getColor(R.color.color_9C9C9C));
        }

        // This check runs after the status branch, so for the sign-in task it replaces that
        // styling. Status 1 shows "sign in", and every other status shows "signed in" in grey.
        if ("0101".equals(bean.getCode())) {
            if (1 == taskStatus) {
                helper.setText(R.id.tv_item_dailytaks_task, "签到");
                helper.setBackgroundRes(R.id.tv_item_dailytaks_task, R.drawable.ll_conner16_fe8_fe7);
                helper.setTextColor(R.id.tv_item_dailytaks_task,mContext.getResources().getColor(R.color.white));
            } else {
                helper.setText(R.id.tv_item_dailytaks_task, "已签到");
                helper.setBackgroundRes(R.id.tv_item_dailytaks_task, R.drawable.ll_conner16_eeeff2);
                helper.setTextColor(R.id.tv_item_dailytaks_task,mContext.getResources().getColor(R.color.color_9C9C9C));
            }
        }
        // The button's taps go to the adapter's item-child click listener, whatever the status.
        helper.addOnClickListener(R.id.tv_item_dailytaks_task);
    }
}
