// Stand-in for JVerification (carrier one-tap login): not available here. The SDK never reports
// itself initialised, verification is never enabled, and loginAuth answers with a failure code.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    /** Result code for a login that could not be done (6000 would be success). */
    private static final int CODE_LOGIN_FAILED = 6001;

    public static boolean isInitSuccess() {
        return false;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        listener.onResult(CODE_LOGIN_FAILED, "one-tap login is not available", null);
    }

    public static void dismissLoginAuthActivity() {
    }
}
