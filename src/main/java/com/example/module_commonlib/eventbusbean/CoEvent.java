/*
 * Mutable value object carrying a string event type plus an optional numeric type, error code,
 * channel ID and up to two untyped payloads. Each constructor fills a different subset of these
 * fields and leaves the rest at Java defaults (null or 0). The receiver must therefore know from
 * eventType which fields the sender actually set.
 */
package com.example.module_commonlib.eventbusbean;

public class CoEvent {
    /**
     * 事件类型
     */
    private String eventType;
    /**
     * 会话ID
     */
    private String channelID;
    /**
     * 错误码
     */
    private int errorCode;
    /**
     * 事件类型
     */
    private int eventType2;
    /**
     * Untyped payloads: the receiver has to know the concrete type to cast to, and both stay null
     * unless a constructor or setter fills them.
     */
    private Object param;
    private Object param1;

    /**
     * Only constructor that sets channelID and errorCode; param1 is left null here.
     */
    public CoEvent(String eventType, int eventType2, int errorCode, String channelID, Object param) {
        this.eventType = eventType;
        this.eventType2 = eventType2;
        this.channelID = channelID;
        this.errorCode = errorCode;
        this.eventType2 = eventType2;
        this.param = param;
    }

    /**
     * Leaves eventType2 and errorCode at 0, so a receiver cannot tell an unset code from an
     * explicit 0.
     */
    public CoEvent(String eventType, Object param) {
        this.eventType = eventType;
        this.param = param;
    }

    public CoEvent(String eventType, Object param, Object param1) {
        this.eventType = eventType;
        this.param = param;
        this.param1 = param1;
    }

    /**
     * Type-only form: every other field keeps its default.
     */
    public CoEvent(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getEventType2() {
        return eventType2;
    }

    public void setEventType2(int eventType2) {
        this.eventType2 = eventType2;
    }

    public Object getParam() {
        return param;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    public Object getParam1() {
        return param1;
    }

    public void setParam1(Object param1) {
        this.param1 = param1;
    }
}
