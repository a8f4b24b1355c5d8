/*
 * Feed of posts: each ResultBean holds the author's profile, a voice url, games, a room id, text,
 * images and like data. Most fields are read-only, but likeNum, isLike and collapsed have setters,
 * so the like state and expanded state can change locally after the data arrives.
 */
package com.example.module_commonlib.bean.response;

import com.example.module_commonlib.bean.VoiceCardGamesBean;

import java.io.Serializable;
import java.util.List;

public class DynamicIndexResponse implements Serializable {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private int age;
        private String avatarUrl;
        private String userId;
        private String userName;
        private String voiceUrl;
        private int gender;
        private String id;
        /**
         * VoiceCardGamesBean comes from the parent bean package and must stay Serializable, or
         * serializing a ResultBean fails with NotSerializableException.
         */
        private List<VoiceCardGamesBean> games;
        private String roomId;
        private long likeNum;
        private int isLike;
        private int initLikeNum;
        private boolean collapsed;
        private String context;
        private List<String> imgUrls;

        public int getAge() {
            return age;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public int getGender() {
            return gender;
        }

        public String getId() {
            return id;
        }

        public List<VoiceCardGamesBean> getGames() {
            return games;
        }

        public String getRoomId() {
            return roomId;
        }

        public long getLikeNum() {
            return likeNum;
        }

        /**
         * likeNum and isLike have separate setters; updating one without the other leaves the
         * count and the state out of step.
         */
        public void setLikeNum(long likeNum) {
            this.likeNum = likeNum;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        /**
         * No setter, so it keeps its value after setLikeNum changes likeNum.
         */
        public int getInitLikeNum() {
            return initLikeNum;
        }

        public boolean isCollapsed() {
            return collapsed;
        }

        /**
         * Starts false; only setCollapsed changes it.
         */
        public void setCollapsed(boolean collapsed) {
            this.collapsed = collapsed;
        }

        public String getContext() {
            return context;
        }

        public List<String> getImgUrls() {
            return imgUrls;
        }
    }
}
