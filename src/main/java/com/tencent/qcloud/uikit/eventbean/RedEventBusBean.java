package com.tencent.qcloud.uikit.eventbean;

/**
 * A red packet notice: shown to the user whose id is recvid.
 */
public class RedEventBusBean {

    private long recvid;
    private String content;

    public long getRecvid() {
        return recvid;
    }

    public void setRecvid(long recvid) {
        this.recvid = recvid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
