/*
 * Groups a list of VcGiftCusBean under an int boxId and an md5 string, storing and returning the
 * list by reference.
 */
package com.tencent.qcloud.uikit.bean;

import java.util.List;

public class VcGiftBoxCusBean {


    private int boxId;
    private String md5;
    private List<VcGiftCusBean> list;

    public int getBoxId() {
        return boxId;
    }

    public void setBoxId(int boxId) {
        this.boxId = boxId;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public List<VcGiftCusBean> getList() {
        return list;
    }

    public void setList(List<VcGiftCusBean> list) {
        this.list = list;
    }

    /**
     * Appends the list through its own toString, so each entry prints via VcGiftCusBean.toString,
     * and a null list prints as null.
     */
    @Override
    public String toString() {
        return "VcGiftBoxCusBean{" +
                "boxId=" + boxId +
                ", md5='" + md5 + '\'' +
                ", list=" + list +
                '}';
    }
}
