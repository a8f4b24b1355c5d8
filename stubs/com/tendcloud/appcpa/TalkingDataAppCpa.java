// Stand-in for TalkingData Ad Tracking (TalkingDataAppCpa): analytics are not sent; no-ops.
package com.tendcloud.appcpa;

import android.content.Context;

public class TalkingDataAppCpa {

    public static void init(Context context, String appId, String channel) {
    }

    public static void onRegister(String accountId) {
    }

    public static void onLogin(String accountId) {
    }
}
