/*
 * One blocked user's id, name and avatar url, read-only; with no setters, the fields are filled
 * only by deserialization or reflection.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class BlackListResponse implements Serializable {
    private String blackUserId;
    private String blackUserName;
    private String blackUserAvatarUrl;

    public String getBlackUserId() {
        return blackUserId;
    }

    public String getBlackUserName() {
        return blackUserName;
    }

    public String getBlackUserAvatarUrl() {
        return blackUserAvatarUrl;
    }
}
