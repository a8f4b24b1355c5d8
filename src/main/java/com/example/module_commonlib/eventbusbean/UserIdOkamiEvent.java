/*
 * Wraps one string value, passed to the constructor and exposed through getvStr and setvStr.
 */
package com.example.module_commonlib.eventbusbean;

/**
 * @Description 用户id事件
 */
public class UserIdOkamiEvent {
    public UserIdOkamiEvent(String vStr){
        this.vStr = vStr;
    }

    public String getvStr() {
        return vStr;
    }

    public void setvStr(String vStr) {
        this.vStr = vStr;
    }

    private String vStr;
}
