package com.example.module_voicerooms.voicebean;

/**
 * One entry of the room group's custom message list (JSON array, short keys):
 * u = user id, t = mic status, s = pk status.
 */
public class VoiceRoomIMGroupMsgBean {
    private long u;
    private int t;
    private int s;

    public long getU() {
        return u;
    }

    public void setU(long u) {
        this.u = u;
    }

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }
}
