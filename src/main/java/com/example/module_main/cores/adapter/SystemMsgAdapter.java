/*
 * Renders system messages in five layouts: order, activity, recharge, public announcement and
 * notice. The base multi-item adapter gives each row its view type, convert casts the item to
 * MessageBean, and bindMessage sends it to one binder per type, each reading the message's parsed
 * SystemMsgJsonBean. Order and activity clicks go out through orderClickListener and announcement
 * clicks through jumpClickListener, while notice rows open chat or profile screens directly. Both
 * listeners are read when the click happens, so setting them after binding still takes effect.
 */
package com.example.module_main.cores.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.module_loglib.AppLogger;
import com.example.module_commonlib.Utils.ClipboardUtils;
import com.example.module_commonlib.bean.response.SystemMsgBean;
import com.example.module_commonlib.bean.response.SystemMsgJsonBean;
import com.example.module_commonlib.helper.ImageLoadHelper;
import com.example.module_commonlib.widget.CustomClickListener;
import com.example.module_main.R;
import com.example.module_main.cores.im.chat.SingleChatActivity;
import com.example.module_main.cores.mine.personinfo.PersonnalInfoActivity;
import com.google.gson.Gson;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

public class SystemMsgAdapter extends BaseMultiItemQuickAdapter {

    /**
     * These codes are both the view types registered in the constructor and the cases in
     * bindMessage, so each must stay the same in both places.
     */
    private static final int TYPE_ORDER = 1;//订单类消息
    private static final int TYPE_ACTIVITY = 2;//活动类消息
    private static final int TYPE_RECHARGE = 3;//充值类消息
    private static final int TYPE_PUBLIC = 4;//系统公告
    private static final int TYPE_NOTICE = 5;//提醒消息

    int pendingType;
    /**
     * Public and also set through setOrderClickListener; while it is null, order and activity
     * clicks do nothing.
     */
    public OrderClickListener orderClickListener;
    public JumpClickListener jumpClickListener;

    /**
     * Registers one layout for each type code, so the base adapter inflates the matching layout
     * for each message's item type.
     */
    public SystemMsgAdapter(@Nullable List datas) {
        super(datas);
        addItemType(TYPE_ORDER, R.layout.act_system_msg_item);
        addItemType(TYPE_ACTIVITY, R.layout.act_system_msg_activity_item);
        addItemType(TYPE_RECHARGE, R.layout.act_system_msg_recharge_item);
        addItemType(TYPE_PUBLIC, R.layout.act_system_msg_pub_jump_item);
        addItemType(TYPE_NOTICE, R.layout.act_system_msg_notice_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMessage(helper, (SystemMsgBean.MessageBean) item);
    }

    /**
     * Only chat types 2 and 7 with a non-null order are bound; any other chat type, a null order
     * or a null JSON bean sets no text or listener here.
     */
    private void bindOrderMessage(BaseViewHolder holder, SystemMsgBean.MessageBean bean) {
        SystemMsgJsonBean jsonBean = bean.getMsgJsonBean();
        if (jsonBean != null) {
            SystemMsgJsonBean.OrderBean order = jsonBean.getOrder();
            int chatType = jsonBean.getChattype();
            switch (chatType) {
                case 2:
                    if (order != null) {
                        holder.setText(R.id.chat_order_wait_verify_tv, ClipboardUtils.emptyIfNull(order.getTitle()));
                        holder.setText(R.id.system_order_msg_b, mContext.getString(R.string.order_info));
                        holder.setText(R.id.system_order_msg_c, mContext.getString(R.string.order_regintime));
                        holder.setText(R.id.system_order_msg_d, mContext.getString(R.string.order_remark));
                        // A non-empty refund amount switches column a to the refund label and
                        // value 1 to the amount; otherwise column a names the seller. Values 2 to
                        // 4 are the same in both branches.
                        if (!TextUtils.isEmpty(order.getRefundMoney())) {
                            holder.setText(R.id.system_order_msg_a, mContext.getString(R.string.order_refund_amount));
                            holder.setText(R.id.system_order_msg_1, ClipboardUtils.emptyIfNull(order.getRefundMoney()));
                            holder.setText(R.id.system_order_msg_2, ClipboardUtils.emptyIfNull(order.getOrderDesc()));
                            holder.setText(R.id.system_order_msg_3, ClipboardUtils.emptyIfNull(order.getOrderTime()));
                            holder.setText(R.id.system_order_msg_4, ClipboardUtils.emptyIfNull(order.getRemake()));
                        } else {
                            holder.setText(R.id.system_order_msg_a, mContext.getString(R.string.sys_msg_order_play_teacher));
                            holder.setText(R.id.system_order_msg_1, ClipboardUtils.emptyIfNull(order.getSellerName()));
                            holder.setText(R.id.system_order_msg_2, ClipboardUtils.emptyIfNull(order.getOrderDesc()));
                            holder.setText(R.id.system_order_msg_3, ClipboardUtils.emptyIfNull(order.getOrderTime()));
                            holder.setText(R.id.system_order_msg_4, ClipboardUtils.emptyIfNull(order.getRemake()));
                        }
                        // A new listener is set on every bind, holding this bind's jsonBean and
                        // order; it reports the chat type and the order's commodity id.
                        holder.setOnClickListener(R.id.system_msg_item_ll, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (orderClickListener != null) {
                                    orderClickListener.onItemClick(jsonBean.getChattype(), order.getOrderCommodityId());
                                }
                            }
                        });
                    }
                    break;
                // Chat type 7 reuses the same four label and value slots: start time, amount,
                // method and arrival time, filled from orderTime, orderDesc, remake and endTime.
                case 7:
                    if (order != null) {
                        holder.setText(R.id.chat_order_wait_verify_tv, ClipboardUtils.emptyIfNull(order.getTitle()));
                        holder.setText(R.id.system_order_msg_a, mContext.getString(R.string.starting_time));
                        holder.setText(R.id.system_order_msg_b, mContext.getString(R.string.with_amout_money));
                        holder.setText(R.id.system_order_msg_c, mContext.getString(R.string.with_amout_way));
                        holder.setText(R.id.system_order_msg_d, mContext.getString(R.string.arrival_time));

                        holder.setText(R.id.system_order_msg_1, ClipboardUtils.emptyIfNull(order.getOrderTime()));
                        holder.setText(R.id.system_order_msg_2, ClipboardUtils.emptyIfNull(order.getOrderDesc()));
                        holder.setText(R.id.system_order_msg_3, ClipboardUtils.emptyIfNull(order.getRemake()));
                        holder.setText(R.id.system_order_msg_4, ClipboardUtils.emptyIfNull(order.getEndTime()));
                        holder.setOnClickListener(R.id.system_msg_item_ll, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (orderClickListener != null) {
                                    orderClickListener.onItemClick(jsonBean.getChattype(), order.getOrderCommodityId());
                                }
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * Reads the JSON bean without a null check, so it expects every activity message to carry
     * parsed JSON.
     */
    private void bindActivityMessage(BaseViewHolder holder, SystemMsgBean.MessageBean bean) {
        SystemMsgJsonBean jsonBean = bean.getMsgJsonBean();
        holder.setVisible(R.id.system_msg_content_tv, true);
        holder.setText(R.id.sys_msg_activity_title_tv, ClipboardUtils.emptyIfNull(jsonBean.getNickname()));
        holder.setText(R.id.system_msg_content_tv, ClipboardUtils.emptyIfNull(jsonBean.getContent()));
        if (TextUtils.isEmpty(jsonBean.getJump())) {
            // In this library setGone(id, false) hides the view; the item listener is also
            // cleared, so a recycled row drops an older jump.
            holder.setGone(R.id.view_details_ll, false);
            holder.getView(R.id.system_msg_item_ll).setOnClickListener(null);
        } else {
            holder.setGone(R.id.view_details_ll, true);
            holder.setOnClickListener(R.id.system_msg_item_ll, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderClickListener != null) {
                        // The jump string travels in the listener's orderId parameter, next to the
                        // activity's chat type.
                        orderClickListener.onItemClick(jsonBean.getChattype(), jsonBean.getJump());
                    }
                }
            });
        }

    }

    private void bindRechargeMessage(BaseViewHolder holder, SystemMsgBean.MessageBean bean) {
        SystemMsgJsonBean jsonBean = bean.getMsgJsonBean();
        holder.setText(R.id.system_msg_recharge_tv, ClipboardUtils.emptyIfNull(jsonBean.getNickname()));
        // The time comes from the message itself, while the title and content come from its JSON
        // bean.
        holder.setText(R.id.system_msg_time_tv, ClipboardUtils.emptyIfNull(bean.getCreateTime()));
        holder.setText(R.id.system_msg_content_tv, ClipboardUtils.emptyIfNull(jsonBean.getContent()));
    }

    private void bindPublicMessage(BaseViewHolder holder, SystemMsgBean.MessageBean bean) {
        SystemMsgJsonBean jsonBean = bean.getMsgJsonBean();
        holder.setText(R.id.sys_msg_pub_title_tv, ClipboardUtils.emptyIfNull(jsonBean.getNickname()));
        holder.setText(R.id.sys_msg_pub_content_tv, ClipboardUtils.emptyIfNull(jsonBean.getContent()));
        // The details row shows, and the item becomes clickable, only when isJump is exactly 1.
        holder.setGone(R.id.sys_msg_pub_details_ll, jsonBean.getIsJump() == 1);
        if (jsonBean.getIsJump() == 1) {
            holder.setOnClickListener(R.id.sys_mes_pub_item_ll, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jumpClickListener != null) {
                        // Forwards the announcement's type and typeParam to the caller.
                        jumpClickListener.onJumpClick(jsonBean.getType(), jsonBean.getTypeParam());
                    }
                }
            });
        } else {
            // Clearing the listener stops a recycled row from keeping a jump from an earlier
            // announcement.
            holder.getView(R.id.sys_mes_pub_item_ll).setOnClickListener(null);
        }
    }


    /**
     * 提醒消息：点击提示开启单聊，点击头像查看个人信息
     */
    private void bindNoticeMessage(BaseViewHolder holder, SystemMsgBean.MessageBean bean) {
        // A null JSON bean leaves the row as last bound, with no text, icon or listeners set.
        SystemMsgJsonBean jsonBean = bean.getMsgJsonBean();
        if (jsonBean != null) {
            holder.setText(R.id.notice_content, jsonBean.getContent());
            TextView noticeTips = holder.getView(R.id.notice_tips);
            // Replaces all paint flags with underline and anti-alias, so any other flags the view
            // had are cleared.
            noticeTips.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            String avatarUrl = jsonBean.getAvatarUrl();
            if (TextUtils.isEmpty(avatarUrl)) {
                // Without an avatar URL, a fixed default image address is used.
                avatarUrl = "https://cdn.app.example/app/android/images/iconzhijiao.png";
            }
            ImageLoadHelper.loadNoCache(mContext, avatarUrl, (ImageView) holder.getView(R.id.notice_user_icon));
            // The tap goes through DotOnclickListener around a CustomClickListener; the action
            // runs in onSingleClick, and onFastClick is left empty.
            holder.getView(R.id.notice_tips).setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
                @Override
                protected void onSingleClick(View clickView) {
                    //开启单聊
                    SingleChatActivity.start(mContext, jsonBean.getUserId() + "", jsonBean.getUserName(), false, "房间管理页面");
                }

                @Override
                protected void onFastClick(View clickView) {
                }
            }));
            holder.getView(R.id.notice_user_icon).setOnClickListener(DotOnclickListener.getDotOnclickListener(new CustomClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    //开启用户信息页
                    mContext.startActivity(PersonnalInfoActivity.newIntent(mContext, Long.valueOf(jsonBean.getUserId()), "聊一聊页面"));
                }

                @Override
                protected void onFastClick(View view) {
                }
            }));
        }
    }

    /**
     * Chooses the binder from holder.getItemViewType(); a type outside the five codes binds
     * nothing.
     */
    protected void bindMessage(BaseViewHolder holder, SystemMsgBean.MessageBean bean) {
        switch (holder.getItemViewType()) {
            case TYPE_ORDER://订单
                bindOrderMessage(holder, bean);
                break;
            case TYPE_ACTIVITY://活动
                bindActivityMessage(holder, bean);
                break;
            case TYPE_RECHARGE://充值
                bindRechargeMessage(holder, bean);
                break;
            case TYPE_PUBLIC://公告
                bindPublicMessage(holder, bean);
                break;
            case TYPE_NOTICE://提醒
                bindNoticeMessage(holder, bean);
                break;
            default:
                break;
        }
    }

    /**
     * Parses a JSON string with a new Gson instance; any exception is logged and null is returned.
     * Gson also returns null for null or empty input.
     */
    private SystemMsgJsonBean parseJson(String json) {
        Gson gson = new Gson();
        SystemMsgJsonBean systemMsgJsonBean = null;
        try {
            systemMsgJsonBean = gson.fromJson(json, SystemMsgJsonBean.class);
        } catch (Exception e) {
            AppLogger.error("SystemMsgAdapter", e);
        }
        return systemMsgJsonBean;
    }

    public void setOrderClickListener(OrderClickListener listener) {
        orderClickListener = listener;
    }

    public void setJumpClickListener(JumpClickListener jumpClickListener) {
        this.jumpClickListener = jumpClickListener;
    }

    /**
     * The second argument is the order commodity id for order messages and the jump string for
     * activity messages.
     */
    public interface OrderClickListener {
        void onItemClick(int chatType, String orderId);
    }

    /**
     * Receives the announcement's type and typeParam when an announcement with isJump 1 is tapped.
     */
    public interface JumpClickListener {
        void onJumpClick(int type, String typeParams);
    }
}
