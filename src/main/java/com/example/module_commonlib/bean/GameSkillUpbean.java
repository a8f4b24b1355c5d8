/*
 * Gathers the fields of one game skill submission into a Serializable value object, so it can be
 * passed around as a single unit. Its getters and setters do no checks.
 */
package com.example.module_commonlib.bean;

import java.io.Serializable;

/**
 * There is no explicit serialVersionUID, so the JVM computes one from the class shape, and adding
 * or changing fields changes it.
 */
public class GameSkillUpbean implements Serializable{

    private String audioUrl;
    /**
     * skillTypeId and levelId are ints that default to 0, while gameId is a String that defaults
     * to null.
     */
    private  int skillTypeId;
    private  String gameId;
    private  int levelId;
    private String gameAccount;
    private String contactNo;
    private String technicalImg;



    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public int getSkillTypeId() {
        return skillTypeId;
    }

    public void setSkillTypeId(int skillTypeId) {
        this.skillTypeId = skillTypeId;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public String getGameAccount() {
        return gameAccount;
    }

    public void setGameAccount(String gameAccount) {
        this.gameAccount = gameAccount;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getTechnicalImg() {
        return technicalImg;
    }

    public void setTechnicalImg(String technicalImg) {
        this.technicalImg = technicalImg;
    }
}
