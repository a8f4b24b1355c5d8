/*
 * Holds a header image and a list of GameJsonBean groups. Each group names a tag and lists
 * GameListBean games, giving name, description, icon and id as text. SkillCenterResponse also uses
 * GameJsonBean, so changing its fields affects both responses.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class SkillCenterTypeResponse implements Serializable {
    private String image;
    private List<GameJsonBean> gameJson;

    public String getImage() {
        return image;
    }

    public List<GameJsonBean> getGameJson() {
        return gameJson;
    }

    public static class GameJsonBean implements Serializable {
        /**
         * gameList is null when a group had no list filled, so iterate only after a null check.
         */
        private List<GameListBean> gameList;
        private String tagName;

        public List<GameListBean> getGameList() {
            return gameList;
        }

        public String getTagName() {
            return tagName;
        }

        public static class GameListBean implements Serializable {
            private String gameName;
            private String desc;
            private String icon;
            private String gameId;

            public String getGameName() {
                return gameName;
            }

            public String getDesc() {
                return desc;
            }

            public String getIcon() {
                return icon;
            }

            public String getGameId() {
                return gameId;
            }
        }
    }
}
