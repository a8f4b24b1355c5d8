/*
 * Carries search results split into a RoomBean and a UserBean, each wrapping its own list. Both
 * wrappers declare a nested class named ResultBean, so outside code must write RoomBean.ResultBean
 * or UserBean.ResultBean to pick the right one. All ids and numbers for users and rooms are held
 * as text.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class SearchIndexResponse implements Serializable {
    private RoomBean room;
    private UserBean user;

    public RoomBean getRoom() {
        return room;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * User results give id, avatar URL, name, user number and gender, all as String.
     */
    public static class UserBean implements Serializable {
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean implements Serializable {
            private String userId;
            private String avatarUrl;
            private String userName;
            private String userNumber;
            private String gender;

            public String getUserId() {
                return userId;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserNumber() {
                return userNumber;
            }

            public String getGender() {
                return gender;
            }
        }
    }

    /**
     * Room results also carry the owner's userId and userName, next to the room id, number, name,
     * cover URL, tag name and time info.
     */
    public static class RoomBean implements Serializable {
        /**
         * getResult returns null when no list was filled, so each wrapper needs its own null
         * check.
         */
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean implements Serializable {
            private String userId;
            private String roomId;
            private String coverUrl;
            private String tagName;
            private String roomName;
            private String roomNumber;
            private String userName;
            /**
             * liveStatus is the only int in room results and is 0 when absent.
             */
            private int liveStatus;
            private String timeInfo;

            public String getUserId() {
                return userId;
            }

            public String getRoomId() {
                return roomId;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getTagName() {
                return tagName;
            }

            public String getRoomName() {
                return roomName;
            }

            public String getRoomNumber() {
                return roomNumber;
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
        }
    }
}
