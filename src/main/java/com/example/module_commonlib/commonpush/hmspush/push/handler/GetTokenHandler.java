/*
 * Adds no members, only a distinct type name extending ICallbackCode.
 */
package com.example.module_commonlib.commonpush.hmspush.push.handler;

import com.example.module_commonlib.commonpush.hmspush.common.handler.ICallbackCode;

public interface GetTokenHandler extends ICallbackCode {
}
