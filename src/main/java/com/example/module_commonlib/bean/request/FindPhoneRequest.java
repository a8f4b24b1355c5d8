package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * The phone number to look up in /findPhone.
 */
public class FindPhoneRequest implements Serializable {
    private String mobile;

    public FindPhoneRequest(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }
}
