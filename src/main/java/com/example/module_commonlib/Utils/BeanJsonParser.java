/*
 * Turns the json text carried in chat messages into room-invite, room-password and mic-countdown
 * beans. Each method hands the text and its target class to DateTimeUtils.parseJson and returns
 * that result unchanged.
 */
package com.example.module_commonlib.Utils;

import com.example.module_commonlib.bean.MicCountDownTimeBean;
import com.example.module_commonlib.bean.RoomInviteBean;
import com.example.module_commonlib.bean.RoomPwdIMBean;

/**
 * 解析 IM 消息里的 json 内容; 内容为空或不是合法 json 时返回 null
 */
public class BeanJsonParser {

    private BeanJsonParser() {
    }

    public static RoomInviteBean parseRoomInvite(String json) {
        return DateTimeUtils.parseJson(json, RoomInviteBean.class);
    }

    public static RoomPwdIMBean parseRoomPwdIm(String json) {
        return DateTimeUtils.parseJson(json, RoomPwdIMBean.class);
    }

    public static MicCountDownTimeBean parseMicCountDownTime(String json) {
        return DateTimeUtils.parseJson(json, MicCountDownTimeBean.class);
    }
}
