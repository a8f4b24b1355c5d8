/*
 * Wraps one page of posts for a multi-type list adapter: result holds the posts, and each
 * ResultBean answers getItemType from a field the client sets, so the adapter can pick a row
 * layout per post. Like count, like flag and collapse state have setters, letting the list change
 * a row in place after a tap without parsing the page again.
 */
package com.example.module_commonlib.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of a user's posts.
 */
public class PresonDynamicBean {
    /**
     * Null when never set, so callers should check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One post. itemType picks the row layout and is set from postType on the client;
     * collapsed keeps the expand state of the text.
     */
    public static class ResultBean implements MultiItemEntity {
        /**
         * Stays 0 until setItemType runs; otherwise getItemType returns 0 for every post, whatever
         * its postType.
         */
        private int itemType;
        private String id;
        private String userId;
        private String userName;
        private String avatarUrl;
        private int postType;
        private String context;
        private List<String> imgUrls;
        private String voiceUrl;
        private int voiceSecond;
        private String createTimeStr;
        private int likeNum;
        /**
         * Has no setter, so it keeps the parsed count while likeNum may be changed locally through
         * setLikeNum.
         */
        private int initLikeNum;
        /**
         * An int flag rather than a boolean; setIsLike lets a tap change it locally together with
         * setLikeNum.
         */
        private int isLike;
        /**
         * Client-only state that starts false; because it lives on the item, the expand state
         * stays with the post rather than with a row view.
         */
        private boolean collapsed;

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getPostType() {
            return postType;
        }

        public String getContext() {
            return context;
        }

        public List<String> getImgUrls() {
            return imgUrls;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        public int getVoiceSecond() {
            return voiceSecond;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getInitLikeNum() {
            return initLikeNum;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public boolean isCollapsed() {
            return collapsed;
        }

        public void setCollapsed(boolean collapsed) {
            this.collapsed = collapsed;
        }

        /**
         * Required by MultiItemEntity; returns the stored itemType, not postType, so the two
         * differ unless setItemType was called with a value taken from postType.
         */
        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
