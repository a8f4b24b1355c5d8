/*
 * Reports back the status of kicking a seat out of a room.
 */
package com.example.module_voicerooms.voicemanage;

public interface IVoiceSearchResultManage {
    /**
     * 踢出房间 结果
     */
    void kickoffResult(String seatNo,int roomID, int resultStatue);
}
