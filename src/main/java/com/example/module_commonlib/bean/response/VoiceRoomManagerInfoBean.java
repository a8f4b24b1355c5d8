/*
 * Describes one room manager with an id, icon address, name, int gender and int real-name flag,
 * all read-only; it is Serializable so a holder's list of them can be serialized.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class VoiceRoomManagerInfoBean implements Serializable {
    private String userId;
    private String icon;
    private String userName;
    private int gender;
    private int isRoomRealName;

    public String getUserId() {
        return userId;
    }

    public String getIcon() {
        return icon;
    }

    public String getUserName() {
        return userName;
    }

    public int getGender() {
        return gender;
    }

    public int getIsRoomRealName() {
        return isRoomRealName;
    }
}
