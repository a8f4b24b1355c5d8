/*
 * Holds login result data under DataBean: phone, user number, nicknames and open or union ids for
 * two social accounts, avatar, sex, an int improveInformation value, and the user id, token and
 * signature. The outer class declares no fields. Every value is a read-only String except
 * improveInformation.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class LoginInfoResponse implements Serializable {

    public static class DataBean implements Serializable {
        private String phone;
        private String userNumber;
        private String wxNickName;
        private String qqNickName;
        private String avatar;
        private String sex;
        private String qq_openID;
        private String qqUnionid;
        private String wxOpenIdApp;
        private String unionid;
        /**
         * improveInformation is a primitive int, so an absent value reads as 0.
         */
        private int improveInformation;
        private String userId;
        /**
         * userToken and userSig are returned exactly as stored. No validation or expiry check
         * happens in this class.
         */
        private String userToken;
        private String userSig;

        public String getPhone() {
            return phone;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public String getWxNickName() {
            return wxNickName;
        }

        public String getQqNickName() {
            return qqNickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSex() {
            return sex;
        }

        /**
         * The getter keeps the field's underscore and casing, qq_openID, so its form differs from
         * the other id getters.
         */
        public String getQq_openID() {
            return qq_openID;
        }

        public String getQqUnionid() {
            return qqUnionid;
        }

        public String getWxOpenIdApp() {
            return wxOpenIdApp;
        }

        public String getUnionid() {
            return unionid;
        }

        public int getImproveInformation() {
            return improveInformation;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserToken() {
            return userToken;
        }

        public String getUserSig() {
            return userSig;
        }
    }
}
