/*
 * Wraps one showMsg string, null until set; Serializable, so it can pass through Java
 * serialization unchanged.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class CompletePersonalInfoResponse implements Serializable {

    /**
     * showMsg : xxx
     */

    private String showMsg;

    public String getShowMsg() {
        return showMsg;
    }

    public void setShowMsg(String showMsg) {
        this.showMsg = showMsg;
    }
}
