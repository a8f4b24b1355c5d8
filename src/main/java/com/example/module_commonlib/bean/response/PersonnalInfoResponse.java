/*
 * Read-only profile data: identity and text fields, images and a name-frame value, follower count
 * plus status, level and other ints, and three lists of game commodities, voice rooms and gifts.
 * Each list entry type is a small nested class holding strings and, for rooms, an int live status.
 * No setter exists, so every field keeps the value it was filled with. The list getters return the
 * stored lists, which may be null.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class PersonnalInfoResponse implements Serializable {
    private String userName;
    /**
     * age and birthday are strings, so any numeric or date use needs parsing first.
     */
    private String age;
    private String desc;
    private String userNumber;
    private String attention;
    private int followersNum;
    private int status;
    /**
     * isRoomRealName is an int, not a boolean. What its values mean is decided by the reading
     * code.
     */
    private int isRoomRealName;
    /**
     * gender is a String here, unlike the int gender in InteractMsgBean and
     * OrderManageIndexResponse.
     */
    private String gender;
    private String birthday;
    private String otherImg;
    private List<GameCommodityBean> gameCommodity;
    /**
     * The field is named rooms but holds VoiceRoomBean entries, and getRooms returns that list.
     */
    private List<VoiceRoomBean> rooms;
    private List<UserGiftsBean> userGifts;
    private String lovedesc;
    private String talk;
    /**
     * talkTime is an int stored beside the talk string. No conversion between the two happens
     * here.
     */
    private int talkTime;
    private String state;
    /**
     * level is a primitive int, so an absent value reads as 0.
     */
    private int level;
    private String backgroundImg;
    private String avatarUrl;
    private String androidNameFrame;

    public String getUserName() {
        return userName;
    }

    public String getAge() {
        return age;
    }

    public String getDesc() {
        return desc;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public String getAttention() {
        return attention;
    }

    public int getFollowersNum() {
        return followersNum;
    }

    public int getStatus() {
        return status;
    }

    public int getIsRoomRealName() {
        return isRoomRealName;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getOtherImg() {
        return otherImg;
    }

    public List<GameCommodityBean> getGameCommodity() {
        return gameCommodity;
    }

    public List<VoiceRoomBean> getRooms() {
        return rooms;
    }

    public List<UserGiftsBean> getUserGifts() {
        return userGifts;
    }

    public String getLovedesc() {
        return lovedesc;
    }

    public String getTalk() {
        return talk;
    }

    public int getTalkTime() {
        return talkTime;
    }

    public String getState() {
        return state;
    }

    public int getLevel() {
        return level;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getAndroidNameFrame() {
        return androidNameFrame;
    }

    public static class VoiceRoomBean implements Serializable {
        /**
         * roomId is a String here, while GameInfoBean.DataBean.RoomBean stores its room id as an
         * int, so moving an id between them needs parsing or formatting.
         */
        private String roomId;
        private String roomName;
        private String tagName;
        private String coverUrl;
        private int liveStatus;
        /**
         * timeInfo and onlineNumber are strings, so times or counts must be parsed before any
         * arithmetic.
         */
        private String timeInfo;
        private String onlineNumber;

        public String getRoomId() {
            return roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getTagName() {
            return tagName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public String getTimeInfo() {
            return timeInfo;
        }

        public String getOnlineNumber() {
            return onlineNumber;
        }
    }

    public static class UserGiftsBean implements Serializable {
        private String iconUrl;
        /**
         * giftType is a String, so any check on it is a string comparison, not a numeric one.
         */
        private String giftType;

        public String getIconUrl() {
            return iconUrl;
        }

        public String getGiftType() {
            return giftType;
        }
    }

    public static class GameCommodityBean implements Serializable {
        /**
         * Each commodity entry keeps only the game name.
         */
        private String gameName;

        public String getGameName() {
            return gameName;
        }
    }
}
