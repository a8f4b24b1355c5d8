/*
 * Read-only description of a skill invitation: upload, gift and talk URLs, a name, explanation and
 * time tip text, plus an appraise value, gift price and time length as ints.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class InviteSkillInfoResponse implements Serializable {
    private String uploadUrl;
    private String giftUrl;
    private String timeTips;
    private String name;
    private String talkUrl;
    private int appraise;
    private String explain;
    /**
     * giftPrice and timeLength are primitive ints, as is appraise, so an absent value reads as 0,
     * not null. The class does not combine them.
     */
    private int giftPrice;
    private int timeLength;

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getTimeTips() {
        return timeTips;
    }

    public String getName() {
        return name;
    }

    public String getTalkUrl() {
        return talkUrl;
    }

    public int getAppraise() {
        return appraise;
    }

    public String getExplain() {
        return explain;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public int getTimeLength() {
        return timeLength;
    }
}
