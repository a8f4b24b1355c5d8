package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Body of balance/rechargeList: the kind of recharge list.
 */
public class PriceCardRequest implements Serializable {
    private int type;

    public PriceCardRequest(int type) {
        this.type = type;
    }
}
