package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Body of relation/follow and relation/unFollow. status is the current follow status, sent
 * when unfollowing; the one-argument form leaves it 0.
 */
public class RelationFollowRequest implements Serializable {
    private long userId;
    private int status;

    public RelationFollowRequest(long userId) {
        this.userId = userId;
    }

    public RelationFollowRequest(long userId, int status) {
        this.userId = userId;
        this.status = status;
    }
}
