/*
 * Holds an update check answer: two int flags and a download address, all read-only since no field
 * has a setter.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class UpdateVersionResponse implements Serializable {
    private int isUpdate;
    private int isForceUpdate;
    private String downUrl;

    public int getIsUpdate() {
        return isUpdate;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public String getDownUrl() {
        return downUrl;
    }
}
