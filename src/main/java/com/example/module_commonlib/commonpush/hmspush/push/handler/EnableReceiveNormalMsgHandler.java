package com.example.module_commonlib.commonpush.hmspush.push.handler;

import com.example.module_commonlib.commonpush.hmspush.common.handler.ICallbackCode;

/**
 * Open the receiving of the low-priority message push.
 */
public interface EnableReceiveNormalMsgHandler extends ICallbackCode {
}
