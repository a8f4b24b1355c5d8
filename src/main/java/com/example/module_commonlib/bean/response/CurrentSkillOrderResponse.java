/*
 * Describes a current skill order with its order, skill, skill template and play ids. It also
 * holds the gift's id, name, price, count and image URL, the user's id and name, a state code and
 * the last accept time. The fields are plain, with direct getters and setters; nothing is
 * computed, and the class is not Serializable.
 */
package com.example.module_commonlib.bean.response;

public class CurrentSkillOrderResponse {

    /**
     * orderId : xxxx
     * giftName : xxxx
     * playName : xxxx
     * userName : xxxx
     * userId : xxxx
     * skillId : xxxx
     * playId : xxxx
     * giftId : xxxx
     * giftPrice : xxxx
     * giftNum : xxxx
     * state : xxxx
     * skillTemplateId ：技能模板id
     * giftUrl : 礼物url
     * lastAcceptTime: 最近一次接单时间
     */

    private String orderId;
    private String giftName;
    private String playName;
    private String userName;
    private String userId;
    private String skillId;
    private String playId;
    /**
     * The header shows every value as xxxx, but giftId, giftPrice, giftNum and state are ints, so
     * they hold whole numbers only, and each reads 0 when absent.
     */
    private int giftId;
    /**
     * giftPrice and giftNum are stored separately and no total is derived. A caller multiplying
     * them gets an int that overflows past 2147483647; for example, 50000 times 50000 is
     * 2500000000, which wraps to a negative number.
     */
    private int giftPrice;
    private int giftNum;
    private int state;
    private String skillTemplateId;
    private String giftUrl;
    /**
     * lastAcceptTime is an int, so a seconds value fits only up to 2147483647 and a millisecond
     * timestamp does not fit at all; the unit is not stated in this class.
     */
    private int lastAcceptTime;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public String getPlayName() {
        return playName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public String getPlayId() {
        return playId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setSkillTemplateId(String skillTemplateId) {
        this.skillTemplateId = skillTemplateId;
    }

    public String getSkillTemplateId() {
        return skillTemplateId;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setLastAcceptTime(int lastAcceptTime) {
        this.lastAcceptTime = lastAcceptTime;
    }

    public int getLastAcceptTime() {
        return lastAcceptTime;
    }

}
