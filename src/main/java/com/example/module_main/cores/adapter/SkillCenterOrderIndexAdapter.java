/*
 * Binds order summary rows on the skill-center home: convert casts each item to OrdersItem and
 * bindOrderIndex writes the buyer avatar, name, raw order time, cost divided by 100, game name,
 * total minutes and a status label.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.bean.response.OrdersItem;
import com.example.module_main.R;

import java.util.List;

public class SkillCenterOrderIndexAdapter extends BaseQuickAdapter{


    public SkillCenterOrderIndexAdapter(@Nullable List data) {
        super(R.layout.item_skill_center_order_index, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindOrderIndex(helper,(OrdersItem)item);
    }

    protected void bindOrderIndex(BaseViewHolder holder, OrdersItem item) {
        //订单-首页
        //头像
        Glide.with(GApplication.getAppContext()).load(item.getUserIcon()).apply(CommonUtils.getHeadImageOptions()).into((ImageView) holder.getView(R.id.img_head));
        // tv_orderStatue is set twice in this chain, and the later StringUtils.getOrderStatusText
        // call overwrites the raw state number. The order time is shown unformatted, unlike in
        // SkillCenterBuyOrderAdapter.
        holder.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_date, item.getOrderTime())
                .setText(R.id.tv_price, item.getCost()/100+"")
                .setText(R.id.tv_orderStatue, item.getState()+"")
                .setText(R.id.tv_gameName, item.getOrderName())
                .setText(R.id.tv_hour, item.getTotalTime()+"分钟")
                .setText(R.id.tv_orderStatue, StringUtils.getOrderStatusText(item.getState()));
    }
}
