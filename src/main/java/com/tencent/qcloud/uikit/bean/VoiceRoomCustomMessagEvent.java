package com.tencent.qcloud.uikit.bean;

import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

/**
 * Posted for each custom IM message that arrives in a voice room.
 */
public class VoiceRoomCustomMessagEvent {

    private MessageInfo messageInfo;

    public VoiceRoomCustomMessagEvent(MessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }

    public MessageInfo getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(MessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }
}
