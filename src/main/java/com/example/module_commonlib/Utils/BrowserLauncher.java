/*
 * Opens a web address in whatever app handles a browsable VIEW intent, and reports through its
 * boolean result whether an app was started.
 */
package com.example.module_commonlib.Utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 用系统浏览器打开网页
 */
public class BrowserLauncher {

    private BrowserLauncher() {
    }

    /**
     * 打开 url; url 为空或没有可用浏览器时返回 false
     */
    public static boolean openInDefaultBrowser(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // BROWSABLE limits the match to activities that accept links opened from a browser-like
        // source.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // NEW_TASK lets a non-Activity context, such as the application context, start the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // Uri.parse does no checking, so an unusable address only shows up here as no matching
            // activity.
            return false;
        }
    }
}
