/*
 * Posts a status-bar notification for an incoming message, and checks whether this app's task is
 * in the foreground. sendNotif registers a notification channel on Android O and later. It wraps
 * the message peer in a broadcast PendingIntent aimed at CusNotificationClickReceiver, builds the
 * notification with the platform or compat builder depending on API level, and posts it. A tap
 * therefore reaches the receiver, which reopens the app.
 */
package com.tencent.qcloud.uikit.common.helper;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.tencent.qcloud.uikit.R;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

import java.util.List;

public class SendNotificationHelper {

    private static final String CHANNEL_ID = "cus_channel_id";

    public static final String CHANEL_NAME = "cus_chanel_name";


    /**
     * Thin alias that forwards both arguments unchanged to sendNotif.
     */
    public static void sendNotification(Context mContext, MessageInfo msgInfo) {
        SendNotificationHelper.sendNotif(mContext, msgInfo);
    }

    public static void sendNotif(Context mContext, MessageInfo mMessageInfo) {
        NotificationManager mManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        //创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so running
            // this on every message is harmless. The id must equal the one given to the O builder
            // below, because on O and later a notification whose channel does not exist is not
            // shown.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            //闪光
            channel.setLightColor(Color.RED);
            channel.setShowBadge(false);
            channel.enableVibration(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            mManager.createNotificationChannel(channel);
        }
        // The int cast keeps only the low 32 bits of the millisecond clock, so the value may be
        // negative. It is used both as the PendingIntent request code and as the notification id.
        // Each message thus gets its own entry and its own pending intent, so FLAG_UPDATE_CURRENT
        // does not overwrite an earlier chatId. Two messages in the same millisecond share a key,
        // and the second replaces the first.
        int mkey = (int) System.currentTimeMillis();

        Intent mainIntent = new Intent(mContext, CusNotificationClickReceiver.class);
        // The peer becomes the "chatId" extra that CusNotificationClickReceiver tests before
        // reopening the app.
        mainIntent.putExtra("chatId", mMessageInfo.getPeer());
        PendingIntent contentIntent = PendingIntent.getBroadcast(
                mContext,
                mkey,
                mainIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );

        //通知的参数设置统一放在下面这里

        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification
                    .Builder(mContext, CHANNEL_ID)
                    .setContentTitle("通知")
                    .setContentText(mMessageInfo.getExtra().toString())
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_tim_app_logo)
                    .setColor(Color.parseColor("#FEDA26"))
                    .setTicker("巴士门")
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .build();
        } else {
            // Before API 26 channels do not exist, so the compat builder is created without a
            // channel id.
            notification = new NotificationCompat
                    .Builder(mContext)
                    .setContentTitle("通知栏标题")
                    .setContentText(mMessageInfo.getExtra().toString())
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_tim_app_logo)
                    .setColor(Color.parseColor("#FEDA26"))
                    .setTicker("巴士门")
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .build();
        }

        // Posting under the same key used for the PendingIntent ties this entry to its own tap
        // action.
        mManager.notify(mkey, notification);
    }


    /**
     * Returns true only when the top activity of the most recent running task belongs to this
     * app's package. An empty or null task list returns false, and so does any exception, which is
     * swallowed.
     */
    public static boolean isRunningForeground(Context mContext) {
        try {
            ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            // Asking for at most one task yields just the most recent one, so index 0 below is the
            // top task.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
            if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
                ComponentName componentName = runningTaskInfos.get(0).topActivity;
                String currentPackageName = componentName.getPackageName();
                if (!TextUtils.isEmpty(currentPackageName) && currentPackageName.equals(mContext.getPackageName())) {
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

}
