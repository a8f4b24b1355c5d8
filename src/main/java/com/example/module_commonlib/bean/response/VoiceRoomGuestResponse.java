/*
 * Describes a page of room guests plus two values at the top, an int flag and an avatar address;
 * page.result lists one ResultBean per guest. No class has setters, so every value comes from
 * filling the fields and then stays fixed.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class VoiceRoomGuestResponse implements Serializable {
    private PageBean page;
    private int isRoomVip;
    private String avatarUrl;

    public PageBean getPage() {
        return page;
    }

    public int getIsRoomVip() {
        return isRoomVip;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public static class PageBean implements Serializable {
        /**
         * PageBean.ResultBean names the nested class below; the qualifier is optional and refers
         * to the same type.
         */
        private List<PageBean.ResultBean> result;

        public List<PageBean.ResultBean> getResult() {
            return result;
        }

        public static class ResultBean implements Serializable {
            /**
             * userId and level are strings here, unlike the long userId in UserInfoResponse, so
             * compare them as text.
             */
            private String userId;
            private int vipValue;
            private int vipLevel;
            private String vipBadge;
            private String avatarUrl;
            private String androidNameFrame;
            private String level;
            private String userName;

            public String getUserId() {
                return userId;
            }

            public int getVipValue() {
                return vipValue;
            }

            public int getVipLevel() {
                return vipLevel;
            }

            public String getVipBadge() {
                return vipBadge;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getAndroidNameFrame() {
                return androidNameFrame;
            }

            public String getLevel() {
                return level;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
