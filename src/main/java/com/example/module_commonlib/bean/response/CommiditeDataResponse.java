/*
 * Details of one commodity together with a user and a list of further commodities, all read-only.
 * CommodityListBean carries the listing's prices, media, skill text, a nested page of comments and
 * a list of users, and it is both Serializable and Parcelable. Its Parcelable side is only a
 * wrapper: writeToParcel hands the whole object to writeSerializable, and CREATOR reads it back
 * with readSerializable. Every type it reaches, including CompetitiveModels, PageBean, ResultBean
 * and UserBean, therefore has to stay Serializable.
 */
package com.example.module_commonlib.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class CommiditeDataResponse implements Serializable {
    private CommodityListBean commodity;
    private UserBean user;
    /**
     * Reuses CommodityListBean for each entry, so each one carries its own comment page and user
     * list when present.
     */
    private List<CommodityListBean> otherCommodity;

    public CommodityListBean getCommodity() {
        return commodity;
    }

    public UserBean getUser() {
        return user;
    }

    public List<CommodityListBean> getOtherCommodity() {
        return otherCommodity;
    }

    /**
     * Adding a field whose type is not Serializable breaks parceling: writeSerializable then
     * throws a RuntimeException when the bean is written.
     */
    public static class CommodityListBean implements Serializable, Parcelable {
        private List<CommodityListBean.CompetitiveModels> competitiveModels;
        private String model1Title;
        private String model2Title;
        /**
         * Display text kept beside the numeric price and unit; nothing here keeps it consistent
         * with them.
         */
        private String priceDisplay;
        private double hour;
        private double price;
        private String audioUrl;
        private String coverImg;
        private String gameName;
        /**
         * A long here, while comment rows hold commodityId as a String, so matching them needs a
         * conversion; for example, String.valueOf(12L) gives "12".
         */
        private long commodityId;
        private List<String> otherImgs;
        private int status;
        private String gameIcon;
        private String unit;
        /**
         * A String like commentNum, so counting with it needs parsing first.
         */
        private String sumOrderNum;
        private String skillTitle;
        private String skillDesc;
        /**
         * Comments embedded in the commodity; this PageBean is the class's own nested type, not
         * another bean's PageBean.
         */
        private PageBean page;
        private double sumScore;
        private String desc;
        private List<UserBean> userList;
        private long viewerCount;
        private List<String> models;
        private String commentNum;

        public List<CommodityListBean.CompetitiveModels> getCompetitiveModels() {
            return competitiveModels;
        }

        public String getModel1Title() {
            return model1Title;
        }

        public String getModel2Title() {
            return model2Title;
        }

        public String getPriceDisplay() {
            return priceDisplay;
        }

        public double getHour() {
            return hour;
        }

        public double getPrice() {
            return price;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getGameName() {
            return gameName;
        }

        public long getCommodityId() {
            return commodityId;
        }

        public List<String> getOtherImgs() {
            return otherImgs;
        }

        public int getStatus() {
            return status;
        }

        public String getGameIcon() {
            return gameIcon;
        }

        public String getUnit() {
            return unit;
        }

        public String getSumOrderNum() {
            return sumOrderNum;
        }

        public String getSkillTitle() {
            return skillTitle;
        }

        public String getSkillDesc() {
            return skillDesc;
        }

        public PageBean getPage() {
            return page;
        }

        public double getSumScore() {
            return sumScore;
        }

        public String getDesc() {
            return desc;
        }

        public List<UserBean> getUserList() {
            return userList;
        }

        public long getViewerCount() {
            return viewerCount;
        }

        public List<String> getModels() {
            return models;
        }

        public String getCommentNum() {
            return commentNum;
        }

        /**
         * The whole bean goes into the Parcel as one Serializable value.
         */
        public static final Creator<CommodityListBean> CREATOR = new Creator<CommodityListBean>() {
            @Override
            public CommodityListBean createFromParcel(Parcel in) {
                // readSerializable returns Object; if the parcel at this position holds another
                // Serializable type, the cast throws ClassCastException, so reads must follow the
                // order of writes.
                return (CommodityListBean) in.readSerializable();
            }

            @Override
            public CommodityListBean[] newArray(int size) {
                // Only allocates the array; its slots stay null until filled.
                return new CommodityListBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written; the payload is plain serialized
            // bytes.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes this object and everything reachable from it, including the comment page and
            // user list, so a long comment page makes a large parcel, and Binder transactions fail
            // above their size limit.
            dest.writeSerializable(this);
        }

        public static class CompetitiveModels implements Serializable {
            private String levelName;
            private String stars;

            public String getLevelName() {
                return levelName;
            }

            public String getStars() {
                return stars;
            }
        }

        public static class PageBean implements Serializable {
            /**
             * Stored apart from result, so it need not equal result.size().
             */
            private int row;
            private List<CommodityListBean.PageBean.ResultBean> result;

            public int getRow() {
                return row;
            }

            public List<CommodityListBean.PageBean.ResultBean> getResult() {
                return result;
            }

            public static class ResultBean implements Serializable {
                private String comment;
                private String commentId;
                private String commentName;
                private String commentUrl;
                private String commodityCommentId;
                private String commodityId;
                private String createTime;
                private String orderCommodityId;
                private String score;
                /**
                 * A float rating, while score beside it is a String; neither is derived from the
                 * other here.
                 */
                private float star;

                public String getComment() {
                    return comment;
                }

                public String getCommentId() {
                    return commentId;
                }

                public String getCommentName() {
                    return commentName;
                }

                public String getCommentUrl() {
                    return commentUrl;
                }

                public String getCommodityCommentId() {
                    return commodityCommentId;
                }

                public String getCommodityId() {
                    return commodityId;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getOrderCommodityId() {
                    return orderCommodityId;
                }

                public String getScore() {
                    return score;
                }

                public float getStar() {
                    return star;
                }
            }
        }
    }

    /**
     * Referenced from the outer response and from CommodityListBean.userList, so it must stay
     * Serializable for the Parcelable path to work.
     */
    public static class UserBean implements Serializable {
        private String audioUrl;
        private String userName;
        /**
         * A String here, whereas the discover beans hold gender as an int.
         */
        private String gender;
        private String userNumber;
        /**
         * A long, while DynamicIndexResponse holds userId as a String, so comparing them needs a
         * conversion.
         */
        private long userId;
        private String relationStatus;
        private String icon;
        private String desc;
        /**
         * Int marks, not booleans; both read 0 when unset.
         */
        private int blacklistMark;
        private int sysBlacklistMark;
        private String avatarUrl;

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getUserName() {
            return userName;
        }

        public String getGender() {
            return gender;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public long getUserId() {
            return userId;
        }

        public String getRelationStatus() {
            return relationStatus;
        }

        public String getIcon() {
            return icon;
        }

        public String getDesc() {
            return desc;
        }

        public int getBlacklistMark() {
            return blacklistMark;
        }

        public int getSysBlacklistMark() {
            return sysBlacklistMark;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }
    }
}
