/*
 * Splits received gifts into three lists, limited, ordinary and privilege, that all share the
 * GiftsBean shape of icon URL, name and int count.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class ReceiveGiftBean implements Serializable {
    /**
     * The three lists are independent, and each is null when never filled, so check each one on
     * its own before iterating.
     */
    private List<GiftsBean> limitedGifts;
    private List<GiftsBean> ordinaryGifts;
    private List<GiftsBean> privilegeGifts;

    public List<GiftsBean> getLimitedGifts() {
        return limitedGifts;
    }

    public List<GiftsBean> getOrdinaryGifts() {
        return ordinaryGifts;
    }

    public List<GiftsBean> getPrivilegeGifts() {
        return privilegeGifts;
    }

    public static class GiftsBean implements Serializable {
        private String iconUrl;
        private String giftName;
        private int giftCount;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getGiftName() {
            return giftName;
        }

        public int getGiftCount() {
            return giftCount;
        }
    }
}
