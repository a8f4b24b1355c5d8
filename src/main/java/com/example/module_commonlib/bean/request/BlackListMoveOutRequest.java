package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Body of blacklist/moveOut: the id of the user taken off the blacklist.
 */
public class BlackListMoveOutRequest implements Serializable {
    private String blackUserId;

    public BlackListMoveOutRequest(String blackUserId) {
        this.blackUserId = blackUserId;
    }
}
