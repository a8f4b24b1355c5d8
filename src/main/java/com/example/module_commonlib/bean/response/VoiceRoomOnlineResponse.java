/*
 * Pairs two lists, micList and userList, with the same VoiceRoomMcInfoBean element type; either is
 * null when never filled.
 */
package com.example.module_commonlib.bean.response;

import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;

import java.io.Serializable;
import java.util.List;

public class VoiceRoomOnlineResponse implements Serializable {
    private List<VoiceRoomMcInfoBean> micList;
    private List<VoiceRoomMcInfoBean> userList;

    public List<VoiceRoomMcInfoBean> getMicList() {
        return micList;
    }

    public List<VoiceRoomMcInfoBean> getUserList() {
        return userList;
    }
}
