package com.example.module_commonlib.bean;

/**
 * QQ group key handed over by a web page as JSON.
 */
public class JsJoinQQGroupBean {
    private String qqGroupKey;

    public String getQqGroupKey() {
        return qqGroupKey;
    }
}
