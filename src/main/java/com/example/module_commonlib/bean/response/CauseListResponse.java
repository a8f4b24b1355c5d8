/*
 * List of cause texts, each paired with an ischeck flag that is the only writable field, so
 * selection state is kept on the beans themselves.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class CauseListResponse implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        /**
         * False by default; setIscheck changes only this entry, so keeping a single choice across
         * the list is up to the caller.
         */
        private boolean ischeck;
        private String cause;

        public boolean isIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        public String getCause() {
            return cause;
        }
    }
}
