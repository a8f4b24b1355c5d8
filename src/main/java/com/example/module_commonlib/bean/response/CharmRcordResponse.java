/*
 * One page of charm records plus a total. PageBean wraps the CharmRecordIndexResponse rows, each
 * with a time, message, amount and pay state code, and totalRecv sits beside the page rather than
 * inside it.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class CharmRcordResponse implements Serializable {
    private PageBean page;
    /**
     * A double, so a sum of row amounts computed on the client can differ from it in the last
     * decimal places.
     */
    private double totalRecv;

    public PageBean getPage() {
        return page;
    }

    public double getTotalRecv() {
        return totalRecv;
    }

    public static class CharmRecordIndexResponse implements Serializable {
        private String createTime;
        private String recordMsg;
        private double money;
        private int payState;

        public String getCreateTime() {
            return createTime;
        }

        public String getRecordMsg() {
            return recordMsg;
        }

        public double getMoney() {
            return money;
        }

        public int getPayState() {
            return payState;
        }
    }

    public static class PageBean implements Serializable {
        private List<CharmRecordIndexResponse> result;

        public List<CharmRecordIndexResponse> getResult() {
            return result;
        }
    }
}
