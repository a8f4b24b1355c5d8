/*
 * An edit text that draws its input as four outlined boxes. Each box shows the typed character, or
 * a filled dot when the password attribute is true. onTextChanged stores the current text and its
 * length and then redraws, and onDraw reads those stored values to decide how many boxes to fill.
 * The registered listener receives the text each time its length becomes exactly four.
 */
package com.example.module_commonlib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.example.module_commonlib.R;

public class CusPwdEditText extends AppCompatEditText {

    private final int PWD_SPACING = 60;//密码间距
    private final int PWD_SIZE = 20;//圆点半径
    private final int PWD_LENGTH = 4;//密码长度

    private boolean isPassword = false;

    private int mHeight;
    private int mWidth;

    private int mInputLength;

    private Paint mRectPaint;
    private Paint mPwdPaint;
    private Paint mPwdPaintText;
    private RectF mRectF;
    private String text;
    private Context mContext;

    private OnInputFinishListener mOnInputFinishListener;
    private int pwdLegth;

    public CusPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The password attribute defaults to false, which means characters are shown as text
        // rather than as dots.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CusPwdEditText);
        isPassword = mTypedArray.getBoolean(R.styleable.CusPwdEditText_password,false);
        pwdLegth = mTypedArray.getInteger(R.styleable.CusPwdEditText_length,0);

        mPwdPaint = new Paint();
        mPwdPaint.setColor(Color.parseColor("#282828"));
        mPwdPaint.setStyle(Paint.Style.FILL);
        mPwdPaint.setAntiAlias(true);

        mPwdPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPwdPaintText.setColor(Color.parseColor("#282828"));
        mPwdPaintText.setTextSize((float) 60);

        mRectPaint = new Paint();
        mRectPaint.setStrokeWidth(3);
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setColor(Color.parseColor("#FFA93A"));
        mRectPaint.setAntiAlias(true);

    }


    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

         //获得控件宽和高
        mWidth = getWidth();
        // Width and height are read on every draw, so the box sizes follow the view's current
        // size.
        mHeight = getHeight();

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // Filling the view with white after super.onDraw covers the edit text's own text
        // rendering, leaving only the boxes and characters drawn below.
        canvas.drawRect(0, 0, mWidth, mHeight, paint);


        // The three 60px gaps are taken out first and the rest is split four ways. For a width of
        // 600, (600 - 180) / 4 = 105, which gives boxes spanning 0–105, 165–270, 330–435 and
        // 495–600.
        int rectWidth = (mWidth - (PWD_SPACING*(PWD_LENGTH - 1))) / PWD_LENGTH;


        for (int i = 0; i < PWD_LENGTH; i++) {
            int startX = (rectWidth + PWD_SPACING) * i;//开始坐标
            int endX = startX + rectWidth;//结束坐标
            // The 2px inset at the top and bottom keeps the 3px stroke from being cut off at the
            // view's edges.
            int startY = 2;
            int endY = mHeight - 2;

            mRectF = new RectF(startX,startY,endX,endY);
            canvas.drawRoundRect(mRectF,15,15,mRectPaint);
        }

        // Each filled slot is centred on its box and then shifted 15px left. With rectWidth 105
        // (so cx = 52), slot 0 lands at x = 37 and slot 1 at x = 202.
        for (int j = 0; j < mInputLength; j++) {

            int cx = rectWidth / 2;
            int startX = j * (rectWidth + PWD_SPACING) + cx;
            startX -= 15;


            if (!isPassword){
                int y = mHeight / 2;
                // The baseline sits 15px below the vertical centre, and the dots in the password
                // branch use the same offset.
                y = y + 15;
                canvas.drawText(String.valueOf(text.charAt(j)),startX,y,mPwdPaintText);
            }
            else {
                int cy = mHeight / 2 + 15;
                canvas.drawCircle(startX,cy,PWD_SIZE,mPwdPaint);
            }
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The length and the text are updated together, so the charAt calls in onDraw index into
        // text that is at least mInputLength long.
        mInputLength = (text.toString()).length();
        this.text = text.toString();
        invalidate();
        // The callback fires each time the length reaches four, including again after a deletion
        // and retyping, and it fires only if a listener has been set.
        if (mInputLength == PWD_LENGTH && mOnInputFinishListener != null){
            mOnInputFinishListener.onInputFinish(text.toString());
        }
    }


    /**
    *
    * @param onInputFinishListener
    *      密码长度 = 4 的时候回调
    */

    public void setOnInputFinishListener(OnInputFinishListener onInputFinishListener) {
        this.mOnInputFinishListener = onInputFinishListener;
    }

    public interface OnInputFinishListener {
        void onInputFinish(String inputContent);
    }
}
