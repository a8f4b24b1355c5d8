package com.tencent.qcloud.uikit.bean;

import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

/**
 * Posted when a voice-room custom message that changes a status (orders, eggs, seats) arrives.
 */
public class VoiceRoomMessagrStatusEvent {

    private MessageInfo messageInfo;

    public VoiceRoomMessagrStatusEvent(MessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }

    public MessageInfo getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(MessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }
}
