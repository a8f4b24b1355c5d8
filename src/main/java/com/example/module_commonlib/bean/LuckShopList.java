/*
 * Models a luck shop list: a luckNum count plus a list of gifts. Each gift is a nested giftModel
 * holding ids, a name, two prices and an image URL. Every part is a plain field with accessors and
 * no logic.
 */
package com.example.module_commonlib.bean;

import java.util.List;

public class LuckShopList {

    private long luckNum;
    /**
     * Null until set, so callers must check before iterating.
     */
    private List<giftModel> giftList;

    public List<giftModel> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<giftModel> giftList) {
        this.giftList = giftList;
    }

    public long getLuckNum() {
        return luckNum;
    }

    public void setLuckNum(long luckNum) {
        this.luckNum = luckNum;
    }


    /**
     * Static nested, so instances need no outer LuckShopList and can be built on their own.
     */
    public static class giftModel {

        private String giftId;
        private String giftName;
        private long giftPrice;
        /**
         * giftPrice and giftLuckPrice are separate long amounts, and nothing here relates one to
         * the other.
         */
        private long giftLuckPrice;
        private String giftUrl;


        public String getGiftId() {
            return giftId;
        }

        public void setGiftId(String giftId) {
            this.giftId = giftId;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public long getGiftPrice() {
            return giftPrice;
        }

        public void setGiftPrice(long giftPrice) {
            this.giftPrice = giftPrice;
        }

        public long getGiftLuckPrice() {
            return giftLuckPrice;
        }

        public void setGiftLuckPrice(long giftLuckPrice) {
            this.giftLuckPrice = giftLuckPrice;
        }

        public String getGiftUrl() {
            return giftUrl;
        }

        public void setGiftUrl(String giftUrl) {
            this.giftUrl = giftUrl;
        }
    }

}
