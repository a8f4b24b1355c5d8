/*
 * Holds one ranking row as read-only values exposed through getters, with no setters or
 * constructor.
 */
package com.example.module_commonlib.bean;

/**
 * One ranking row. count is the contribution or charm value; isVipValue 1 marks a VIP.
 */
public class RankIndexBean {
    private String userId;
    private String userName;
    private String icon;
    /**
     * Kept apart from icon and read through its own getter, so each of the two may be set or null
     * independently.
     */
    private String iconUrl;
    /**
     * A long, so counts beyond the int range, for example 3000000000, are held without overflow.
     */
    private long count;
    private int level;
    private String androidNameFrame;
    /**
     * An int flag beside vipLevel and vipBadge; all three default to 0 or null when absent.
     */
    private int isVipValue;
    private int vipLevel;
    private String vipBadge;
    private String desc;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public long getCount() {
        return count;
    }

    public int getLevel() {
        return level;
    }

    public String getAndroidNameFrame() {
        return androidNameFrame;
    }

    public int getIsVipValue() {
        return isVipValue;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public String getVipBadge() {
        return vipBadge;
    }

    public String getDesc() {
        return desc;
    }
}
