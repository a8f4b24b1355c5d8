/*
 * Bundles a ranking list of RankIndexBean entries with a rule text, an int type and a LastBean.
 * LastBean describes one user by icon, icon URL, name and id. No method here sets any field, and
 * each getter returns null or 0 when its field was never filled.
 */
package com.example.module_commonlib.bean.response;

import com.example.module_commonlib.bean.RankIndexBean;

import java.io.Serializable;
import java.util.List;

public class RankListTotalResponse implements Serializable {
    private LastBean last;
    private List<RankIndexBean> list;
    private String rule;
    private int type;

    public LastBean getLast() {
        return last;
    }

    public List<RankIndexBean> getList() {
        return list;
    }

    public String getRule() {
        return rule;
    }

    public int getType() {
        return type;
    }

    public static class LastBean implements Serializable {
        private String icon;
        private String iconUrl;
        private String userName;
        private String userId;

        public String getIcon() {
            return icon;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserId() {
            return userId;
        }
    }
}
