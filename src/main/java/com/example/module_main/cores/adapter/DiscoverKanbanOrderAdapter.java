/*
 * Binds in-progress companion orders into rows whose layout the caller chooses. Each row shows the
 * avatar, the name, optional game info, the order period, the price and a begin-or-end action
 * label. The label and the flag passed to the click listener both come from whether a confirmed
 * start time exists. Row taps reach whatever OrderClickListener was set, if any.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.Utils.DecimalUtils;
import com.example.module_commonlib.bean.response.AccompanyKanbanBean;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;

import java.util.List;

public class DiscoverKanbanOrderAdapter extends BaseQuickAdapter<AccompanyKanbanBean.DataBean.GoingListBean,BaseViewHolder> {
    int mode;


    /**
     * The layout resource is passed in, so the same binding can drive different row layouts, as
     * long as each one contains every view id used below.
     */
    public DiscoverKanbanOrderAdapter( int layoutResId, @Nullable List<AccompanyKanbanBean.DataBean.GoingListBean> data) {
        super( layoutResId,data);

    }

    @Override
    protected void convert(final BaseViewHolder helper,  AccompanyKanbanBean.DataBean.GoingListBean data) {
        bindGoing(helper, data);
    }

    protected void bindGoing(BaseViewHolder holder, final AccompanyKanbanBean.DataBean.GoingListBean bean) {
          /*技能头像*/
        ImageLoadHelper.loadImage(mContext, bean.getUrl(), R.mipmap.img_head_mindle, holder.getView(R.id.order_going_usericon_iv));
          /*技能用户名称*/
        holder.setText(R.id.order_going_username_tv, ClipboardUtils.emptyIfNull(bean.getUserName()));
        // The number shown is orderNumber × hour, for example 2 × 1.5 = 3. With no game, the info
        // text is cleared in this pass.
        if (bean.getGame() != null) {
            //陪玩的游戏数量和游戏名称
            String gameName = String.format(mContext.getString(R.string.kanban_game_info_format),
                    ClipboardUtils.emptyIfNull(bean.getGame().getGameName()),
                    DecimalUtils.formatNumber(bean.getOrderNumber()*bean.getHour()));
            holder.setText(R.id.order_going_info_tv, gameName);
        } else {
            holder.setText(R.id.order_going_info_tv, "");
        }
        // The order period text goes in as returned, with no null substitution like the other text
        // fields.
        holder.setText(R.id.order_going_gametime_tv, bean.getOrderRegin());
        //陪玩技能单价
        String textPrice = String.format(mContext.getString(R.string.order_coin_price_format),
                DecimalUtils.formatNumber(DecimalUtils.centsToYuan(bean.getOrderPrice()).doubleValue()));
        holder.setText(R.id.order_going_money_tv, textPrice);
        // A missing confirmed start time means the order has not started, so the label offers to
        // begin it; otherwise it offers to end it.
        final boolean isBegin = bean.getConfirmStarTime()==null;
        holder.setText(R.id.order_going_appealing_tv, mContext.getString(isBegin?R.string.order_details_order_begin:R.string.order_details_order_end));
        // The row captures this bean and flag at bind time, so a recycled row always reports its
        // latest binding.
        holder.setOnClickListener(R.id.order_going_ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener has been set, taps are ignored.
                if(listener!=null)
                listener.onOrderClick(bean,isBegin);
            }
        });
    }


    /**
     * The callback receives the tapped order and the begin flag computed for that row.
     */
    public interface OrderClickListener{
        void onOrderClick(AccompanyKanbanBean.DataBean.GoingListBean bean,boolean isBegin);
    }
    /**
     * The field is public, so it can be assigned directly as well as through setListener, and it
     * is read on each tap.
     */
    public OrderClickListener listener;

    public void setListener(OrderClickListener listener) {
        this.listener = listener;
    }
}
