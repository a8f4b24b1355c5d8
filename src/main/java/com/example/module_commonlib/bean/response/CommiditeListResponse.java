/*
 * Empty Serializable shell; its nested DataBean has no fields either.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class CommiditeListResponse implements Serializable {

    public static class DataBean implements Serializable {
    }
}
