/*
 * A dialog that hides the soft keyboard of the edit text registered with setEtView each time a
 * touch goes down anywhere in the dialog. The event is then passed on as usual, so the touched
 * views still respond.
 */
package com.example.module_commonlib.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.widget.EditText;

import com.tencent.qcloud.uikit.common.utils.SoftKeyBoardUtil;

public class CusRoomPwdDialog extends Dialog {

    private EditText curEditText;
    private Context eContext;

    public CusRoomPwdDialog(@NonNull Context context,int style) {
        super(context,style);
        this.eContext = context;
    }


    public void setEtView(EditText et){
        curEditText = et;
    }

    /*
     * 隐藏软键盘
     * */
    public void hideKeyBoard() {
        // Whichever edit text was last passed to setEtView is the one whose keyboard this hides.
        SoftKeyBoardUtil.hideKeyBoard(curEditText);
    }

 /*
     * 重写事件分发方法事件
     * */

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                hideKeyBoard();
                break;
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }
}
