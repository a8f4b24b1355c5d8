/*
 * Binds order management list rows (item_order_manage_index) from OrderManageIndexResponse result
 * beans. bindOrder fills the shared header with avatar, name, date, fee and status text. It then
 * picks the normal or the special order block by the model string. Finally it shows the action
 * buttons that fit the order status. Those buttons are registered as child click targets, so the
 * host decides what each press does.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.GApplication;
import com.example.module_commonlib.Utils.CommonUtils;
import com.example.module_commonlib.Utils.DateTimeUtils;
import com.example.module_commonlib.Utils.NumberUtils;
import com.example.module_commonlib.Utils.StringUtils;
import com.example.module_commonlib.bean.response.OrderManageIndexResponse;
import com.example.module_main.R;

import java.util.List;

public class OrderManageIndexAdapter extends BaseQuickAdapter<OrderManageIndexResponse.PageBean.ResultBean, BaseViewHolder> {

    public OrderManageIndexAdapter(@Nullable List<OrderManageIndexResponse.PageBean.ResultBean> data) {
        super(R.layout.item_order_manage_index, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderManageIndexResponse.PageBean.ResultBean item) {
        bindOrder(helper, item);
    }

    protected void bindOrder(BaseViewHolder holder, OrderManageIndexResponse.PageBean.ResultBean bean) {
        // Glide loads the avatar with the shared head options, using the application context.
        Glide.with(GApplication.getAppContext())
                .load(bean.getUrl())
                .apply(CommonUtils.getHeadImageOptions())
                .into((ImageView) holder.getView(R.id.img_head));
        // orderTime is passed to formatMillis as a string. poundageMoney is in hundredths, so 2550
        // is shown as "25.50".
        holder.setText(R.id.tv_name, bean.getUserName())
                .setText(R.id.tv_date, DateTimeUtils.formatMillis(bean.getOrderTime() + ""))
                .setText(R.id.tv_price, NumberUtils.formatTwoDecimals(bean.getPoundageMoney() / 100.0))
                .setText(R.id.tv_orderStatue, bean.getOrderText());
        LinearLayout ll_special_order = holder.getView(R.id.ll_special_order);
        LinearLayout ll_common_order = holder.getView(R.id.ll_normal_order);
        // When model is null, neither block's visibility is changed here, so each keeps whatever
        // the layout or an earlier bind left. The block's texts are not set either.
        if (null != bean.getModel()) {
            // Model "1" selects the normal block. It shows the game name and the total hours, hour
            // times orderNumber. For example, 2 hours × 3 orders gives "6小时".
            if (bean.getModel().equals("1")) {
                ll_special_order.setVisibility(View.GONE);
                ll_common_order.setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_gameName, bean.getGame().getGameName())
                        .setText(R.id.tv_hour, (bean.getHour() * bean.getOrderNumber()) + "小时");

            } else {
                // Any other non-null model selects the special block. The current and target
                // levels show as the level name plus "-" and the star string when stars are
                // present. Otherwise only the level name is shown. For example, stars "3" gives
                // "<levelName>-3". This branch needs non-null game and level models.
                ll_special_order.setVisibility(View.VISIBLE);
                ll_common_order.setVisibility(View.GONE);
                holder.setText(R.id.tv_gameName_spec, bean.getGame().getGameName())
                        .setText(R.id.tv_gameLevel_curr, StringUtils.isNotNullOrEmpty(bean.getNowStars()) ?
                                bean.getNowLevelModel().getLevelName() + "-" + bean.getNowStars() : bean.getNowLevelModel().getLevelName())
                        .setText(R.id.tv_gameLevel_target, StringUtils.isNotNullOrEmpty(bean.getTargetStars()) ?
                                bean.getTargetLevelModel().getLevelName() + "-" + bean.getTargetStars() : bean.getTargetLevelModel().getLevelName())
                        .setText(R.id.tv_starNum, bean.getStars());
            }
        }

        LinearLayout daijiedanLayout = holder.getView(R.id.bt_daijiedan);
        LinearLayout otherLayout = holder.getView(R.id.bt_other);
        TextView other=holder.getView(R.id.tv_other);
        // Status 0 hides both button areas. Statuses 1 to 4 show the single bt_other button,
        // labelled start order, confirm result, chat or submit materials. Status 5 shows the
        // take-order block. Any other status leaves visibility untouched.
        switch (bean.getOrderStatus()) {
            case 0:
                daijiedanLayout.setVisibility(View.GONE);
                otherLayout.setVisibility(View.GONE);
                break;
            case 1:
                daijiedanLayout.setVisibility(View.GONE);
                otherLayout.setVisibility(View.VISIBLE);
                other.setText("订单开始");
                holder.addOnClickListener(R.id.bt_other);
                break;
            case 2:
                daijiedanLayout.setVisibility(View.GONE);
                otherLayout.setVisibility(View.VISIBLE);
                other.setText("确认结果");
                holder.addOnClickListener(R.id.bt_other);
                break;
            case 3:
                daijiedanLayout.setVisibility(View.GONE);
                otherLayout.setVisibility(View.VISIBLE);
                other.setText("聊一聊");
                holder.addOnClickListener(R.id.bt_other);
                break;
            case 4:
                daijiedanLayout.setVisibility(View.GONE);
                otherLayout.setVisibility(View.VISIBLE);
                other.setText("提交资料");
                holder.addOnClickListener(R.id.bt_other);
                break;
            case 5:
                // Status 5 registers two separate click targets, tv_refuse and tv_takeOrder. The
                // host tells refuse from accept by the clicked view id.
                daijiedanLayout.setVisibility(View.VISIBLE);
                otherLayout.setVisibility(View.GONE);
                holder.addOnClickListener(R.id.tv_refuse).addOnClickListener(R.id.tv_takeOrder);
                break;
        }

    }
}
