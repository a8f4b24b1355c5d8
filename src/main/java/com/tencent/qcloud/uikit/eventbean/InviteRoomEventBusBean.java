package com.tencent.qcloud.uikit.eventbean;

/**
 * An invitation into a voice room; eventBody is the invitation as JSON.
 */
public class InviteRoomEventBusBean {

    private String eventBody;

    public InviteRoomEventBusBean(String eventBody) {
        this.eventBody = eventBody;
    }

    public String getEventBody() {
        return eventBody;
    }

    public void setEventBody(String eventBody) {
        this.eventBody = eventBody;
    }
}
