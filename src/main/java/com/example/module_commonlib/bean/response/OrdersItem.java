package com.example.module_commonlib.bean.response;

import java.io.Serializable;

/**
 * One order entry with number, URLs, user data, explanation, time, cost, state and lengths. manage
 * and select are the only fields with setters, so each entry carries its own two flags next to the
 * received data. Both start false in a new instance.
 */
public class OrdersItem implements Serializable {
    /**
     * manage and select are independent of the other fields, so switching them leaves the order
     * data unchanged.
     */
    private boolean manage;
    private boolean select;
    private String orderNumber;
    private String uploadUrl;
    private String userIcon;
    private String userName;
    private String explain;
    private String orderTime;
    /**
     * cost, totalTime and timeLength are primitive ints, so absent values read as 0.
     */
    private int cost;
    /**
     * state is a String here, while OrderManageIndexResponse and OrderSkillDetailResponse store
     * their status or state as an int.
     */
    private String state;
    private int totalTime;
    private int timeLength;
    private String orderName;

    public boolean isManage() {
        return manage;
    }

    public void setManage(boolean manage) {
        this.manage = manage;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public String getExplain() {
        return explain;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public int getCost() {
        return cost;
    }

    public String getState() {
        return state;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getTimeLength() {
        return timeLength;
    }

    public String getOrderName() {
        return orderName;
    }
}
