package com.tencent.qcloud.uikit.business.chat.group.model;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.uikit.bean.VoiceRoomCustomMessagEvent;
import com.tencent.qcloud.uikit.bean.VoiceRoomMessagrStatusEvent;
import com.tencent.qcloud.uikit.business.chat.model.AbsChatManager;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * The group chat that is open (a voice room's chat, group id "VC" + room id). Each custom message
 * arriving in it is posted as a VoiceRoomCustomMessagEvent and a VoiceRoomMessagrStatusEvent for
 * the room's subscribers to act on.
 */
public class GroupChatManager extends AbsChatManager {

    private static GroupChatManager instance;

    private GroupChatManager() {
    }

    public static synchronized GroupChatManager getInstance() {
        if (instance == null) {
            instance = new GroupChatManager();
        }
        return instance;
    }

    @Override
    protected TIMConversationType conversationType() {
        return TIMConversationType.Group;
    }

    @Override
    protected void onMessageArrived(MessageInfo info) {
        if (info.getTIMMessage() != null && info.getTIMMessage().getElementCount() > 0
                && info.getTIMMessage().getElement(0) instanceof TIMCustomElem) {
            EventBus.getDefault().post(new VoiceRoomCustomMessagEvent(info));
            EventBus.getDefault().post(new VoiceRoomMessagrStatusEvent(info));
        }
    }
}
