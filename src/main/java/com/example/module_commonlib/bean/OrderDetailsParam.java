/*
 * Carries four order display strings and implements Parcelable so the object can be passed between
 * Android components. writeToParcel writes the fields in a fixed order, and the Parcel constructor
 * reads them back in that same order. Any change to one side must be matched on the other.
 */
package com.example.module_commonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDetailsParam implements Parcelable {

    private String coverImage;
    private String skillTitle;
    private String skillDesc;
    private String orderCommodityId;

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getSkillTitle() {
        return skillTitle;
    }

    public void setSkillTitle(String skillTitle) {
        this.skillTitle = skillTitle;
    }

    public String getSkillDesc() {
        return skillDesc;
    }

    public void setSkillDesc(String skillDesc) {
        this.skillDesc = skillDesc;
    }

    public String getOrderCommodityId() {
        return orderCommodityId;
    }

    public void setOrderCommodityId(String orderCommodityId) {
        this.orderCommodityId = orderCommodityId;
    }

    public OrderDetailsParam() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch would put values
     * into the wrong fields.
     */
    protected OrderDetailsParam(Parcel in) {
        coverImage = in.readString();
        skillTitle = in.readString();
        skillDesc = in.readString();
        orderCommodityId = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild single instances and typed
     * arrays from a Parcel.
     */
    public static final Creator<OrderDetailsParam> CREATOR = new Creator<OrderDetailsParam>() {
        @Override
        public OrderDetailsParam createFromParcel(Parcel in) {
            return new OrderDetailsParam(in);
        }

        @Override
        public OrderDetailsParam[] newArray(int size) {
            return new OrderDetailsParam[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coverImage);
        dest.writeString(skillTitle);
        dest.writeString(skillDesc);
        dest.writeString(orderCommodityId);

    }

}
