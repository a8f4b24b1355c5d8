package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Body of the skill lookup by user: the peer's user id.
 */
public class OrderSkillDetailRequest implements Serializable {
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
