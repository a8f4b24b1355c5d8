/*
 * Read-only count of available coupons and a boolean mark; when unset, they read 0 and false.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class CouponNumResponse implements Serializable {
    private int availableCoupon;
    private boolean mark;

    public int getAvailableCoupon() {
        return availableCoupon;
    }

    public boolean isMark() {
        return mark;
    }
}
