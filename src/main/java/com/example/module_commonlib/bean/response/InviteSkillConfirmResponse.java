/*
 * Carries a user id and a user name as strings. Both are read-only and stay null until set from
 * outside.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class InviteSkillConfirmResponse implements Serializable {
    private String userId;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
