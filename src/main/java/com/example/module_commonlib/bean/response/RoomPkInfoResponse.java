/*
 * Holds a PK snapshot: current and end times as text, an int status, and int scores for the blue
 * and red teams.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class RoomPkInfoResponse implements Serializable {
    private String currentTime;
    private String endTime;
    private int status;
    private int blueTeamScore;
    private int redTeamScore;

    public String getCurrentTime() {
        return currentTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    /**
     * status is the only field with a setter, so it can be changed locally after loading.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getBlueTeamScore() {
        return blueTeamScore;
    }

    public int getRedTeamScore() {
        return redTeamScore;
    }
}
