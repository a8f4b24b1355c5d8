package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Body of user/updateUserInfo. otherImg is the comma separated picture list; the five-argument
 * form leaves it null, so Gson leaves it out of the body.
 */
public class UpdateUserInfoRequest implements Serializable {
    private String otherImg;
    private String userName;
    private String gender;
    private String birthday;
    private String avatarUrl;
    private String desc;

    public UpdateUserInfoRequest(String otherImg, String userName, String gender, String birthday, String avatarUrl, String desc) {
        this.otherImg = otherImg;
        this.userName = userName;
        this.gender = gender;
        this.birthday = birthday;
        this.avatarUrl = avatarUrl;
        this.desc = desc;
    }

    public UpdateUserInfoRequest(String userName, String gender, String birthday, String avatarUrl, String desc) {
        this.userName = userName;
        this.gender = gender;
        this.birthday = birthday;
        this.avatarUrl = avatarUrl;
        this.desc = desc;
    }
}
