/*
 * Binds each task-center order row from a ResultBean and wires its reject and accept buttons to
 * two public listeners. convert hands each row to bindOrder, which fills the status, time, avatar,
 * user name, game, hours and price views. The click handlers read the listener fields only when a
 * button is tapped. A listener set after binding therefore still receives clicks, and an unset
 * listener makes the tap do nothing.
 */
package com.example.module_main.cores.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.Utils.DecimalUtils;
import com.example.module_commonlib.bean.response.TaskCenterResponse;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_main.R;

import java.util.List;

public class TaskCenterAdapter extends BaseQuickAdapter<TaskCenterResponse.DataBean.ResultBean, BaseViewHolder> {

    int position;

    public TaskCenterAdapter(@Nullable List<TaskCenterResponse.DataBean.ResultBean> data) {
        super(R.layout.module_order_task_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TaskCenterResponse.DataBean.ResultBean result) {
        bindOrder(helper, result);
    }

    protected void bindOrder(BaseViewHolder helper, final TaskCenterResponse.DataBean.ResultBean result) {
        // The status label is always the waiting-order string, whatever the item holds.
        helper.setText(R.id.task_center_order_status_tv, mContext.getString(R.string.waiting_order));
        helper.setText(R.id.task_center_order_time_tv, ClipboardUtils.emptyIfNull(result.getOrderRegin()));

        ImageLoadHelper.loadFitXy(mContext, result.getUrl(), R.mipmap.img_head_mindle, (ImageView) helper.getView(R.id.task_center_order_usericon_iv));
        helper.setText(R.id.task_center_order_username_tv, ClipboardUtils.emptyIfNull(result.getUserName()));

        TaskCenterResponse.DataBean.ResultBean.GameBean game = result.getGame();
        // The game label shows the attached game's name, or is cleared when no game is attached.
        if (null != game) {
            helper.setText(R.id.task_center_order_game_type_tv, ClipboardUtils.emptyIfNull(game.getGameName()));
        } else {
            helper.setText(R.id.task_center_order_game_type_tv, "");
        }

        // Total hours are the order count times the hours per order. For example, 2 orders of 1.5
        // hours give formatNumber(3.0) followed by the hours suffix.
        helper.setText(R.id.task_center_order_game_time_tv, String.format("%s小时", DecimalUtils.formatNumber(result.getOrderNumber() * result.getHour())));


        // The order price goes through DecimalUtils.centsToYuan, and that result, as a double, is
        // formatted and given the coin suffix.
        String price = String.format("%s币", DecimalUtils.formatNumber(DecimalUtils.centsToYuan(result.getOrderPrice()).doubleValue()));


        helper.setText(R.id.task_center_order_game_price_tv, price);
        // New listeners are attached on every bind and capture this row's item, so a reused holder
        // reports the item it currently shows.
        helper.setOnClickListener(R.id.task_center_order_reject_bt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null check lets the adapter be used without a reject callback.
                if (null != rejectListener)
                    rejectListener.onReject(result);

            }
        });
        helper.setOnClickListener(R.id.task_center_order_accept_bt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != acceptListener)
                    acceptListener.onAccept(result);
            }
        });
    }


    /**
     * The field is public and is also assigned by setRejectListener. Whichever value is present at
     * tap time is the one called.
     */
    public RejectListener rejectListener;

    public AcceptListener acceptListener;

    public void setRejectListener(RejectListener rejectListener) {
        this.rejectListener = rejectListener;
    }

    public void setAcceptListener(AcceptListener acceptListener) {
        this.acceptListener = acceptListener;
    }

    /**
     * Receives the bound item when that row's reject button is tapped.
     */
    public interface RejectListener {
        void onReject(TaskCenterResponse.DataBean.ResultBean result);
    }

    /**
     * Receives the bound item when that row's accept button is tapped.
     */
    public interface AcceptListener {
        void onAccept(TaskCenterResponse.DataBean.ResultBean result);
    }

}
