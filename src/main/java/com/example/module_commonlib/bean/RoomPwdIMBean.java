/*
 * Pairs a content string with a privateRoom int for a room message, with plain accessors only.
 */
package com.example.module_commonlib.bean;

public class RoomPwdIMBean {

    private String content;
    private int privateRoom;

    public int getPrivateRoom() {
        return privateRoom;
    }

    public void setPrivateRoom(int privateRoom) {
        this.privateRoom = privateRoom;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
