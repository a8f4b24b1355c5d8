/*
 * Serializable holder for an integer love status and a text content, with plain accessors and no
 * checks; the fields start as 0 and null.
 */
package com.tencent.qcloud.uikit.bean;

import java.io.Serializable;

public class VcSwitchLoveBean implements Serializable {
    private int loveStatus;

    private String content;

    public int getLoveStatus() {
        return loveStatus;
    }

    public void setLoveStatus(int loveStatus) {
        this.loveStatus = loveStatus;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
