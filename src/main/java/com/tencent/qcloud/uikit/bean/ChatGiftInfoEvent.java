/*
 * Carries one gift-panel action as a plain mutable bean. chatGiftType selects between the two
 * actions, and the other fields describe the chosen gift. Nothing here validates or derives a
 * value: each field holds whatever the sender set, and unset ints read as 0.
 */
package com.tencent.qcloud.uikit.bean;

/**
 * Gift panel event of a chat: chatGiftType 1 asks for recharge, 2 sends the selected gift (id, name, count, price in gugudou, send type, gift type, channel, property).
 */
public class ChatGiftInfoEvent {

    /**
     * Only 1 and 2 have a meaning; the setter accepts any other value unchanged.
     */
    private int chatGiftType;
    private int giftId;
    private String giftName;
    private int giftCount;
    /**
     * Held as a long, unlike the int fields, so bean amounts above Integer.MAX_VALUE still fit.
     */
    private long gugudou;
    private int sendType;
    private int giftType;
    private int channel;
    private int giftProperty;

    public int getChatGiftType() {
        return chatGiftType;
    }

    public void setChatGiftType(int chatGiftType) {
        this.chatGiftType = chatGiftType;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public long getGugudou() {
        return gugudou;
    }

    public void setGugudou(long gugudou) {
        this.gugudou = gugudou;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getGiftProperty() {
        return giftProperty;
    }

    public void setGiftProperty(int giftProperty) {
        this.giftProperty = giftProperty;
    }
}
