// Stands in for RollingText (com.github.YvesCheung.RollingText): RollingTextView, a text view whose
// changed characters roll from the old text to the new one. Reads android:textSize, android:textColor
// and android:gravity.
package com.yy.mobile.rollingtextview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;

import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;

public class RollingTextView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private String oldText = "";
    private String text = "";
    private float progress = 1f;
    private Direction direction = Direction.SCROLL_DOWN;
    private String charOrder = "";
    private int gravity = Gravity.START | Gravity.CENTER_VERTICAL;

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        int textColor = Color.BLACK;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    new int[]{android.R.attr.textSize, android.R.attr.textColor, android.R.attr.gravity});
            textSize = a.getDimension(0, textSize);
            textColor = a.getColor(1, textColor);
            gravity = a.getInt(2, gravity);
            a.recycle();
        }
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        animator.setDuration(750);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                if (progress >= 1f) {
                    oldText = text;
                }
                requestLayout();
                invalidate();
            }
        });
    }

    public void setAnimationDuration(long duration) {
        animator.setDuration(duration);
    }

    public void setAnimationInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public void setCharStrategy(Strategy strategy) {
        // Only the direction is taken from the strategy. In the library, a strategy also decides
        // how each changed character rolls between its old and new value; here that choice has no
        // effect, and every changed character slides straight from old to new.
        direction = strategy.getDirection();
    }

    /** Characters the rolling passes through (kept; the stand-in rolls straight from old to new). */
    public void addCharOrder(CharSequence order) {
        charOrder = charOrder + order;
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    public void setText(CharSequence newText) {
        setText(newText, true);
    }

    public void setText(CharSequence newText, boolean animate) {
        String target = newText == null ? "" : newText.toString();
        animator.cancel();
        oldText = progress >= 1f ? text : oldText;
        text = target;
        if (animate && !oldText.equals(target)) {
            progress = 0f;
            animator.start();
        } else {
            progress = 1f;
            oldText = target;
        }
        requestLayout();
        invalidate();
    }

    public CharSequence getText() {
        return text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = Math.max(paint.measureText(text), paint.measureText(oldText));
        Paint.FontMetrics fm = paint.getFontMetrics();
        int w = (int) Math.ceil(width) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float contentWidth = Math.max(paint.measureText(text), paint.measureText(oldText));
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft();
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.CENTER_HORIZONTAL) {
            x += (available - contentWidth) / 2;
        } else if (horizontal == Gravity.RIGHT) {
            x += available - contentWidth;
        }
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - lineHeight) / 2;
        float baseline = top - fm.ascent;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // Characters are aligned from the right, so digits of numbers of different length line up.
        int length = Math.max(text.length(), oldText.length());
        float sign = direction == Direction.SCROLL_DOWN ? 1f : -1f;
        float charX = x + contentWidth;
        for (int i = 1; i <= length; i++) {
            String newChar = charAt(text, text.length() - i);
            String oldChar = charAt(oldText, oldText.length() - i);
            float charWidth = Math.max(paint.measureText(newChar), paint.measureText(oldChar));
            charX -= charWidth;
            if (progress >= 1f || newChar.equals(oldChar)) {
                canvas.drawText(newChar, charX, baseline, paint);
            } else {
                canvas.drawText(oldChar, charX, baseline + sign * progress * lineHeight, paint);
                canvas.drawText(newChar, charX, baseline - sign * (1f - progress) * lineHeight, paint);
            }
        }
        canvas.restore();
    }

    private static String charAt(String s, int index) {
        return index >= 0 && index < s.length() ? String.valueOf(s.charAt(index)) : "";
    }
}
