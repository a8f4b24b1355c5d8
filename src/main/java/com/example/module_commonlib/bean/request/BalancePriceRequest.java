package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Body of balance/price. type is the wallet type the caller asks for (1 or 2).
 */
public class BalancePriceRequest implements Serializable {
    private int type;

    public BalancePriceRequest(int type) {
        this.type = type;
    }
}
