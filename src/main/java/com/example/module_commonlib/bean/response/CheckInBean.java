/*
 * Empty Serializable shell whose nested DataBean carries no fields either.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class CheckInBean implements Serializable {

    public static class DataBean implements Serializable {
    }
}
