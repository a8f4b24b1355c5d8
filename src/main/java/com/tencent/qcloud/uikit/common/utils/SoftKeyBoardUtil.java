/*
 * Hides the keyboard for a view's window and reads the stored keyboard height from private shared
 * preferences, using the app context.
 */
package com.tencent.qcloud.uikit.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tencent.qcloud.uikit.TUIKit;

/**
 * Soft keyboard helpers. The keyboard height is remembered once measured (saveSoftKeyBoardHeight);
 * until then a third of the screen height stands for it.
 */
public class SoftKeyBoardUtil {

    private static final String PREFERENCE_NAME = "soft_keyboard";
    private static final String KEY_HEIGHT = "height";

    public static void hideKeyBoard(View view) {
        if (view == null) {
            return;
        }
        // The input method service comes from the view's context, and the hide request is keyed by
        // the view's window token.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int getSoftKeyBoardHeight() {
        Context context = TUIKit.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        // The fallback is a third of the screen height, truncated: 2340 px gives 780.
        int defaultHeight = context.getResources().getDisplayMetrics().heightPixels / 3;
        return preferences.getInt(KEY_HEIGHT, defaultHeight);
    }
}
