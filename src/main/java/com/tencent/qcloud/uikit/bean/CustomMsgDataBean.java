package com.tencent.qcloud.uikit.bean;

/**
 * Payload of a custom chat message: chattype, msgType (list type), header (the chat id), content, and the commodity it is about.
 */
public class CustomMsgDataBean {

    private int chattype;
    private int msgType;
    private String header;
    private String content;
    private long commodityId;

    public int getChattype() {
        return chattype;
    }

    public void setChattype(int chattype) {
        this.chattype = chattype;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(long commodityId) {
        this.commodityId = commodityId;
    }
}
