package com.example.module_commonlib.bean;

import java.util.List;

/**
 * One voice card. The fields are public and filled directly from a dynamic list entry.
 * gender 0 is female, 1 male.
 */
public class CardDataItem {
    public int age;
    public String avatarUrl;
    public String userId;
    public String userName;
    public String voiceUrl;
    public int gender;
    public String id;
    public List<VoiceCardGamesBean> games;
    public String roomId;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getId() {
        return id;
    }

    public List<VoiceCardGamesBean> getGames() {
        return games;
    }

    public String getRoomId() {
        return roomId;
    }
}
