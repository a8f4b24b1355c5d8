package com.tencent.qcloud.uikit.bean;

/**
 * A user's VIP data in a profile's custom field: b the badge name, l the VIP level, i 1 when VIP shows; level the user level.
 */
public class VoiceDataContentLevelBean {

    private String b;
    private int l;
    private int i;
    private int level;

    public String getB() {
        return b;
    }

    public void setB(String b) {
        this.b = b;
    }

    public int getL() {
        return l;
    }

    public void setL(int l) {
        this.l = l;
    }

    public int getI() {
        return i;
    }

    public void setI(int i) {
        this.i = i;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
