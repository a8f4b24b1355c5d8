package com.tencent.qcloud.uikit.bean;

/**
 * The chat partner as the server returns it (icon, isBlack nonzero when blocked), plus this user's own id and icon.
 */
public class ByUserBean {

    private String icon;
    private int isBlack;
    private String selfId;
    private String selfIcon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }

    public String getSelfId() {
        return selfId;
    }

    public void setSelfId(String selfId) {
        this.selfId = selfId;
    }

    public String getSelfIcon() {
        return selfIcon;
    }

    public void setSelfIcon(String selfIcon) {
        this.selfIcon = selfIcon;
    }
}
