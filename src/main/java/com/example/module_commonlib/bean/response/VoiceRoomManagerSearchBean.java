/*
 * Holds one page of user search results for room management: page.result lists ResultBeans
 * carrying id, room role, icon, name, gender and user number. Nothing has setters, so results are
 * read as filled.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class VoiceRoomManagerSearchBean implements Serializable {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean implements Serializable {
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean implements Serializable {
            private String userId;
            /**
             * roomRole is an int that reads 0 when absent, so an unfilled entry cannot be told
             * apart from role 0.
             */
            private int roomRole;
            private String icon;
            private String userName;
            private int gender;
            private String userNumber;

            public String getUserId() {
                return userId;
            }

            public int getRoomRole() {
                return roomRole;
            }

            public String getIcon() {
                return icon;
            }

            public String getUserName() {
                return userName;
            }

            public int getGender() {
                return gender;
            }

            public String getUserNumber() {
                return userNumber;
            }
        }
    }
}
