/*
 * Holds six int and two String values with plain getters and setters, and implements Parcelable so
 * instances can travel in Intents and Bundles. The protected Parcel constructor and writeToParcel
 * must handle the eight fields in exactly the same order and with the same types.
 */
package com.example.module_main.mainbean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommidityPlayTypeFragBean implements Parcelable {
    private int model;
    private int orderNum;
    private int nowLevelIndex;
    private int targetLevelIndex;
    private String orderTimes;

    private int nowStars;
    private int targetStars;
    private String stars;

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getNowLevelIndex() {
        return nowLevelIndex;
    }

    public void setNowLevelIndex(int nowLevelIndex) {
        this.nowLevelIndex = nowLevelIndex;
    }

    public int getTargetLevelIndex() {
        return targetLevelIndex;
    }

    public void setTargetLevelIndex(int targetLevelIndex) {
        this.targetLevelIndex = targetLevelIndex;
    }

    public String getOrderTimes() {
        return orderTimes;
    }

    public void setOrderTimes(String orderTimes) {
        this.orderTimes = orderTimes;
    }

    public int getNowStars() {
        return nowStars;
    }

    public void setNowStars(int nowStars) {
        this.nowStars = nowStars;
    }

    public int getTargetStars() {
        return targetStars;
    }

    public void setTargetStars(int targetStars) {
        this.targetStars = targetStars;
    }

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel;
     * without it unparceling fails.
     */
    public static final Creator<CommidityPlayTypeFragBean> CREATOR = new Creator<CommidityPlayTypeFragBean>() {
        @Override
        public CommidityPlayTypeFragBean createFromParcel(Parcel source) {
            return new CommidityPlayTypeFragBean(source);
        }

        @Override
        public CommidityPlayTypeFragBean[] newArray(int size) {
            return new CommidityPlayTypeFragBean[size];
        }
    };
    public CommidityPlayTypeFragBean(){
    }
    /**
     * Reads in the order writeToParcel writes: int, int, int, int, String, int, int, String;
     * reordering one side alone shifts every later value into the wrong field.
     */
    protected CommidityPlayTypeFragBean(Parcel in) {
        this.model = in.readInt();
        this.orderNum = in.readInt();
        this.nowLevelIndex = in.readInt();
        this.targetLevelIndex = in.readInt();
        // readString returns null when null was written, so orderTimes and stars survive a round
        // trip as null.
        this.orderTimes = in.readString();
        this.nowStars = in.readInt();
        this.targetStars =in.readInt();
        this.stars = in.readString();
    }
    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.model);
        dest.writeInt(this.orderNum);
        dest.writeInt(this.nowLevelIndex);
        dest.writeInt(this.targetLevelIndex);
        dest.writeString(this.orderTimes);
        dest.writeInt(this.nowStars);
        dest.writeInt(this.targetStars);
        dest.writeString(this.stars);
    }
}
