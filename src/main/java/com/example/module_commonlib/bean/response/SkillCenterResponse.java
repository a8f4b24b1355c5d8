/*
 * Combines a list of AuditGameBean entries, an int canAudit and a list of game groups typed as
 * SkillCenterTypeResponse.GameJsonBean. Changes to that nested class therefore change the shape
 * here too. Each AuditGameBean describes one application through ids, status values, game and
 * level names, texts and media URLs.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class SkillCenterResponse implements Serializable {
    private List<AuditGameBean> auditGame;
    private int canAudit;
    /**
     * gameJson reuses the other response's nested type instead of declaring its own, so both
     * responses map game groups the same way.
     */
    private List<SkillCenterTypeResponse.GameJsonBean> gameJson;

    public List<AuditGameBean> getAuditGame() {
        return auditGame;
    }

    public int getCanAudit() {
        return canAudit;
    }

    public List<SkillCenterTypeResponse.GameJsonBean> getGameJson() {
        return gameJson;
    }

    public static class AuditGameBean implements Serializable {
        /**
         * commodityStatus and isEdit are the only fields with setters, so they can be changed
         * locally after loading. Both are Strings while auditStatus is an int, so compare them
         * with equals rather than as numbers.
         */
        private String commodityStatus;
        /**
         * applyId is a long and can hold values beyond the int range, unlike gameId, which is
         * text.
         */
        private long applyId;
        private String gameId;
        private int auditStatus;
        private String isEdit;
        private String gameName;
        private String levelName;
        private String createTime;
        private String gameIcon;
        private String skillDes;
        private String skillTitle;
        private String audioUrl;
        private String otherImg;
        private String coverImg;

        public String getCommodityStatus() {
            return commodityStatus;
        }

        public void setCommodityStatus(String commodityStatus) {
            this.commodityStatus = commodityStatus;
        }

        public long getApplyId() {
            return applyId;
        }

        public String getGameId() {
            return gameId;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getIsEdit() {
            return isEdit;
        }

        public void setIsEdit(String isEdit) {
            this.isEdit = isEdit;
        }

        public String getGameName() {
            return gameName;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public String getSkillDes() {
            return skillDes;
        }

        public String getSkillTitle() {
            return skillTitle;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getOtherImg() {
            return otherImg;
        }

        public String getCoverImg() {
            return coverImg;
        }
    }
}
