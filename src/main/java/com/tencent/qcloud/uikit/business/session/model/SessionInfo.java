/*
 * A plain holder for one conversation row, read and written only through its getters and setters.
 * SessionManager fills the peer, nickname, unread count, last message and pinned flag for each
 * one-to-one conversation. It sorts rows by the pinned flag and then by the last message's time.
 * It then appends one extra row that has only its end flag set.
 */
package com.tencent.qcloud.uikit.business.session.model;

import com.tencent.qcloud.uikit.bean.CurrentSkillRespond;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

/**
 * One conversation row: the peer, its profile bits, the last message and the unread count.
 */
public class SessionInfo {

    /**
     * Identifies the conversation. It is the value stored in the pinned list in the preferences
     * and the one passed when the conversation is deleted.
     */
    private String peer;
    private String nickName;
    private String faceUrl;
    private String gender;
    private boolean group;
    /**
     * Set from whether the peer is in the stored pinned list, and flipped by
     * SessionManager.setSessionTop. Pinned rows sort ahead of all unpinned ones.
     */
    private boolean top;
    /**
     * Copied from the IM unread count, which is a long, through an int cast.
     */
    private int unRead;
    private boolean readReceipt;
    /**
     * Only the marker row appended after sorting has this set; its peer and last message stay
     * null. It is added only when at least one conversation was found.
     */
    private boolean end;
    /**
     * May be null. The sort then uses time 0, so the row falls behind the other rows with the same
     * pinned state.
     */
    private MessageInfo lastMessage;
    private CurrentSkillRespond.currSkillModel currentSkills;

    public String getPeer() {
        return peer;
    }

    public void setPeer(String peer) {
        this.peer = peer;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    /** True when the peer has read the last message this user sent. */
    public boolean isReadReceipt() {
        return readReceipt;
    }

    public void setReadReceipt(boolean readReceipt) {
        this.readReceipt = readReceipt;
    }

    /** True for the last row of the list. */
    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public MessageInfo getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(MessageInfo lastMessage) {
        this.lastMessage = lastMessage;
    }

    public CurrentSkillRespond.currSkillModel getCurrentSkills() {
        return currentSkills;
    }

    public void setCurrentSkills(CurrentSkillRespond.currSkillModel currentSkills) {
        this.currentSkills = currentSkills;
    }
}
