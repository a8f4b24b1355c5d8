package com.example.module_voicerooms.voicebean;

import com.example.module_commonlib.bean.VoiceRoomMcInfoBean;

import java.util.List;

/**
 * One section of the room's online-user search: a titled group of users (mic users with
 * listId 1, ordinary users with listId 2).
 */
public class VoiceSerarchInfoBean {
    private String name;
    private int listId;
    private List<VoiceRoomMcInfoBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getListId() {
        return listId;
    }

    public void setListId(int listId) {
        this.listId = listId;
    }

    public List<VoiceRoomMcInfoBean> getList() {
        return list;
    }

    public void setList(List<VoiceRoomMcInfoBean> list) {
        this.list = list;
    }
}
