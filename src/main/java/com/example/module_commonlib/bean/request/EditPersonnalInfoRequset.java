/*
 * Holds the four profile edit values, all fixed at construction and exposed through getters only,
 * so a change needs a new instance.
 */
package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Values of the /edit/info form, read back by RemoteDataSource in the form's parameter order.
 */
public class EditPersonnalInfoRequset implements Serializable {
    private String birthdy;
    private String gender;
    private String nickname;
    private String desc;

    /**
     * Takes the values in birthday, gender, nickname, desc order; since all four are Strings,
     * passing them shifted compiles and stores, for example, a nickname as gender.
     */
    public EditPersonnalInfoRequset(String birthdy, String gender, String nickname, String desc) {
        this.birthdy = birthdy;
        this.gender = gender;
        this.nickname = nickname;
        this.desc = desc;
    }

    public String getBirthdy() {
        return birthdy;
    }

    public String getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDesc() {
        return desc;
    }
}
