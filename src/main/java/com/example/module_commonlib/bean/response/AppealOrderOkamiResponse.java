/*
 * Carries the details of one complaint on an order commodity: cause and description, a status
 * code, a result text, and the seller's own description and image address. It implements
 * Serializable, and every field is a String or int, so the whole object can go through Java
 * serialization. Each getter returns its field exactly as stored, with no checks.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class AppealOrderOkamiResponse implements Serializable {

    /**
     * orderCommodityId : xxxx
     * complainCause : xxxx
     * complainDesc : xxxx
     * status : 0/1  0 申诉中 1 申诉成功 2 申诉失败
     * result : xxxx
     * sellerComplainDesc : xxxx
     */

    private String orderCommodityId;
    private String complainCause;
    private String complainDesc;
    /**
     * The status codes follow the header comment. An unset status reads as 0, the same value as
     * the first listed state, so a missing status cannot be told apart from it.
     */
    private int status;
    private String result;
    private String sellerComplainDesc;
    /**
     * Unlike the other fields, sellerimgUrl has no entry in the header comment; it stays null
     * until set.
     */
    private String sellerimgUrl;

    public String getOrderCommodityId() {
        return orderCommodityId;
    }

    public void setOrderCommodityId(String orderCommodityId) {
        this.orderCommodityId = orderCommodityId;
    }

    public String getComplainCause() {
        return complainCause;
    }

    public void setComplainCause(String complainCause) {
        this.complainCause = complainCause;
    }

    public String getComplainDesc() {
        return complainDesc;
    }

    public void setComplainDesc(String complainDesc) {
        this.complainDesc = complainDesc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSellerComplainDesc() {
        return sellerComplainDesc;
    }

    public void setSellerComplainDesc(String sellerComplainDesc) {
        this.sellerComplainDesc = sellerComplainDesc;
    }

    public String getSellerimgUrl() {
        return sellerimgUrl;
    }

    public void setSellerimgUrl(String sellerimgUrl) {
        this.sellerimgUrl = sellerimgUrl;
    }

}
