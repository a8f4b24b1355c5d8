/*
 * A confirmation dialog for buying a mount item. The constructor inflates the layout, binds the
 * two text buttons and centers the window. open() records the item and a callback before showing
 * the dialog. The confirm button hands the recorded item to the callback and closes the dialog,
 * and the cancel button only closes it. The callback decides what confirming does.
 */
package com.example.module_main.cores.mine.dressup;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.module_commonlib.base.BaseActivity;
import com.example.module_commonlib.bean.response.DressUpResponse;
import com.example.module_main.R;
import com.tendcloud.dot.DotOnclickListener;

public class BuySureDialog extends Dialog {
    protected BaseActivity activity;
    @BindView(2131495178)
    TextView tvbug;
    @BindView(2131495180)
    TextView tvcancle;
    int theme;

    private DressUpResponse.zjBean selectedZj;
    private DressUpActivity.BuyConfirmListener listener;

    public BuySureDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The context must be a BaseActivity, otherwise this cast throws ClassCastException while
        // the dialog is being constructed.
        activity = (BaseActivity) context;
        setContentView(View.inflate(context, R.layout.zuoji_buysure_layout, null));

        // Binding has to follow setContentView, because the binder looks the buttons up in the
        // window's decor view.
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        WindowManager windowManager = dialogWindow.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        dialogWindow.setGravity(Gravity.CENTER);

        setClickListeners();
    }

    /**
     * Call this instead of show() so the item and callback are set before the user can tap a
     * button.
     */
    public void open(DressUpResponse.zjBean zjBean, DressUpActivity.BuyConfirmListener buyConfirmListener) {
        this.selectedZj = zjBean;
        listener = buyConfirmListener;
        show();
    }

    public void setClickListeners() {
        tvbug.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the dialog was shown without open(), the listener is null and confirming just
                // closes it.
                if (listener != null) {
                    listener.onConfirm(selectedZj);
                }
                dismiss();
            }
        }));

        tvcancle.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
    }

}
