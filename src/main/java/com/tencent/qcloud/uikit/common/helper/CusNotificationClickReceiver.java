/*
 * Handles a tap on a notification posted by SendNotificationHelper. When the broadcast carries a
 * non-empty "chatId" extra, it logs that id and brings the app's launcher activity to the front.
 */
package com.tencent.qcloud.uikit.common.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;

public class CusNotificationClickReceiver extends BroadcastReceiver {

    private static final String MY_PKG_NAME = "com.example.app";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String action = intent.getAction();
        String chatId = bundle.getString("chatId");
        // The chatId is only logged and used as a gate; the activity opened is always the
        // package's launch activity, not a particular chat.
        if (!TextUtils.isEmpty(chatId)) {
            LogUtil.d("CusNotificationClickReceiver_" + chatId);
            PackageManager packageManager = context.getPackageManager();
            Intent it = packageManager.getLaunchIntentForPackage(context.getPackageName());
            // A receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is required to
            // start one. With RESET_TASK_IF_NEEDED, an existing app task is brought forward
            // instead of stacking a fresh copy.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(it);
        }
    }
}
