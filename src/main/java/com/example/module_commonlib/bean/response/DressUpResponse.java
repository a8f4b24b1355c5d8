/*
 * Describes a user's dress-up data as a tree. At the top are user fields (number, name, icon),
 * several decor strings, a list of JsonListBean groups and a list of zjBean entries. Each
 * JsonListBean group pairs a description and type with its ListBean items, a list of dressIds and
 * its own zjBean list, so zjBean lists appear at two levels. All four classes implement
 * Serializable, and every field is a String, number, boolean or List, so the tree can be
 * serialized when the list implementations allow it.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class DressUpResponse implements Serializable {



    /**
     * nameColor : 蓝
     */

    private String nameColor;

    private String userNumber;
    private String userName;
    private String icon;
    /**
     * andChaBubble, androidNameFrame and androidBigUrl are separate strings next to nameFrame and
     * seatFrame; nothing here links them, so each is set and read on its own.
     */
    private String andChaBubble;
    /**
     * 个人名字框
     */

    private String nameFrame;
    /**
     * 公屏座框
     */
    private String seatFrame;

    private String androidNameFrame;
    private String androidBigUrl;

    /**
     * jsonList is null, not empty, when never set, so loops over it need a null check first. The
     * getter returns the stored list reference itself, so changes made through it show up here.
     */
    private List<JsonListBean> jsonList;

    /**
     * This top-level zuoQiList is separate from the zuoQiList inside each JsonListBean; setting
     * one leaves the other untouched.
     */
    private List<zjBean> zuoQiList;

    public List<zjBean> getZuoQiList() {
        return zuoQiList;
    }

    public void setZuoQiList(List<zjBean> zuoQiList) {
        this.zuoQiList = zuoQiList;
    }

    public String getAndroidBigUrl() {
        return androidBigUrl;
    }

    public void setAndroidBigUrl(String androidBigUrl) {
        this.androidBigUrl = androidBigUrl;
    }

    public String getAndChaBubble() {
        return andChaBubble;
    }

    public void setAndChaBubble(String andChaBubble) {
        this.andChaBubble = andChaBubble;
    }

    public String getNameColor() {
        return nameColor;
    }

    public void setNameColor(String nameColor) {
        this.nameColor = nameColor;
    }

    public String getNameFrame() {
        return nameFrame;
    }

    public void setNameFrame(String nameFrame) {
        this.nameFrame = nameFrame;
    }

    public String getSeatFrame() {
        return seatFrame;
    }

    public void setSeatFrame(String seatFrame) {
        this.seatFrame = seatFrame;
    }

    public String getAndroidNameFrame() {
        return androidNameFrame;
    }

    public void setAndroidNameFrame(String androidNameFrame) {
        this.androidNameFrame = androidNameFrame;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<JsonListBean> getJsonList() {
        return jsonList;
    }

    public void setJsonList(List<JsonListBean> jsonList) {
        this.jsonList = jsonList;
    }

    /**
     * One group of items of the same dress type. The list field holds the items, while dressIds
     * and zuoQiList are independent lists that nothing here keeps in step with it.
     */
    public static class JsonListBean implements Serializable {
        /**
         * dressDesc : 身份卡
         * dressType : 1
         */

        private String dressDesc;
        /**
         * dressType is a String even though the sample shows a number, so a check must use string
         * equality, for example "1".equals(dressType), not ==.
         */
        private String dressType;
        private List<ListBean> list;
        /**
         * dressIds is a list of id strings kept apart from the dressId fields of the ListBean
         * items; no code here checks that they match.
         */
        private List<String> dressIds;
        private List<zjBean> zuoQiList;

        public List<zjBean> getZuoQiList() {
            return zuoQiList;
        }

        public void setZuoQiList(List<zjBean> zuoQiList) {
            this.zuoQiList = zuoQiList;
        }

        public List<String> getDressIds() {
            return dressIds;
        }

        public void setDressIds(List<String> dressIds) {
            this.dressIds = dressIds;
        }

        public String getDressDesc() {
            return dressDesc;
        }

        public void setDressDesc(String dressDesc) {
            this.dressDesc = dressDesc;
        }

        public String getDressType() {
            return dressType;
        }

        public void setDressType(String dressType) {
            this.dressType = dressType;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One item within a group. type is a String, while level and state are ints; the sample's
         * id 2 arrives here as the string "2".
         */
        public static class ListBean  implements Serializable {
            /**
             * color :
             * id : 2
             * dressName : 热心群众
             * type : 2
             */

            private String androidUrl;
            private String color;
            private String dressId;
            /**
             * position reads 0 when unset, the same value as a genuine first position, so the two
             * cannot be told apart.
             */
            private int position;
            /**
             * ischoose and select are two independent booleans, both false by default. Setting one
             * does not clear the other or any other item's flag, so a single-choice rule has to be
             * kept by the caller.
             */
            private boolean ischoose;
            private boolean select;
            private int state;
            private String id;
            private int level;
            private String dressName;
            private String type;
            private String url;
            private String levelName;

            public String getAndroidUrl() {
                return androidUrl;
            }

            public void setAndroidUrl(String androidUrl) {
                this.androidUrl = androidUrl;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getDressId() {
                return dressId;
            }

            public void setDressId(String dressId) {
                this.dressId = dressId;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public void setIschoose(boolean ischoose) {
                this.ischoose = ischoose;
            }

            /**
             * The getter name comes from prefixing the boolean field ischoose with is, which gives
             * this doubled form.
             */
            public boolean isIschoose() {
                return ischoose;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getDressName() {
                return dressName;
            }

            public void setDressName(String dressName) {
                this.dressName = dressName;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getLevelName() {
                return levelName;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }
        }
    }

    /**
     * One entry of a zuoQiList: icon, svga and limit URLs, a name, remaining days, price, days
     * bought, an id, and an int selected flag.
     */
    public static class zjBean  implements Serializable {

        /**
         * 坐骑 ：
         * id :
         * 状态
         */
        private int selected;

        /**
         * icon url
         */
        private String iconUrl;

        /**
         * svg url
         */
        private String svgaUrl;

        /**
         * 卡通礼物图片url
         */
        private String limitUrl;

        /**
         * 名称
         */
        private String name;

        /**
         *  剩余时间
         */
        private long lastDays;
        /**
         价格
         */
        private long price;
        /**
         * buyDays, lastDays and price are longs, so large values fit without int overflow; each
         * defaults to 0 when absent.
         */
        private long buyDays;

        /**
         * id is a String, as in ListBean, while selected and the day and price counts are numeric.
         */
        private String id;

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getSvgaUrl() {
            return svgaUrl;
        }

        public void setSvgaUrl(String svgaUrl) {
            this.svgaUrl = svgaUrl;
        }

        public String getLimitUrl() {
            return limitUrl;
        }

        public void setLimitUrl(String limitUrl) {
            this.limitUrl = limitUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getLastDays() {
            return lastDays;
        }

        public void setLastDays(long lastDays) {
            this.lastDays = lastDays;
        }

        public long getPrice() {
            return price;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public long getBuyDays() {
            return buyDays;
        }

        public void setBuyDays(long buyDays) {
            this.buyDays = buyDays;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * selected is an int rather than a boolean, so 0 is what an unset value reads, and any
         * nonzero value is left for callers to interpret.
         */
        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }

}
