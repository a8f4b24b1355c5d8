package com.tencent.qcloud.uikit.business.chat.c2c.model;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.uikit.bean.OrderDetailEvent;
import com.tencent.qcloud.uikit.business.chat.model.AbsChatManager;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * The one-to-one chat that is open. A custom (order) message arriving in it is posted as an
 * OrderDetailEvent, so the chat refreshes its order.
 */
public class C2CChatManager extends AbsChatManager {

    private static C2CChatManager instance;

    private C2CChatManager() {
    }

    public static synchronized C2CChatManager getInstance() {
        if (instance == null) {
            instance = new C2CChatManager();
        }
        return instance;
    }

    @Override
    protected TIMConversationType conversationType() {
        return TIMConversationType.C2C;
    }

    @Override
    protected void onMessageArrived(MessageInfo info) {
        if (info.getMsgType() != MessageInfo.MSG_TYPE_TEXT) {
            EventBus.getDefault().post(new OrderDetailEvent(info));
        }
    }

    public void destroyC2CChat() {
        destroyChat();
    }
}
