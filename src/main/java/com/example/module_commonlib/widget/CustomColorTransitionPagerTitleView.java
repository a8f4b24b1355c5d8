package com.example.module_commonlib.widget;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 标签标题: 颜色随翻页渐变, 同时在 minScale 与 maxScale 之间缩放, 选中时加粗。
 */
public class CustomColorTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private final float maxScale;
    private final float minScale;

    public CustomColorTransitionPagerTitleView(Context context, float maxScale, float minScale) {
        super(context);
        this.maxScale = maxScale;
        this.minScale = minScale;
        setScaleX(minScale);
        setScaleY(minScale);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        float scale = minScale + (maxScale - minScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        float scale = maxScale + (minScale - maxScale) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }
}
