/*
 * One page of coupons: PageBean wraps ResultBean rows whose coupon data is read-only. Three
 * booleans, manage, showTip and select, have setters and hold list display state on each row.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class CouponIndexResponse implements Serializable {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean implements Serializable {
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean implements Serializable {
            /**
             * All three writable flags start false, and rebuilding the beans from new data resets
             * them, so any state to keep must be copied across.
             */
            private boolean manage;
            private boolean showTip;
            private String use_game;
            /**
             * An int code, unlike status and tag_id, which are Strings.
             */
            private int jump_type;
            private String companion;
            private boolean select;
            private String id;
            /**
             * Validity bounds as strings; comparing them as dates needs parsing in the format they
             * arrive in.
             */
            private String valid_start_time;
            private String valid_end_time;
            private String discounts;
            private String useRule;
            private String coupon_name;
            private String unit;
            private String instructions;
            /**
             * A String, so compare it with equals, not ==, which tests identity.
             */
            private String status;
            private String tag_id;

            public boolean isManage() {
                return manage;
            }

            public void setManage(boolean manage) {
                this.manage = manage;
            }

            public boolean isShowTip() {
                return showTip;
            }

            public void setShowTip(boolean showTip) {
                this.showTip = showTip;
            }

            public String getUse_game() {
                return use_game;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getCompanion() {
                return companion;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Changes only this row; keeping a single selection across rows is up to the caller.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getId() {
                return id;
            }

            public String getValid_start_time() {
                return valid_start_time;
            }

            public String getValid_end_time() {
                return valid_end_time;
            }

            public String getDiscounts() {
                return discounts;
            }

            public String getUseRule() {
                return useRule;
            }

            public String getCoupon_name() {
                return coupon_name;
            }

            public String getUnit() {
                return unit;
            }

            public String getInstructions() {
                return instructions;
            }

            public String getStatus() {
                return status;
            }

            public String getTag_id() {
                return tag_id;
            }
        }
    }
}
