/*
 * Groups growth data under DataBean: current level, exp, a locked exp value and an icon, plus
 * lists of daily tasks, level entries and privileges. The task, level and privilege types are
 * siblings of DataBean inside the outer class, so DataBean refers to them by simple name. Each
 * task can carry a jump descriptor made of an int type and a string parameter. No field has a
 * setter, so every value stays as it was filled.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class GrouwingCenterBean implements Serializable {

    public static class DataBean implements Serializable {
        private int level;
        /**
         * exp and lockExp are separate ints. The class neither sums nor compares them.
         */
        private int exp;
        private int lockExp;
        private String icon;
        private List<DailyTasksBean> dailyTasks;
        private List<LevelDtoBean> levels;
        private List<PrivilegesBean> allPrivilege;

        public int getLevel() {
            return level;
        }

        public int getExp() {
            return exp;
        }

        public int getLockExp() {
            return lockExp;
        }

        public String getIcon() {
            return icon;
        }

        public List<DailyTasksBean> getDailyTasks() {
            return dailyTasks;
        }

        public List<LevelDtoBean> getLevels() {
            return levels;
        }

        public List<PrivilegesBean> getAllPrivilege() {
            return allPrivilege;
        }
    }

    public static class PrivilegesBean implements Serializable {
        private String name;
        private String url;
        /**
         * display is an int, not a boolean. What its values mean is decided by the code that reads
         * it.
         */
        private int display;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public int getDisplay() {
            return display;
        }
    }

    public static class DailyTasksBean implements Serializable {
        private int taskStatus;
        private String code;
        /**
         * getJumpDto returns the stored reference unchanged, so a task without a jump descriptor
         * yields null and its type cannot be read.
         */
        private JumpDtoBean jumpDto;
        private String uri;
        private String taskName;
        private String taskDesc;

        public int getTaskStatus() {
            return taskStatus;
        }

        public String getCode() {
            return code;
        }

        public JumpDtoBean getJumpDto() {
            return jumpDto;
        }

        public String getUri() {
            return uri;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getTaskDesc() {
            return taskDesc;
        }

        public static class JumpDtoBean implements Serializable {
            private int type;
            private String typeParam;

            public int getType() {
                return type;
            }

            public String getTypeParam() {
                return typeParam;
            }
        }
    }

    public static class LevelDtoBean implements Serializable {
        private int level;
        /**
         * select is read-only here, unlike OrdersItem.select, which has a setter.
         */
        private boolean select;

        public int getLevel() {
            return level;
        }

        public boolean isSelect() {
            return select;
        }
    }
}
