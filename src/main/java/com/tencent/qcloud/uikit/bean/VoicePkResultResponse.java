/*
 * Serializable result holder: an MVP user id, a template description, a victory status kept as a
 * string, and a list of entries, each giving a user's id, name, avatar URL and charm wallet
 * amount. Every field is plain data with no checks, and each starts as null or 0.
 */
package com.tencent.qcloud.uikit.bean;

import java.io.Serializable;
import java.util.List;

public class VoicePkResultResponse implements Serializable {
    private String mvpUserId;
    private String templateDesc;
    private String victoryStatus;
    /**
     * Public as well as exposed through the getter and setter, so code may replace it directly; it
     * stays null until assigned.
     */
    public List<BestDetailBean> bestDetail;

    public String getMvpUserId() {
        return mvpUserId;
    }

    public void setMvpUserId(String mvpUserId) {
        this.mvpUserId = mvpUserId;
    }

    public String getTemplateDesc() {
        return templateDesc;
    }

    public void setTemplateDesc(String templateDesc) {
        this.templateDesc = templateDesc;
    }

    public String getVictoryStatus() {
        return victoryStatus;
    }

    public void setVictoryStatus(String victoryStatus) {
        this.victoryStatus = victoryStatus;
    }

    public List<BestDetailBean> getBestDetail() {
        return bestDetail;
    }

    public void setBestDetail(List<BestDetailBean> bestDetail) {
        this.bestDetail = bestDetail;
    }

    /**
     * Nested type is Serializable too, because Java serialization of the outer object writes every
     * list element and throws NotSerializableException for any element that is not.
     */
    public static class BestDetailBean implements Serializable {

        private String avatarUrl;
        private String userName;
        private long charmWallet;
        private String userId;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public long getCharmWallet() {
            return charmWallet;
        }

        public void setCharmWallet(long charmWallet) {
            this.charmWallet = charmWallet;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

}
