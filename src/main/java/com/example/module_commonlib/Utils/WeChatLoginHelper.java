/*
 * Starts WeChat authorization. It registers the app id from resources with the SDK, shows a toast
 * and stops if WeChat is missing, and otherwise sends a snsapi_userinfo auth request.
 */
package com.example.module_commonlib.Utils;

import android.app.Activity;

import com.example.module_commonlib.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatLoginHelper {

    public static void loginWeChat(Activity activity){
        String APP_ID = activity.getString(R.string.WX_APPID);
        IWXAPI api = WXAPIFactory.createWXAPI(activity,activity.getString(R.string.WX_APPID), true);
        api.registerApp(activity.getString(R.string.WX_APPID));
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShortToast("设备未安装微信");
            return;
        }
        // send oauth request
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state value is a fixed prefix plus five random lowercase letters, so it varies
        // between requests.
        req.state = "wechat_sdk_sampleapp" + RandomUtils.randomLowerString(5);
        api.sendReq(req);
    }
}
