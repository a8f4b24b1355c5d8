/*
 * Initial discover-page data held in DataBean, since the outer class has no fields. It covers
 * agreement and check-in state, counts, a reward list and a list of CallboardBean items, each an
 * image with a type and typeParam pair.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class DiscoverInitBean implements Serializable {

    public static class DataBean implements Serializable {
        /**
         * An int rather than a boolean, so it is read by comparison; it is 0 when unset.
         */
        private int isReadAgreement;
        private List<CallboardBean> callboard;
        /**
         * checkIn is a boolean, while cumulativeCheckIn is a separate int count; neither is
         * derived from the other here.
         */
        private boolean checkIn;
        private int cumulativeCheckIn;
        private int count;
        private List<SignInBean> rewardList;
        private boolean protectView;

        public int getIsReadAgreement() {
            return isReadAgreement;
        }

        public List<CallboardBean> getCallboard() {
            return callboard;
        }

        public boolean isCheckIn() {
            return checkIn;
        }

        public int getCumulativeCheckIn() {
            return cumulativeCheckIn;
        }

        public int getCount() {
            return count;
        }

        public List<SignInBean> getRewardList() {
            return rewardList;
        }

        public boolean isProtectView() {
            return protectView;
        }

        public static class CallboardBean implements Serializable {
            private String id;
            private long times;
            private String img;
            /**
             * The same type and typeParam pair appears in DiscoverListBean.CampaignBean and
             * AnnouncementHistoryBean.MessageBean.
             */
            private int type;
            private String typeParam;

            public String getId() {
                return id;
            }

            public long getTimes() {
                return times;
            }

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
    }
}
