package com.example.module_commonlib.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 叠放的一排圆形头像: 每个头像压住前一个的三分之一; 从右往左叠放时后面的头像在下层。
 */
public class PileLayout extends LinearLayout {

    private int circleWidthDp = 30;
    private boolean rightToLeft;
    private int[] colorResIds;

    public PileLayout(Context context) {
        this(context, null);
    }

    public PileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 头像直径(dp)
     */
    public void setCircleWidth(int circleWidthDp) {
        this.circleWidthDp = circleWidthDp;
    }

    /**
     * 从右往左叠放
     */
    public void setRightToLeft(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

    /**
     * 头像描边颜色(颜色资源 id), 依次循环使用
     */
    public void setColor(int[] colorResIds) {
        this.colorResIds = colorResIds;
    }

    /**
     * 按地址显示头像
     */
    public void setUrls(List<String> urls) {
        removeAllViews();
        if (urls == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (circleWidthDp * density);
        int overlap = size / 3;
        int border = (int) (1.5f * density);
        for (int i = 0; i < urls.size(); i++) {
            ImageView image = new ImageView(getContext());
            image.setPadding(border, border, border, border);
            if (colorResIds != null && colorResIds.length > 0) {
                GradientDrawable ring = new GradientDrawable();
                ring.setShape(GradientDrawable.OVAL);
                ring.setColor(ContextCompat.getColor(getContext(), colorResIds[i % colorResIds.length]));
                image.setBackground(ring);
            }
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                params.leftMargin = -overlap;
            }
            if (rightToLeft) {
                image.setTranslationZ(urls.size() - i);
            } else {
                image.setTranslationZ(i);
            }
            addView(image, params);
            Glide.with(getContext()).load(urls.get(i)).apply(RequestOptions.circleCropTransform()).into(image);
        }
    }
}
