/*
 * Holds one user's VIP badge entry: user and room names, the badge string, a level, current and
 * next values, a full level value, a room id and a live status. All are plain fields with getters
 * and setters, and none is derived from another.
 */
package com.example.module_commonlib.bean;

public class PresonBadgeBean {

    private String userName;
    private String roomName;
    private String vipBadge;
    private int vipLevel;
    /**
     * vipValue, fullLevel and nextVipValue are longs that default to 0, and no relation between
     * them is computed here.
     */
    private long vipValue;
    private long fullLevel;
    /**
     * roomId is an int here, while JumpCommonBean holds roomId as a String, so moving a value
     * between the two needs a conversion.
     */
    private int roomId;
    private long nextVipValue;
    private int liveStatus;

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public long getNextVipValue() {
        return nextVipValue;
    }

    public void setNextVipValue(long nextVipValue) {
        this.nextVipValue = nextVipValue;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getVipBadge() {
        return vipBadge;
    }

    public void setVipBadge(String vipBadge) {
        this.vipBadge = vipBadge;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public long getVipValue() {
        return vipValue;
    }

    public void setVipValue(long vipValue) {
        this.vipValue = vipValue;
    }

    public long getFullLevel() {
        return fullLevel;
    }

    public void setFullLevel(long fullLevel) {
        this.fullLevel = fullLevel;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
