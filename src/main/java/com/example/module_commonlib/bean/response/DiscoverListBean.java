/*
 * Discover list data in DataBean: a list of CampaignBean entries, each an image with a type and
 * typeParam, and a list of GameBean ids. It also nests GameCommodityBean, a game's id, name and
 * url with its commodity cards, each with a cover, user, price text, gender and status. Everything
 * is read-only.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class DiscoverListBean implements Serializable {

    public static class DataBean implements Serializable {
        private List<CampaignBean> campaign;
        private List<GameBean> game;

        public List<CampaignBean> getCampaign() {
            return campaign;
        }

        public List<GameBean> getGame() {
            return game;
        }

        public static class GameCommodityBean implements Serializable {
            private String gameId;
            private String gameName;
            private String gameUrl;
            /**
             * The qualified name points at this class's own nested CommodityListBean, not
             * CommiditeDataResponse.CommodityListBean.
             */
            private List<DataBean.GameCommodityBean.CommodityListBean> commodityList;

            public String getGameId() {
                return gameId;
            }

            public String getGameName() {
                return gameName;
            }

            public String getGameUrl() {
                return gameUrl;
            }

            /**
             * Null when unset, so check before iterating.
             */
            public List<DataBean.GameCommodityBean.CommodityListBean> getCommodityList() {
                return commodityList;
            }

            public static class CommodityListBean implements Serializable {
                private String coverImg;
                private String url;
                private String userName;
                /**
                 * An int code, matching DiscoverInfoBean rows.
                 */
                private int gender;
                /**
                 * Only preformatted price text; unlike DiscoverInfoBean rows, there is no numeric
                 * price here.
                 */
                private String priceDisplay;
                private int status;

                public String getCoverImg() {
                    return coverImg;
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

                public String getPriceDisplay() {
                    return priceDisplay;
                }

                public int getStatus() {
                    return status;
                }
            }
        }

        public static class GameBean implements Serializable {
            /**
             * Only an id; name and url live on GameCommodityBean instead.
             */
            private String gameId;

            public String getGameId() {
                return gameId;
            }
        }

        public static class CampaignBean implements Serializable {
            /**
             * type and typeParam come as a pair, with type an int code and typeParam a String.
             */
            private int type;
            private String typeParam;
            private String img;

            public int getType() {
                return type;
            }

            public String getTypeParam() {
                return typeParam;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
