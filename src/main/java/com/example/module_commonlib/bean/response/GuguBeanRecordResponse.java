/*
 * Defines one record entry under DataBean, with a string creation time, a message, a double price
 * and an int pay state. The outer class holds no fields.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class GuguBeanRecordResponse implements Serializable {

    public static class DataBean implements Serializable {
        private String createTime;
        private String recordMsg;
        private double price;
        /**
         * payState is a primitive int, so an absent value reads as 0. Its meaning is decided by
         * the reading code.
         */
        private int payState;

        public String getCreateTime() {
            return createTime;
        }

        public String getRecordMsg() {
            return recordMsg;
        }

        public double getPrice() {
            return price;
        }

        public int getPayState() {
            return payState;
        }
    }
}
