package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Body of the one-to-one user list: the label id and the page asked for.
 */
public class InviteListRequest implements Serializable {
    private String id;
    private int pageNumber;

    public void setId(String id) {
        this.id = id;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
