/*
 * Wraps one long heat value, which is 0 when never filled.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class VoiceRoomHotResponse implements Serializable {
    private long hot;

    public long getHot() {
        return hot;
    }
}
