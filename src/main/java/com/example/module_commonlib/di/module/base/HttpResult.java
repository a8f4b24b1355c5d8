/*
 * Generic response envelope that Gson fills from JSON with a code, a message and a payload of type
 * T. Setters return this for chaining, but as the raw HttpResult type, so a chained call loses T.
 */
package com.example.module_commonlib.di.module.base;

import com.google.gson.annotations.SerializedName;

public class HttpResult<T> {
    private int code;

    public int getCode() {
        return code;
    }

    public HttpResult setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public HttpResult setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public T getData() {
        return data;
    }

    public HttpResult setData(T data) {
        this.data = data;
        return this;
    }

    private String msg;
    /**
     * The payload is read from the JSON key "result"; a response without that key leaves data
     * null.
     */
    @SerializedName("result")
    private T data;

    @Override
    public String toString() {
        return "HttpResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
