/*
 * Mutable data holder for one voice-room message: sender, target, send time, room, and text and
 * payload strings, each exposed through a plain getter and setter pair. Nothing is validated or
 * derived; each setter stores its argument as given, and no method reads any field but its own.
 */
package com.tencent.qcloud.uikit.bean;

public class VoiceRoomMsgInfoBean {

    /**
     * The boxed Long and String fields start at 0L and the empty string, so a new bean returns
     * non-null values. A setter given null replaces that default, and unboxing a null Long into a
     * long then throws NullPointerException.
     */
    private Long  fromUid = 0L;
    private String fromAccount = "";
    private String  fromNick = "";

    private Long targetUid = 0L;
    private String targetAccount = "";
    private String targetNick = "";


    private Long sendTimeStamp = 0L;

    private String toRoomId = "";
    private String vipBadge = "";
    private String fromIcon = "";
    /**
     * The three int fields have no initializer and read as 0 until set.
     */
    private int level;
    private int vipLevel;
    private int loveStatus;


    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Unlike most String fields here, text and value (declared further down) have no initializer,
     * so their getters return null until the setters run.
     */
    private String text;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }


    /**
     * vcType defaults to 0; this bean gives its values no meaning of its own.
     */
    private int vcType;

    private String content = "";

    private String dataContent = "";

    private String micId = "";


    private String channelType = "";


    private String value;

    public String getFromIcon() {
        return fromIcon;
    }

    public void setFromIcon(String fromIcon) {
        this.fromIcon = fromIcon;
    }

    public String getVipBadge() {
        return vipBadge;
    }

    public void setVipBadge(String vipBadge) {
        this.vipBadge = vipBadge;
    }



    private String micrNumber = "";


    /**
     * number is a primitive long, so it reads as 0 when unset and can never be null, unlike the
     * boxed Long fields above.
     */
    private long number;

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getLoveStatus() {
        return loveStatus;
    }

    public void setLoveStatus(int loveStatus) {
        this.loveStatus = loveStatus;
    }

    public Long getFromUid() {
        return fromUid;
    }

    public void setFromUid(Long fromUid) {
        this.fromUid = fromUid;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getFromNick() {
        return fromNick;
    }

    public void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }

    public Long getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(Long targetUid) {
        this.targetUid = targetUid;
    }

    public String getTargetAccount() {
        return targetAccount;
    }

    public void setTargetAccount(String targetAccount) {
        this.targetAccount = targetAccount;
    }

    public String getTargetNick() {
        return targetNick;
    }

    public void setTargetNick(String targetNick) {
        this.targetNick = targetNick;
    }

    /**
     * Returns the boxed value, which stays 0L unless setSendTimeStamp stored another value or
     * null.
     */
    public Long getSendTimeStamp() {
        return sendTimeStamp;
    }

    public void setSendTimeStamp(Long sendTimeStamp) {
        this.sendTimeStamp = sendTimeStamp;
    }

    public String getToRoomId() {
        return toRoomId;
    }

    public void setToRoomId(String toRoomId) {
        this.toRoomId = toRoomId;
    }



    public int getVcType() {
        return vcType;
    }

    public void setVcType(int vcType) {
        this.vcType = vcType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDataContent() {
        return dataContent;
    }

    public void setDataContent(String dataContent) {
        this.dataContent = dataContent;
    }

    public String getMicId() {
        return micId;
    }

    public void setMicId(String micId) {
        this.micId = micId;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }



    public String getMicrNumber() {
        return micrNumber;
    }

    public void setMicrNumber(String micrNumber) {
        this.micrNumber = micrNumber;
    }


    public long getNumber() {
        return number;
    }

    public void setNumber(long number) {
        this.number = number;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }


}
