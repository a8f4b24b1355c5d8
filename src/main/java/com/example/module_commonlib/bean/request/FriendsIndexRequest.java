/*
 * Serializable pair of lostId and status, given through the constructor and changeable afterwards
 * through setters.
 */
package com.example.module_commonlib.bean.request;

import java.io.Serializable;

public class FriendsIndexRequest implements Serializable {
    private int lostId;
    private int status;

    /**
     * Both values are required at construction, since there is no no-argument constructor.
     */
    public FriendsIndexRequest(int lostId, int status) {
        this.lostId = lostId;
        this.status = status;
    }

    public int getLostId() {
        return lostId;
    }

    public void setLostId(int lostId) {
        this.lostId = lostId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
