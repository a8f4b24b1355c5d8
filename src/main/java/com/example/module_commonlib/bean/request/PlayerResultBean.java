/*
 * Holds start and end grade text, a star count as a string, an order commodity id and the sellerOd
 * flag, and moves them between Android components as a Parcelable. writeToParcel and the protected
 * Parcel constructor mirror each other field for field, and CREATOR is the entry point the
 * framework uses to rebuild instances.
 */
package com.example.module_commonlib.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayerResultBean implements Parcelable {
    private String startGrad;
    private String endGrad;
    /**
     * Kept as a String, so no numeric range is enforced on the star count.
     */
    private String starNum;
    private String orderCommodityId;
    private boolean sellerOd;

    public String getStartGrad() {
        return startGrad;
    }

    public void setStartGrad(String startGrad) {
        this.startGrad = startGrad;
    }

    public String getEndGrad() {
        return endGrad;
    }

    public void setEndGrad(String endGrad) {
        this.endGrad = endGrad;
    }

    public String getStarNum() {
        return starNum;
    }

    public void setStarNum(String starNum) {
        this.starNum = starNum;
    }

    public String getOrderCommodityId() {
        return orderCommodityId;
    }

    public boolean isSellerOd() {
        return sellerOd;
    }

    public void setSellerOd(boolean sellerOd) {
        this.sellerOd = sellerOd;
    }

    public void setOrderCommodityId(String orderCommodityId) {
        this.orderCommodityId = orderCommodityId;
    }


    public PlayerResultBean() {
    }@Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startGrad);
        dest.writeString(this.endGrad);
        dest.writeString(this.starNum);
        dest.writeString(this.orderCommodityId);
        // The boolean goes into the Parcel as one byte, 1 for true and 0 for false.
        dest.writeByte(this.sellerOd ? (byte) 1 : (byte) 0);
    }

    protected PlayerResultBean(Parcel in) {
        this.startGrad = in.readString();
        this.endGrad = in.readString();
        this.starNum = in.readString();
        this.orderCommodityId = in.readString();
        // Any nonzero byte reads as true, so the 1 written above round-trips to true and the 0 to
        // false.
        this.sellerOd = in.readByte() != 0;
    }

    public static final Creator<PlayerResultBean> CREATOR = new Creator<PlayerResultBean>() {
        @Override
        public PlayerResultBean createFromParcel(Parcel source) {
            return new PlayerResultBean(source);
        }

        @Override
        public PlayerResultBean[] newArray(int size) {
            return new PlayerResultBean[size];
        }
    };
}
