/*
 * Wraps a single nested ChaOrderCommodity, which carries an order commodity id and an integer pay
 * status; the outer bean only gets and sets that one reference.
 */
package com.example.module_commonlib.bean.request;

public class ModelCreateOrderBean {


    private ChaOrderCommodity order;

    public ChaOrderCommodity getOrder() {
        return order;
    }

    public void setOrder(ChaOrderCommodity order) {
        this.order = order;
    }

    /**
     * Static nested, so it can be created without an outer instance and filled through its own
     * setters.
     */
    public static class ChaOrderCommodity{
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

}
