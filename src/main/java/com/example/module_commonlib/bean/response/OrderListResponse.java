/*
 * Holds a list of orders with a separate int count. Nothing here derives the count from the list
 * size.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class OrderListResponse implements Serializable {
    private List<OrdersItem> orders;
    private int count;

    public List<OrdersItem> getOrders() {
        return orders;
    }

    public int getCount() {
        return count;
    }
}
