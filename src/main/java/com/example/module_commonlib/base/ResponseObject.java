/*
 * Serializable reply envelope like GenericResponse, but its payload type is fixed to the
 * member-less nested ResultData; code, message and data each have a getter and setter.
 */
package com.example.module_commonlib.base;

import java.io.Serializable;

public class ResponseObject implements Serializable{
    private int code;
    private String msg;
    private ResultData data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultData getData() {
        return data;
    }

    public void setData(ResultData data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class ResultData{
    }
}
