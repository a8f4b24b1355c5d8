/*
 * Read-only message entry with send time, sender avatar, name, id and gender, plus context text,
 * description and image URL.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class InteractMsgBean implements Serializable {
    /**
     * sendTime is a long. No formatting or unit conversion happens in this class.
     */
    private long sendTime;
    private String avatarUrl;
    private String userName;
    private String desc;
    /**
     * gender is a primitive int, so a missing value reads as 0 rather than null.
     */
    private int gender;
    private String context;
    private String imgUrl;
    private String userId;

    public long getSendTime() {
        return sendTime;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getDesc() {
        return desc;
    }

    public int getGender() {
        return gender;
    }

    public String getContext() {
        return context;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUserId() {
        return userId;
    }
}
