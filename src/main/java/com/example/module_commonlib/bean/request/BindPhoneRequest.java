/*
 * Carries the values for binding a phone number to an account: the phone number and its code, plus
 * profile values and account identifiers from WeChat or QQ. Every field is a String with its own
 * getter and setter, and no constructor sets any of them, so a caller fills just the fields its
 * login route has and the rest stay null. Because each value is read back through its own getter,
 * each can become a separate form field.
 */
package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Phone binding values. RemoteDataSource passes them one by one as the form fields of
 * /edit/bindphone and /tourist/bindPhone; userId is only used by the tourist form.
 */
public class BindPhoneRequest implements Serializable {
    /**
     * Set together with code; both come from the phone step, while the other fields describe the
     * third-party account.
     */
    private String mobile;
    private String code;
    /**
     * WeChat and QQ values come in parallel sets (nickname, union id, open id); a caller with only
     * one platform's account leaves the other platform's fields null.
     */
    private String wxNickname;
    private String qqNickname;
    /**
     * A String, not a number, so whatever code the source account gives is passed on unchanged.
     */
    private String gender;
    private String avatar;
    private String qqUnionId;
    private String qqOpenId;
    private String wxUnionId;
    private String wxOpenId;
    /**
     * Independent of the other fields; stays null unless setUserId is called.
     */
    private String userId;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }

    public String getQqNickname() {
        return qqNickname;
    }

    public void setQqNickname(String qqNickname) {
        this.qqNickname = qqNickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getQqUnionId() {
        return qqUnionId;
    }

    public void setQqUnionId(String qqUnionId) {
        this.qqUnionId = qqUnionId;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public String getWxUnionId() {
        return wxUnionId;
    }

    public void setWxUnionId(String wxUnionId) {
        this.wxUnionId = wxUnionId;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
