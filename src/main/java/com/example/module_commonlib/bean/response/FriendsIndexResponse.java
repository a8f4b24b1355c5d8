/*
 * Wraps a list of friend entries, each with status, numeric id, name, invite flag, avatar and
 * gender. Only status and invite have setters, so those two can change on a received entry while
 * the rest stay as delivered.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class FriendsIndexResponse implements Serializable {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private int status;
        private long userId;
        private String userName;
        private boolean invite;
        private String avatarUrl;
        /**
         * Gender is a boxed Integer, so getGender can return null, and unboxing that null into an
         * int throws NullPointerException.
         */
        private Integer gender;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isInvite() {
            return invite;
        }

        public void setInvite(boolean invite) {
            this.invite = invite;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public Integer getGender() {
            return gender;
        }
    }
}
