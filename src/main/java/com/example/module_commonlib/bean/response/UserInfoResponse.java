/*
 * Nests a user profile answer two levels deep: UserInfoResponse has no fields and only scopes
 * DataBean, which holds counters and flags around one Userbean. Every class is Serializable, so
 * the whole graph, room list included, can be written with Java serialization as long as the list
 * elements are serializable too. Most values are read-only; a few setters let a filled profile be
 * changed in place.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class UserInfoResponse implements Serializable {

    /**
     * No setter and no constructor sets these fields, so they stay 0 or null until reflection or
     * deserialization fills them; getUser can therefore return null.
     */
    public static class DataBean implements Serializable {
        private int feedbackStatus;
        private int isReceiveTask;
        private Userbean user;
        private int follow;
        private int followers;
        private int viewed;

        public int getFeedbackStatus() {
            return feedbackStatus;
        }

        public int getIsReceiveTask() {
            return isReceiveTask;
        }

        public Userbean getUser() {
            return user;
        }

        public int getFollow() {
            return follow;
        }

        public int getFollowers() {
            return followers;
        }

        public int getViewed() {
            return viewed;
        }

        /**
         * Seven members have setters (showAccostedBtn, userName, pageRoomResults, desc, gender,
         * birthday, otherImg) and the rest stay as filled; gender and birthday are plain strings
         * with no format check here.
         */
        public static class Userbean implements Serializable {
            private long userId;
            private boolean showAccostedBtn;
            private int sysBlacklistMark;
            private String unionid;
            private String qqUnionid;
            private String phone;
            private String userName;
            private String userNumber;
            private String avatarUrl;
            private int level;
            private int isRealName;
            private int type;
            private int userType;
            /**
             * GameInfoBean is not imported, so the name resolves to the class of that name in this
             * package; serializing a Userbean fails unless each element of this list is
             * serializable.
             */
            private List<GameInfoBean.DataBean.RoomBean> pageRoomResults;
            private String desc;
            private String gender;
            private int onLine;
            private int roomId;
            private String birthday;
            private String otherImg;
            private int isRoomRealName;

            public long getUserId() {
                return userId;
            }

            public boolean isShowAccostedBtn() {
                return showAccostedBtn;
            }

            /**
             * The new value lives only in this object; nothing in this class sends it anywhere.
             */
            public void setShowAccostedBtn(boolean showAccostedBtn) {
                this.showAccostedBtn = showAccostedBtn;
            }

            public int getSysBlacklistMark() {
                return sysBlacklistMark;
            }

            public String getUnionid() {
                return unionid;
            }

            public String getQqUnionid() {
                return qqUnionid;
            }

            public String getPhone() {
                return phone;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserNumber() {
                return userNumber;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public int getLevel() {
                return level;
            }

            public int getIsRealName() {
                return isRealName;
            }

            public int getType() {
                return type;
            }

            public int getUserType() {
                return userType;
            }

            public List<GameInfoBean.DataBean.RoomBean> getPageRoomResults() {
                return pageRoomResults;
            }

            /**
             * Keeps the given list reference without copying it, so later changes by the caller
             * show through getPageRoomResults; null is accepted as is.
             */
            public void setPageRoomResults(List<GameInfoBean.DataBean.RoomBean> pageRoomResults) {
                this.pageRoomResults = pageRoomResults;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public int getOnLine() {
                return onLine;
            }

            public int getRoomId() {
                return roomId;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getOtherImg() {
                return otherImg;
            }

            public void setOtherImg(String otherImg) {
                this.otherImg = otherImg;
            }

            public int getIsRoomRealName() {
                return isRoomRealName;
            }
        }
    }
}
