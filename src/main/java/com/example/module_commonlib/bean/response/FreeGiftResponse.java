/*
 * Carries one Serializable int, balanceCount; it reads 0 when unset, the same as a real zero
 * balance.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class FreeGiftResponse implements Serializable {

    /**
     * balanceCount : 3
     */

    private int balanceCount;

    public int getBalanceCount() {
        return balanceCount;
    }

    public void setBalanceCount(int balanceCount) {
        this.balanceCount = balanceCount;
    }

}
