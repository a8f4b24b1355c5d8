package com.example.module_commonlib.bean;

import java.util.List;

/**
 * Answer of app/init: the start-up ad, the home tab tags and version switches.
 */
public class AppInitBean {
    private StarAdBean starAd;
    private List<Tags> tags;
    private VersionBean version;

    public StarAdBean getStarAd() {
        return starAd;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public VersionBean getVersion() {
        return version;
    }

    /**
     * adTimes is the display time in seconds; adType 2 opens adUrl when tapped.
     */
    public static class StarAdBean {
        private String adImg;
        private int adTimes;
        private int adType;
        private String adUrl;

        public String getAdImg() {
            return adImg;
        }

        public int getAdTimes() {
            return adTimes;
        }

        public int getAdType() {
            return adType;
        }

        public String getAdUrl() {
            return adUrl;
        }
    }

    /**
     * hideVisitor may be absent (null); 1 hides the visitor login.
     */
    public static class VersionBean {
        private Integer hideVisitor;

        public Integer getHideVisitor() {
            return hideVisitor;
        }
    }

    public static class Tags {
        private long tagId;
        private String tagName;

        public Tags(long tagId, String tagName) {
            this.tagId = tagId;
            this.tagName = tagName;
        }

        public long getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }
    }
}
