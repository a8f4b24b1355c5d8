/*
 * Pairs a string event type with a ZdnoticeBean payload. Both come from the constructor and
 * neither is checked, so either may be null.
 */
package com.example.module_commonlib.eventbusbean;

import com.tencent.qcloud.uikit.bean.ZdnoticeBean;

public class ZdNoticeEvent {
    private String eventType; //事件类型
    /**
     * Shared with the caller, not copied, so changes to the bean after sending are visible to the
     * receiver.
     */
    private ZdnoticeBean bean;

    public ZdNoticeEvent(String eventType, ZdnoticeBean bean){
        this.eventType = eventType;
        this.bean = bean;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public ZdnoticeBean getBean() {
        return bean;
    }

    public void setBean(ZdnoticeBean bean) {
        this.bean = bean;
    }
}
