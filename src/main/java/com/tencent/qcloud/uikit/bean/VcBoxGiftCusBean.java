/*
 * Holds a flat set of gift fields plus a nested list of VcGiftCusBean. Counts are typed unevenly:
 * count and giftId are ints, while clickNum and singleNum are Strings here though VcGiftCusBean
 * holds them as ints, so moving values between the two needs a parse or a conversion.
 */
package com.tencent.qcloud.uikit.bean;

import java.util.List;

// 礼物集成的类
public class VcBoxGiftCusBean {


    /**
     * A single accepter id String, whereas VcGiftCusBean keeps accepterId as a List of Strings.
     */
    private String accepterId;
    private String accepterName;
    private String clickNum;
    private int count;
    private int giftId;
    private String iconUrl;
    /**
     * Stored and returned by reference, so the caller and this bean share one list; it is null
     * until setList runs.
     */
    private List<VcGiftCusBean> list;
    private String md5;
    private String singleNum;
    private String zipUrl;

    public void setAccepterId(String accepterId) {
        this.accepterId = accepterId;
    }

    public String getAccepterId() {
        return accepterId;
    }

    public void setAccepterName(String accepterName) {
        this.accepterName = accepterName;
    }

    public String getAccepterName() {
        return accepterName;
    }

    public void setClickNum(String clickNum) {
        this.clickNum = clickNum;
    }

    public String getClickNum() {
        return clickNum;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setList(List<VcGiftCusBean> list) {
        this.list = list;
    }

    public List<VcGiftCusBean> getList() {
        return list;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getMd5() {
        return md5;
    }

    public void setSingleNum(String singleNum) {
        this.singleNum = singleNum;
    }

    public String getSingleNum() {
        return singleNum;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public String getZipUrl() {
        return zipUrl;
    }

}
