/*
 * Collects order values through setters only; unset Strings stay null and timeLength stays 0.
 */
package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Body of the one-to-one order: skill id, target user, start date and length.
 */
public class InviteSkillConfirmRequest implements Serializable {
    private String id;
    private String targetUserNumber;
    /**
     * A String, so its date format is whatever the caller passes; nothing here checks it.
     */
    private String startDate;
    /**
     * An int with no range check, so 0 or a negative value is stored as given.
     */
    private int timeLength;

    public void setId(String id) {
        this.id = id;
    }

    public void setTargetUserNumber(String targetUserNumber) {
        this.targetUserNumber = targetUserNumber;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTimeLength(int timeLength) {
        this.timeLength = timeLength;
    }
}
