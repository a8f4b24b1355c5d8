/*
 * Nests one page of task orders. DataBean holds a list of ResultBean entries and an int page size.
 * Each ResultBean carries an order commodity id, orderRegin, a URL, a user name, a GameBean with
 * the game name, an int order number, and double hour and orderPrice values. The outer class
 * declares no fields.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class TaskCenterResponse implements Serializable {

    public static class DataBean implements Serializable {
        /**
         * DataBean.ResultBean written in full names the same nested class as plain ResultBean
         * inside DataBean.
         */
        private List<DataBean.ResultBean> result;
        private int pageSize;

        public List<DataBean.ResultBean> getResult() {
            return result;
        }

        public int getPageSize() {
            return pageSize;
        }

        public static class ResultBean implements Serializable {
            private String orderCommodityId;
            private String orderRegin;
            private String url;
            private String userName;
            /**
             * game is null when absent, so getGame().getGameName() needs a null check.
             */
            private DataBean.ResultBean.GameBean game;
            private int orderNumber;
            private double hour;
            private double orderPrice;

            public String getOrderCommodityId() {
                return orderCommodityId;
            }

            public String getOrderRegin() {
                return orderRegin;
            }

            public String getUrl() {
                return url;
            }

            public String getUserName() {
                return userName;
            }

            public DataBean.ResultBean.GameBean getGame() {
                return game;
            }

            public int getOrderNumber() {
                return orderNumber;
            }

            public double getHour() {
                return hour;
            }

            public double getOrderPrice() {
                return orderPrice;
            }

            public static class GameBean implements Serializable {
                private String gameName;

                public String getGameName() {
                    return gameName;
                }
            }
        }
    }
}
