package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Phone number and password (or code), read back by RemoteDataSource for the login form.
 */
public class LoginRequest implements Serializable {
    private String mobile;
    private String pass;

    public LoginRequest(String mobile, String pass) {
        this.mobile = mobile;
        this.pass = pass;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPass() {
        return pass;
    }
}
