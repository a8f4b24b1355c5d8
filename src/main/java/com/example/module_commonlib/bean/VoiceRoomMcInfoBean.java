/*
 * Holds one microphone-seat entry of a voice room list: user identity, seat position and status,
 * level and VIP data, decoration assets, and flags for in-seat games and gift effects. Plain
 * getters and setters expose the fields. The bean can pass between Android components as a
 * Parcelable, and it is also marked Serializable. When parceling, the Parcel constructor must read
 * values in exactly the order writeToParcel writes them, because values are matched by position
 * only. A nested NameFrameBean carries name-frame data and is parceled inside the outer bean.
 */
package com.example.module_commonlib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * des   : mc列表
 */
public class VoiceRoomMcInfoBean implements Parcelable, Serializable {
    private boolean            host; //主播
    /**
     * userId, userName, nickName and icon start as empty strings on a new bean, but a value
     * restored from a parcel is null if null was written.
     */
    private String             userId       = "";
    private String             userName     = "";
    private String             nickName     = "";
    private String             icon         = "";
    private String             gender;
    private String             androidNameFrame;
    private int                mcStatus;
    private boolean            ischoose;
    private int                micLocation;
    private int                level;
    private String             roomRole;
    private NameFrameBean      nameFrameBean;
    private String             mcLocation;
    private String             pkStatus;
    private String             avatarUrl;
    private long               charmWallet;
    private String             vipBadge;
    private int                vipLevel;
    private int                isVipValue;
    private long               micCountTimes;//總上麦时长
    /**
     * Six flags share one declaration; all but gameSvgaType are parceled as one byte each, 1 for
     * true and 0 for false.
     */
    private boolean            istaking, isGiftGiving, isSetGrey, gameDiceType, gameMorraType, gameSvgaType;
    private String             seatF; //当前用户的麦位
    private String             gameDiceNum; //骰子数字
    private String             gameMorraNum; //猜拳数字
    private String             nameColor; //名称颜色
    private String             seatFrame; //麦位框
    private String             nameFrame; //名称框
    private String             svgaUrl; //gif svg地址

    private boolean boss; // 是否赠送pk礼物特效

    /**
     * Leaves numbers at 0, flags false, the four identity strings empty and every other reference
     * null.
     */
    public VoiceRoomMcInfoBean() {
    }

    public boolean isHost() {
        return host;
    }

    public void setHost(boolean host) {
        this.host = host;
    }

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

    public String getAndroidNameFrame() {
        return androidNameFrame;
    }

    public void setAndroidNameFrame(String androidNameFrame) {
        this.androidNameFrame = androidNameFrame;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the userName field, the same value as getUserName; the nickName field is not read
     * here and is set only from a parcel.
     */
    public String getNickName() {
        return userName;
    }

    /**
     * Writes the userName field, so it replaces whatever setUserName stored, and the reverse.
     */
    public void setNickName(String userName) {
        this.userName = userName;
    }

    /**
     * Reads the icon field; avatarUrl is a separate field with its own accessors.
     */
    public String getIconUrl() {
        return icon;
    }

    public void setIconUrl(String icon) {
        this.icon = icon;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getMcStatus() {
        return mcStatus;
    }

    public void setMcStatus(int mcStatus) {
        this.mcStatus = mcStatus;
    }

    public boolean isIschoose() {
        return ischoose;
    }

    public void setIschoose(boolean ischoose) {
        this.ischoose = ischoose;
    }

    public int getMicLocation() {
        return micLocation;
    }

    public void setMicLocation(int micLocation) {
        this.micLocation = micLocation;
    }

    public String getMcLocation() {
        return mcLocation;
    }

    public void setMcLocation(String mcLocation) {
        this.mcLocation = mcLocation;
    }

    public boolean isIstaking() {
        return istaking;
    }

    public void setIstaking(boolean istaking) {
        this.istaking = istaking;
    }

    public boolean isGiftGiving() {
        return isGiftGiving;
    }

    public void setGiftGiving(boolean giftGiving) {
        isGiftGiving = giftGiving;
    }

    /**
     * Exposes the roomRole field under the name role; it is parceled right after level.
     */
    public String getRole() {
        return roomRole;
    }

    public void setRole(String roomRole) {
        this.roomRole = roomRole;
    }

    public String getSeatF() {
        return seatF;
    }

    public void setSeatF(String seatF) {
        this.seatF = seatF;
    }

    /**
     * Null unless setNameFrameBean was called or a non-null frame was read from a parcel.
     */
    public NameFrameBean getNameFrameBean() {
        return nameFrameBean;
    }

    public boolean isGameDiceType() {
        return gameDiceType;
    }

    public void setGameDiceType(boolean gameDiceType) {
        this.gameDiceType = gameDiceType;
    }

    public boolean isGameMorraType() {
        return gameMorraType;
    }

    public void setGameMorraType(boolean gameMorraType) {
        this.gameMorraType = gameMorraType;
    }

    public boolean isGameSvgaType() {
        return gameSvgaType;
    }

    public void setGameSvgaType(boolean gameSvgaType) {
        this.gameSvgaType = gameSvgaType;
    }

    public String getGameDiceNum() {
        return gameDiceNum;
    }

    public void setGameDiceNum(String gameDiceNum) {
        this.gameDiceNum = gameDiceNum;
    }

    public String getGameMorraNum() {
        return gameMorraNum;
    }

    public void setGameMorraNum(String gameMorraNum) {
        this.gameMorraNum = gameMorraNum;
    }

    public String getPkStatus() {
        return pkStatus;
    }

    public void setPkStatus(String pkStatus) {
        this.pkStatus = pkStatus;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getCharmWallet() {
        return charmWallet;
    }

    public void setCharmWallet(long charmWallet) {
        this.charmWallet = charmWallet;
    }

    /**
     * Name-frame data with URL, label and colour strings; only frameUrl has accessors, so label
     * and colour get values only when read back from a parcel. Its CREATOR is what lets the outer
     * bean restore it through readParcelable.
     */
    public static class NameFrameBean implements Parcelable {
        private String frameUrl;
        private String frameLabel;
        private String frameColor;


        public NameFrameBean() {
        }

        /**
         * Reads the three strings in the same order writeToParcel writes them: URL, label, colour.
         */
        protected NameFrameBean(Parcel in) {
            frameUrl = in.readString();
            frameLabel = in.readString();
            frameColor = in.readString();
        }

        /**
         * Android calls this to rebuild instances; newArray only allocates an array of the
         * requested size with every slot null.
         */
        public static final Creator<NameFrameBean> CREATOR = new Creator<NameFrameBean>() {
            @Override
            public NameFrameBean createFromParcel(Parcel in) {
                return new NameFrameBean(in);
            }

            @Override
            public NameFrameBean[] newArray(int size) {
                return new NameFrameBean[size];
            }
        };

        public String getFrameUrl() {
            return frameUrl;
        }

        public void setFrameUrl(String frameUrl) {
            this.frameUrl = frameUrl;
        }

        /**
         * Returning 0 declares that the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(frameUrl);
            dest.writeString(frameLabel);
            dest.writeString(frameColor);
        }
    }

    public void setNameFrameBean(NameFrameBean nameFrameBean) {
        this.nameFrameBean = nameFrameBean;
    }

    public boolean isSetGrey() {
        return isSetGrey;
    }

    public void setSetGrey(boolean setGrey) {
        isSetGrey = setGrey;
    }

    public String getNameColor() {
        return nameColor;
    }

    public void setNameColor(String nameColor) {
        this.nameColor = nameColor;
    }

    public String getSeatFrame() {
        return seatFrame;
    }

    public void setSeatFrame(String seatFrame) {
        this.seatFrame = seatFrame;
    }

    public String getNameFrame() {
        return nameFrame;
    }

    public void setNameFrame(String nameFrame) {
        this.nameFrame = nameFrame;
    }

    public long getMicCountTimes() {
        return micCountTimes;
    }

    public void setMicCountTimes(long micCountTimes) {
        this.micCountTimes = micCountTimes;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public boolean isBoss() {
        return boss;
    }

    public void setBoss(boolean boss) {
        this.boss = boss;
    }

    /**
     * Rebuilds a bean by reading values by position, so each read must match the type and place of
     * its write in writeToParcel; a single read out of step shifts every later field. A boolean
     * comes back as true for any non-zero byte. host, gameSvgaType, svgaUrl and boss are not read,
     * so a restored copy has them false or null whatever the sender held.
     */
    protected VoiceRoomMcInfoBean(Parcel in) {
        userId = in.readString();
        userName = in.readString();
        nickName = in.readString();
        icon = in.readString();
        gender = in.readString();
        androidNameFrame = in.readString();
        mcStatus = in.readInt();
        // The write side stores 1 or 0, so this maps 1 to true and 0 to false.
        ischoose = in.readByte() != 0;
        micLocation = in.readInt();
        mcLocation = in.readString();
        istaking = in.readByte() != 0;
        isGiftGiving = in.readByte() != 0;
        seatF = in.readString();
        level = in.readInt();
        roomRole = in.readString();
        // readParcelable needs a class loader that can find NameFrameBean, and it yields null when
        // writeParcelable was given null.
        nameFrameBean = in.readParcelable(NameFrameBean.class.getClassLoader());
        isSetGrey = in.readByte() != 0;
        pkStatus = in.readString();
        avatarUrl = in.readString();
        // charmWallet and micCountTimes are longs and must be read with readLong; readInt here
        // would misalign every later field.
        charmWallet = in.readLong();
        gameDiceType = in.readByte() != 0;
        gameMorraType = in.readByte() != 0;
        gameDiceNum = in.readString();
        gameMorraNum = in.readString();
        vipBadge = in.readString();
        vipLevel = in.readInt();
        isVipValue = in.readInt();
        nameColor = in.readString();
        seatFrame = in.readString();
        nameFrame = in.readString();
        micCountTimes = in.readLong();
    }

    /**
     * Android uses this to restore beans from a Parcel, for example one put into an Intent extra
     * or a Bundle, and to size typed arrays.
     */
    public static final Creator<VoiceRoomMcInfoBean> CREATOR = new Creator<VoiceRoomMcInfoBean>() {
        @Override
        public VoiceRoomMcInfoBean createFromParcel(Parcel in) {
            return new VoiceRoomMcInfoBean(in);
        }

        @Override
        public VoiceRoomMcInfoBean[] newArray(int size) {
            return new VoiceRoomMcInfoBean[size];
        }
    };

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed sequence that the Parcel constructor mirrors; a new field needs a
     * write appended here and a read at the same position there. Example: mcStatus 2, ischoose
     * true and micLocation 3 are written as int 2, byte 1, int 3, and read back as 2, true, 3.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(nickName);
        dest.writeString(icon);
        dest.writeString(gender);
        dest.writeString(androidNameFrame);
        dest.writeInt(mcStatus);
        dest.writeByte((byte) (ischoose ? 1 : 0));
        dest.writeInt(micLocation);
        dest.writeString(mcLocation);
        dest.writeByte((byte) (istaking ? 1 : 0));
        dest.writeByte((byte) (isGiftGiving ? 1 : 0));
        dest.writeString(seatF);
        dest.writeInt(level);
        dest.writeString(roomRole);
        // Writes the nested frame with its class name so that readParcelable can find
        // NameFrameBean.CREATOR; a null frame is stored as a null marker.
        dest.writeParcelable(nameFrameBean, flags);
        dest.writeByte((byte) (isSetGrey ? 1 : 0));
        dest.writeString(pkStatus);
        dest.writeString(avatarUrl);
        dest.writeLong(charmWallet);
        dest.writeByte((byte) (gameDiceType ? 1 : 0));
        dest.writeByte((byte) (gameMorraType ? 1 : 0));
        dest.writeString(gameDiceNum);
        dest.writeString(gameMorraNum);
        dest.writeString(vipBadge);
        dest.writeInt(vipLevel);
        dest.writeInt(isVipValue);
        dest.writeString(nameColor);
        dest.writeString(seatFrame);
        dest.writeString(nameFrame);
        dest.writeLong(micCountTimes);
    }
}
