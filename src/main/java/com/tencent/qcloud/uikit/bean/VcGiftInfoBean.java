/*
 * Models a tabbed gift catalogue as three nested Parcelable levels. The outer holder keeps a list
 * of tabs. Each GiftListBean describes one tab with its type, names, visibility flag and gift
 * list. Each ListBean carries one gift's display, pricing, combo-timing and claim data. At each
 * level the CREATOR passes the parcel to a protected constructor, and that constructor must read
 * values in exactly the order writeToParcel wrote them, because a Parcel carries no field names.
 * GiftListBean writes its gifts as a typed list and rebuilds them through ListBean.CREATOR, so the
 * gift format is nested inside the tab format.
 */
package com.tencent.qcloud.uikit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Top-level holder whose only state is the tab list; the getter returns the stored reference
 * itself, so a caller that edits the returned list changes this object's contents.
 */
public class VcGiftInfoBean implements Parcelable {

    /**
     * Ordered tabs, null until setGiftList is called; toString then prints it as null.
     */
    private List<GiftListBean> giftList;

    public List<GiftListBean> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<GiftListBean> giftList) {
        this.giftList = giftList;
    }

    /**
     * Returns 0 because no field here holds a file descriptor, which is the only content flag
     * Parcelable defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Leaves giftList null; callers fill it through the setter.
     */
    public VcGiftInfoBean() {
    }

    protected VcGiftInfoBean(Parcel in) {
    }

    /**
     * The Android framework finds this field by name when unparceling, so it must stay public,
     * static and named exactly CREATOR.
     */
    public static final Creator<VcGiftInfoBean> CREATOR = new Creator<VcGiftInfoBean>() {
        @Override
        public VcGiftInfoBean createFromParcel(Parcel source) {
            return new VcGiftInfoBean(source);
        }

        @Override
        public VcGiftInfoBean[] newArray(int size) {
            return new VcGiftInfoBean[size];
        }
    };

    /**
     * The list's own toString calls GiftListBean.toString for each tab, and that in turn prints
     * every ListBean, so printing the root prints the whole tree.
     */
    @Override
    public String toString() {
        return "VcGiftInfoBean{" + "giftList=" + giftList + '}';
    }

    /**
     * One tab of the catalogue; VcGiftPackInfoBean also stores instances of it directly, one per
     * tab slot, and parcels them with writeParcelable.
     */
    public static class GiftListBean implements Parcelable {

        private int giftType;
        private String giftTypeName;
        private String tabName;
        private boolean isShow;
        private List<ListBean> list;

        public int getGiftType() {
            return giftType;
        }

        public void setGiftType(int giftType) {
            this.giftType = giftType;
        }

        public String getGiftTypeName() {
            return giftTypeName;
        }

        public void setGiftTypeName(String giftTypeName) {
            this.giftTypeName = giftTypeName;
        }

        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Leaves list null and isShow false until set.
         */
        public GiftListBean() {
        }

        /**
         * Quotes the two string fields, prints a null list as null, and shows each gift through
         * ListBean.toString.
         */
        @Override
        public String toString() {
            return "GiftListBean{" +
                    "giftType=" + giftType +
                    ", giftTypeName='" + giftTypeName + '\'' +
                    ", tabName='" + tabName + '\'' +
                    ", isShow=" + isShow +
                    ", list=" + list +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes five values in a fixed order; the Parcel constructor below reads in that same
         * order, so a new field has to be inserted at the same position in both methods.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.giftType);
            dest.writeString(this.giftTypeName);
            dest.writeString(this.tabName);
            // The flag is stored as one byte, 1 for true and 0 for false, matching the non-zero
            // test in the reader.
            dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
            // writeTypedList writes the element count and then each ListBean's own writeToParcel
            // output without class names; a null list is written as a count of -1.
            dest.writeTypedList(this.list);
        }

        protected GiftListBean(Parcel in) {
            this.giftType = in.readInt();
            this.giftTypeName = in.readString();
            this.tabName = in.readString();
            this.isShow = in.readByte() != 0;
            // createTypedArrayList reads the count and calls ListBean.CREATOR once per element,
            // returning null when a -1 count was written, so list can come back null.
            this.list = in.createTypedArrayList(ListBean.CREATOR);
        }

        /**
         * Also reached when VcGiftPackInfoBean reads a tab with readParcelable, which looks up
         * this field on the class named in the parcel.
         */
        public static final Creator<GiftListBean> CREATOR = new Creator<GiftListBean>() {
            @Override
            public GiftListBean createFromParcel(Parcel source) {
                return new GiftListBean(source);
            }

            @Override
            public GiftListBean[] newArray(int size) {
                return new GiftListBean[size];
            }
        };

        /**
         * One gift entry. Besides catalogue data, it carries state such as isChecked, showNewTag
         * and the two combo timers, and every one of these fields travels with it through a
         * Parcel.
         */
        public static class ListBean implements Parcelable {

            private long calculatedValue;
            private int subscript;
            private String subscriptUrl;
            private String animeEffectUrl;
            private String createBy;
            private String createTime;
            private int giftId;
            private int effId;
            private String giftName;
            private int giftType;
            private String giftTypeName;
            private long gugudou;
            private String iconUrl;//礼物图标
            private String id;
            private String md5;
            private int status;
            private String statusName;
            private String updateBy;
            private int weight;
            private boolean isChecked;
            private boolean canReceive;
            private int levleLock;
            private String expAdditionDesc;
            private long charmWallet;
            private int giftProperty;
            private int timer;   //离结束计时的时间，如果大于0则为当前礼物正在连击
            private int balanceCount;//剩余数量
            private long nativeTimer;//本地计时的时间，判断当前礼物连击到了几连击
            /**
             * Starts as an empty string rather than null, so a freshly built instance returns
             * non-null from getJump_url; a null passed to the setter is written to a Parcel as
             * null and read back as null.
             */
            private String jump_url = "";
            private String giftUrl;//背包里的礼物图标
            private String effectiveDay;
            /**
             * These three boxed Integer fields can hold null, unlike the int fields, so they
             * default to null and are parceled with writeValue to keep that.
             */
            private Integer haveToReceiveCnt;
            private Integer sumCnt;
            private Integer receiveType;// 1、 需要等级升级 2、需要完成指定任务
            private int weekStarStatus;//是否是周星适用
            private int bannerNotification;//是否发全屏提示
            private String bannerNoticeName;//全屏提示文字


            public String getJump_url() {
                return jump_url;
            }

            public void setJump_url(String jump_url) {
                this.jump_url = jump_url;
            }

            public long getCalculatedValue() {
                return calculatedValue;
            }

            public void setCalculatedValue(long calculatedValue) {
                this.calculatedValue = calculatedValue;
            }

            public int getSubscript() {
                return subscript;
            }

            public void setSubscript(int subscript) {
                this.subscript = subscript;
            }

            public String getSubscriptUrl() {
                return subscriptUrl;
            }

            public void setSubscriptUrl(String subscriptUrl) {
                this.subscriptUrl = subscriptUrl;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public String getAnimeEffectUrl() {
                return animeEffectUrl;
            }

            public void setAnimeEffectUrl(String animeEffectUrl) {
                this.animeEffectUrl = animeEffectUrl;
            }

            public String getCreateBy() {
                return createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getGiftId() {
                return giftId;
            }

            public void setGiftId(int giftId) {
                this.giftId = giftId;
            }

            public int getEffId() {
                return effId;
            }

            public void setEffId(int effId) {
                this.effId = effId;
            }

            public String getGiftName() {
                return giftName;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }

            public int getGiftType() {
                return giftType;
            }

            public void setGiftType(int giftType) {
                this.giftType = giftType;
            }

            public String getGiftTypeName() {
                return giftTypeName;
            }

            public void setGiftTypeName(String giftTypeName) {
                this.giftTypeName = giftTypeName;
            }

            public long getGugudou() {
                return gugudou;
            }

            public void setGugudou(long gugudou) {
                this.gugudou = gugudou;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMd5() {
                return md5;
            }

            public void setMd5(String md5) {
                this.md5 = md5;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getStatusName() {
                return statusName;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public boolean isCanReceive() {
                return canReceive;
            }

            public void setCanReceive(boolean canReceive) {
                this.canReceive = canReceive;
            }

            public int getLevleLock() {
                return levleLock;
            }

            public void setLevleLock(int levleLock) {
                this.levleLock = levleLock;
            }

            public String getExpAdditionDesc() {
                return expAdditionDesc;
            }

            public void setExpAdditionDesc(String expAdditionDesc) {
                this.expAdditionDesc = expAdditionDesc;
            }

            public long getCharmWallet() {
                return charmWallet;
            }

            public void setCharmWallet(long charmWallet) {
                this.charmWallet = charmWallet;
            }

            public int getGiftProperty() {
                return giftProperty;
            }

            public void setGiftProperty(int giftProperty) {
                this.giftProperty = giftProperty;
            }

            public int getTimer() {
                return timer;
            }

            public void setTimer(int timer) {
                this.timer = timer;
            }

            public int getBalanceCount() {
                return balanceCount;
            }

            public void setBalanceCount(int balanceCount) {
                this.balanceCount = balanceCount;
            }

            public long getNativeTimer() {
                return nativeTimer;
            }

            public void setNativeTimer(long nativeTimer) {
                this.nativeTimer = nativeTimer;
            }

            public String getGiftUrl() {
                return giftUrl;
            }

            public void setGiftUrl(String giftUrl) {
                this.giftUrl = giftUrl;
            }

            public String getEffectiveDay() {
                return effectiveDay;
            }

            public void setEffectiveDay(String effectiveDay) {
                this.effectiveDay = effectiveDay;
            }

            public Integer getHaveToReceiveCnt() {
                return haveToReceiveCnt;
            }

            public void setHaveToReceiveCnt(Integer haveToReceiveCnt) {
                this.haveToReceiveCnt = haveToReceiveCnt;
            }

            public Integer getSumCnt() {
                return sumCnt;
            }

            public void setSumCnt(Integer sumCnt) {
                this.sumCnt = sumCnt;
            }

            public Integer getReceiveType() {
                return receiveType;
            }

            public void setReceiveType(Integer receiveType) {
                this.receiveType = receiveType;
            }

            public int getWeekStarStatus() {
                return weekStarStatus;
            }

            public void setWeekStarStatus(int weekStarStatus) {
                this.weekStarStatus = weekStarStatus;
            }

            public int getBannerNotification() {
                return bannerNotification;
            }

            public void setBannerNotification(int bannerNotification) {
                this.bannerNotification = bannerNotification;
            }

            public String getBannerNoticeName() {
                return bannerNoticeName;
            }

            public void setBannerNoticeName(String bannerNoticeName) {
                this.bannerNoticeName = bannerNoticeName;
            }

            /**
             * Declared after the accessors but still parceled, as the last value written and read.
             */
            private boolean showNewTag;

            public boolean isShowNewTag() {
                return showNewTag;
            }

            public void setShowNewTag(boolean showNewTag) {
                this.showNewTag = showNewTag;
            }

            /**
             * No field is a file descriptor, so no content flag is set.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes all 38 fields in an order that differs from declaration order: animeEffectUrl
             * comes first, and calculatedValue, subscript, subscriptUrl, jump_url and showNewTag
             * come last. A field added or moved here must be added or moved at the same step in
             * the constructor, or every later value shifts and is read as the wrong type.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.animeEffectUrl);
                dest.writeString(this.createBy);
                dest.writeString(this.createTime);
                dest.writeInt(this.giftId);
                dest.writeInt(this.effId);
                dest.writeString(this.giftName);
                dest.writeInt(this.giftType);
                dest.writeString(this.giftTypeName);
                dest.writeLong(this.gugudou);
                dest.writeString(this.iconUrl);
                dest.writeString(this.id);
                dest.writeString(this.md5);
                dest.writeInt(this.status);
                dest.writeString(this.statusName);
                dest.writeString(this.updateBy);
                dest.writeInt(this.weight);
                // Each boolean goes out as a single byte, 1 or 0.
                dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
                dest.writeByte(this.canReceive ? (byte) 1 : (byte) 0);
                dest.writeInt(this.levleLock);
                dest.writeString(this.expAdditionDesc);
                dest.writeLong(this.charmWallet);
                dest.writeInt(this.giftProperty);
                dest.writeInt(this.timer);
                dest.writeInt(this.balanceCount);
                dest.writeLong(this.nativeTimer);
                dest.writeString(this.giftUrl);
                dest.writeString(this.effectiveDay);
                // writeValue puts a type tag before each Integer, or a null tag when the field is
                // null, so null survives the round trip; writeInt would unbox the field and throw
                // NullPointerException on null.
                dest.writeValue(this.haveToReceiveCnt);
                dest.writeValue(this.sumCnt);
                dest.writeValue(this.receiveType);
                dest.writeInt(this.weekStarStatus);
                dest.writeInt(this.bannerNotification);
                dest.writeString(this.bannerNoticeName);
                // The trailing five values follow bannerNoticeName here and must also be read last
                // in the constructor.
                dest.writeLong(this.calculatedValue);
                dest.writeInt(this.subscript);
                dest.writeString(this.subscriptUrl);
                dest.writeString(this.jump_url);
                dest.writeByte(this.showNewTag ? (byte) 1 : (byte) 0);
            }

            /**
             * Fields keep Java defaults except jump_url, which starts as an empty string.
             */
            public ListBean() {
            }

            /**
             * Mirrors writeToParcel step by step. For example, the fourth read is an int into
             * giftId because the fourth write was giftId; swapping two reads of different widths,
             * such as an int and a long, would misalign every value after them.
             */
            protected ListBean(Parcel in) {
                this.animeEffectUrl = in.readString();
                this.createBy = in.readString();
                this.createTime = in.readString();
                this.giftId = in.readInt();
                this.effId = in.readInt();
                this.giftName = in.readString();
                this.giftType = in.readInt();
                this.giftTypeName = in.readString();
                this.gugudou = in.readLong();
                this.iconUrl = in.readString();
                this.id = in.readString();
                this.md5 = in.readString();
                this.status = in.readInt();
                this.statusName = in.readString();
                this.updateBy = in.readString();
                this.weight = in.readInt();
                // Any non-zero byte counts as true.
                this.isChecked = in.readByte() != 0;
                this.canReceive = in.readByte() != 0;
                this.levleLock = in.readInt();
                this.expAdditionDesc = in.readString();
                this.charmWallet = in.readLong();
                this.giftProperty = in.readInt();
                this.timer = in.readInt();
                this.balanceCount = in.readInt();
                this.nativeTimer = in.readLong();
                this.giftUrl = in.readString();
                this.effectiveDay = in.readString();
                // readValue reads the tag written by writeValue and returns either a boxed Integer
                // or null, which is why the result is cast rather than unboxed.
                this.haveToReceiveCnt = (Integer) in.readValue(Integer.class.getClassLoader());
                this.sumCnt = (Integer) in.readValue(Integer.class.getClassLoader());
                this.receiveType = (Integer) in.readValue(Integer.class.getClassLoader());
                this.weekStarStatus = in.readInt();
                this.bannerNotification = in.readInt();
                this.bannerNoticeName = in.readString();
                this.calculatedValue = in.readLong();
                this.subscript = in.readInt();
                this.subscriptUrl = in.readString();
                // Reads back whatever string was written, including null, so a parceled copy can
                // lose the empty-string default.
                this.jump_url = in.readString();
                this.showNewTag = in.readByte() != 0;
            }

            /**
             * GiftListBean's createTypedArrayList calls this once for each gift in a tab.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            /**
             * Builds a one-line dump of the gift's fields, wrapping strings in single quotes and
             * printing nulls as null.
             */
            @Override
            public String toString() {
                return "ListBean{" + "animeEffectUrl='" + animeEffectUrl + '\'' + ", createBy='" + createBy + '\'' + ", createTime='" + createTime + '\'' + ", giftId=" + giftId + ", effId=" + effId + ", giftName='" + giftName + '\'' + ", giftType=" + giftType + ", giftTypeName='" + giftTypeName + '\'' + ", gugudou=" + gugudou + ", iconUrl='" + iconUrl + '\'' + ", id='" + id + '\'' + ", md5='" + md5 + '\'' + ", status=" + status + ", statusName='" + statusName + '\'' + ", updateBy='" + updateBy + '\'' + ", weight=" + weight + ", isChecked=" + isChecked + ", canReceive=" + canReceive + ", levleLock=" + levleLock + ", expAdditionDesc='" + expAdditionDesc + '\'' + ", charmWallet=" + charmWallet + ", giftProperty=" + giftProperty + ", timer=" + timer + ", balanceCount=" + balanceCount + ", nativeTimer=" + nativeTimer + ", giftUrl='" + giftUrl + '\'' + ", effectiveDay='" + effectiveDay + '\'' + ", haveToReceiveCnt=" + haveToReceiveCnt + ", sumCnt=" + sumCnt + ", receiveType=" + receiveType + ", weekStarStatus=" + weekStarStatus + ", bannerNotification=" + bannerNotification + ", bannerNoticeName='" + bannerNoticeName + '\'' + ", showNewTag=" + showNewTag + '}';
            }
        }
    }
}
