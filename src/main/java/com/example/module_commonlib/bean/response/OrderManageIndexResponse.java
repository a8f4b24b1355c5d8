/*
 * Holds one page of order entries, reached through getPage().getResult(). Each entry describes an
 * order: commodity id, buyer id, user name, status, model, hours, number, current and target
 * levels with star strings, gender, URL, text, time, poundage amount and game. Only orderStatus
 * and orderText have setters, so those two can change in place on a received entry while every
 * other field stays as delivered. The current level, target level and game are each wrapped in a
 * small nested class holding one name string.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class OrderManageIndexResponse implements Serializable {
    /**
     * page is returned as stored, so chaining getPage().getResult() throws NullPointerException
     * when page is null.
     */
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean implements Serializable {
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean implements Serializable {
            private String orderCommodityId;
            /**
             * buyer is a long id while orderCommodityId is a String, so the two ids are handled in
             * different forms.
             */
            private long buyer;
            private String userName;
            private int orderStatus;
            private String model;
            /**
             * hour is a double, so it can hold fractional hours.
             */
            private double hour;
            /**
             * orderNumber is an int here, while OrdersItem.orderNumber is a String.
             */
            private int orderNumber;
            private NowLevelModelBean nowLevelModel;
            /**
             * Star values are kept as strings next to their level objects. Nothing here converts
             * them to numbers or compares current with target.
             */
            private String nowStars;
            private TargetLevelModelBean targetLevelModel;
            private String targetStars;
            private String stars;
            private int gender;
            private String url;
            private String orderText;
            private long orderTime;
            /**
             * poundageMoney is a double, so fractional amounts can lose exactness under repeated
             * arithmetic.
             */
            private double poundageMoney;
            private GameBean game;

            public String getOrderCommodityId() {
                return orderCommodityId;
            }

            public long getBuyer() {
                return buyer;
            }

            public String getUserName() {
                return userName;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getModel() {
                return model;
            }

            public double getHour() {
                return hour;
            }

            public int getOrderNumber() {
                return orderNumber;
            }

            public NowLevelModelBean getNowLevelModel() {
                return nowLevelModel;
            }

            public String getNowStars() {
                return nowStars;
            }

            public TargetLevelModelBean getTargetLevelModel() {
                return targetLevelModel;
            }

            public String getTargetStars() {
                return targetStars;
            }

            public String getStars() {
                return stars;
            }

            public int getGender() {
                return gender;
            }

            public String getUrl() {
                return url;
            }

            public String getOrderText() {
                return orderText;
            }

            public void setOrderText(String orderText) {
                this.orderText = orderText;
            }

            public long getOrderTime() {
                return orderTime;
            }

            public double getPoundageMoney() {
                return poundageMoney;
            }

            public GameBean getGame() {
                return game;
            }

            /**
             * NowLevelModelBean and TargetLevelModelBean have the same single field but are
             * distinct types, so an instance of one cannot be assigned to the other.
             */
            public static class NowLevelModelBean implements Serializable {
                private String levelName;

                public String getLevelName() {
                    return levelName;
                }
            }

            public static class TargetLevelModelBean implements Serializable {
                private String levelName;

                public String getLevelName() {
                    return levelName;
                }
            }

            /**
             * This GameBean is separate from GameSecondTopResponse.GameBean and holds only the
             * game name.
             */
            public static class GameBean implements Serializable {
                private String gameName;

                public String getGameName() {
                    return gameName;
                }
            }
        }
    }
}
