package com.example.module_commonlib.commonpush.hmspush.common.handler;

/**
 * Callback carrying only a result code (0 = success).
 */
public interface ICallbackCode {
    void onResult(int rtnCode);
}
