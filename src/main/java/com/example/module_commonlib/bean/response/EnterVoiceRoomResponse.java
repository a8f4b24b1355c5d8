/*
 * Gathers the data for entering a voice room. It holds the room (VoiRoomBean), the owner and the
 * current user (both UserBean), and the hot value, notices, banners and follow state. It also
 * holds the role, manager ids, VIP count, and switches such as hongbao_switch and autoUpMic.
 * VoiRoomBean and UserBean are nested Serializable classes, while banner reuses the nested
 * BannersBean type from VoiceRoomFindBean.DataBean, so this class depends on that type's shape.
 * Everything is plain storage and no field is derived from another: isOwner, owner and user are
 * stored separately, and nothing here keeps them consistent.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class EnterVoiceRoomResponse implements Serializable {
    private VoiRoomBean voiRoom;
    private long hot;
    private UserBean owner;
    private String first;
    /**
     * notices is a list of strings kept apart from VoiRoomBean.roomNotice; nothing here keeps the
     * two in agreement.
     */
    private List<String> notices;

    /**
     * isFollow is an int, so an unset value reads 0 and cannot be told from an explicit 0.
     */
    private int isFollow;

    /**
     * banner is typed with VoiceRoomFindBean.DataBean.BannersBean, so a change to that nested
     * class changes what this list holds; it is null when not set.
     */
    private List<VoiceRoomFindBean.DataBean.BannersBean> banner;
    /**
     * role : HOUSE_MANAGER
     */

    private String role;
    /**
     * loveStatus : 2
     */

    private int loveStatus;
    /**
     * managerIds :
     */

    private String managerIds;
    /**
     * vipCount : 18
     */

    private int vipCount;
    /**
     * hongbao_switch : true
     */

    private boolean hongbao_switch;

    /**
     * autoUpMic is an int, and isAutoUpMic returns that int unchanged; 0 is what an unset value
     * reads.
     */
    private int autoUpMic;

    public int isAutoUpMic() {
        return autoUpMic;
    }

    public void setAutoUpMic(int autoUpMic) {
        this.autoUpMic = autoUpMic;
    }

    /**
     * The getter and setter keep the field's underscore spelling; the value is false until set.
     */
    public boolean isHongbao_switch() {
        return hongbao_switch;
    }

    public void setHongbao_switch(boolean hongbao_switch) {
        this.hongbao_switch = hongbao_switch;
    }

    public int getVipCount() {
        return vipCount;
    }

    public void setVipCount(int vipCount) {
        this.vipCount = vipCount;
    }

    public int getLoveStatus() {
        return loveStatus;
    }

    public void setLoveStatus(int loveStatus) {
        this.loveStatus = loveStatus;
    }

    /**
     * managerIds is a single String rather than a list, and nothing here splits or parses it into
     * separate ids.
     */
    public String getManagerIds() {
        return managerIds;
    }

    public void setManagerIds(String managerIds) {
        this.managerIds = managerIds;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * isOwner : "1" when the entering user owns the room, "0" otherwise
     */
    private String isOwner;

    /**
     * isOwner can only be read, because the class has no setter for it. It is a String, so a check
     * such as "1".equals(getIsOwner()) works and also copes with null.
     */
    public String getIsOwner() {
        return isOwner;
    }

    public List<VoiceRoomFindBean.DataBean.BannersBean> getBanner() {
        return banner;
    }

    public void setBanner(List<VoiceRoomFindBean.DataBean.BannersBean> banner) {
        this.banner = banner;
    }

    public long getHot() {
        return hot;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getFirst() {
        return first;
    }

    /**
     * hot is a long, so values above 2147483647 fit without overflow; unset, it reads 0.
     */
    public void setHot(long hot) {
        this.hot = hot;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    /**
     * user is declared here, apart from the other fields, but it is an ordinary field like owner;
     * the two hold separate UserBean instances that can describe different users.
     */
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public VoiRoomBean getVoiRoom() {
        return voiRoom;
    }

    public void setVoiRoom(VoiRoomBean voiRoom) {
        this.voiRoom = voiRoom;
    }

    public UserBean getOwner() {
        return owner;
    }

    public void setOwner(UserBean owner) {
        this.owner = owner;
    }

    public List<String> getNotices() {
        return notices;
    }

    public void setNotices(List<String> notices) {
        this.notices = notices;
    }
    /**
     * Holds the room's own data: id, name and number, tag, notice, cover and background URLs, live
     * status and its name, close time, online and mic counts, a privacy flag, a room status and a
     * VIP card switch.
     */
    public static class VoiRoomBean  implements Serializable{

        private String roomId;
        private String roomName;
        private String tagId;
        private String tagName;
        private String roomNotice;
        private String coverUrl;
        private String backgroundUrl;
        /**
         * liveStatus is a String, so its codes must be compared as strings, for example
         * "1".equals(liveStatus). liveStatusName is stored alongside it and is not derived from
         * it.
         */
        private String liveStatus;//0 下播状态 1直播中
        private String liveStatusName;
        private String closeTime;
        /**
         * onlineNumber and micrNumber are ints that read 0 when absent; no relation between them
         * is checked here.
         */
        private int onlineNumber;
        private int micrNumber;
        /**
         * 1:私有
         */
        private int privateRoom;

        private String roomNumber;

        /**
         * roomStatus is a second status string separate from liveStatus; nothing here ties one to
         * the other.
         */
        private String roomStatus;

        /**
         * The getter and setter for openVipCard come before the field itself, which Java allows,
         * since a field may be declared after the methods that use it.
         */
        public int getOpenVipCard() {
            return openVipCard;
        }

        public void setOpenVipCard(int openVipCard) {
            this.openVipCard = openVipCard;
        }

        private int openVipCard;           //0-未开启，1 -开启

        public String getRoomNumber() {
            return roomNumber;
        }

        public void setRoomNumber(String roomNumber) {
            this.roomNumber = roomNumber;
        }

        public String getRoomStatus() {
            return roomStatus;
        }

        public void setRoomStatus(String roomStatus) {
            this.roomStatus = roomStatus;
        }

        public String getBackgroundUrl() {
            return backgroundUrl;
        }

        public void setBackgroundUrl(String backgroundUrl) {
            this.backgroundUrl = backgroundUrl;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getRoomNotice() {
            return roomNotice;
        }

        public void setRoomNotice(String roomNotice) {
            this.roomNotice = roomNotice;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(String liveStatus) {
            this.liveStatus = liveStatus;
        }

        public String getLiveStatusName() {
            return liveStatusName;
        }

        public void setLiveStatusName(String liveStatusName) {
            this.liveStatusName = liveStatusName;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public int getOnlineNumber() {
            return onlineNumber;
        }

        public void setOnlineNumber(int onlineNumber) {
            this.onlineNumber = onlineNumber;
        }

        public int getMicrNumber() {
            return micrNumber;
        }

        public void setMicrNumber(int micrNumber) {
            this.micrNumber = micrNumber;
        }

        public int getPrivateRoom() {
            return privateRoom;
        }

        public void setPrivateRoom(int privateRoom) {
            this.privateRoom = privateRoom;
        }
    }

    /**
     * Describes one user in the room: ids, name, icon, gender, level, entry effect type, special
     * effect level, guild id, frame strings, a real-name string and VIP data.
     */
    public static class UserBean   implements Serializable{


        private String userNumber;

        private String userId;

        private String userName;

        private String icon;

        private String gender;

        /**
         * level and specialEffectLevel are separate ints with no range check here, so values
         * outside the documented range are stored as given.
         */
        private int level;
        /**
         * NO_ENTER_CARD 无入场动画属性 SHOW_ENTERCARD 有入场卡片属性 Car 有入场座驾属性
         */
        private String enterSpecial;
        /**
         * 特殊身份等级，爵位 0~35
         */
        private int specialEffectLevel;

        /**
         * guild_id keeps its underscore spelling in getGuild_id and setGuild_id.
         */
        private String guild_id;
        private String androidNameFrame;
        private String seatFrame;
        /**
         * isRoomRealName is a String while isVipValue is an int, so each needs its own kind of
         * check; neither is a boolean.
         */
        private String isRoomRealName;
        private int isVipValue;

        /**
         * vipLevel, isVipValue and vipBadge are set separately; nothing here derives the badge
         * from the level.
         */
        private int vipLevel;

        private String vipBadge;

        public String getVipBadge() {
            return vipBadge;
        }

        public void setVipBadge(String vipBadge) {
            this.vipBadge = vipBadge;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public int getIsVipValue() {
            return isVipValue;
        }

        public void setIsVipValue(int isVipValue) {
            this.isVipValue = isVipValue;
        }

        public String getIsRoomRealName() {
            return isRoomRealName;
        }

        public void setIsRoomRealName(String isRoomRealName) {
            this.isRoomRealName = isRoomRealName;
        }

        public String getAndroidNameFrame() {
            return androidNameFrame;
        }

        public void setAndroidNameFrame(String androidNameFrame) {
            this.androidNameFrame = androidNameFrame;
        }

        public String getSeatFrame() {
            return seatFrame;
        }

        public void setSeatFrame(String seatFrame) {
            this.seatFrame = seatFrame;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getEnterSpecial() {
            return enterSpecial;
        }

        public void setEnterSpecial(String enterSpecial) {
            this.enterSpecial = enterSpecial;
        }

        public int getSpecialEffectLevel() {
            return specialEffectLevel;
        }

        public void setSpecialEffectLevel(int specialEffectLevel) {
            this.specialEffectLevel = specialEffectLevel;
        }

        public String getGuild_id() {
            return guild_id;
        }

        public void setGuild_id(String guild_id) {
            this.guild_id = guild_id;
        }
    }
}
