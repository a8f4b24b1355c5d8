/*
 * Holds a single text value, desc, returned unchanged by getDesc.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class PkRuleResponse implements Serializable {
    private String desc;

    public String getDesc() {
        return desc;
    }
}
