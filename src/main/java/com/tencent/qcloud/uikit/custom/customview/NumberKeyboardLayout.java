/*
 * Compound widget that inflates a custom number keyboard, a count input field and a confirm button
 * into itself. The field uses InputType.TYPE_NULL so the system keyboard stays closed, and its
 * text changes only through addInputChar and deleteInputChar and is read with getInputStr. Key
 * presses reach the listener passed to setIOnKeyboardListener. Tapping the child found as
 * R.id.view hides the layout and notifies the HideListener.
 */
package com.tencent.qcloud.uikit.custom.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.uikit.R;
import com.tencent.qcloud.uikit.common.widget.NumberKeyboardView;
import com.tendcloud.dot.DotOnclickListener;

public class NumberKeyboardLayout extends LinearLayout {

    private View view;
    private NumberKeyboardView keyboardView;
    private EditText countInputEt; //礼物个数输入框
    private TextView confirmTv; //确定
    private HideListener hideListener;

    public NumberKeyboardLayout(Context context) {
        super(context);
        init(context);
    }

    public NumberKeyboardLayout(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    public NumberKeyboardLayout(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors end here. The layout is attached to this view, so the children found
     * belong to it.
     */
    public void init(Context context){
        View keyboardLayout = LayoutInflater.from(context).inflate(R.layout.tim_view_keyboard_lay, this, true);
        keyboardView = keyboardLayout.findViewById(R.id.view_keyboard);
        view = keyboardLayout.findViewById(R.id.view);
        countInputEt = keyboardLayout.findViewById(R.id.gift_count_input_et);
        // TYPE_NULL keeps the system soft keyboard from opening for this field.
        countInputEt.setInputType(InputType.TYPE_NULL);
        keyboardView.setShowCancelButton(false);
        confirmTv = keyboardLayout.findViewById(R.id.gift_count_confirm_tv);

        view.setOnClickListener(DotOnclickListener.getDotOnclickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        }));

    }

    public void hide() {
        setVisibility(GONE);
        if (hideListener != null) {
            hideListener.hide();
        }
    }

    /**
     * Shows the layout and closes any system soft keyboard on the window, so only the number
     * keyboard is visible.
     */
    public void show(Context context) {
       setVisibility(VISIBLE);
        InputMethodManager systemService = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        systemService.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void setBackKeyIcon(Drawable drawable) {
        keyboardView.setBackKeyIcon(drawable);
    }

    public void shuffleKeyboard() {
        keyboardView.shuffleKeyboard();
    }

    public void setIOnKeyboardListener(NumberKeyboardView.IOnKeyboardListener listener) {
        keyboardView.setIOnKeyboardListener(listener);
    }

    public void setConfirmListener(OnClickListener listener) {
        confirmTv.setOnClickListener(DotOnclickListener.getDotOnclickListener(listener));
    }

    public void setHideListener(HideListener listener) {
        hideListener = listener;
    }

    public void addInputChar(String text) {
        if (countInputEt != null) {
            // Inserts at the cursor start, so digits can be added in the middle of existing text.
            int index = countInputEt.getSelectionStart();
            countInputEt.getText().insert(index, text);
        }
    }

    public void deleteInputChar() {
        if (countInputEt != null) {
            int index = countInputEt.getSelectionStart();
            // Removes the one character before the cursor: with "12" and the cursor at 2 the text
            // becomes "1"; at position 0 nothing is deleted.
            int length = 1;
            if (index > 0) {
                countInputEt.getText().delete(index - length, index);
            }
        }
    }

    public String getInputStr() {
        String giftCountStr = countInputEt.getText().toString();
        // An empty field yields an empty string.
        if (TextUtils.isEmpty(giftCountStr)) {
            return "";
        }
        return giftCountStr;
    }

    public void setDefaultInputStr() {
        countInputEt.setText("");
    }

    public interface HideListener {
        void hide();
    }
}
