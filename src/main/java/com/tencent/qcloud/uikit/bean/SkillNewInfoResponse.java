/*
 * Holds a response made of an int code, a String msg and a list of skillModel entries, each a flat
 * set of fields with paired getters and setters. Nothing is validated or copied: the setters store
 * the given references, and getData returns the same list object, so changes made through it show
 * up in this response. Only the nested skillModel is Serializable; the outer class is not.
 */
package com.tencent.qcloud.uikit.bean;

import java.io.Serializable;
import java.util.List;

public class SkillNewInfoResponse {
    private int code;
    private String msg;
    /**
     * Stays null until setData runs, so a caller iterating getData has to check for null first.
     */
    private List<skillModel> data;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this response.
     */
    public List<skillModel> getData() {
        return data;
    }

    public void setData(List<skillModel> data) {
        this.data = data;
    }

    /**
     * Static, so it needs no outer instance; being Serializable, an entry can be serialized on its
     * own, and its fields are all Strings, ints and boxed Longs, which are serializable too.
     */
    public static class skillModel implements Serializable {
        private String id;
        private String templateId;
        private String uploadUrl;
        private String explain;
        /**
         * A primitive int, so an unset talkTime reads as 0 rather than null.
         */
        private int talkTime;
        private String talkUrl;
        private String iconUrl;
        private String exampleUrl;
        private String name;
        private String giftName;
        /**
         * timeLength and giftPrice are boxed Longs: they read as null when unset, and unboxing
         * such a null into a long throws NullPointerException.
         */
        private Long timeLength;
        /**
         * giftId is an int while the giftPrice beside it is a Long, so an unset giftId reads as 0
         * but an unset giftPrice as null.
         */
        private int giftId;
        private Long giftPrice;
        /**
         * appraise and state are plain ints that default to 0 and get no range check in their
         * setters.
         */
        private int appraise;
        private int state;
        /**
         * Kept as a String rather than a number, so any arithmetic on it needs a parse first,
         * which throws NumberFormatException on non-numeric text.
         */
        private String finishOrderNum;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public String getUploadUrl() {
            return uploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public int getTalkTime() {
            return talkTime;
        }

        public void setTalkTime(int talkTime) {
            this.talkTime = talkTime;
        }

        public String getTalkUrl() {
            return talkUrl;
        }

        public void setTalkUrl(String talkUrl) {
            this.talkUrl = talkUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getExampleUrl() {
            return exampleUrl;
        }

        public void setExampleUrl(String exampleUrl) {
            this.exampleUrl = exampleUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public Long getTimeLength() {
            return timeLength;
        }

        public void setTimeLength(Long timeLength) {
            this.timeLength = timeLength;
        }

        public int getGiftId() {
            return giftId;
        }

        public void setGiftId(int giftId) {
            this.giftId = giftId;
        }

        public Long getGiftPrice() {
            return giftPrice;
        }

        public void setGiftPrice(Long giftPrice) {
            this.giftPrice = giftPrice;
        }

        public int getAppraise() {
            return appraise;
        }

        public void setAppraise(int appraise) {
            this.appraise = appraise;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getFinishOrderNum() {
            return finishOrderNum;
        }

        public void setFinishOrderNum(String finishOrderNum) {
            this.finishOrderNum = finishOrderNum;
        }
    }
}
