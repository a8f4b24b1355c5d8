package com.example.module_commonlib.eventbusbean;

/**
 * Posted when a recharge item is picked. rechargeType tells the screen (1 room, 2 chat);
 * payType 0 is WeChat, 1 Alipay.
 */
public class VoiceGogoRechargeEvent {
    private String rechargeItemId;
    private int rechargeType;
    private int payType;

    public VoiceGogoRechargeEvent(String rechargeItemId, int rechargeType, int payType) {
        this.rechargeItemId = rechargeItemId;
        this.rechargeType = rechargeType;
        this.payType = payType;
    }

    public String getRechargeItemId() {
        return rechargeItemId;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public int getPayType() {
        return payType;
    }
}
