package com.example.module_commonlib.bean;

import java.util.List;

/**
 * One page of egg records. Which list is filled depends on the query (own, lucky or gold).
 */
public class ZdRecordBean {
    private List<Zd_recordModel> myList;
    private List<Zd_recordModel> luckyList;
    private List<Zd_recordModel> goldList;
    private int count;
    private int pageSize;

    public List<Zd_recordModel> getMyList() {
        return myList;
    }

    public List<Zd_recordModel> getLuckyList() {
        return luckyList;
    }

    public List<Zd_recordModel> getGoldList() {
        return goldList;
    }

    public int getCount() {
        return count;
    }

    public int getPageSize() {
        return pageSize;
    }
}
