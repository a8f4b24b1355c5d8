/*
 * The outer class has no fields of its own. Only the nested currSkillModel carries data: a user
 * id, a play id and a subScriptUrl string.
 */
package com.tencent.qcloud.uikit.bean;

/**
 * The skill that a user currently plays with another (answer of queryPlaceOrderList).
 */
public class CurrentSkillRespond {

    /**
     * Static, so instances can be created without an outer CurrentSkillRespond object.
     */
    public static class currSkillModel {
        private String userId;
        private String playId;
        private String subScriptUrl;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getPlayId() {
            return playId;
        }

        public void setPlayId(String playId) {
            this.playId = playId;
        }

        public String getSubScriptUrl() {
            return subScriptUrl;
        }

        public void setSubScriptUrl(String subScriptUrl) {
            this.subScriptUrl = subScriptUrl;
        }
    }
}
