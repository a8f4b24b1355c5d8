/*
 * Holds one egg record row: the parsed fields are read-only through getters, and only pageNum can
 * be written, by the client after parsing.
 */
package com.example.module_commonlib.bean;

/**
 * One egg record row. pageNum is set on the client to the page it came with.
 */
public class Zd_recordModel {
    private String userName;
    private String userIcon;
    private int level;
    private int price;
    private String giftName;
    private String giftUrl;
    /**
     * A long, so large gift counts fit without int overflow.
     */
    private long giftNum;
    private String time;
    /**
     * Defaults to 0 until setPageNum runs, so rows that have not been tagged read as page 0.
     */
    private int pageNum;

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public int getLevel() {
        return level;
    }

    public int getPrice() {
        return price;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public long getGiftNum() {
        return giftNum;
    }

    public String getTime() {
        return time;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * Called for each row once its page arrives; for example, every row of page 3 gets 3, so rows
     * merged into one list still know their page.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
