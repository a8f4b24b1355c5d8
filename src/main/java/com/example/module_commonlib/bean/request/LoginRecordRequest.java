package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Body of loginRecord/save. type tells which event is recorded (1 after login, 2 from settings).
 */
public class LoginRecordRequest implements Serializable {
    private int type;

    public LoginRecordRequest(int type) {
        this.type = type;
    }
}
