/*
 * Describes one user entry. It holds profile texts, an int talk time with a talk URL, int online,
 * gender and real-name values, a long user id, and a list of SimpleSkillsItem entries that each
 * carry a subScriptUrl.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class ResultItem implements Serializable {
    private int talkTime;
    private String avatarUrl;
    private String userName;
    private String explain;
    /**
     * age is text while gender, onLine and isRealName are ints, so numeric checks on age need
     * parsing first.
     */
    private String age;
    private String address;
    private int onLine;
    private int lastOnlineTime;
    private int gender;
    private int isRealName;
    /**
     * simpleSkills is null when never filled, and getSimpleSkills hands back the same list object,
     * so changes made through it show up here.
     */
    private List<SimpleSkillsItem> simpleSkills;
    private String talkUrl;
    private long userId;

    public int getTalkTime() {
        return talkTime;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getExplain() {
        return explain;
    }

    public String getAge() {
        return age;
    }

    public String getAddress() {
        return address;
    }

    public int getOnLine() {
        return onLine;
    }

    public int getLastOnlineTime() {
        return lastOnlineTime;
    }

    public int getGender() {
        return gender;
    }

    public int getIsRealName() {
        return isRealName;
    }

    public List<SimpleSkillsItem> getSimpleSkills() {
        return simpleSkills;
    }

    public String getTalkUrl() {
        return talkUrl;
    }

    public long getUserId() {
        return userId;
    }
}
