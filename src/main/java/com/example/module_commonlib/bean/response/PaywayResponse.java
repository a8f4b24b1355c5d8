/*
 * Groups price cards of the GuGuPriceCardResponse type from com.tencent.qcloud.uikit.bean with a
 * list of payment ways, both under DataBean. Each way has a name, an icon, an int type and an
 * h5Url string.
 */
package com.example.module_commonlib.bean.response;

import com.tencent.qcloud.uikit.bean.GuGuPriceCardResponse;

import java.io.Serializable;
import java.util.List;

public class PaywayResponse implements Serializable {

    public static class DataBean implements Serializable {
        private List<GuGuPriceCardResponse> itemList;
        private List<payWayBean> payList;

        public List<GuGuPriceCardResponse> getItemList() {
            return itemList;
        }

        public List<payWayBean> getPayList() {
            return payList;
        }
    }

    /**
     * payWayBean is a sibling of DataBean rather than nested in it, so DataBean refers to it by
     * simple name.
     */
    public static class payWayBean implements Serializable {
        private String name;
        private String icon;
        /**
         * type is a primitive int, so an absent value reads as 0.
         */
        private int type;
        private String h5Url;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public int getType() {
            return type;
        }

        public String getH5Url() {
            return h5Url;
        }
    }
}
