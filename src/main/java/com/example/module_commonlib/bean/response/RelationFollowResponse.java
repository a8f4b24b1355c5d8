/*
 * Carries a single int status, which is 0 when never set.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class RelationFollowResponse implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }
}
