/*
 * Read-only snapshot of a progress value and its related fields; nothing here assigns them, so
 * unset ints and the long read as 0 and the strings as null.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class BzProgressResponse implements Serializable {
    private int currentProgress;
    /**
     * A long rather than a boolean, so any test on it is a numeric comparison.
     */
    private long isBaoZou;
    private int lastTime;
    private String multiple;
    private String giftUrl;

    public int getCurrentProgress() {
        return currentProgress;
    }

    public long getIsBaoZou() {
        return isBaoZou;
    }

    public int getLastTime() {
        return lastTime;
    }

    public String getMultiple() {
        return multiple;
    }

    public String getGiftUrl() {
        return giftUrl;
    }
}
