/*
 * Wraps a list of system MessageBean entries. Each entry has raw msg text, a creation time, a
 * settable itemType that the adapter library reads through MultiItemEntity, and a settable
 * SystemMsgJsonBean.
 */
package com.example.module_commonlib.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class SystemMsgBean implements Serializable {
    private List<MessageBean> message;

    public List<MessageBean> getMessage() {
        return message;
    }

    public static class MessageBean implements Serializable, MultiItemEntity {
        private String msg;
        /**
         * itemType is 0 until setItemType runs.
         */
        private int itemType;
        /**
         * No code here fills msgJsonBean from msg, so it stays null until setMsgJsonBean is
         * called.
         */
        private SystemMsgJsonBean msgJsonBean;
        private String createTime;

        public String getMsg() {
            return msg;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public SystemMsgJsonBean getMsgJsonBean() {
            return msgJsonBean;
        }

        public void setMsgJsonBean(SystemMsgJsonBean msgJsonBean) {
            this.msgJsonBean = msgJsonBean;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
