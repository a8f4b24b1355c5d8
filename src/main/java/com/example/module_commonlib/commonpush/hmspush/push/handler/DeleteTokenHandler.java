/*
 * Declares no members and only adds a separate type over ICallbackCode.
 */
package com.example.module_commonlib.commonpush.hmspush.push.handler;

import com.example.module_commonlib.commonpush.hmspush.common.handler.ICallbackCode;

public interface DeleteTokenHandler extends ICallbackCode {
}
