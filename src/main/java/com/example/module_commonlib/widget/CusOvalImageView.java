/*
 * An image view that is always square and clips its drawing to a rectangle whose top two corners
 * are rounded and whose bottom corners stay sharp. onMeasure sets the height equal to the measured
 * width. onDraw clips to the rounded shape before the image is drawn. setRids switches the top
 * corner radius between 10dp and 20dp, and 20dp is the default.
 */
package com.example.module_commonlib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.example.module_commonlib.GApplication;

public class CusOvalImageView extends AppCompatImageView {

    /**
     * Path.addRoundRect reads the radii as x/y pairs for the top-left, top-right, bottom-right and
     * bottom-left corners, so only the top corners are rounded here. dp2px runs at field setup, so
     * GApplication.appContext must be set before any instance is created.
     */
    private float[] rids_1 = { dp2px(10), dp2px(10), dp2px(10), dp2px(10),0, 0, 0, 0};
    private float[] rids_2 = { dp2px(20), dp2px(20), dp2px(20), dp2px(20),0, 0, 0, 0};

    private float[] currRids = rids_2;
    public CusOvalImageView(Context context) {
        super(context);
    }

    public CusOvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusOvalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 0 selects the 10dp radius and 1 the 20dp radius. Any other value keeps the current radius
     * and does not trigger a redraw.
     */
    public void setRids(int pos){
        switch (pos){
            case 0:
                currRids = rids_1;
                invalidate();
                break;
            case 1:
                currRids = rids_2;
                invalidate();
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored, so the view's height always equals the width it is offered.
        int mWidth =  View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(mWidth, mWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Path path = new Path();
        int mWidth = getWidth();
        int mHeght = getHeight();
        RectF rectF = new RectF(0,0, mWidth, mHeght);

        path.addRoundRect(rectF, currRids, Path.Direction.CW);
        // The clip is set before super.onDraw, so the image pixels land only inside the rounded
        // shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public static int dp2px(float dpValue) {
        final float scale = GApplication.appContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28px.
        return (int) (dpValue * scale + 0.5f);
    }
}
