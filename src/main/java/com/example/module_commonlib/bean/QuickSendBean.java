/*
 * Collects quick-send request values through setters only, with no getters, so the fields are read
 * only by whatever serializes the object. Unset Strings stay null and channel stays 0.
 */
package com.example.module_commonlib.bean;

/**
 * Quick-send gift request, sent as JSON. micIds and doubleIds are comma separated user ids.
 */
public class QuickSendBean {
    private String id;
    private int channel;
    private String roomId;
    private String roomName;
    /**
     * A single String, so several ids are joined into it, for example "12,34", before setMicIds is
     * called.
     */
    private String micIds;
    private String doubleIds;

    public void setId(String id) {
        this.id = id;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setMicIds(String micIds) {
        this.micIds = micIds;
    }

    public void setDoubleIds(String doubleIds) {
        this.doubleIds = doubleIds;
    }
}
