/*
 * Describes one gift entry: counts, a gift id, a type, an icon URL, md5 and zip URL strings, and a
 * list of accepter ids. With no no-argument constructor, an instance comes only from the
 * eight-argument constructor, and type is then set on its own. There is no equals or hashCode
 * override, so List.contains and similar lookups match only the same object.
 */
package com.tencent.qcloud.uikit.bean;

import java.util.List;

public class VcGiftCusBean {


    /**
     * The explicit 0 equals the int default and is overwritten by the constructor anyway.
     */
    private int count = 0;
    private int giftId;
    private String iconUrl;
    /**
     * The only field the constructor leaves out, so it stays 0 until setType runs.
     */
    private int type;
    private String md5;
    private String zipUrl;
    private int clickNum;
    private int singleNum;
    private List<String> accepterId;

    /**
     * Takes every field but type, in the order count, giftId, iconUrl, md5, zipUrl, clickNum,
     * singleNum, accepterId; clickNum and singleNum are adjacent ints, so swapping them still
     * compiles, and the accepterId list is kept by reference.
     */
    public VcGiftCusBean(int count, int giftId, String iconUrl, String md5, String zipUrl, int clickNum, int singleNum, List<String> accepterId) {
        this.count = count;
        this.giftId = giftId;
        this.iconUrl = iconUrl;
        this.md5 = md5;
        this.zipUrl = zipUrl;
        this.clickNum = clickNum;
        this.singleNum = singleNum;
        this.accepterId = accepterId;

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public int getClickNum() {
        return clickNum;
    }

    public void setClickNum(int clickNum) {
        this.clickNum = clickNum;
    }

    public int getSingleNum() {
        return singleNum;
    }

    public void setSingleNum(int singleNum) {
        this.singleNum = singleNum;
    }

    public List<String> getAccepterId() {
        return accepterId;
    }

    public void setAccepterId(List<String> accepterId) {
        this.accepterId = accepterId;
    }


    /**
     * Prints every field except accepterId, so two beans that differ only in their accepters print
     * alike.
     */
    @Override
    public String toString() {
        return "VcGiftCusBean{" +
                "count=" + count +
                ", giftId=" + giftId +
                ", iconUrl='" + iconUrl + '\'' +
                ", type=" + type +
                ", md5='" + md5 + '\'' +
                ", zipUrl='" + zipUrl + '\'' +
                ", clickNum=" + clickNum +
                ", singleNum=" + singleNum +
                '}';
    }
}
