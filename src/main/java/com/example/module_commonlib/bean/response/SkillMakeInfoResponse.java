/*
 * Holds settings for making a skill. These are minimum and maximum time lengths as ints, a time
 * length as a long, explain and claim texts, an example URL, and a list of giftModel entries with
 * id, name, int price and URL.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class SkillMakeInfoResponse implements Serializable {
    private int maxTimeLength;
    private int minTimeLength;
    /**
     * timeLength is a long while its two bounds are ints, so comparing them widens each bound to
     * long.
     */
    private long timeLength;
    private String explain;
    private String claim;
    private String exampleUrl;
    private List<giftModel> gifts;

    public int getMaxTimeLength() {
        return maxTimeLength;
    }

    public int getMinTimeLength() {
        return minTimeLength;
    }

    public long getTimeLength() {
        return timeLength;
    }

    public String getExplain() {
        return explain;
    }

    public String getClaim() {
        return claim;
    }

    public String getExampleUrl() {
        return exampleUrl;
    }

    public List<giftModel> getGifts() {
        return gifts;
    }

    public static class giftModel implements Serializable {
        private int giftId;
        private String giftName;
        private int giftPrice;
        private String giftUrl;

        public int getGiftId() {
            return giftId;
        }

        public String getGiftName() {
            return giftName;
        }

        public int getGiftPrice() {
            return giftPrice;
        }

        public String getGiftUrl() {
            return giftUrl;
        }
    }
}
