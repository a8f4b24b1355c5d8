/*
 * Abstract floating-view contract: subclasses supply view, size, gravity, init and dismiss, while
 * position updates are no-ops and getters return zero unless overridden.
 */
package com.tencent.qcloud.uikit.common.widget.floatwindow;

import android.view.View;

abstract class FloatView {
    
    abstract void setView(View view);
    abstract void setSize(int width, int height);
    abstract void setGravity(int gravity, int x, int y);
    void updateXY(int x, int y){}
    void updateX(int x){}
    void updateY(int y){}
    int getX(){return 0;}
    int getY(){return 0;}
    abstract void init();
    abstract void dismiss();
}
