/*
 * Callback contract for a tap on an order item in the chat list, given the tapped view, its
 * position and the message.
 */
package com.tencent.qcloud.uikit.business.chat.view.widget;

import android.view.View;

import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

public interface CustomChatListEvent {

    /**
     * 点击订单
     */
    void onOrderItemClick(View view, int position, MessageInfo messageInfo);

}
