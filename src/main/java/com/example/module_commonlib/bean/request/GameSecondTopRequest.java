/*
 * Carries one game id that only the constructor sets and no getter exposes, so it is read only
 * when the whole object is serialized.
 */
package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Body of game/secondTop.
 */
public class GameSecondTopRequest implements Serializable {
    private String gameId;

    public GameSecondTopRequest(String gameId) {
        this.gameId = gameId;
    }
}
