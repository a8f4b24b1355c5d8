package com.example.module_commonlib.commonpush.hmspush.push.handler;

import com.example.module_commonlib.commonpush.hmspush.common.handler.ICallbackCode;

/**
 * Open the push of notification messages.
 */
public interface EnableReceiveNotifyMsgHandler extends ICallbackCode {
}
