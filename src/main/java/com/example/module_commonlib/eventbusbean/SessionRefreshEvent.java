/*
 * Holds one chat peer string, set at construction and replaceable through its setter.
 */
package com.example.module_commonlib.eventbusbean;

public class SessionRefreshEvent {
    public SessionRefreshEvent(String chatPeer){
        this.chatPeer = chatPeer;
    }

    public String getChatPeer() {
        return chatPeer;
    }

    public void setChatPeer(String chatPeer) {
        this.chatPeer = chatPeer;
    }

    private String chatPeer;
}
