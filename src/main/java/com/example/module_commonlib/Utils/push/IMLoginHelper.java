/*
 * Logs the current user into the TUIKit IM service with the userId and userSig stored in
 * PreferenceUtil, and reports results over EventBus. A successful login marks IMManager as logged
 * in, calls its onLoginSuccess and posts "loginBackRefresh". A login error or a forced-offline
 * event posts "imloginfaild". It also sends the user to the guidance page through GuidanceRouter
 * when the stored isyouke value is "0".
 */
package com.example.module_commonlib.Utils.push;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.tencent.qcloud.uikit.IMEventListener;
import com.tencent.qcloud.uikit.TUIKit;
import com.tencent.qcloud.uikit.common.IUIKitCallBack;
import com.tencent.qcloud.uikit.eventbean.PubEventBusBean;
import com.tencent.qcloud.uikit.spreference.PreferenceUtil;

public class IMLoginHelper {

    private static boolean sForceOfflineListenerAdded;

    public static void loginIm(final Context context) {
        // The force-offline listener is only registered when TUIKit has configs, and only once per
        // process. Login runs either way.
        if (TUIKit.getConfigs() != null && !sForceOfflineListenerAdded) {
            sForceOfflineListenerAdded = true;
            TUIKit.addIMEventListener(new IMEventListener() {
                @Override
                public void onForceOffline() {
                    Logger.e("imlogin onForceOffline: ", "im在其它终端登录");
                    org.greenrobot.eventbus.EventBus.getDefault().post(new PubEventBusBean("imloginfaild"));
                }

            });
        }
        // Both values are written by saveLoginInfo. After clearLoginInfo they are empty strings,
        // and login is still attempted with them.
        String userSig = PreferenceUtil.getString("userSig");
        loginTencentIm(PreferenceUtil.getString("userId"), userSig, context);
    }

    private static void loginTencentIm(String userIdEt, String userSigEt, final Context context) {
        TUIKit.login(userIdEt, userSigEt, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                Logger.w("imlogin success: ", "im登录成功");
                IMManager.getInstance().setLoggedIn(true);
                IMManager.getInstance().onLoginSuccess();
                org.greenrobot.eventbus.EventBus.getDefault().post(new PubEventBusBean("loginBackRefresh"));
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.e("imlogin fail", errMsg);
                org.greenrobot.eventbus.EventBus.getDefault().post(new PubEventBusBean("imloginfaild"));
            }
        });
    }

    /**
     * 检查是否游客，如果是游客跳转到引导页
     *
     * @return 是否跳转
     */
    public static boolean checkGuestRedirect() {
        // Runs the same isyouke check as redirectIfGuest, for callers that have no activity.
        return redirectIfGuest(null);
    }

    /**
     * 检查是否游客，如果是游客跳转到引导页
     *
     * @return 是否跳转到引导页
     */
    public static boolean redirectIfGuest(AppCompatActivity context) {
        // Only an exact "0" triggers the redirect; the empty string left by clearLoginInfo returns
        // false.
        if (PreferenceUtil.getString("isyouke").equals("0")) {
            GuidanceRouter.navigateToGuidance();
            return true;
        }
        return false;
    }
}
