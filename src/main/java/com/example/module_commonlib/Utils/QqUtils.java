/*
 * Small static helpers: a null-safe contains check, click debouncing kept in one static timestamp,
 * the current time, an intent that opens the QQ join-group page for a group key, and Gson
 * serialization.
 */
package com.example.module_commonlib.Utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;

import java.util.List;

/**
 * QQ 加群, 列表查找, json 序列化, 防连点等小工具
 */
public class QqUtils {

    /** 两次点击至少间隔(毫秒) */
    private static final long RAPID_CLICK_INTERVAL = 500;
    /**
     * Shared by every caller, so a click on one view can debounce a click on another. It starts at
     * 0, so the first call is never rapid.
     */
    private static long lastClickTime;

    private QqUtils() {
    }

    /**
     * 列表含有该项(列表为 null 时为 false)
     */
    public static boolean containsItem(List<?> list, Object item) {
        return list != null && list.contains(item);
    }

    /**
     * 距上次点击不足 500ms 即为连点(返回 true, 不更新记录); 否则记下本次点击并返回 false
     */
    public static boolean isRapidClick() {
        long now = System.currentTimeMillis();
        // With a last click at 1000, a call at 1300 returns true and keeps 1000, while a call at
        // 1600 returns false and stores 1600. A clock that moved backwards fails now >=
        // lastClickTime and counts as a new click.
        if (now - lastClickTime < RAPID_CLICK_INTERVAL && now >= lastClickTime) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * 当前毫秒时间戳
     */
    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * 以 QQ 群 key 打开加群页面; 没装 QQ 时返回 false
     */
    public static boolean openQqQrCode(Context context, String key) {
        Intent intent = new Intent();
        // The key is appended as the last parameter of an already encoded QQ open-api url.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        // NEW_TASK lets this start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToast("未安装手机QQ或安装的版本不支持");
            return false;
        }
    }

    /**
     * 对象转 json
     */
    public static String toJson2(Object object) {
        return new Gson().toJson(object);
    }
}
