/*
 * Holds five GiftListBean tabs, which the field comments label as classic, privilege, backpack and
 * all gifts, plus crazy. It also holds userLevel and lianji, and moves all of them across a
 * Parcel. writeToParcel writes the tabs with writeParcelable, which accepts null for any of them,
 * and then the two numbers. The protected constructor reads them back in the same order, using
 * GiftListBean's class loader to resolve each tab's class.
 */
package com.tencent.qcloud.uikit.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VcGiftPackInfoBean implements Parcelable {

    private VcGiftInfoBean.GiftListBean classice;       //经典礼物

    private VcGiftInfoBean.GiftListBean privileges;      //    特权礼物
    private VcGiftInfoBean.GiftListBean parcel;         // 背包
    private VcGiftInfoBean.GiftListBean allGifts;     // 全部礼物
    private VcGiftInfoBean.GiftListBean crazy;
    private int userLevel;

    public long getLianji() {
        return lianji;
    }

    public void setLianji(long lianji) {
        this.lianji = lianji;
    }

    /**
     * Declared after its accessors but parceled last, after userLevel.
     */
    private long lianji;      // 是否为连击类礼物，是的话，该值大于0，

    public VcGiftInfoBean.GiftListBean getClassice() {
        return classice;
    }

    public void setClassice(VcGiftInfoBean.GiftListBean classice) {
        this.classice = classice;
    }

    public VcGiftInfoBean.GiftListBean getPrivileges() {
        return privileges;
    }

    public void setPrivileges(VcGiftInfoBean.GiftListBean privileges) {
        this.privileges = privileges;
    }

    public VcGiftInfoBean.GiftListBean getParcel() {
        return parcel;
    }

    public void setParcel(VcGiftInfoBean.GiftListBean parcel) {
        this.parcel = parcel;
    }

    public VcGiftInfoBean.GiftListBean getAllGifts() {
        return allGifts;
    }

    public void setAllGifts(VcGiftInfoBean.GiftListBean allGifts) {
        this.allGifts = allGifts;
    }

    public VcGiftInfoBean.GiftListBean getCrazy() {
        return crazy;
    }

    public void setCrazy(VcGiftInfoBean.GiftListBean crazy) {
        this.crazy = crazy;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the tab's own data, or a null marker, so
        // an unset tab reads back as null rather than failing.
        dest.writeParcelable(this.classice, flags);
        dest.writeParcelable(this.privileges, flags);
        dest.writeParcelable(this.parcel, flags);
        dest.writeParcelable(this.allGifts, flags);
        dest.writeParcelable(this.crazy, flags);
        // The two primitives follow all five tabs, so reordering the tabs or inserting a field
        // before them changes where these are read.
        dest.writeInt(this.userLevel);
        dest.writeLong(this.lianji);
    }

    /**
     * Leaves all five tabs null and both numbers at 0 until the setters run.
     */
    public VcGiftPackInfoBean() {
    }

    /**
     * Reads back in write order: classice, privileges, parcel, allGifts, crazy, then userLevel and lianji.
     */
    protected VcGiftPackInfoBean(Parcel in) {
        // Passing the GiftListBean class loader lets readParcelable resolve the class name written
        // above to the nested type and its CREATOR.
        this.classice = in.readParcelable(VcGiftInfoBean.GiftListBean.class.getClassLoader());
        this.privileges = in.readParcelable(VcGiftInfoBean.GiftListBean.class.getClassLoader());
        this.parcel = in.readParcelable(VcGiftInfoBean.GiftListBean.class.getClassLoader());
        this.allGifts = in.readParcelable(VcGiftInfoBean.GiftListBean.class.getClassLoader());
        this.crazy = in.readParcelable(VcGiftInfoBean.GiftListBean.class.getClassLoader());
        this.userLevel = in.readInt();
        this.lianji = in.readLong();
    }

    public static final Creator<VcGiftPackInfoBean> CREATOR = new Creator<VcGiftPackInfoBean>() {
        @Override
        public VcGiftPackInfoBean createFromParcel(Parcel source) {
            return new VcGiftPackInfoBean(source);
        }

        @Override
        public VcGiftPackInfoBean[] newArray(int size) {
            return new VcGiftPackInfoBean[size];
        }
    };

}
