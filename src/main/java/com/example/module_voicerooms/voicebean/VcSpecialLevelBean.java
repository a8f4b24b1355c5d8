/*
 * Carries a user's level, entry effect, effect level, name and VIP badge data. It implements
 * Parcelable so it can travel inside Android Intents and Bundles. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them: int, String, int, String, String, int,
 * int. Any field added or reordered must change both places the same way, or values shift into the
 * wrong fields.
 */
package com.example.module_voicerooms.voicebean;

import android.os.Parcel;
import android.os.Parcelable;

public class VcSpecialLevelBean  implements Parcelable{
    private int level;
    /**
     * enterSpecial and name start as empty strings, while vipBadge starts as null.
     */
    private String enterSpecial = "";
    private int specialEffectLevel;
    private String name = "";
    private String vipBadge;
    private int vipLevel;
    private int isVipValue;

    public VcSpecialLevelBean() {
    }

    /**
     * Reached only through CREATOR; it must mirror writeToParcel's order field by field.
     */
    protected VcSpecialLevelBean(Parcel in) {
        level = in.readInt();
        enterSpecial = in.readString();
        specialEffectLevel = in.readInt();
        name = in.readString();
        vipBadge = in.readString();
        vipLevel = in.readInt();
        isVipValue = in.readInt();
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * Android uses this static field to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<VcSpecialLevelBean> CREATOR = new Creator<VcSpecialLevelBean>() {
        @Override
        public VcSpecialLevelBean createFromParcel(Parcel in) {
            return new VcSpecialLevelBean(in);
        }

        @Override
        public VcSpecialLevelBean[] newArray(int size) {
            return new VcSpecialLevelBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level);
        dest.writeString(enterSpecial);
        dest.writeInt(specialEffectLevel);
        dest.writeString(name);
        // writeString accepts a null vipBadge, and readString gives null back on the other side.
        dest.writeString(vipBadge);
        dest.writeInt(vipLevel);
        dest.writeInt(isVipValue);
    }
}
