/*
 * Carries a ranking: list holds RankIndexBean entries from the bean package, and self describes
 * one user with name, badge, levels, desc and icon.
 */
package com.example.module_commonlib.bean.response;

import com.example.module_commonlib.bean.RankIndexBean;

import java.io.Serializable;
import java.util.List;

public class VoiceRoomRankIndexResponse implements Serializable {
    private List<RankIndexBean> list;
    private SelfBean self;

    public List<RankIndexBean> getList() {
        return list;
    }

    public SelfBean getSelf() {
        return self;
    }

    public static class SelfBean implements Serializable {
        /**
         * isVipValue is an int, not a boolean, despite the "is" prefix; its getter is
         * getIsVipValue, and it reads 0 when unfilled.
         */
        private int isVipValue;
        private String userName;
        private String vipBadge;
        private int vipLevel;
        private String desc;
        private String icon;
        private int level;

        public int getIsVipValue() {
            return isVipValue;
        }

        public String getUserName() {
            return userName;
        }

        public String getVipBadge() {
            return vipBadge;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public int getLevel() {
            return level;
        }
    }
}
