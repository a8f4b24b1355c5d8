/*
 * Pairs the id of a created order commodity with its pay status.
 */
package com.example.module_commonlib.bean.response;

public class CreateOrderBean {

    /**
     * orderCommodityId : xxxxx
     * payStatus : 1
     */

    private String orderCommodityId;
    /**
     * payStatus reads 0 when unset; the header's sample value is 1, and no other codes are defined
     * here.
     */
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
