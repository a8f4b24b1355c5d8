/*
 * Carries a set of feature switches and one rate as plain fields, each with its own getter and
 * setter and no validation. Accessor names copy the underscored field names exactly, so renaming a
 * field also renames its accessors.
 */
package com.example.module_commonlib.bean;

public class ConfigBean {

    private boolean one_vs_one_switch;
    private boolean miaoliang_to_miaozuan_switch;
    /**
     * The rate is kept as a String, so any numeric use must parse it and handle a null or
     * malformed value.
     */
    private String miaoliang_to_miaozuan_rate;
    private boolean invite_switch;
    /**
     * Unlike the other switches this one is an int, so it can hold more than two states. It
     * defaults to 0.
     */
    private int egg_switch;
    private boolean luck_shop_switch;

    public boolean isOne_vs_one_switch() {
        return one_vs_one_switch;
    }

    public void setOne_vs_one_switch(boolean one_vs_one_switch) {
        this.one_vs_one_switch = one_vs_one_switch;
    }

    public boolean isMiaoliang_to_miaozuan_switch() {
        return miaoliang_to_miaozuan_switch;
    }

    public void setMiaoliang_to_miaozuan_switch(boolean miaoliang_to_miaozuan_switch) {
        this.miaoliang_to_miaozuan_switch = miaoliang_to_miaozuan_switch;
    }

    public String getMiaoliang_to_miaozuan_rate() {
        return miaoliang_to_miaozuan_rate;
    }

    public void setMiaoliang_to_miaozuan_rate(String miaoliang_to_miaozuan_rate) {
        this.miaoliang_to_miaozuan_rate = miaoliang_to_miaozuan_rate;
    }

    public boolean isInvite_switch() {
        return invite_switch;
    }

    public void setInvite_switch(boolean invite_switch) {
        this.invite_switch = invite_switch;
    }

    public int getEgg_switch() {
        return egg_switch;
    }

    public void setEgg_switch(int egg_switch) {
        this.egg_switch = egg_switch;
    }

    public boolean isLuck_shop_switch() {
        return luck_shop_switch;
    }

    public void setLuck_shop_switch(boolean luck_shop_switch) {
        this.luck_shop_switch = luck_shop_switch;
    }
}
