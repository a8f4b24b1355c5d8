/*
 * Holds the three code request values fixed at construction, exposed through getters.
 */
package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Values of the /send/code form, read back by RemoteDataSource.
 */
public class SendCodeRequest implements Serializable {
    private String mobile;
    private String type;
    private String validate;

    /**
     * Order is mobile, type, validate; type is a String here, so a value such as "1" is passed as
     * text rather than as a number.
     */
    public SendCodeRequest(String mobile, String type, String validate) {
        this.mobile = mobile;
        this.type = type;
        this.validate = validate;
    }

    public String getMobile() {
        return mobile;
    }

    public String getType() {
        return type;
    }

    public String getValidate() {
        return validate;
    }
}
