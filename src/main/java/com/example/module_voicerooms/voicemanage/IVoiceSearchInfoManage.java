/*
 * Requests for a user's personal info and for kicking a seat out of a room.
 */
package com.example.module_voicerooms.voicemanage;

public interface IVoiceSearchInfoManage {

    /**
     * 获取个人信息
     */
    void getPersonalInfo(String userId);
    /**
     * 踢出房间
     */
    void kickoff(String seatNo, int roomID);
}
