package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Body of commidity/changeStatus: the skill card and its new status (1 shown, 0 hidden).
 */
public class UpDownSkillCardRequest implements Serializable {
    private long applyId;
    private int status;

    public UpDownSkillCardRequest(long applyId, int status) {
        this.applyId = applyId;
        this.status = status;
    }
}
