/*
 * Answers a room management query: a status int with an error text, the room's details in
 * RoomBean, and a list of managers typed by VoiceRoomManagerInfoBean from this package. All fields
 * are read-only.
 */
package com.example.module_commonlib.bean.response;

import java.io.Serializable;
import java.util.List;

public class VoiceRoomManageBean implements Serializable {
    private List<VoiceRoomManagerInfoBean> managerInfo;
    /**
     * status and errMsg are plain fields; nothing in this class checks them, so callers decide
     * what their values mean.
     */
    private int status;
    private String errMsg;
    private RoomBean room;

    public List<VoiceRoomManagerInfoBean> getManagerInfo() {
        return managerInfo;
    }

    public int getStatus() {
        return status;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public RoomBean getRoom() {
        return room;
    }

    public static class RoomBean implements Serializable {
        private String coverUrl;
        private String roomName;
        private String tagName;
        private String roomId;
        private int roomStatus;
        private int applyStatus;

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getTagName() {
            return tagName;
        }

        public String getRoomId() {
            return roomId;
        }

        public int getRoomStatus() {
            return roomStatus;
        }

        public int getApplyStatus() {
            return applyStatus;
        }
    }
}
