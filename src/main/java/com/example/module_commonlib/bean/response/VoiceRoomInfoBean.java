/*
 * Holds a room list answer: DataBean carries a page whose result list holds ResultBean rooms, plus
 * a rank list. RankListBean and ResultBean are declared at the top level of VoiceRoomInfoBean,
 * beside DataBean, and the nested PageBean reaches them by simple name. Each room gives status
 * numbers, an owner id, texts and image addresses.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class VoiceRoomInfoBean implements Serializable {

    public static class DataBean implements Serializable {
        private PageBean page;
        private List<RankListBean> rankList;

        public PageBean getPage() {
            return page;
        }

        public List<RankListBean> getRankList() {
            return rankList;
        }

        public static class PageBean implements Serializable {
            /**
             * ResultBean resolves through the enclosing classes to VoiceRoomInfoBean.ResultBean,
             * so moving that class changes this list's element type.
             */
            private List<ResultBean> result;

            public List<ResultBean> getResult() {
                return result;
            }
        }
    }

    /**
     * Declares no members, so each entry carries no data once filled; only the list length is
     * available.
     */
    public static class RankListBean implements Serializable {
    }

    public static class ResultBean implements Serializable {
        private int roomStatus;
        private long userId;
        private String roomId;
        private String coverUrl;
        private String tagImg;
        private String superScripUrl;
        private String roomName;
        private String userName;
        private int micrNumber;
        private int liveStatus;
        /**
         * onlineNumber is a string while micrNumber is an int, so arithmetic on it needs parsing
         * first.
         */
        private String onlineNumber;
        private String timeInfo;

        public int getRoomStatus() {
            return roomStatus;
        }

        public long getUserId() {
            return userId;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getTagImg() {
            return tagImg;
        }

        public String getSuperScripUrl() {
            return superScripUrl;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getUserName() {
            return userName;
        }

        public int getMicrNumber() {
            return micrNumber;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public String getOnlineNumber() {
            return onlineNumber;
        }

        public String getTimeInfo() {
            return timeInfo;
        }
    }
}
