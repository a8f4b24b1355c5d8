package com.tencent.qcloud.uikit.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A digit keypad: four rows of three keys (1-9, then cancel, 0, back). A digit key tells the
 * listener its digit, the back key asks it to delete, the cancel key (hidden with
 * setShowCancelButton(false)) tells it onCancel.
 */
public class NumberKeyboardView extends LinearLayout {

    /**
     * Receives the keys pressed.
     */
    public interface IOnKeyboardListener {
        void onInsertKeyEvent(String text);

        void onDeleteKeyEvent();

        void onCancel();
    }

    private final List<TextView> mDigitKeys = new ArrayList<>();
    private final TextView mCancelKey;
    private final ImageView mBackKey;
    private IOnKeyboardListener mListener;

    public NumberKeyboardView(Context context) {
        this(context, null);
    }

    public NumberKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        LinearLayout row = null;
        for (int i = 1; i <= 9; i++) {
            if ((i - 1) % 3 == 0) {
                row = newRow(keyHeight);
            }
            row.addView(newDigitKey(context, String.valueOf(i)), keyParams());
        }
        row = newRow(keyHeight);
        mCancelKey = newKey(context, "取消");
        mCancelKey.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        row.addView(mCancelKey, keyParams());
        row.addView(newDigitKey(context, "0"), keyParams());
        mBackKey = new ImageView(context);
        mBackKey.setScaleType(ImageView.ScaleType.CENTER);
        mBackKey.setContentDescription("删除");
        mBackKey.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDeleteKeyEvent();
                }
            }
        });
        row.addView(mBackKey, keyParams());
    }

    private LinearLayout newRow(int height) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        return row;
    }

    private static LayoutParams keyParams() {
        return new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
    }

    private TextView newKey(Context context, String text) {
        TextView key = new TextView(context);
        key.setGravity(Gravity.CENTER);
        key.setTextColor(Color.BLACK);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        key.setText(text);
        return key;
    }

    private TextView newDigitKey(Context context, String digit) {
        final TextView key = newKey(context, digit);
        key.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onInsertKeyEvent(key.getText().toString());
                }
            }
        });
        mDigitKeys.add(key);
        return key;
    }

    public void setIOnKeyboardListener(IOnKeyboardListener listener) {
        mListener = listener;
    }

    public void setShowCancelButton(boolean show) {
        mCancelKey.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setBackKeyIcon(Drawable drawable) {
        mBackKey.setImageDrawable(drawable);
    }

    /**
     * Puts the ten digits on the digit keys in random order.
     */
    public void shuffleKeyboard() {
        List<String> digits = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            digits.add(String.valueOf(i));
        }
        Collections.shuffle(digits);
        for (int i = 0; i < mDigitKeys.size(); i++) {
            mDigitKeys.get(i).setText(digits.get(i));
        }
    }
}
