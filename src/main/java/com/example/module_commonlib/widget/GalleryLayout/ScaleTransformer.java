package com.example.module_commonlib.widget.GalleryLayout;

import android.view.View;

/**
 * 画廊条目缩放: 居中的条目原大, 离开中心一个条目宽时缩到 80%。
 */
public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {

    @Override
    public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        float scale = 1f - 0.2f * Math.abs(fraction);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }
}
