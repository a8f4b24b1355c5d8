/*
 * Describes one game skill form: game name, achievement description, demo image, an achievement
 * display value and a list of FormListBean fields. Each FormListBean carries a key, title, default
 * and display values, a required flag, a game id, a list of actual values and two ints, type and
 * itemType. It implements MultiItemEntity from the adapter library, so a multi-item list can
 * render it.
 */
package com.example.module_commonlib.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class SKillInfoResponse implements Serializable {
    private String achievementImgDisplayValue;
    private String gameName;
    private String achievementDesc;
    private String demoImage;
    private List<FormListBean> formList;

    public String getAchievementImgDisplayValue() {
        return achievementImgDisplayValue;
    }

    public String getGameName() {
        return gameName;
    }

    public String getAchievementDesc() {
        return achievementDesc;
    }

    public String getDemoImage() {
        return demoImage;
    }

    public List<FormListBean> getFormList() {
        return formList;
    }

    public static class FormListBean implements Serializable, MultiItemEntity {
        /**
         * type comes with the data and has no setter. itemType is a separate field that stays 0
         * until setItemType is called, and getItemType returns it. So a multi-item adapter sees 0
         * for every item on which setItemType was never called.
         */
        private int type;
        private int itemType;
        private List<String> actualValue;
        private String key;
        private boolean required;
        private String defaultValue;
        private String gameId;
        private String title;
        private String displayValue;

        public int getType() {
            return type;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public List<String> getActualValue() {
            return actualValue;
        }

        public String getKey() {
            return key;
        }

        public boolean isRequired() {
            return required;
        }

        public String getDefaultValue() {
            return defaultValue;
        }

        public String getGameId() {
            return gameId;
        }

        public String getTitle() {
            return title;
        }

        public String getDisplayValue() {
            return displayValue;
        }
    }
}
