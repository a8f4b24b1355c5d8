/*
 * Carries a list of Integer mic values. The setter stores the given list and the getter returns
 * that same reference.
 */
package com.example.module_commonlib.bean;

import java.util.List;

public class MicCountDownTimeBean {

    private List<Integer> micList;

    public List<Integer> getMicList() {
        return micList;
    }

    public void setMicList(List<Integer> micList) {
        this.micList = micList;
    }
}
