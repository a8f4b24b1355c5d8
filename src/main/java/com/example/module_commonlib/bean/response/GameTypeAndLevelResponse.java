/*
 * Describes one game by name and id, together with its levels, each level pairing a display name
 * with an int id. The outer class has no fields, and the data lives in DataBean.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class GameTypeAndLevelResponse implements Serializable {

    public static class DataBean implements Serializable {
        private String gameName;
        /**
         * gameId is a String while levelId is an int, so the two ids are stored and passed in
         * different forms.
         */
        private String gameId;
        private List<GameLevelDtoBean> gameLevelDto;

        public String getGameName() {
            return gameName;
        }

        public String getGameId() {
            return gameId;
        }

        public List<GameLevelDtoBean> getGameLevelDto() {
            return gameLevelDto;
        }

        public static class GameLevelDtoBean implements Serializable {
            private String levelName;
            private int levelId;

            public String getLevelName() {
                return levelName;
            }

            public int getLevelId() {
                return levelId;
            }
        }
    }
}
