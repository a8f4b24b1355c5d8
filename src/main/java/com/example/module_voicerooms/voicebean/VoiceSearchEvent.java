package com.example.module_voicerooms.voicebean;

/**
 * EventBus message for the online-user search lists: type 1 = rows inserted at position,
 * type 2 = the clicked row was kicked out and is removed.
 */
public class VoiceSearchEvent {
    private int type;
    private int position;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
