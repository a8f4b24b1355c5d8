package com.tencent.qcloud.uikit.common;

/**
 * Result of a UI kit call: onSuccess with the call's data, onError with the module, code and message.
 */
public interface IUIKitCallBack {

    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
