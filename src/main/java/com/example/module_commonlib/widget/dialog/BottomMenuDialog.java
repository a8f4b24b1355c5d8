package com.example.module_commonlib.widget.dialog;

import android.content.Context;

/**
 * 底部菜单弹窗(与 BottomDialog 相同的底部铺满样式)。
 */
public class BottomMenuDialog extends BottomDialog {

    public BottomMenuDialog(Context context) {
        super(context);
    }
}
