/*
 * Groups a list of PresonBadgeBean entries with a separate vipBadgeCount. Nothing here keeps the
 * count in step with the size of the list.
 */
package com.example.module_commonlib.bean;

import java.util.List;

public class PresonBadgeInfoBean {

    private int vipBadgeCount;
    private List<PresonBadgeBean> vipBadgeList;

    public int getVipBadgeCount() {
        return vipBadgeCount;
    }

    public void setVipBadgeCount(int vipBadgeCount) {
        this.vipBadgeCount = vipBadgeCount;
    }

    public List<PresonBadgeBean> getVipBadgeList() {
        return vipBadgeList;
    }

    public void setVipBadgeList(List<PresonBadgeBean> vipBadgeList) {
        this.vipBadgeList = vipBadgeList;
    }
}
