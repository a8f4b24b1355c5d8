/*
 * Mutable holder for one banner, with no validation. The giver and receiver each appear as a name
 * plus an icon URL. Alongside them are the gift icon, the count, the room it happened in and the
 * display time. Strings default to null and ints to 0.
 */
package com.tencent.qcloud.uikit.bean;

/**
 * Room-wide banner of a big gift: who gave how many of which gift to whom, in which room, shown for second seconds.
 */
public class VcGiftNotificationBean {

    private String fromName;
    private String fromIcon;
    private String targetName;
    private String targetIcon;
    private String giftIcon;
    /**
     * An int count, read as set; 0 is the value when never set.
     */
    private int giftCount;
    private String roomId;
    /**
     * Whole seconds of display time; a millisecond timer needs it times 1000, so 5 becomes 5000
     * ms.
     */
    private int second;

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getFromIcon() {
        return fromIcon;
    }

    public void setFromIcon(String fromIcon) {
        this.fromIcon = fromIcon;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetIcon() {
        return targetIcon;
    }

    public void setTargetIcon(String targetIcon) {
        this.targetIcon = targetIcon;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
