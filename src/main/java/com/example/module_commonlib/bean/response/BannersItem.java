/*
 * Models one banner entry as a flat set of fields. These cover the image, jump and link values,
 * and placement (location, channel, weight, type). They also name the item the banner points at
 * (room, game, campaign, commodity or tag id), along with start and end times and create and
 * update data. There is no logic: each setter stores its argument and each getter returns it
 * unchanged, so any meaning of type, status or jump is decided by whoever reads these fields.
 * Unlike several neighbouring response classes, it does not implement Serializable, so it cannot
 * go through Java serialization as is.
 */
package com.example.module_commonlib.bean.response;

public class BannersItem {
    private String img;
    /**
     * isNativeTitle is an int rather than a boolean. Unset, it reads 0, and any nonzero value is
     * left for callers to interpret.
     */
    private int isNativeTitle;
    private String tagId;
    private int channel;
    private int type;
    private String roomId;
    private String urls;
    private String updateBy;
    private String model;
    /**
     * startTime, updateTime, createTime and endTime are kept as raw strings. Nothing parses them
     * or checks their order, so a start later than the end is stored as given.
     */
    private String startTime;
    private String id;
    private String userNumber;
    /**
     * jump, urls and typeParam are plain strings with no validation; a null stays null.
     */
    private String jump;
    private String gameId;
    private String campaignId;
    /**
     * weight has no range limit and defaults to 0 when absent, so an unweighted banner ties with
     * any other unweighted one if callers sort by it.
     */
    private int weight;
    private String typeParam;
    private String updateTime;
    private String commodityId;
    private String createBy;
    private String createTime;
    private String name;
    private String location;
    private String endTime;
    /**
     * object holds a plain string despite its name; it has nothing to do with java.lang.Object.
     */
    private String object;
    /**
     * status, like type and channel, is a raw int. Since 0 is also what an unset field reads, a
     * missing value and a real 0 look the same.
     */
    private int status;

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setIsNativeTitle(int isNativeTitle) {
        this.isNativeTitle = isNativeTitle;
    }

    public int getIsNativeTitle() {
        return isNativeTitle;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagId() {
        return tagId;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getChannel() {
        return channel;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public String getUrls() {
        return urls;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModel() {
        return model;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }

    public String getJump() {
        return jump;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameId() {
        return gameId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getWeight() {
        return weight;
    }

    public void setTypeParam(String typeParam) {
        this.typeParam = typeParam;
    }

    public String getTypeParam() {
        return typeParam;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocation() {
        return location;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public String getObject() {
        return object;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

}
