/*
 * Shows a short toast telling the user a request failed, with the numeric code in brackets, e.g.
 * code 500 shows 请求失败(500).
 */
package com.example.module_commonlib.Utils;

/**
 * 接口错误码的统一提示
 */
public class ErrorCodes {

    private ErrorCodes() {
    }

    /**
     * 以提示告知请求失败及其错误码
     */
    public static void handleErrorCode(int code) {
        ToastUtils.showShortToast("请求失败(" + code + ")");
    }
}
