/*
 * Carries one integer room action code, set in the constructor and changeable later through the
 * setter; it implements neither Parcelable nor Serializable.
 */
package com.tencent.qcloud.uikit.bean;

public class VoiceRoomEvent {
    /**
     * 1为发起邀请房主，2为退出管理员，3,为解除抱下麦，4为重连上线，5,为返回roomId
     */
    private int roomAction;

    public VoiceRoomEvent(int roomAction) {
        this.roomAction = roomAction;
    }

    public int getRoomAction() {
        return roomAction;
    }

    public void setRoomAction(int roomAction) {
        this.roomAction = roomAction;
    }
}
