package com.tencent.qcloud.uikit.business.chat.model;

import android.net.Uri;

import com.tencent.imsdk.TIMMessage;

/**
 * One chat message as the lists show it: the IM message itself (TIMMessage) plus what the UI needs
 * of it (type, sender, status, time, display text in extra). Voice-room rows built by the app
 * itself (announcements, welcome, focus card) carry an empty TIMMessage.
 */
public class MessageInfo {

    /** Plain text. */
    public static final int MSG_TYPE_TEXT = 0;
    /** A voice recording: custom data {"path": file or URL, "duration": milliseconds}. */
    public static final int MSG_TYPE_AUDIO = 48;
    /** Custom data (TIMCustomElem). */
    public static final int MSG_TYPE_CUSTOM = 128;

    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;
    /** The sender took the message back. */
    public static final int MSG_STATUS_REVOKE = 275;

    private String msgId;
    private String peer;
    private String fromUser;
    private String fromNickName;
    private boolean self;
    private boolean group;
    private int msgType;
    private int status;
    private long msgTime;
    private Object extra;
    private String dataPath;
    private Uri dataUri;
    private String vcAnnounce;
    private boolean aminPlayed;
    private long level;
    private int role;
    private String andChaBubble;
    private String andChaBubbleBig;
    private TIMMessage timMessage;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getPeer() {
        return peer;
    }

    public void setPeer(String peer) {
        this.peer = peer;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** Milliseconds since the epoch. */
    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    /** The text that lists show for this message. */
    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public String getDataPath() {
        return dataPath;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public Uri getDataUri() {
        return dataUri;
    }

    public void setDataUri(Uri dataUri) {
        this.dataUri = dataUri;
    }

    public String getVcAnnounce() {
        return vcAnnounce;
    }

    public void setVcAnnounce(String vcAnnounce) {
        this.vcAnnounce = vcAnnounce;
    }

    public boolean isAminPlayed() {
        return aminPlayed;
    }

    public void setAminPlayed(boolean aminPlayed) {
        this.aminPlayed = aminPlayed;
    }

    /** The sender's user level. */
    public long getLevel() {
        return level;
    }

    public void setLevel(long level) {
        this.level = level;
    }

    /** The sender's role in the voice room. */
    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /** Name of the sender's chat bubble (small screens). */
    public String getAndChaBubble() {
        return andChaBubble;
    }

    public void setAndChaBubble(String andChaBubble) {
        this.andChaBubble = andChaBubble;
    }

    /** Name of the sender's chat bubble (large screens). */
    public String getAndChaBubbleBig() {
        return andChaBubbleBig;
    }

    public void setAndChaBubbleBig(String andChaBubbleBig) {
        this.andChaBubbleBig = andChaBubbleBig;
    }

    public TIMMessage getTIMMessage() {
        return timMessage;
    }

    public void setTIMMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    @Override
    public String toString() {
        return "MessageInfo{msgId='" + msgId + "', peer='" + peer + "', fromUser='" + fromUser
                + "', msgType=" + msgType + ", status=" + status + ", msgTime=" + msgTime
                + ", extra=" + extra + '}';
    }
}
