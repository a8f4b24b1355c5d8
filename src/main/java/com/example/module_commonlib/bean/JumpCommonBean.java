/*
 * Collects the parameters for a jump target in one object with plain accessors. Callers set only
 * the fields their target needs, and the rest keep their defaults.
 */
package com.example.module_commonlib.bean;

public class JumpCommonBean {

    /**
     * activityId and userId start as empty strings, so reading them before a setter runs gives ""
     * rather than the null the other String fields give.
     */
    private String activityId = "";
    /**
     * This is an int rather than a boolean, so callers decide what each value means. It defaults
     * to 0.
     */
    private int isNativeTitle;
    private String gameId;
    private String webUrl;
    /**
     * commodityId and tagId are primitives and read as 0 when unset.
     */
    private long commodityId;
    private String userId = "";
    private String userName;
    private  String model;
    private String roomId;
    private int tagId;
    /**
     * tabId is a String and tagId is an int, and the two are separate fields.
     */
    private String tabId;


    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getIsNativeTitle() {
        return isNativeTitle;
    }

    public void setIsNativeTitle(int isNativeTitle) {
        this.isNativeTitle = isNativeTitle;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(long commodityId) {
        this.commodityId = commodityId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }
}
