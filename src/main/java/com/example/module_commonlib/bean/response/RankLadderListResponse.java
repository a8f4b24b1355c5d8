/*
 * Wraps a list of LadderGiftBean entries, each holding a gift name and a gift id kept as text.
 * getList returns null when no list was filled.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class RankLadderListResponse implements Serializable {
    private List<LadderGiftBean> list;

    public List<LadderGiftBean> getList() {
        return list;
    }

    public static class LadderGiftBean implements Serializable {
        private String giftName;
        private String giftId;

        public String getGiftName() {
            return giftName;
        }

        public String getGiftId() {
            return giftId;
        }
    }
}
