/*
 * Carries a discovery answer as two lists under DataBean: banners, each an image with an int type
 * and a string parameter, and room tags, each an id, a name and a selected flag. All values are
 * read-only, and either list is null when never filled.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class VoiceRoomFindBean implements Serializable {

    public static class DataBean implements Serializable {
        private List<BannersBean> banners;
        private List<RoomTagsBean> roomTags;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public List<RoomTagsBean> getRoomTags() {
            return roomTags;
        }

        public static class BannersBean implements Serializable {
            private String img;
            private int type;
            private String typeParam;

            public String getImg() {
                return img;
            }

            public int getType() {
                return type;
            }

            public String getTypeParam() {
                return typeParam;
            }
        }

        public static class RoomTagsBean implements Serializable {
            private String tagId;
            /**
             * With no setter, selected only reflects the value filled in, and reads false when
             * absent.
             */
            private boolean selected;
            private String tagName;

            public String getTagId() {
                return tagId;
            }

            public boolean isSelected() {
                return selected;
            }

            public String getTagName() {
                return tagName;
            }
        }
    }
}
