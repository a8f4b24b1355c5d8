/*
 * Groups gameId, model, seller, channel, hour and formerPrice into one bean with getters and
 * setters. Two constructors cover requests built with and without an hour count.
 */
package com.example.module_commonlib.bean.request;

public class CouponChooseIndexRequest {
    private String gameId;
    private String model;
    /**
     * The seller is a long here, whereas AddOrderBean in this package holds its seller id as a
     * String.
     */
    private long seller;
    private String channel;
    private double hour;
    private int formerPrice;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public long getSeller() {
        return seller;
    }

    public void setSeller(long seller) {
        this.seller = seller;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public double getHour() {
        return hour;
    }

    public void setHour(double hour) {
        this.hour = hour;
    }

    public int getFormerPrice() {
        return formerPrice;
    }

    public void setFormerPrice(int formerPrice) {
        this.formerPrice = formerPrice;
    }

    public CouponChooseIndexRequest(String gameId, String model, long seller, String channel, double hour, int formerPrice) {
        this.gameId = gameId;
        this.model = model;
        this.seller = seller;
        this.channel = channel;
        this.hour = hour;
        this.formerPrice = formerPrice;
    }
    /**
     * Leaves hour at its default 0.0, so getHour() returns 0.0 for a request built this way until
     * setHour is called.
     */
    public CouponChooseIndexRequest(String gameId, String model, long seller, String channel, int formerPrice) {
        this.gameId = gameId;
        this.model = model;
        this.seller = seller;
        this.channel = channel;
        this.formerPrice = formerPrice;
    }
}
