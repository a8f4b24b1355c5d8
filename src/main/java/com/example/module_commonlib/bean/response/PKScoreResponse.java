/*
 * Holds a team type string and two int scores, blue and red, each with a setter. One instance can
 * therefore be updated in place as the scores change rather than being replaced.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class PKScoreResponse implements Serializable {
    private String teamType;
    /**
     * Both scores start at 0 in a new instance. No method here compares them.
     */
    private int blueTeamScore;
    private int redTeamScore;

    public String getTeamType() {
        return teamType;
    }

    public void setTeamType(String teamType) {
        this.teamType = teamType;
    }

    public int getBlueTeamScore() {
        return blueTeamScore;
    }

    public void setBlueTeamScore(int blueTeamScore) {
        this.blueTeamScore = blueTeamScore;
    }

    public int getRedTeamScore() {
        return redTeamScore;
    }

    public void setRedTeamScore(int redTeamScore) {
        this.redTeamScore = redTeamScore;
    }
}
