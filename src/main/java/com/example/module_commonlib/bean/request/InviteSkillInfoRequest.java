package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Body of the one-to-one skill lookup: the skill id.
 */
public class InviteSkillInfoRequest implements Serializable {
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
