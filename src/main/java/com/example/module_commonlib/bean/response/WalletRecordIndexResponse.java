/*
 * A plain mutable holder for one wallet record: each field has a getter that returns it unchanged
 * and a setter that assigns it with no validation or conversion. Until a setter runs, the double
 * fields read 0.0, payState reads 0 and every reference field reads null.
 */
package com.example.module_commonlib.bean.response;

public class WalletRecordIndexResponse {

    /**
     * Amounts are binary doubles, so a decimal value such as 0.1 is stored only approximately; do
     * exact comparisons or sums with that in mind.
     */
    private double money;
    private String recordMsg;
    private String type;
    /**
     * Kept as a raw int with no defined set of values here, so any meaning of the codes lives in
     * the code that reads it.
     */
    private int payState;
    private String createBy;
    /**
     * Kept as text exactly as set, with no parsing into a date, so ordering or comparing records
     * by time needs parsing elsewhere.
     */
    private String createTime;
    private String expired;
    private String gameCurrency;
    private String id;
    private String platformRemark;
    private double price;
    private String rechargeId;
    private String updateBy;
    /**
     * Typed as Object, unlike the String time fields, so any value can be stored and readers must
     * check its runtime type before casting.
     */
    private Object updateTime;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getRecordMsg() {
        return recordMsg;
    }

    public void setRecordMsg(String recordMsg) {
        this.recordMsg = recordMsg;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExpired() {
        return expired;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public String getGameCurrency() {
        return gameCurrency;
    }

    public void setGameCurrency(String gameCurrency) {
        this.gameCurrency = gameCurrency;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlatformRemark() {
        return platformRemark;
    }

    public void setPlatformRemark(String platformRemark) {
        this.platformRemark = platformRemark;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getRechargeId() {
        return rechargeId;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }
}
