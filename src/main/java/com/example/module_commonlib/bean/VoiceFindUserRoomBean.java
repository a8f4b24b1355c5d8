package com.example.module_commonlib.bean;

/**
 * Where a user is: isInTheRoom 1 means in roomId, 0 means in no room.
 */
public class VoiceFindUserRoomBean {
    private int isInTheRoom;
    private String roomId;

    public int getIsInTheRoom() {
        return isInTheRoom;
    }

    public String getRoomId() {
        return roomId;
    }
}
