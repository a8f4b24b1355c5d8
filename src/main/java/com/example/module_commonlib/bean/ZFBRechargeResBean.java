/*
 * Holds one string of Alipay parameters behind a plain getter and setter.
 */
package com.example.module_commonlib.bean;

public class ZFBRechargeResBean {
    private String alipayParams;

    public String getAlipayParams() {
        return alipayParams;
    }

    public void setAlipayParams(String alipayParams) {
        this.alipayParams = alipayParams;
    }
}
