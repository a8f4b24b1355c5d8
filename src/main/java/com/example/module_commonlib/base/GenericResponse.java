/*
 * Serializable reply envelope with an int code, a message and a payload of type T, each with a
 * getter and setter; EmptyData is a nested class with no members.
 */
package com.example.module_commonlib.base;

import java.io.Serializable;

public class GenericResponse<T> implements Serializable {

  private int code;
  private T   data;
  private String msg;

  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public T getData() {
    return data;
  }

  public void setData(T data) {
    this.data = data;
  }

  public String getMsg() {
    return msg;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public static class EmptyData {

  }

}
