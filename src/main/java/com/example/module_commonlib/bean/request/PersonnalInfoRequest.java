package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Body of user/get/info: whose profile is asked for.
 */
public class PersonnalInfoRequest implements Serializable {
    private long userId;

    public PersonnalInfoRequest(long userId) {
        this.userId = userId;
    }
}
