package com.example.module_commonlib.widget.ComboGift;

/**
 * 一次送礼, 供 RewardLayout 合并连送: 同一礼物与同一送礼人的记录合成一行并累计数量。
 */
public interface GiftIdentify {

    /** 礼物 id */
    int getTheGiftId();

    /** 送礼人 id */
    long getTheUserId();

    /** 本次送出的数量 */
    int getTheSendGiftSize();

    /** 连送累计数量 */
    int getTheGiftCount();

    void setTheGiftCount(int count);
}
