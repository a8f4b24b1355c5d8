package com.tencent.qcloud.uikit.eventbean;

/**
 * Posted when the user reaches a new level; type is the kind of level (user or guest), level the new level.
 */
public class LVEventBusBean {

    private int type;
    private int level;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
