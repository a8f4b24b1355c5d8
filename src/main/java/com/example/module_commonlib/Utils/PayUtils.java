/*
 * Starts payments. payWithWeChat turns a server order object into a JSON tree with Gson, reads the
 * pay fields through a lenient key match in field, and sends a PayReq through the WeChat open SDK.
 * payWithAlipay shows a toast and returns false.
 */
package com.example.module_commonlib.Utils;

import android.app.Activity;

import com.example.module_commonlib.R;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 发起支付。微信支付把服务端下单结果(appid, partnerid, prepayid, noncestr, timestamp,
 * package, sign)交给微信; 支付宝 SDK 不在本构建中, 支付宝支付答复未支付。
 */
public class PayUtils {

    private PayUtils() {
    }

    /**
     * 微信支付; order 为服务端返回的下单结果对象
     *
     * @return 是否已交给微信
     */
    public static boolean payWithWeChat(Object order, Activity activity) {
        if (order == null || activity == null) {
            return false;
        }
        // Any object works as long as Gson turns it into a JSON object. A string or a list, for
        // example, gives false.
        JsonElement tree = new Gson().toJsonTree(order);
        if (!tree.isJsonObject()) {
            return false;
        }
        JsonObject json = tree.getAsJsonObject();
        // The app id comes from a string resource and is also used when the order has no appid.
        String appId = activity.getString(R.string.WX_APPID);
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
        // When WeChat is not installed, a toast is shown and false is returned before any request
        // is built or the app is registered.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShortToast("未安装微信，支付未完成");
            return false;
        }
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = field(json, "appid", appId);
        req.partnerId = field(json, "partnerid", "");
        req.prepayId = field(json, "prepayid", "");
        req.nonceStr = field(json, "noncestr", "");
        req.timeStamp = field(json, "timestamp", "");
        // package defaults to "Sign=WXPay" when the order lacks it, and the other missing fields
        // become empty strings.
        req.packageValue = field(json, "package", "Sign=WXPay");
        req.sign = field(json, "sign", "");
        // Returns what sendReq reports, which is whether the request was handed over to WeChat,
        // not whether the payment succeeded.
        return api.sendReq(req);
    }

    /**
     * 支付宝支付: 支付宝 SDK 不在本构建中, 答复未支付
     *
     * @return 总是 false
     */
    public static boolean payWithAlipay(String orderInfo, Activity activity) {
        ToastUtils.showShortToast("支付未完成");
        return false;
    }

    /**
     * 不分大小写、忽略下划线地找字段, 如 prepayid 可对上 prepayId / prepay_id
     */
    private static String field(JsonObject json, String name, String fallback) {
        // Scans every key and returns the first match with a non-null value. For example,
        // "prepay_id" loses its underscore, giving "prepay" + "id", and matches "prepayid"
        // ignoring case.
        for (String key : json.keySet()) {
            if (key.replace("_", "").equalsIgnoreCase(name)) {
                JsonElement value = json.get(key);
                if (value != null && !value.isJsonNull()) {
                    // Gson's getAsString throws when the value is a nested object or array.
                    return value.getAsString();
                }
            }
        }
        return fallback;
    }
}
