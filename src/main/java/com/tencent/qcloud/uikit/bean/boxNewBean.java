/*
 * Mutable holder for a count, sender and target nicknames, an icon URL and the sender and target
 * ids, with one getter and setter per field and no other logic.
 */
package com.tencent.qcloud.uikit.bean;

public class boxNewBean {
    private int count;
    private String fromNick;
    private  String targetNick;
    private String iconUrl;
    private Long fromUid;
    private Long targetUid;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getFromNick() {
        return fromNick;
    }

    public void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Unboxes fromUid into a primitive long, so calling this before setFromUid has stored a
     * non-null value throws NullPointerException.
     */
    public long getFromUid() {
        return fromUid;
    }

    public void setFromUid(Long fromUid) {
        this.fromUid = fromUid;
    }

    public Long getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(long targetUid) {
        this.targetUid = targetUid;
    }
}
