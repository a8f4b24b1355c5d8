package com.tencent.qcloud.uikit.bean;

/**
 * One entry of the gift count list: the count (empty for the "other amount" entry) and its name.
 */
public class VcGiftNumBean {

    private String giftNum;
    private String giftName;

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }
}
