/*
 * Builds a full-width dialog anchored to the bottom of the screen. Its content is a white vertical
 * column: on top, either the caller's inflated layout or a bar with a cancel text at the left and
 * a submit text at the right, and below that, a horizontal row that addWheel fills with
 * NumberPicker columns. The caller adds the wheels after construction and wires submitView itself;
 * only cancel is wired here, to dismiss the dialog. When a custom layout is given, cancelView and
 * submitView stay null.
 */
package com.tencent.qcloud.uikit.common.component.datepicker.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.tencent.qcloud.uikit.common.component.datepicker.listener.CustomListener;

/**
 * The bottom dialog the pickers show in: a cancel / confirm bar (or a custom layout) above a row
 * of wheel columns.
 */
class PickerDialog {

    final Dialog dialog;
    final LinearLayout root;
    final LinearLayout wheels;
    TextView cancelView;
    TextView submitView;

    PickerDialog(Context context, int layoutRes, CustomListener customListener, int submitColor, int cancelColor, int titleSize) {
        dialog = new Dialog(context);
        // The title feature must be requested before setContentView below, or the window rejects
        // it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (layoutRes != 0) {
            // Inflating against root without attaching gives the custom view root's layout params;
            // the view is then added explicitly and only afterwards handed to the listener.
            View custom = LayoutInflater.from(context).inflate(layoutRes, root, false);
            root.addView(custom);
            if (customListener != null) {
                customListener.customLayout(custom);
            }
        } else {
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            int padding = dp(context, 14);
            cancelView = button(context, "取消", cancelColor, titleSize, padding);
            submitView = button(context, "确定", submitColor, titleSize, padding);
            bar.addView(cancelView);
            // A zero-width spacer with weight 1 takes all spare width, pushing submit to the right
            // edge.
            bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
            bar.addView(submitView);
            root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(wheels, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Bottom gravity and full width lay the dialog along the screen's lower edge; the null
            // check covers a dialog without a window.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView button(Context context, String text, int color, int size, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    static int dp(Context context, float value) {
        // The cast truncates toward zero, so 14 dp gives 28 px at density 2.0 and 21 px at density
        // 1.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /** Adds a wheel column, with its label (if any) after it. */
    NumberPicker addWheel(Context context, String label, int labelColor) {
        NumberPicker picker = new NumberPicker(context);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values are scrolled rather than typed.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Zero width with weight 1 splits the row's width equally among all wheels, while labels
        // take only their text's width.
        wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        if (label != null && label.length() > 0) {
            TextView labelView = new TextView(context);
            labelView.setText(label);
            labelView.setTextColor(labelColor);
            wheels.addView(labelView);
        }
        return picker;
    }
}
