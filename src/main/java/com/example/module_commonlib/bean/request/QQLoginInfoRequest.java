/*
 * Holds the five QQ account values fixed at construction, exposed through getters with no setters.
 */
package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * QQ account values, read back by RemoteDataSource for the /login/qqapplogin form.
 */
public class QQLoginInfoRequest implements Serializable {
    private String openId;
    private String nickName;
    private String unionid;
    private String gender;
    private String avatar;

    /**
     * All parameters are Strings in the order openId, nickName, unionid, gender, avatar; swapping
     * openId and unionid compiles but stores each in the other's field.
     */
    public QQLoginInfoRequest(String openId, String nickName, String unionid, String gender, String avatar) {
        this.openId = openId;
        this.nickName = nickName;
        this.unionid = unionid;
        this.gender = gender;
        this.avatar = avatar;
    }

    public String getOpenId() {
        return openId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getGender() {
        return gender;
    }

    public String getAvatar() {
        return avatar;
    }
}
