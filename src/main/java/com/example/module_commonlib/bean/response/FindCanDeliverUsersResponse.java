/*
 * Read-only holder for a list of users, each with icon, name, room role, gender and id, all kept
 * as strings. Nothing in the class assigns a field, so every value stays null unless it is written
 * from outside.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class FindCanDeliverUsersResponse implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String icon;
        private String userName;
        private String roomRole;
        private String gender;
        /**
         * The user id is a String here, while FriendsIndexResponse.ResultBean keeps its user id as
         * a long.
         */
        private String userId;

        public String getIcon() {
            return icon;
        }

        public String getUserName() {
            return userName;
        }

        public String getRoomRole() {
            return roomRole;
        }

        public String getGender() {
            return gender;
        }

        public String getUserId() {
            return userId;
        }
    }
}
