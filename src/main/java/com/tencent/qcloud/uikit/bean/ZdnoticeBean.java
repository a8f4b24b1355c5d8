package com.tencent.qcloud.uikit.bean;

/**
 * Room-wide notice of a special gift: show is the template with two "{}" for the user and the gift name; type picks the look.
 */
public class ZdnoticeBean {

    private int type;
    private String show;
    private String username;
    private String giftname;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getGiftname() {
        return giftname;
    }

    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }
}
