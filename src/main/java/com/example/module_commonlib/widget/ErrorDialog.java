/*
 * Error dialog that closes itself two seconds after being shown and can also finish the activity
 * that opened it.
 */
package com.example.module_commonlib.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.example.module_commonlib.R;

public class ErrorDialog extends Dialog {
    private Context context;
    /**
     * 是否需要结束Activity
     */
    private boolean isNeedFinishActivity = false;

    /**
     * 设置是否结束Activity
     *
     * @param needFinishActivity 是否需要结束Activity
     */
    public void setNeedFinishActivity(boolean needFinishActivity) {
        isNeedFinishActivity = needFinishActivity;
    }

    public ErrorDialog(@NonNull Context context, boolean needFinishActivity) {
        super(context, R.style.dialog_loading_style);

        this.context = context;
        isNeedFinishActivity = needFinishActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_error_lay);
        // An outside tap does not close it; the timer started in show does.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        // new Handler() binds to the calling thread's Looper, so show must run on a thread that
        // has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is read when the timer fires, so a setNeedFinishActivity call made
                // within the two seconds still takes effect. A context that is not an Activity
                // never finishes anything.
                if (isNeedFinishActivity && context instanceof Activity) {
                    ((Activity) context).finish();
                }
                dismiss();
            }
        }, 2000);
    }
}
