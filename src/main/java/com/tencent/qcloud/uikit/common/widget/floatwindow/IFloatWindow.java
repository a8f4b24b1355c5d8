package com.tencent.qcloud.uikit.common.widget.floatwindow;

import android.view.View;

/**
 * A floating window: show, hide, and dismiss (remove for good).
 */
public abstract class IFloatWindow {

    public abstract void show();

    public abstract void hide();

    public abstract boolean isShowing();

    public abstract View getView();

    abstract void dismiss();
}
