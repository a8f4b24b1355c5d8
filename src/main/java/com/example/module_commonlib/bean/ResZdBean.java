package com.example.module_commonlib.bean;

/**
 * One reward of an egg throw. type 3 and above are the rare rewards.
 */
public class ResZdBean {
    private String name;
    private int cnt;
    private String icon;
    private int type;

    public String getName() {
        return name;
    }

    public int getCnt() {
        return cnt;
    }

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }
}
