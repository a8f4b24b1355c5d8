/*
 * Nests page, hot-user and room data under DataBean; the outer class declares no fields of its
 * own. A page carries its index, its page count and one list of user records. Room entries carry
 * display text, images and an int live status. The hot-user list and the page results both use
 * UserInfoResponse.DataBean.Userbean, so a change to that type affects both lists.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class GameInfoBean implements Serializable {

    public static class DataBean implements Serializable {
        /**
         * The qualified name DataBean.PageBean points to the PageBean declared further down inside
         * this same DataBean.
         */
        private DataBean.PageBean page;
        private List<UserInfoResponse.DataBean.Userbean> hotUser;
        private List<RoomBean> room;

        public DataBean.PageBean getPage() {
            return page;
        }

        public List<UserInfoResponse.DataBean.Userbean> getHotUser() {
            return hotUser;
        }

        public List<RoomBean> getRoom() {
            return room;
        }

        public static class RoomBean implements Serializable {
            /**
             * Room id is an int here, while PersonnalInfoResponse.VoiceRoomBean stores its room id
             * as a String.
             */
            private int roomId;
            private String coverUrl;
            private String tagImg;
            private String superScripUrl;
            private String roomName;
            private String tagName;
            private String userName;
            private int liveStatus;
            private String timeInfo;
            /**
             * The online count is kept as a String, so it must be parsed before any arithmetic.
             */
            private String onlineNumber;

            public int getRoomId() {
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

            public String getTagName() {
                return tagName;
            }

            public String getUserName() {
                return userName;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public String getTimeInfo() {
                return timeInfo;
            }

            public String getOnlineNumber() {
                return onlineNumber;
            }
        }

        public static class PageBean implements Serializable {
            private int pageIndex;
            /**
             * pageIndex and pages are plain ints returned as stored. The class does no bounds
             * check between them.
             */
            private int pages;
            private List<UserInfoResponse.DataBean.Userbean> result;

            public int getPageIndex() {
                return pageIndex;
            }

            public int getPages() {
                return pages;
            }

            public List<UserInfoResponse.DataBean.Userbean> getResult() {
                return result;
            }
        }
    }
}
