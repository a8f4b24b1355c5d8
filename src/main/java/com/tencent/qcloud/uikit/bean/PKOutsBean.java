/*
 * Serializable holder for a seconds count and a template description; they read as 0 and null
 * until their setters run.
 */
package com.tencent.qcloud.uikit.bean;

import java.io.Serializable;

public class PKOutsBean implements Serializable {
    private int seconds;
    private String templateDesc;

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public String getTemplateDesc() {
        return templateDesc;
    }

    public void setTemplateDesc(String templateDesc) {
        this.templateDesc = templateDesc;
    }


}
