/*
 * Wraps a single game entry with its URL, name and two colour values, all strings. The wrapper and
 * the entry are both read-only, so a null game makes getGame return null.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class GameSecondTopResponse implements Serializable {
    private GameBean game;

    public GameBean getGame() {
        return game;
    }

    public static class GameBean implements Serializable {
        private String gameUrl;
        /**
         * Colours stay raw strings. Any parsing into a colour value happens outside this class.
         */
        private String colour;
        private String changeColour;
        private String gameName;

        public String getGameUrl() {
            return gameUrl;
        }

        public String getColour() {
            return colour;
        }

        public String getChangeColour() {
            return changeColour;
        }

        public String getGameName() {
            return gameName;
        }
    }
}
