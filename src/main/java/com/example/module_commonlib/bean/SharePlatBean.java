/*
 * Models share platform data in three nested levels. SharePlatBean holds a list of
 * ShareTypeArrayBean entries. Each entry names a platform and a share type and points to one
 * ShareParamBean, which holds the strings a share uses. Every class is plain data: each field has
 * a getter and setter that store and return what they are given.
 */
package com.example.module_commonlib.bean;

import java.util.List;

public class SharePlatBean {


    /**
     * Null until set, so callers must check before iterating. An empty list gives no entries.
     */
    private List<ShareTypeArrayBean> shareTypeArray;

    public List<ShareTypeArrayBean> getShareTypeArray() {
        return shareTypeArray;
    }

    public void setShareTypeArray(List<ShareTypeArrayBean> shareTypeArray) {
        this.shareTypeArray = shareTypeArray;
    }

    /**
     * Static nested, so it can be built without an outer SharePlatBean.
     */
    public static class ShareTypeArrayBean {

        /**
         * shareType, shareFrom, platformName and platformType are free Strings, and no set of
         * allowed values is enforced here.
         */
        private String shareType;
        private String shareFrom;
        private String platformName;
        private String platformType;
        /**
         * May be null, leaving an entry with a platform but no share parameters.
         */
        private ShareParamBean shareParam;

        public String getPlatformType() {
            return platformType;
        }

        public void setPlatformType(String platformType) {
            this.platformType = platformType;
        }

        public ShareParamBean getShareParam() {
            return shareParam;
        }

        public void setShareParam(ShareParamBean shareParam) {
            this.shareParam = shareParam;
        }

        public String getShareType() {
            return shareType;
        }

        public void setShareType(String shareType) {
            this.shareType = shareType;
        }

        public String getShareFrom() {
            return shareFrom;
        }

        public void setShareFrom(String shareFrom) {
            this.shareFrom = shareFrom;
        }

        public String getPlatformName() {
            return platformName;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        /**
         * Holds only Strings, all null by default. A caller reads the fields it needs and can
         * leave the rest unset.
         */
        public static class ShareParamBean {

            /**
             * The fields prefixed mini form one group: description, HD image URL, page URL, path,
             * title and user name.
             */
            private String miniDesc;
            private String miniHdImageUrl;
            private String miniPageUrl;
            private String miniPath;
            private String miniTitle;
            private String miniUserName;
            /**
             * The fields prefixed pub form a second group: description, icon, page URL and title.
             */
            private String pubDesc;
            private String pubIcon;
            private String pubPageUrl;
            private String pubTitle;
            /**
             * screenshotIcon and copyLink belong to neither prefixed group.
             */
            private String screenshotIcon;
            private String copyLink;

            public String getMiniDesc() {
                return miniDesc;
            }

            public void setMiniDesc(String miniDesc) {
                this.miniDesc = miniDesc;
            }

            public String getMiniHdImageUrl() {
                return miniHdImageUrl;
            }

            public void setMiniHdImageUrl(String miniHdImageUrl) {
                this.miniHdImageUrl = miniHdImageUrl;
            }

            public String getMiniPageUrl() {
                return miniPageUrl;
            }

            public void setMiniPageUrl(String miniPageUrl) {
                this.miniPageUrl = miniPageUrl;
            }

            public String getMiniPath() {
                return miniPath;
            }

            public void setMiniPath(String miniPath) {
                this.miniPath = miniPath;
            }

            public String getMiniTitle() {
                return miniTitle;
            }

            public void setMiniTitle(String miniTitle) {
                this.miniTitle = miniTitle;
            }

            public String getMiniUserName() {
                return miniUserName;
            }

            public void setMiniUserName(String miniUserName) {
                this.miniUserName = miniUserName;
            }

            public String getPubDesc() {
                return pubDesc;
            }

            public void setPubDesc(String pubDesc) {
                this.pubDesc = pubDesc;
            }

            public String getPubIcon() {
                return pubIcon;
            }

            public void setPubIcon(String pubIcon) {
                this.pubIcon = pubIcon;
            }

            public String getPubPageUrl() {
                return pubPageUrl;
            }

            public void setPubPageUrl(String pubPageUrl) {
                this.pubPageUrl = pubPageUrl;
            }

            public String getPubTitle() {
                return pubTitle;
            }

            public void setPubTitle(String pubTitle) {
                this.pubTitle = pubTitle;
            }

            public String getScreenshotIcon() {
                return screenshotIcon;
            }

            public void setScreenshotIcon(String screenshotIcon) {
                this.screenshotIcon = screenshotIcon;
            }

            public String getCopyLink() {
                return copyLink;
            }

            public void setCopyLink(String copyLink) {
                this.copyLink = copyLink;
            }
        }
    }
}
