/*
 * Wraps one orderRefresh string, given at construction and replaceable through the setter; a null
 * is stored as it is.
 */
package com.tencent.qcloud.uikit.bean;

public class IMUpDataOrderStatusEvent {
    private String orderRefresh;

    public IMUpDataOrderStatusEvent(String orderRefresh) {
        this.orderRefresh = orderRefresh;
    }

    public String getOrderRefresh() {
        return orderRefresh;
    }

    public void setOrderRefresh(String orderRefresh) {
        this.orderRefresh = orderRefresh;
    }
}
