/*
 * Describes a quick-send award as VoiQuickAward, which can point to two gift shapes. qGiftBean
 * wraps a VcGiftInfoBean.GiftListBean.ListBean entry with a count and two int position indexes.
 * QuickAwardGift carries only a count, a numeric gift id and a name. VoiQuickAward keeps one of
 * each shape for a plain and a double variant, and nothing here copies values between the pairs.
 * Each getter returns the stored reference as is.
 */
package com.example.module_commonlib.bean.response;

import com.tencent.qcloud.uikit.bean.VcGiftInfoBean;

import java.io.Serializable;

public class QuickSendResponse implements Serializable {

    /**
     * Fields start at Java defaults, 0 for ints and null for objects, until a setter runs. id has
     * a getter but no setter, so no method here changes it.
     */
    public static class VoiQuickAward implements Serializable {
        private int type;
        private int doubleFee;
        private String id;
        private int status;
        private String name;
        /**
         * gift1 and doubleGift1 hold the qGiftBean shape with its position indexes. gift and
         * doubleGift below hold the flatter QuickAwardGift shape.
         */
        private qGiftBean gift1;
        private qGiftBean doubleGift1;
        private QuickAwardGift gift;
        private QuickAwardGift doubleGift;
        private int actionType;
        private String roomId;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getDoubleFee() {
            return doubleFee;
        }

        public void setDoubleFee(int doubleFee) {
            this.doubleFee = doubleFee;
        }

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public qGiftBean getGift1() {
            return gift1;
        }

        public void setGift1(qGiftBean gift1) {
            this.gift1 = gift1;
        }

        public qGiftBean getDoubleGift1() {
            return doubleGift1;
        }

        public void setDoubleGift1(qGiftBean doubleGift1) {
            this.doubleGift1 = doubleGift1;
        }

        public QuickAwardGift getGift() {
            return gift;
        }

        public void setGift(QuickAwardGift gift) {
            this.gift = gift;
        }

        public QuickAwardGift getDoubleGift() {
            return doubleGift;
        }

        public void setDoubleGift(QuickAwardGift doubleGift) {
            this.doubleGift = doubleGift;
        }

        public int getActionType() {
            return actionType;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public String getRoomId() {
            return roomId;
        }

        /**
         * Takes the room id as a number and keeps it as text, as getRoomId gives it.
         */
        public void setRoomId(int roomId) {
            // String.valueOf writes plain decimal, so 42 becomes "42" and -7 becomes "-7". Before
            // any call, roomId is null.
            this.roomId = String.valueOf(roomId);
        }
    }

    /**
     * namePos has a getter but no setter, so only the four-argument constructor sets it. The
     * no-argument constructor leaves it at 0.
     */
    public static class qGiftBean implements Serializable {
        private VcGiftInfoBean.GiftListBean.ListBean gift;
        private int countPos;
        private int count;
        private int namePos;

        public VcGiftInfoBean.GiftListBean.ListBean getGift() {
            return gift;
        }

        public void setGift(VcGiftInfoBean.GiftListBean.ListBean gift) {
            this.gift = gift;
        }

        public int getCountPos() {
            return countPos;
        }

        public void setCountPos(int countPos) {
            this.countPos = countPos;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getNamePos() {
            return namePos;
        }

        public qGiftBean() {
        }

        /**
         * The arguments run gift, count, countPos, namePos, which is not the field order. So new
         * qGiftBean(g, 5, 2, 0) sets count to 5 and countPos to 2, and swapping the two ints still
         * compiles.
         */
        public qGiftBean(VcGiftInfoBean.GiftListBean.ListBean gift, int count, int countPos, int namePos) {
            this.gift = gift;
            this.count = count;
            this.countPos = countPos;
            this.namePos = namePos;
        }
    }

    /**
     * giftName can be set but has no getter, so no method here reads it back.
     */
    public static class QuickAwardGift implements Serializable {
        private int count;
        private int giftId;
        private String giftName;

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

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }
    }
}
