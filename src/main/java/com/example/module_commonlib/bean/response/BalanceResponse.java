/*
 * A single balance value inside DataBean; the outer class itself has no fields.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class BalanceResponse implements Serializable {

    public static class DataBean implements Serializable {
        private double balance;

        public double getBalance() {
            return balance;
        }
    }
}
