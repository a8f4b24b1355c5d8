package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Body of the one-to-one order operation: the order id and the action type.
 */
public class OrderSkillActionRequest implements Serializable {
    private String id;
    private int type;

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
