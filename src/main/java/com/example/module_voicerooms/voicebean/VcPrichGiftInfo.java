/*
 * Plain holder for a gift's id, name, price, effect and icon URLs, property, balance count, type
 * and jump URL, read and written through getters and setters. No method does more than get or set
 * a single field.
 */
package com.example.module_voicerooms.voicebean;

public class VcPrichGiftInfo {
    private int currGiftId;
    private String currGiftName;
    /**
     * Declared as long, unlike the int counts and ids around it.
     */
    private long currGugudouPrice;
    private String animeEffectUrl;
    private int giftPropertyCur;
    private int balanceCount;
    private String giftIconUrl;
    private String giftUrl;
    private int giftType;
    /**
     * Starts as an empty string, while the other String fields start as null until they are set.
     */
    private String jump_url = "";

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public int getCurrGiftId() {
        return currGiftId;
    }

    public void setCurrGiftId(int currGiftId) {
        this.currGiftId = currGiftId;
    }

    public String getCurrGiftName() {
        return currGiftName;
    }

    public void setCurrGiftName(String currGiftName) {
        this.currGiftName = currGiftName;
    }

    public long getCurrGugudouPrice() {
        return currGugudouPrice;
    }

    public void setCurrGugudouPrice(long currGugudouPrice) {
        this.currGugudouPrice = currGugudouPrice;
    }

    public String getAnimeEffectUrl() {
        return animeEffectUrl;
    }

    public void setAnimeEffectUrl(String animeEffectUrl) {
        this.animeEffectUrl = animeEffectUrl;
    }

    public int getGiftPropertyCur() {
        return giftPropertyCur;
    }

    public void setGiftPropertyCur(int giftPropertyCur) {
        this.giftPropertyCur = giftPropertyCur;
    }

    public int getBalanceCount() {
        return balanceCount;
    }

    public void setBalanceCount(int balanceCount) {
        this.balanceCount = balanceCount;
    }

    public String getGiftIconUrl() {
        return giftIconUrl;
    }

    public void setGiftIconUrl(String giftIconUrl) {
        this.giftIconUrl = giftIconUrl;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }
}
