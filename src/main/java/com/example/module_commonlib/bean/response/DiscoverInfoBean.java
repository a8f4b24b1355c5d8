/*
 * Discover cards: the outer class has no fields, and DataBean wraps a list of ResultBean rows.
 * Each row holds a cover image with its size, user and skill text, a price with unit, and gender
 * and status codes.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class DiscoverInfoBean implements Serializable {

    public static class DataBean implements Serializable {
        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean implements Serializable {
            /**
             * Height is an int but width a double, so a ratio such as 300 / 200.0 comes out 1.5;
             * casting width to int first would drop any fraction.
             */
            private int coverImgHeight;
            private double coverImgWidth;
            private String coverImg;
            private String url;
            private String userName;
            private String skillTitle;
            private double price;
            private String unit;
            /**
             * An int code here, while CommiditeDataResponse.UserBean keeps gender as a String.
             */
            private int gender;
            private int status;

            public int getCoverImgHeight() {
                return coverImgHeight;
            }

            public double getCoverImgWidth() {
                return coverImgWidth;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getUrl() {
                return url;
            }

            public String getUserName() {
                return userName;
            }

            public String getSkillTitle() {
                return skillTitle;
            }

            public double getPrice() {
                return price;
            }

            public String getUnit() {
                return unit;
            }

            public int getGender() {
                return gender;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
