package com.example.module_commonlib.Utils.push;

import android.text.TextUtils;
import android.util.Log;

import com.example.module_commonlib.GApplication;

/**
 * Holds the IM login state and the device push token (vivo registration id). The token is handed
 * over once the IM login has succeeded; a login started before that is done through
 * IMLoginHelper.
 */
public class IMManager {

    private static final String TAG = "IMManager";
    private static final IMManager INSTANCE = new IMManager();

    private volatile boolean loggedIn;
    private String token;
    private String reportedToken;

    private IMManager() {
    }

    public static IMManager getInstance() {
        return INSTANCE;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * Logs in to IM when not yet logged in; otherwise hands the push token over now.
     */
    public void login() {
        if (loggedIn) {
            reportToken();
        } else {
            IMLoginHelper.loginIm(GApplication.getAppContext());
        }
    }

    /**
     * Called after a successful IM login: hands the push token over if one is set.
     */
    public void onLoginSuccess() {
        reportToken();
    }

    private void reportToken() {
        if (TextUtils.isEmpty(token) || token.equals(reportedToken)) {
            return;
        }
        reportedToken = token;
        Log.i(TAG, "push token registered: " + token);
    }
}
