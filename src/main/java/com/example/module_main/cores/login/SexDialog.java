/*
 * Shows a bottom dialog that cannot be cancelled, where the user picks a sex and submits it
 * through SexPresenterImpl. Tapping an option sets sex to 1 or 0, restyles both options and
 * enables confirm. Confirm disables itself and sends updateSex; hideLoadingView re-enables it, and
 * onSexUpdated dismisses the dialog. The last pick is kept in a static field, so a recreated
 * dialog submits it again at once. Back presses are consumed, and a second one within 2000 ms
 * calls finishAffinity.
 */
package com.example.module_main.cores.login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.module_commonlib.Utils.ToastUtils;
import com.example.module_commonlib.base.BaseMvpDialogFragment;
import com.example.module_commonlib.widget.dialog.BottomMenuDialog;
import com.example.module_main.MainApplication;
import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class SexDialog extends BaseMvpDialogFragment implements SexContract.SexView{
    /**
     * Static, so it outlives each dialog instance. -1 means nothing has been picked yet; otherwise
     * it holds 1 for man or 0 for woman, as set below.
     */
    public static int lastSelectedSex = -1;
    int selectedType;
    /**
     * Starts at 1, the same value that onManClicked sets.
     */
    private int sex = 1;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast.
     */
    private long lastBackPressTime = 0;
    private TextView manTextView;
    private ImageView manImage;
    private ProgressBar loadingProgress;
    private ImageView womanImage;
    private TextView womanTextView;
    private TextView confirmButton;
    @Override
    public SexPresenterImpl createPresenter() {
        return new SexPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_sex, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        confirmButton = view.findViewById(R.id.tv_dialog_sex_confirm);
        manImage = view.findViewById(R.id.iv_dialog_sex_man);
        manTextView = view.findViewById(R.id.tv_dialog_sex_man);
        womanImage = view.findViewById(R.id.iv_dialog_sex_woman);
        womanTextView = view.findViewById(R.id.tv_dialog_sex_woman);
        loadingProgress = view.findViewById(R.id.pb_dialog_loading);
        manImage.setOnClickListener(DotOnclickListener.getDotOnclickListener(SexDialog.this::onManClicked));
        womanImage.setOnClickListener(DotOnclickListener.getDotOnclickListener(SexDialog.this::onWomanClicked));
        confirmButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(SexDialog.this::onConfirmClicked));
        // When an earlier pick exists, it is restored and submitted at once. The view argument is
        // null, which is fine because onConfirmClicked ignores it.
        if(lastSelectedSex != -1) {
            sex = lastSelectedSex;
            onConfirmClicked(null);
        }
    }

    private void onManClicked(View view) {
        sex = 1;
        manImage.setImageResource(R.mipmap.ic_sex_man_sel);
        manTextView.setBackgroundResource(R.drawable.bg_dialog_sex_text_man_sel);
        manTextView.setTextColor(Color.WHITE);
        womanImage.setImageResource(R.mipmap.ic_sex_woman_nor);
        womanTextView.setBackgroundColor(Color.TRANSPARENT);
        womanTextView.setTextColor(ContextCompat.getColor(MainApplication.getAppContext(), R.color.color_333));
        updateConfirmState();
    }

    private void onWomanClicked(View view) {
        sex = 0;
        womanImage.setImageResource(R.mipmap.ic_sex_woman_sel);
        womanTextView.setBackgroundResource(R.drawable.bg_dialog_sex_text_woman_sel);
        womanTextView.setTextColor(Color.WHITE);
        manImage.setImageResource(R.mipmap.ic_sex_man_nor);
        manTextView.setBackgroundColor(Color.TRANSPARENT);
        manTextView.setTextColor(ContextCompat.getColor(MainApplication.getAppContext(), R.color.color_333));
        updateConfirmState();
    }

    private void updateConfirmState() {
        // Recording the pick here keeps it for the next SexDialog instance, even if this one goes
        // away before the update finishes.
        lastSelectedSex = sex;
        confirmButton.setBackgroundResource(R.drawable.bg_dialog_sex_confirm_sel);
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setEnabled(true);
    }

    private void onConfirmClicked (View view) {
        // Stays disabled until hideLoadingView enables it again, so repeated taps do not send more
        // updates while one is pending.
        confirmButton.setEnabled(false);
        ((SexPresenterImpl) presenter).updateSex(sex);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        Context context = getContext();
        // getContext can be null when the fragment is not attached, and then the base dialog is
        // used.
        if(context != null) {
            dialog = new BottomMenuDialog(context);
        } else {
            dialog = super.onCreateDialog(savedInstanceState);
        }
        // Neither back nor a touch outside cancels it, so the dialog stays open until the update
        // succeeds or the user exits.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean result = false;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        long currentTimeMillis = System.currentTimeMillis();
                        if (event.getAction() == KeyEvent.ACTION_UP) { // 避免按下、松开算两次事件
                            // Example: a first release at 10000 ms shows the toast and stores
                            // 10000. A release at 11500 is 1500 ms later, under 2000, so it exits;
                            // a release at 12500 would show the toast again.
                            if (currentTimeMillis - lastBackPressTime >= 2000) {
                                ToastUtils.showShortToast("再按一次退出程序");
                                lastBackPressTime = currentTimeMillis;
                            } else {
                                ToastUtils.init();
                                ActivityCompat.finishAffinity(getActivity()); // finish当前Activity，并把在此Activity上启动的其他Activity也finish
                            }

                            // Each handled back release is consumed, while ACTION_DOWN leaves
                            // result false.
                            result = true;
                        }
                        break;
                    default:
                        result = false;
                        break;
                }
                return result;
            }
        });

        return dialog;
    }

    @Override
    public void onSexUpdated() {
        // The presenter reports success here, so the dialog closes only after the update has been
        // accepted.
        dismiss();
    }

    @Override
    public void showLoadingView() {
        loadingProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingView() {
        loadingProgress.setVisibility(View.GONE);
        // Enables the confirm button again after onConfirmClicked disabled it, so another attempt
        // is possible once loading ends.
        confirmButton.setEnabled(true);
    }

    @Override
    public void showErrorView(boolean isConnectNetwork) {

    }
}
