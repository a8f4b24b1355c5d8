/*
 * Holds a list of announcement messages. Each MessageBean implements the BaseRecyclerViewAdapter
 * library's MultiItemEntity, so a multi-item adapter can pick a row layout from getItemType. Every
 * field except itemType is read-only.
 */
package com.example.module_commonlib.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class AnnouncementHistoryBean implements Serializable {
    private List<MessageBean> message;

    /**
     * Returns null when no list was set, so iterate only after a null check.
     */
    public List<MessageBean> getMessage() {
        return message;
    }

    public static class MessageBean implements Serializable, MultiItemEntity {
        private long sendTime;
        private String msgType;
        private int itemType;
        private int jumpType;
        private int type;
        private String typeParam;
        private String image;
        private String content;
        private String title;

        public long getSendTime() {
            return sendTime;
        }

        public String getMsgType() {
            return msgType;
        }

        /**
         * Returns the stored itemType rather than a value derived from msgType or type, so it
         * stays 0 until setItemType runs; rows that need different layouts must have it set before
         * binding.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getJumpType() {
            return jumpType;
        }

        public int getType() {
            return type;
        }

        public String getTypeParam() {
            return typeParam;
        }

        public String getImage() {
            return image;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }
}
