/*
 * Serializable pair of a commodityId and a gameName, both Strings with plain accessors.
 */
package com.example.module_commonlib.bean;

import java.io.Serializable;

public class VoiceCardGamesBean implements Serializable{
    /**
     * commodityId is a String here, unlike the long commodityId in JumpCommonBean, so passing one
     * to the other needs a conversion.
     */
    private String commodityId;
    private String gameName;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }


}
