package com.example.module_commonlib.commonpush.hmspush.push.handler;

import com.example.module_commonlib.commonpush.hmspush.common.handler.ICallbackCode;

/**
 * Check whether the push protocol has signed the contract and related operations.
 */
public interface QueryAgreementHandler extends ICallbackCode {
}
