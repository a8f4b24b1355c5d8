package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Body of the wallet record lists: the record type.
 */
public class WalletRecordIndexRequest implements Serializable {
    private int type;

    public WalletRecordIndexRequest(int type) {
        this.type = type;
    }
}
