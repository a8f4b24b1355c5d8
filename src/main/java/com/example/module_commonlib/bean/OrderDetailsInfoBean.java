/*
 * Holds one order's details as read-only values, with private fields exposed only through getters.
 * state, orderNumber and orderTime stay raw strings, so any formatting or parsing of them is left
 * to the reader.
 */
package com.example.module_commonlib.bean;

/**
 * Order detail. cost is in hundredths; totalTime divided by timeLength gives the count.
 */
public class OrderDetailsInfoBean {
    private String userId;
    private String userName;
    private String userIcon;
    private String state;
    private String orderNumber;
    private String orderTime;
    private String orderName;
    /**
     * totalTime and timeLength both default to 0 when unset, so a caller dividing them must guard
     * against a zero timeLength; with values set, for example 120 / 60 gives 2.
     */
    private int totalTime;
    private int timeLength;
    /**
     * Kept as an int, so no fraction is stored here; any decimal display is derived by the caller.
     */
    private int cost;
    private String uploadUrl;
    private String explain;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getState() {
        return state;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderName() {
        return orderName;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public int getTimeLength() {
        return timeLength;
    }

    public int getCost() {
        return cost;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getExplain() {
        return explain;
    }
}
