package com.tencent.qcloud.uikit.eventbean;

/**
 * Plain EventBus event that carries one key string (paramStr); each subscriber acts on its own keys.
 */
public class PubEventBusBean {

    private String paramStr;

    public PubEventBusBean(String paramStr) {
        this.paramStr = paramStr;
    }

    public String getParamStr() {
        return paramStr;
    }

    public void setParamStr(String paramStr) {
        this.paramStr = paramStr;
    }
}
