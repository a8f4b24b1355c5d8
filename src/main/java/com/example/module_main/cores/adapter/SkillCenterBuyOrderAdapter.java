/*
 * Binds buyer order rows in the order management list: convert casts each item to OrdersItem and
 * bindBuyOrder fills the cover, buyer icon, texts, a selection column and a duration line. The
 * item's isManage flag decides whether the selection column shows and how the row's margins are
 * set, and isSelect picks the tick image. Taps on ll_select reach the base adapter's child-click
 * mechanism rather than being handled here.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.DensityUtils;
import com.example.module_commonlib.bean.response.OrdersItem;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;

import java.util.List;

public class SkillCenterBuyOrderAdapter extends BaseQuickAdapter {

    public SkillCenterBuyOrderAdapter(@Nullable List data) {
        super(R.layout.act_order_manarge_item_lay,data);
    }
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindBuyOrder(helper,(OrdersItem)item);
    }

    /**
     * The cover is loaded with rounded corners of 8 and img_head_squre passed in; the buyer icon
     * goes through loadFitXy. Both use the adapter's mContext.
     */
    protected void bindBuyOrder(BaseViewHolder holder, OrdersItem item) {
        ImageLoadHelper.loadRoundCorners(mContext, item.getUploadUrl(), R.mipmap.img_head_squre,
                (ImageView)holder.getView(R.id.gamecard_item_cover_iv), 8);
        ImageLoadHelper.loadFitXy(mContext, item.getUserIcon(), R.mipmap.img_head_small,
                (ImageView)holder.getView(R.id.order_manager_usericon_iv));

        // The order time is reformatted with DateTimeUtils.reformatToMinute from the "yyyy-MM-dd
        // HH:mm:ss" pattern, and the cost is divided by 100 and turned into a string before
        // StringUtils.formatCompactNumber formats it.
        holder.setText(R.id.order_manager_username_tv, ClipboardUtils.emptyIfNull(item.getUserName()))
                .setText(R.id.order_manager_skilldesc_tv,  ClipboardUtils.emptyIfNull(item.getExplain()))
                .setText(R.id.order_manager_gametime_tv, DateTimeUtils.reformatToMinute(item.getOrderTime(), "yyyy-MM-dd HH:mm:ss"))
                .setText(R.id.order_manager_orprice_tv, StringUtils.formatCompactNumber(item.getCost()/100+""))
                .setText(R.id.order_manager_gamestatus_tv, StringUtils.getOrderStatusText(item.getState()));

        LinearLayout ll_item = holder.getView(R.id.ll_item);
        LinearLayout ll_select = holder.getView(R.id.ll_select);
        ImageView selectIV = holder.getView(R.id.img_select);
        TextView status = holder.getView(R.id.order_manager_gamestatus_tv);
        LinearLayout llPrice = holder.getView(R.id.ll_price);
        TextView tvTime = holder.getView(R.id.tv_time);
        // Recycled holders keep earlier state, so the tick icon's visibility and the status colour
        // are reset on every bind before the flags below are applied.
        selectIV.setVisibility(View.VISIBLE);
        status.setTextColor(ContextCompat.getColor(GApplication.getAppContext(),R.color.color_454545));
        // Fresh params are built from ll_item's current ones on every bind.
        // LinearLayout.LayoutParams' copy constructor takes only the width and height from a plain
        // ViewGroup.LayoutParams, and the margins are then set explicitly in both branches.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ll_item.getLayoutParams());
        // Both values go through DensityUtils.dp2px with the application context, so the margins
        // below are in pixels.
        final int dp_10 = DensityUtils.dp2px(GApplication.getAppContext(), 10f);
        final int dp_50 = DensityUtils.dp2px(GApplication.getAppContext(), 50f);
        if (item.isManage()) {
            ll_select.setVisibility(View.VISIBLE);
            //上边距10dp,右边距-50dp
            layoutParams.setMargins(0, dp_10, -dp_50, 0);
            ll_item.setLayoutParams(layoutParams);
        } else {
            // Outside manage mode, the column is gone and only the 10dp top margin remains, with
            // no right shift.
            ll_select.setVisibility(View.GONE);
            layoutParams.setMargins(0, dp_10, 0, 0);
            ll_item.setLayoutParams(layoutParams);
        }

        // Only the image changes with isSelect; the tick icon stays visible in both cases, since
        // it is made visible on every bind above.
        if (item.isSelect()) {
            selectIV.setImageResource(R.mipmap.icon_select);
        } else {
            selectIV.setImageResource(R.mipmap.icon_unselect);
        }

        // Shows the session count times the session length: with integer fields, a total of 120
        // and a length of 60 show "2 * 60分钟".
        tvTime.setText(item.getTotalTime()/item.getTimeLength()+" * "+item.getTimeLength()+"分钟");
        // Registers ll_select for the base adapter's item-child click callback, which the hosting
        // list must listen to.
        holder.addOnClickListener(R.id.ll_select);
    }

}
