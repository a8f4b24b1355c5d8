/*
 * Serializable request carrying an integer channel and a rechargeId, set in the constructor and
 * adjustable through setters.
 */
package com.example.module_commonlib.bean.request;

import java.io.Serializable;

public class WxPayRequest implements Serializable {
    /**
     * The channel is an int here, while CouponChooseIndexRequest holds its channel as a String.
     */
    private int channel;
    private String rechargeId;

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }

    public WxPayRequest(int channel, String rechargeId) {
        this.channel = channel;
        this.rechargeId = rechargeId;
    }
}
