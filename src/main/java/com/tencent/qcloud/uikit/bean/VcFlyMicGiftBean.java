/*
 * Holds two int counts, count and micCount, and a gift icon URL; they read as 0, 0 and null until
 * set, with no range check on either count.
 */
package com.tencent.qcloud.uikit.bean;

public class VcFlyMicGiftBean {
    private int count;
    private String giftIconUrl;
    private int micCount;

    public int getMicCount() {
        return micCount;
    }

    public void setMicCount(int micCount) {
        this.micCount = micCount;
    }

    public String getGiftIconUrl() {
        return giftIconUrl;
    }

    public void setGiftIconUrl(String giftIconUrl) {
        this.giftIconUrl = giftIconUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


}
