/*
 * Holds the registration values fixed at construction, read back through getters.
 */
package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Phone number, verification code and new password, read back by RemoteDataSource.
 */
public class RegisterRequest implements Serializable {
    private String mobile;
    private String code;
    private String pwd;

    /**
     * Arguments go in mobile, code, pwd order; because all are Strings, swapping code and pwd
     * compiles without error.
     */
    public RegisterRequest(String mobile, String code, String pwd) {
        this.mobile = mobile;
        this.code = code;
        this.pwd = pwd;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCode() {
        return code;
    }

    public String getPwd() {
        return pwd;
    }
}
