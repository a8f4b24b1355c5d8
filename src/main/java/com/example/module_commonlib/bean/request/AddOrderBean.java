/*
 * Holds the fields of an order (seller, commodity, price, order number, hours, cover image, skill
 * description, orderRegin, names and ids) as a mutable bean that can move between Android
 * components as a Parcelable. Callers fill it through the no-argument constructor and the setters.
 * writeToParcel flattens the eleven fields in a fixed sequence, and CREATOR rebuilds an instance
 * by passing the Parcel to the protected constructor, which reads them back in that same sequence.
 * toString renders every field for logging.
 */
package com.example.module_commonlib.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class AddOrderBean implements Parcelable {
    private String sellerId;
    private long commodityId;
    private int price;
    /**
     * Boxed so a caller can leave it unset before the bean is parcelled.
     */
    private Integer orderNumber;
    /**
     * A double, so fractional durations such as 1.5 pass through the Parcel unchanged.
     */
    private double hour;
    private String coverImg;
    private String skillDesc;
    private String orderRegin;
    private String commodityName;
    private String orderCommodityId;
    private String buyerName;

    public AddOrderBean() {
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(long commodityId) {
        this.commodityId = commodityId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public double getHour() {
        return hour;
    }

    public void setHour(double hour) {
        this.hour = hour;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getSkillDesc() {
        return skillDesc;
    }

    public void setSkillDesc(String skillDesc) {
        this.skillDesc = skillDesc;
    }

    public String getOrderRegin() {
        return orderRegin;
    }

    public void setOrderRegin(String orderRegin) {
        this.orderRegin = orderRegin;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getOrderCommodityId() {
        return orderCommodityId;
    }

    public void setOrderCommodityId(String orderCommodityId) {
        this.orderCommodityId = orderCommodityId;
    }

    @Override
    public String toString() {
        return "AddOrderBean{" +
                "sellerId=" + sellerId +
                ", commodityId=" + commodityId +
                ", price=" + price +
                ", orderNumber=" + orderNumber +
                ", hour=" + hour +
                ", coverImg='" + coverImg + '\'' +
                ", skillDesc='" + skillDesc + '\'' +
                ", orderRegin='" + orderRegin + '\'' +
                ", commodityName='" + commodityName + '\'' +
                ", orderCommodityId='" + orderCommodityId + '\'' +
                ", buyerName='" + buyerName + '\'' +
                '}';
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. Each read must match the writes
     * one for one in type and position, because a Parcel carries no field names and a shifted read
     * would put one field's bytes into another.
     */
    protected AddOrderBean(Parcel in) {
        sellerId = in.readString();
        commodityId = in.readLong();
        price = in.readInt();
        // The int read here is auto-boxed, so after a round trip an order number that was null
        // comes back as 1, never as null.
        orderNumber = in.readInt();
        hour = in.readDouble();
        coverImg = in.readString();
        skillDesc = in.readString();
        orderRegin = in.readString();
        commodityName = in.readString();
        orderCommodityId = in.readString();
        buyerName = in.readString();
    }

    /**
     * Writes the fields in exactly the sequence the Parcel constructor reads them, so a new field
     * must be added at the same position in both methods. The flags argument is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sellerId);
        dest.writeLong(commodityId);
        dest.writeInt(price);
        // A missing order number is written as 1
        dest.writeInt(orderNumber==null?1:orderNumber);
        dest.writeDouble(hour);
        dest.writeString(coverImg);
        dest.writeString(skillDesc);
        dest.writeString(orderRegin);
        dest.writeString(commodityName);
        dest.writeString(orderCommodityId);
        dest.writeString(buyerName);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the Android framework to recreate instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<AddOrderBean> CREATOR = new Creator<AddOrderBean>() {
        @Override
        public AddOrderBean createFromParcel(Parcel in) {
            return new AddOrderBean(in);
        }

        @Override
        public AddOrderBean[] newArray(int size) {
            return new AddOrderBean[size];
        }
    };
}
