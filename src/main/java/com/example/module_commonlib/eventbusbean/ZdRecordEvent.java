/*
 * Multi-purpose holder whose four constructors cover different cases: a success flag with a
 * ZdRecordBean result, a FaceBean payload, a paged query (type, date type, page number, page
 * size), or a bare type. Every field the chosen constructor does not set keeps its default of
 * null, false or 0. The receiver should branch on eventType before reading any other field.
 */
package com.example.module_commonlib.eventbusbean;

import com.example.module_commonlib.bean.ZdRecordBean;
import com.tencent.qcloud.uikit.bean.FaceBean;

public class ZdRecordEvent {
    private String eventType; //事件类型
    private ZdRecordBean bean;
    private FaceBean bean1;
    private boolean succ;
    private int type;
    private int pageNumber;
    private int pageSize;
    private int dType;       //日期类型

    /**
     * Result form: succ reports the outcome and bean holds the record, which may be null.
     */
    public ZdRecordEvent(String eventType, boolean succ, ZdRecordBean bean){
        this.eventType = eventType;
        this.succ = succ;
        this.bean = bean;
    }

    /**
     * Stores the FaceBean in bean1, not bean, so getBean returns null for events built this way.
     */
    public ZdRecordEvent(String eventType, FaceBean bean){
        this.eventType = eventType;
        this.bean1 = bean;
    }

    /**
     * Argument order is type, dType, pageNumber, pageSize; swapping the last two still compiles,
     * because both are int, but asks for the wrong page.
     */
    public ZdRecordEvent( String eventType, int type, int dType, int pageNumber ,int pageSize){
        this.eventType = eventType;
        this.type = type;
        this.dType = dType;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    /**
     * Type-only form: dType and the paging fields stay 0 and both beans stay null.
     */
    public ZdRecordEvent( String eventType, int type){
        this.eventType = eventType;
        this.type = type;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public ZdRecordBean getBean() {
        return bean;
    }

    public void setBean(ZdRecordBean bean) {
        this.bean = bean;
    }

    public boolean isSucc() {
        return succ;
    }

    public void setSucc(boolean succ) {
        this.succ = succ;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getdType() {
        return dType;
    }

    public void setdType(int dType) {
        this.dType = dType;
    }

    public FaceBean getBean1() {
        return bean1;
    }

    public void setBean1(FaceBean bean1) {
        this.bean1 = bean1;
    }
}
