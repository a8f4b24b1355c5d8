/*
 * Carries a single string type for a voice-service event. It is set at construction and may be
 * changed with the setter; no other data travels with it.
 */
package com.example.module_commonlib.eventbusbean;

/**
 *
 * @description 语音服务事件类
 */
public class VoiceServiceEvent {
    private  String voiSerEventType;

    public VoiceServiceEvent(String voiSerEventType) {
        this.voiSerEventType = voiSerEventType;
    }

    public String getVoiSerEventType() {
        return voiSerEventType;
    }

    public void setVoiSerEventType(String voiSerEventType) {
        this.voiSerEventType = voiSerEventType;
    }
}
