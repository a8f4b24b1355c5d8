/*
 * Mutable bean holding an order commodity id and an integer pay status, the same two fields as
 * ModelCreateOrderBean's nested class but without the wrapping object.
 */
package com.example.module_commonlib.bean.request;

public class PayModelJJSFBean {

    private String orderCommodityId;
    private int payStatus;

    public String getOrderCommodityId() {
        return orderCommodityId;
    }

    public void setOrderCommodityId(String orderCommodityId) {
        this.orderCommodityId = orderCommodityId;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }
}
