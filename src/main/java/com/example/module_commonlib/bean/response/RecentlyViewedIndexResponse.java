/*
 * Wraps a list of ResultBean entries for viewed users. Each entry holds a long user id plus avatar
 * URL, gender, name, creation time and activity, all as text.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class RecentlyViewedIndexResponse implements Serializable {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        /**
         * userId is a long here, while SearchIndexResponse keeps userId as a String, so comparing
         * the two needs a conversion.
         */
        private long userId;
        private String avatarUrl;
        private String gender;
        private String userName;
        private String createTime;
        private String activity;

        public long getUserId() {
            return userId;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getGender() {
            return gender;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getActivity() {
            return activity;
        }
    }
}
