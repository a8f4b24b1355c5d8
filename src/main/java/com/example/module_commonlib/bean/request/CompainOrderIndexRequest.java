/*
 * Serializable holder for a single lostId, set once through the constructor and not exposed by any
 * getter.
 */
package com.example.module_commonlib.bean.request;

import java.io.Serializable;

public class CompainOrderIndexRequest implements Serializable{
    private int lostId;

    public CompainOrderIndexRequest(int lostId) {
        this.lostId = lostId;
    }
}
