/*
 * Holds a new-player recommendation as read-only values: no setter or constructor sets the fields,
 * so from outside the class they can only be filled by writing them reflectively, as a JSON parser
 * does.
 */
package com.example.module_commonlib.bean;

/**
 * New-player recommendation: show tells whether to open it; the rest describe the user and room.
 */
public class NewPlayerSubBean {
    /**
     * Stays false unless it is set, so an answer without this flag reads as not to be shown.
     */
    private boolean show;
    private long userId;
    private String userName;
    private String icon;
    private int sex;
    /**
     * An int, while userId is a long; a caller that needs a String room id must convert it.
     */
    private int roomId;
    private String roomName;
    private String tagName;
    private String coverUrl;

    public boolean isShow() {
        return show;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getIcon() {
        return icon;
    }

    public int getSex() {
        return sex;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getTagName() {
        return tagName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
