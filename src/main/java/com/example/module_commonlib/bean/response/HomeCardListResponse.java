/*
 * Defines card entries two levels deep, under DataBean.CardsBean, each with cover image, URL,
 * price, user name and skill text. Neither enclosing class declares fields, so card data exists
 * only in the nested type.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;

public class HomeCardListResponse implements Serializable {

    public static class DataBean implements Serializable {

        public static class CardsBean implements Serializable {
            private String coverImg;
            private String url;
            /**
             * Price is a String, so it must be parsed before any numeric comparison or arithmetic.
             */
            private String price;
            private String userName;
            private String skillDesc;

            public String getCoverImg() {
                return coverImg;
            }

            public String getUrl() {
                return url;
            }

            public String getPrice() {
                return price;
            }

            public String getUserName() {
                return userName;
            }

            public String getSkillDesc() {
                return skillDesc;
            }
        }
    }
}
