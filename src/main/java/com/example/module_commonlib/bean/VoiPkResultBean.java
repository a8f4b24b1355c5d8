/*
 * Holds one result record: a resTag int, a camp icon and name, an isCompMvp flag, an opitRank and
 * a userId. All are read and written through plain accessors.
 */
package com.example.module_commonlib.bean;

public class VoiPkResultBean {

    /**
     * resTag and opitRank are ints that default to 0, so an unset value looks the same as an
     * explicit 0.
     */
    private int resTag;
    private String campIcon;
    private String campName;
    private boolean isCompMvp;
    private int opitRank;

    private String userId;

    public int getResTag() {
        return resTag;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setResTag(int resTag) {
        this.resTag = resTag;
    }

    public String getCampIcon() {
        return campIcon;
    }

    public void setCampIcon(String campIcon) {
        this.campIcon = campIcon;
    }

    public String getCampName() {
        return campName;
    }

    public void setCampName(String campName) {
        this.campName = campName;
    }

    public boolean isCompMvp() {
        return isCompMvp;
    }

    /**
     * The setter drops the is prefix of isCompMvp, while the getter keeps the field's name.
     */
    public void setCompMvp(boolean compMvp) {
        isCompMvp = compMvp;
    }

    public int getOpitRank() {
        return opitRank;
    }

    public void setOpitRank(int opitRank) {
        this.opitRank = opitRank;
    }
}
