/*
 * Pairs a notice text with a boolean flag that is false until set.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class RoomNoticeResponse implements Serializable {
    private String notice;
    private boolean flag;

    public String getNotice() {
        return notice;
    }

    public boolean isFlag() {
        return flag;
    }
}
