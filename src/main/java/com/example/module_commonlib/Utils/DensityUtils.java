/*
 * Converts between dp and px using the display density, reads the screen size in pixels, and dims
 * the host Activity's window by changing its alpha. setBackgroundAlpha walks the ContextWrapper
 * chain to reach an Activity and does nothing when none is found.
 */
package com.example.module_commonlib.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * 尺寸换算与屏幕尺寸
 */
public class DensityUtils {

    private DensityUtils() {
    }

    /**
     * dp 转 px(四舍五入)
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5, giving 28.
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * 同 dp2px
     */
    public static int dpToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    /**
     * px 转 dp(四舍五入)
     */
    public static int px2dp(Context context, float pxValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 28 px at density 2.75 is about 10.18, plus 0.5, giving 10.
        return (int) (pxValue / density + 0.5f);
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * 屏幕高度(px)
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * 设置页面的透明度(弹窗时变暗), 1 为不透明
     */
    public static void setBackgroundAlpha(Context context, float bgAlpha) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        // Exactly 1f clears FLAG_DIM_BEHIND; any other value keeps it set along with the new
        // alpha.
        if (bgAlpha == 1f) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The changed attributes take effect only once they are written back to the window.
        window.setAttributes(lp);
    }

    private static Activity findActivity(Context context) {
        // Unwraps wrapper layers until an Activity turns up. A context that is not a
        // ContextWrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
