/*
 * Nests skillListModel, which holds a text id and goodLookUrl. The outer class itself declares no
 * fields.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class SkillModuleListResponse implements Serializable {

    public static class skillListModel implements Serializable {
        private String goodLookUrl;
        private String id;

        public String getGoodLookUrl() {
            return goodLookUrl;
        }

        public String getId() {
            return id;
        }
    }
}
