package com.example.module_commonlib.bean.request;

import java.io.Serializable;

/**
 * Body of userFace/save: identity number, name, both ID card images, birthday, WeChat/QQ
 * contact and the selected province and city.
 */
public class UserFaceSaveRequest implements Serializable {
    private String idCard;
    private String realName;
    private String frontImg;
    private String backImg;
    private String birthday;
    private String contact;
    private String province;
    private String city;

    public UserFaceSaveRequest(String idCard, String realName, String frontImg, String backImg, String birthday, String contact, String province, String city) {
        this.idCard = idCard;
        this.realName = realName;
        this.frontImg = frontImg;
        this.backImg = backImg;
        this.birthday = birthday;
        this.contact = contact;
        this.province = province;
        this.city = city;
    }
}
