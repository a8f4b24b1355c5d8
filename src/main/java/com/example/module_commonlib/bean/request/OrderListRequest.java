/*
 * Collects list query values through setters only; all three are ints defaulting to 0, so a page
 * number or page size that is never set goes out as 0.
 */
package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Body of the one-to-one order record list.
 */
public class OrderListRequest implements Serializable {
    private int type;
    private int pageNumber;
    private int pageSize;

    public void setType(int type) {
        this.type = type;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
