/*
 * Describes a structured system message: sender details, content, a jump target, type fields and
 * an optional OrderBean with order details. All members have getters only and start as null or 0.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class SystemMsgJsonBean implements Serializable {
    private int chattype;
    private OrderBean order;
    /**
     * nickname and userName are separate fields, and neither getter falls back to the other.
     */
    private String nickname;
    private String content;
    /**
     * jump is text while isJump is a separate int. The getters do not link them, so reading jump
     * does not check isJump.
     */
    private String jump;
    private int isJump;
    private int type;
    /**
     * typeParam is plain text, and nothing here parses it against type.
     */
    private String typeParam;
    private String avatarUrl;
    private String userName;
    private String userId;

    public int getChattype() {
        return chattype;
    }

    public OrderBean getOrder() {
        return order;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getJump() {
        return jump;
    }

    public int getIsJump() {
        return isJump;
    }

    public int getType() {
        return type;
    }

    public String getTypeParam() {
        return typeParam;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public static class OrderBean implements Serializable {
        private String title;
        /**
         * refundMoney and the time fields are Strings, so any arithmetic or date comparison needs
         * parsing first.
         */
        private String refundMoney;
        private String orderDesc;
        private String orderTime;
        private String remake;
        private String sellerName;
        private String orderCommodityId;
        private String endTime;

        public String getTitle() {
            return title;
        }

        public String getRefundMoney() {
            return refundMoney;
        }

        public String getOrderDesc() {
            return orderDesc;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public String getRemake() {
            return remake;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getOrderCommodityId() {
            return orderCommodityId;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
