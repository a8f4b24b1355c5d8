package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Body of the one-to-one order rating: the order id and the score.
 */
public class OrderSkillRateRequest implements Serializable {
    private String id;
    private int appraise;

    public void setId(String id) {
        this.id = id;
    }

    public void setAppraise(int appraise) {
        this.appraise = appraise;
    }
}
