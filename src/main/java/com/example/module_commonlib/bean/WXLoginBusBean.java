package com.example.module_commonlib.bean;

/**
 * Posted with the WeChat authorization code after a WeChat login.
 */
public class WXLoginBusBean {
    private String code;

    public WXLoginBusBean(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
