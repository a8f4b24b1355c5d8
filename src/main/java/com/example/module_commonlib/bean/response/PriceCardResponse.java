/*
 * Groups a nested DataBean that pairs a text rechargeId with a double price. The outer class
 * itself declares no fields.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class PriceCardResponse implements Serializable {

    public static class DataBean implements Serializable {
        private String rechargeId;
        private double price;

        public String getRechargeId() {
            return rechargeId;
        }

        public double getPrice() {
            return price;
        }
    }
}
