package com.example.module_commonlib.widget.CustomSlideCardView;

import android.graphics.Rect;
import android.view.View;

/**
 * CardSlidePanel 的卡片数据与视图。
 */
public abstract class CardAdapter {

    private CardSlidePanel panel;

    /** 卡片布局 */
    public abstract int getLayoutId();

    public abstract int getCount();

    /** 把第 position 张卡片的数据填进 view */
    public abstract void bindView(View view, int position);

    public abstract Object getItem(int index);

    /** 卡片上可拖动的区域(相对卡片); null 为整张卡片 */
    public Rect obtainDraggableArea(View view) {
        return null;
    }

    /** 数据变化后重新显示 */
    public void notifyDataSetChanged() {
        if (panel != null) {
            panel.refresh();
        }
    }

    void attach(CardSlidePanel panel) {
        this.panel = panel;
    }
}
