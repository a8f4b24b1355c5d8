/*
 * Declares a callback with no arguments, invoked through its single call() method.
 */
package com.example.module_commonlib.Utils.b;

/**
 * 回调没参数
 */
public interface Callback2 {
    void call();
}
