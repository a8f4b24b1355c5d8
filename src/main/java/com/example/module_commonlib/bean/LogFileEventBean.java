/*
 * Wraps one log file URL, given at construction and replaceable through its setter.
 */
package com.example.module_commonlib.bean;

public class LogFileEventBean {
    private String logUrl;

    public LogFileEventBean(String logUrl) {
        this.logUrl = logUrl;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }
}
