/*
 * Builds a dialog in one of two layouts chosen by hintType: 0 has a title, content, cancel and
 * confirm view, and 1 has a content view with a single ok button. The constructor sets the layout,
 * binds views, applies stored strings and attaches click handlers, in that order, because each
 * step needs the one before it. The text setters store a string and re-run initData, which pushes
 * every non-null stored string of the current type into its view. Button clicks forward to
 * optional callbacks set through the listener setters, and the dialog does not dismiss itself on
 * click.
 */
package com.example.module_commonlib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.example.module_commonlib.R;
import com.tendcloud.dot.DotOnclickListener;

public class CustomHintDialog extends Dialog {

    private TextView hintDialogTitleTv;
    private TextView hintDialogContentTv;
    private TextView hintDialogCancleTv;
    private TextView hintDialogConfirmTv;
    /**
     * Ok button of the type 1 layout, exposed as a public field; it stays null when hintType is 0.
     */
    public TextView toastDialogCheckokTv;
    private String mHintTitleStr;
    private String mHintContentStr;
    private String mHintCancleStr;
    private String mHintConfirmStr;
    private String mToastContentStr;
    private String mToastCheckStr;
    /**
     * Chooses the layout and which views, strings and handlers are live; any value other than 0 or
     * 1 sets no content view and leaves every view field null.
     */
    int hintType;
    private TextView toastDialogContentTv;

    public CustomHintDialog(@NonNull Context context, int hintType) {
        super(context, R.style.AlertDialog);

        this.hintType = hintType;
        switch (hintType) {
            case 0:
                setContentView(R.layout.module_hint_dialog);
                break;
            case 1:
                setContentView(R.layout.module_toast_dialog);
                break;

        }
        // initView must follow setContentView so findViewById can resolve the ids; initData runs
        // here while every string is still null, so the layout's own text shows until a setter is
        // called.
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * Binds only the chosen layout's views; the other layout's fields stay null, so any code
     * touching them must check hintType first.
     */
    private void initView() {
        switch (hintType) {
            case 0:
                hintDialogTitleTv = findViewById(R.id.hint_dialog_title_tv);
                hintDialogContentTv = findViewById(R.id.hint_dialog_content_tv);
                hintDialogCancleTv = findViewById(R.id.hint_dialog_cancle);
                hintDialogConfirmTv = findViewById(R.id.hint_dialog_confirm);
                break;
            case 1:
                toastDialogContentTv = findViewById(R.id.toast_dialog_content_tv);
                toastDialogCheckokTv = findViewById(R.id.toast_dialog_ok);
                break;

        }
    }

    /**
     * Re-applies all stored strings of the current type on every call, not just the one that
     * changed. Null strings are skipped, so passing null to a setter keeps the text already shown
     * instead of clearing it.
     */
    private void initData() {
        switch (hintType) {
            case 0:

                if (mHintTitleStr != null) {
                    hintDialogTitleTv.setText(mHintTitleStr);
                }
                if (mHintContentStr != null) {
                    hintDialogContentTv.setText(mHintContentStr);
                }
                if (mHintCancleStr != null) {
                    hintDialogCancleTv.setText(mHintCancleStr);
                }
                if (mHintConfirmStr != null) {
                    hintDialogConfirmTv.setText(mHintConfirmStr);
                }
                break;
            case 1:

                if (mToastContentStr != null) {
                    toastDialogContentTv.setText(mToastContentStr);
                }
                if (mToastCheckStr != null) {
                    toastDialogCheckokTv.setText(mToastCheckStr);
                }
                break;

        }

    }

    /**
     * Each callback field is read at click time, so callbacks set after construction still fire;
     * with none set, a click does nothing.
     */
    private void initEvent() {
        switch (hintType) {
            case 0:

                hintDialogCancleTv.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (hintCancleOnclickListener != null) {
                            hintCancleOnclickListener.onCancleClick();

                        }
                    }
                }));
                hintDialogConfirmTv.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hintConfirmOnclickListener != null) {
                            hintConfirmOnclickListener.onConfirmClick();

                        }
                    }
                }));
                break;
            case 1:

                toastDialogCheckokTv.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (toastConfirmOnclickListener != null) {
                            toastConfirmOnclickListener.onOkClick();

                        }
                    }
                }));
                break;

        }
    }

    /**
     * Setters for the other layout's strings still store the value but change nothing on screen,
     * because initData reads only the current type's fields.
     */
    public void setHintDialogTitleTv(String titleStr) {

        mHintTitleStr = titleStr;
        initData();
    }

    public void setHintDialogContentTv(String contentStr) {
        mHintContentStr = contentStr;
        initData();
    }

    public void setHintDialogCancleTv(String cancleStr) {
        mHintCancleStr = cancleStr;
        initData();
    }

    public void setHintDialogConfirmTv(String confirmStr) {
        mHintConfirmStr = confirmStr;
        initData();
    }

    public void setToastDialogContentTv(String contentStr) {
        mToastContentStr = contentStr;
        initData();
    }

    public void setToastDialogCheckokTv(String okStr) {
        mToastCheckStr = okStr;
        initData();
    }

    public interface onCancleOnclickListener {
        void onCancleClick();
    }

    public interface onOkOnclickListener {
        void onOkClick();
    }

    public interface onConfirmOnclickListener {
        void onConfirmClick();
    }

    /**
     * One callback per button: cancel and confirm serve type 0, and ok serves type 1.
     */
    private onCancleOnclickListener hintCancleOnclickListener;
    private onConfirmOnclickListener hintConfirmOnclickListener;
    private onOkOnclickListener toastConfirmOnclickListener;

    public void setHintCancleOnclickListener(CustomHintDialog.onCancleOnclickListener hintCancleOnclickListener) {
        this.hintCancleOnclickListener = hintCancleOnclickListener;
    }

    public void setHintConfirmOnclickListener(CustomHintDialog.onConfirmOnclickListener hintConfirmOnclickListener) {
        this.hintConfirmOnclickListener = hintConfirmOnclickListener;
    }

    public void setToastConfirmOnclickListener(CustomHintDialog.onOkOnclickListener toastConfirmOnclickListener) {
        this.toastConfirmOnclickListener = toastConfirmOnclickListener;
    }

    /**
     * Both getters return null when hintType is 1, because only the type 0 views are bound then.
     */
    public TextView getDialogContentTv() {
        return hintDialogContentTv;
    }

    public TextView getDialogTitleTv() {

        return hintDialogTitleTv;
    }
}
