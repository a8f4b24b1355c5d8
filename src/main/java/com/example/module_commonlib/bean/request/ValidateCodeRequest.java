package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Phone number and code, read back by RemoteDataSource for the /validate/code form.
 */
public class ValidateCodeRequest implements Serializable {
    private String mobile;
    private String code;

    public ValidateCodeRequest(String mobile, String code) {
        this.mobile = mobile;
        this.code = code;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCode() {
        return code;
    }
}
