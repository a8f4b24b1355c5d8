/*
 * Holds one read-only message string and nothing else.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class CouponByCommandResponse implements Serializable {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
