/*
 * Read-only nested value types for a list of ongoing orders. The outer class and DataBean only
 * namespace GoingListBean, which holds one order's figures and a GameBean with the game name.
 * Nothing here assigns a field, and there are no setters or constructors, so values arrive only
 * through Java deserialization or reflection; otherwise object fields read as null and the numbers
 * as 0.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class AccompanyKanbanBean implements Serializable {

    public static class DataBean implements Serializable {

        public static class GoingListBean implements Serializable {
            private String orderCommodityId;
            private double hour;
            private String userName;
            /**
             * Boxed Integer, so unlike hour and orderPrice it can be null, and unboxing a null
             * into an int throws NullPointerException.
             */
            private Integer orderNumber;
            private String url;
            private GameBean game;
            private String orderRegin;
            private double orderPrice;
            private String confirmStarTime;

            public String getOrderCommodityId() {
                return orderCommodityId;
            }

            public double getHour() {
                return hour;
            }

            public String getUserName() {
                return userName;
            }

            public Integer getOrderNumber() {
                return orderNumber;
            }

            public String getUrl() {
                return url;
            }

            public GameBean getGame() {
                return game;
            }

            public String getOrderRegin() {
                return orderRegin;
            }

            public double getOrderPrice() {
                return orderPrice;
            }

            public String getConfirmStarTime() {
                return confirmStarTime;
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
