package com.example.module_voicerooms.voicebean;

import com.example.module_commonlib.widget.ComboGift.GiftIdentify;

/**
 * One gift effect shown in the room's combo-gift rows (RewardLayout): who receives it (userId,
 * the row key together with giftId), the sender's nick, the receiver's nick shown beside it, the
 * gift icon, how many were sent this time and how long the row stays.
 */
public class SendGiftBean implements GiftIdentify, Cloneable {
    private long userId;
    private int giftId;
    private String userName;
    private String giftName;
    private String giftImg;
    private int sendGiftSize;
    private int giftCount;
    private long giftStay;

    public SendGiftBean(long userId, int giftId, String userName, String giftName, String giftImg, int sendGiftSize, long giftStay) {
        this.userId = userId;
        this.giftId = giftId;
        this.userName = userName;
        this.giftName = giftName;
        this.giftImg = giftImg;
        this.sendGiftSize = sendGiftSize;
        this.giftStay = giftStay;
    }

    @Override
    public int getTheGiftId() {
        return giftId;
    }

    @Override
    public long getTheUserId() {
        return userId;
    }

    @Override
    public int getTheSendGiftSize() {
        return sendGiftSize;
    }

    @Override
    public int getTheGiftCount() {
        return giftCount;
    }

    @Override
    public void setTheGiftCount(int count) {
        this.giftCount = count;
    }

    public String getUserName() {
        return userName;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImg() {
        return giftImg;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
