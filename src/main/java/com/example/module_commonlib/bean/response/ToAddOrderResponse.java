/*
 * Prepares an order view with a model text, current and target level names, a stars text and a
 * CommodityBean. CommodityBean holds a user's id, name and gender, game data, prices, scores,
 * media URLs and a list of CompetitiveModelsBean level prices. Every member has a getter only.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class ToAddOrderResponse implements Serializable {
    private String model;
    private CommodityBean commodity;
    private String nowLevelName;
    private String targetLevelName;
    /**
     * stars is text here and in each CompetitiveModelsBean, so numeric use requires parsing.
     */
    private String stars;

    public String getModel() {
        return model;
    }

    public CommodityBean getCommodity() {
        return commodity;
    }

    public String getNowLevelName() {
        return nowLevelName;
    }

    public String getTargetLevelName() {
        return targetLevelName;
    }

    public String getStars() {
        return stars;
    }

    public static class CommodityBean implements Serializable {
        private String gameId;
        /**
         * userId is a long while gameId and orderCommodityId are Strings.
         */
        private long userId;
        /**
         * price and unitPrice are doubles next to a separate priceDisplay text. Nothing here
         * derives one from the others, so the displayed text can differ from the numbers.
         */
        private String priceDisplay;
        private double price;
        private double unitPrice;
        private String orderCommodityId;
        private double hour;
        private String url;
        private String userName;
        private int gender;
        /**
         * score and shamScore are two separate doubles, and neither getter falls back to the
         * other.
         */
        private double score;
        private double shamScore;
        private String coverImg;
        private String gameName;
        private String skillDesc;
        /**
         * competitiveModels is null when absent. Each entry gives a level name, a stars text and
         * an int unitPrice.
         */
        private List<CompetitiveModelsBean> competitiveModels;

        public String getGameId() {
            return gameId;
        }

        public long getUserId() {
            return userId;
        }

        public String getPriceDisplay() {
            return priceDisplay;
        }

        public double getPrice() {
            return price;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public String getOrderCommodityId() {
            return orderCommodityId;
        }

        public double getHour() {
            return hour;
        }

        public String getUrl() {
            return url;
        }

        public String getUserName() {
            return userName;
        }

        public int getGender() {
            return gender;
        }

        public double getScore() {
            return score;
        }

        public double getShamScore() {
            return shamScore;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getGameName() {
            return gameName;
        }

        public String getSkillDesc() {
            return skillDesc;
        }

        public List<CompetitiveModelsBean> getCompetitiveModels() {
            return competitiveModels;
        }

        public static class CompetitiveModelsBean implements Serializable {
            private String levelName;
            private String stars;
            /**
             * unitPrice is an int here but a double in CommodityBean, so mixing them widens the
             * int, for example 15 becomes 15.0.
             */
            private int unitPrice;

            public String getLevelName() {
                return levelName;
            }

            public String getStars() {
                return stars;
            }

            public int getUnitPrice() {
                return unitPrice;
            }
        }
    }
}
