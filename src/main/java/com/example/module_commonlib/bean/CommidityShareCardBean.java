/*
 * Holds the text and image values for one commodity share card as plain fields. They are set and
 * read through accessors that do no checks and derive nothing. Every String stays null, and
 * commidityId stays 0, until its setter runs.
 */
package com.example.module_commonlib.bean;

public class CommidityShareCardBean {

    private String coverImage;
    private String cardName;
    private String cardGender;
    private String cardBugeId;
    private String cardGame;
    private String cardQrcode;
    /**
     * A primitive long, so an unset id reads as 0 rather than null.
     */
    private long commidityId;



    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardGender() {
        return cardGender;
    }

    public void setCardGender(String cardGender) {
        this.cardGender = cardGender;
    }

    public String getCardBugeId() {
        return cardBugeId;
    }

    public void setCardBugeId(String cardBugeId) {
        this.cardBugeId = cardBugeId;
    }

    public String getCardGame() {
        return cardGame;
    }

    public void setCardGame(String cardGame) {
        this.cardGame = cardGame;
    }

    public String getCardQrcode() {
        return cardQrcode;
    }

    public void setCardQrcode(String cardQrcode) {
        this.cardQrcode = cardQrcode;
    }

    public long getCommidityId() {
        return commidityId;
    }

    public void setCommidityId(long commidityId) {
        this.commidityId = commidityId;
    }
}
