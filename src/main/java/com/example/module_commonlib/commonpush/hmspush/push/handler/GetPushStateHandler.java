package com.example.module_commonlib.commonpush.hmspush.push.handler;

import com.example.module_commonlib.commonpush.hmspush.common.handler.ICallbackCode;

/**
 * Query the push switch status.
 */
public interface GetPushStateHandler extends ICallbackCode {
}
