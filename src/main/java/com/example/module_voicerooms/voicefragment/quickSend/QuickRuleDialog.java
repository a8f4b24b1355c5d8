/*
 * Shows a centered dialog with the rules text inflated from quickrulelayout. The window is sized
 * to its content, the screen behind is not dimmed, and a touch outside closes it. The constructor
 * casts the given context to BaseActivity, so it must be one. The text view scrolls by itself
 * because its movement method is set to scrolling.
 */
package com.example.module_voicerooms.voicefragment.quickSend;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.module_commonlib.base.BaseActivity;
import com.example.module_voicerooms.R;

public class QuickRuleDialog extends Dialog {

    protected BaseActivity activity;
    private View       contentView;

    public QuickRuleDialog(Context context, int style) {
        super(context, style);
        activity = (BaseActivity) context;
        contentView = View.inflate(context, R.layout.quickrulelayout, null);
        this.setContentView(contentView);
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Sets the gravity on the live attributes. Applying lp afterwards with setAttributes
        // commits the wrap-content size.
        this.getWindow().getAttributes().gravity = Gravity.CENTER;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        TextView textView = contentView.findViewById(R.id.text_t);
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
