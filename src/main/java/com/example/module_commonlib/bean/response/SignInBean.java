/*
 * Describes one sign-in day: an int day number, a description, and two image URLs, one for the
 * received state and one for the not-received state.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class SignInBean implements Serializable {
    private int day;
    private String receivedImg;
    private String desc;
    private String notReceivedImg;

    public int getDay() {
        return day;
    }

    public String getReceivedImg() {
        return receivedImg;
    }

    public String getDesc() {
        return desc;
    }

    public String getNotReceivedImg() {
        return notReceivedImg;
    }
}
