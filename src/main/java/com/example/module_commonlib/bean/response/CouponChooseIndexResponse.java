/*
 * List of selectable coupons. Each ListBean keeps its field names as they stand, mixing snake_case
 * and camelCase, and only check has a setter, so the chosen coupon is marked on the beans
 * themselves.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class CouponChooseIndexResponse implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        /**
         * False by default; setCheck changes only this entry, so clearing the others when one is
         * picked is up to the caller.
         */
        private boolean check;
        /**
         * The reduction as a double, while discounts is text; nothing here ties the two together.
         */
        private double minus_price;
        private String id;
        private String valid_start_time;
        private String valid_end_time;
        private String discounts;
        private String useRule;
        private String coupon_name;
        private String unit;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public double getMinus_price() {
            return minus_price;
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
    }
}
