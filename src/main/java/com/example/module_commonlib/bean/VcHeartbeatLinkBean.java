/*
 * Holds a single isInRoom flag, which is false until setInRoom is called.
 */
package com.example.module_commonlib.bean;

public class VcHeartbeatLinkBean {

    private boolean isInRoom;

    public boolean isInRoom() {
        return isInRoom;
    }

    public void setInRoom(boolean inRoom) {
        isInRoom = inRoom;
    }
}
