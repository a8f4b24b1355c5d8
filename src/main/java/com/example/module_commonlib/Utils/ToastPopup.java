/*
 * Shows a short message in the layout_toast view in two ways: as a PopupWindow instance, or
 * through the static showToast, which uses a system Toast. The popup form only configures itself
 * (full width, 60 dp tall, not focusable, transparent background), and the caller must still show
 * it. The static form runs on the UI thread and reuses one Toast, giving it a new view each time.
 */
package com.example.module_commonlib.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.example.module_commonlib.R;

public class ToastPopup extends PopupWindow {

    private Context context;
    private View view;
    private TextView messageView;

    public ToastPopup(Context context, String message) {
        this.context = context;
        view = LayoutInflater.from(this.context).inflate(R.layout.layout_toast, null);
        messageView = view.findViewById(R.id.txtToastMessage);
        setMessage(message);
    }

    public void setMessage(String message) {
        messageView.setText(message);

        // These window settings are reapplied on every message change, not only in the
        // constructor.
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(dpToPx(context, 60));
        this.setFocusable(false);
        this.setBackgroundDrawable(new ColorDrawable(0));
    }

    public static int dpToPx(Context context, float dipValue) {
        DisplayMetrics displayMetrics =
                context.getResources().getDisplayMetrics();

        // Adding 0.5 rounds positive values to the nearest pixel. For example, 60 dp at density
        // 2.75 is 165.0, giving 165, and 45 dp at 2.75 is 123.75 + 0.5, giving 124.
        return (int) (dipValue * displayMetrics.density + 0.5f);
    }

    private static Toast toast;
    public static void showToast(String message) {
        Utils.runOnUiThread(new Runnable() {
            @Override
            @SuppressLint("ShowToast")
            public void run() {
                Context context = Utils.getApp();

                WindowManager winManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

                final View view = LayoutInflater.from(context).inflate(R.layout.layout_toast, null);

                // The Toast is created once from the application context and reused, so each call
                // only swaps in a freshly inflated view with the new text.
                if (toast == null)
                    toast = new Toast(context);

                TextView text = view.findViewById(R.id.txtToastMessage);
                text.setText(message);

                LinearLayout layout = view.findViewById(R.id.test);
                layout.setLayoutParams(new LinearLayout.LayoutParams(winManager.getDefaultDisplay().getWidth(), dpToPx(context, 45)));

                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.setView(view);
                toast.show();
            }
        });
    }
}
