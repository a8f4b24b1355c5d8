/*
 * Nests GameListBean, which holds a game name and an int state. Inside it sits
 * CompetitiveModelsBean, which holds an int unit price and a level name.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class RefreshSkillPriceIndexResponse implements Serializable {

    public static class GameListBean implements Serializable {
        private String gameName;
        private int state;

        public String getGameName() {
            return gameName;
        }

        public int getState() {
            return state;
        }

        /**
         * GameListBean declares no field of this type, so the nesting only scopes the name.
         */
        public static class CompetitiveModelsBean implements Serializable {
            private int unitPrice;
            private String bigLevelName;

            public int getUnitPrice() {
                return unitPrice;
            }

            public String getBigLevelName() {
                return bigLevelName;
            }
        }
    }
}
