/*
 * Shows a waiting dialog with a tip text view bound through ButterKnife, and a tap outside does
 * not close it.
 */
package com.example.module_commonlib.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.module_commonlib.R;
import com.example.module_commonlib.R2;

public class LoadingDialog extends Dialog{

    @BindView(R2.id.waiting_dialog_tips)
    TextView showTip;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.dialog_loading_style);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_waiting_lay);
        // Binding must come after `setContentView` so the tip view exists in the window.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }


    public void setTips(String tips){
        // `showTip` is set by the constructor's binding, and stays set unless an unbind clears it.
        showTip.setText(tips);
    }

}
