/*
 * Two read-only balances held as doubles, so amounts with fractions can lose exactness when
 * summed.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class GuGuBalanceResponse implements Serializable {
    private double balance;
    private double charmWallet;

    public double getBalance() {
        return balance;
    }

    public double getCharmWallet() {
        return charmWallet;
    }
}
