package com.tencent.qcloud.uikit.bean;

import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

/**
 * Posted when an order message of a one-to-one chat arrives, so the chat refreshes its order.
 */
public class OrderDetailEvent {

    private MessageInfo messageInfo;

    public OrderDetailEvent(MessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }

    public MessageInfo getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(MessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }
}
