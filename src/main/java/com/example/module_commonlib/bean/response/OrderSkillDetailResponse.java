/*
 * Read-only detail of a skill order: icon and gift URLs, string ids, a name, a gift count as a
 * string, time tip text, an int state and two long time values.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class OrderSkillDetailResponse implements Serializable {
    private String iconUrl;
    private String giftUrl;
    private String id;
    /**
     * startTime and lastTime are longs. This class does not relate them or compute a duration.
     */
    private long startTime;
    private String name;
    /**
     * giftNum is a String, so it must be parsed before being used as a count.
     */
    private String giftNum;
    private String timeTips;
    private String playId;
    private int state;
    private long lastTime;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getName() {
        return name;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public String getTimeTips() {
        return timeTips;
    }

    public String getPlayId() {
        return playId;
    }

    public int getState() {
        return state;
    }

    public long getLastTime() {
        return lastTime;
    }
}
