/*
 * A LinearLayout that inflates a step indicator with a text container and places one label at each
 * of the indicator's circles. Callers set it up with chained setters that return this.
 * setStepViewTexts passes the step list to the indicator and records the last step whose state is
 * 1 as the completing position. Whenever the indicator finishes drawing it calls back
 * ondrawIndicator, which rebuilds every label from the indicator's circle center positions and
 * styles steps up to the completing position as complete. Text color and size setters therefore
 * take effect only at the next indicator draw.
 */
package com.tencent.qcloud.uikit.common.widget.stepview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.uikit.R;

import java.util.List;

public class HorizontalStepView extends LinearLayout implements HorizontalStepsViewIndicator.OnDrawIndicatorListener {
    private List<StepBean> mStepBeanList;
    /**
     * Index of the last step with state 1; it stays 0 when no step has that state, so the first
     * label is still styled as complete.
     */
    private int mComplectingPosition;
    private RelativeLayout mTextContainer;
    private HorizontalStepsViewIndicator mStepsViewIndicator;
    private TextView mTextView;
    private int mUnComplectedTextColor;
    private int mComplectedTextColor;
    /**
     * Interpreted in sp when labels are built.
     */
    private int mTextSize = 12;// 默认字体大小
    /**
     * Field initializers run after the superclass constructor, so getResources is already
     * available here.
     */
    private int defaultStepContentHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
    private int defaultStepContentWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
    private int defaultStepPaddingWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());

    public HorizontalStepView(Context context) {
        this(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalStepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mUnComplectedTextColor = ContextCompat.getColor(getContext(), R.color.step_normal_text_color);
        mComplectedTextColor = ContextCompat.getColor(getContext(), R.color.step_complected_text_color);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_horizontal_stepview, this);
        mStepsViewIndicator = view.findViewById(R.id.steps_indicator);
        // Registers this view so labels are rebuilt each time the indicator draws.
        mStepsViewIndicator.setOnDrawListener(this);
        mTextContainer = view.findViewById(R.id.rl_text_container);
    }

    /**
     * StepBeanList 显示内容的List
     */
    public HorizontalStepView setStepViewTexts(List<StepBean> stepBeens) {
        // The list is kept by reference; a null list throws NullPointerException at size() in the
        // loop below.
        this.mStepBeanList = stepBeens;
        mStepsViewIndicator.setStepNum(mStepBeanList);
        for (int i = 0; i < mStepBeanList.size(); i++) {
            StepBean bean = mStepBeanList.get(i);
            // Each match overwrites the previous one, so states [1, 1, 0] give a completing
            // position of 1.
            if (bean.getState() == 1) {
                mComplectingPosition = i;
            }
        }
        return this;
    }

    /**
     * SetStepViewUnComplectedTextColor 显示内容没有完成的字体颜色
     */
    public HorizontalStepView setStepViewUnComplectedTextColor(int unComplectedTextColor) {
        this.mUnComplectedTextColor = unComplectedTextColor;
        return this;
    }

    /**
     * SetStepViewComplectedTextColor 显示内容完成的字体颜色
     */
    public HorizontalStepView setStepViewComplectedTextColor(int complectedTextColor) {
        this.mComplectedTextColor = complectedTextColor;
        return this;
    }

    /**
     * 没完成的线的颜色
     */
    public HorizontalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        mStepsViewIndicator.setUnCompletedLineColor(color);
        return this;
    }

    /**
     * 完成的线的颜色
     */
    public HorizontalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        mStepsViewIndicator.setCompletedLineColor(color);
        return this;
    }

    /**
     * 设置默认的icon
     */
    public HorizontalStepView setStepsViewIndicatorDefaultIcon(Drawable defaultDrawable) {
        mStepsViewIndicator.setDefaultIcon(defaultDrawable);
        return this;
    }

    /**
     * 设置完成的icon
     */
    public HorizontalStepView setStepsViewIndicatorCompleteIcon(Drawable completeDrawable) {
        mStepsViewIndicator.setCompleteIcon(completeDrawable);
        return this;
    }

    /**
     * 设置attention的icon
     */
    public HorizontalStepView setStepsViewIndicatorAttentionIcon(Drawable attentionDrawable) {
        mStepsViewIndicator.setAttentionIcon(attentionDrawable);
        return this;
    }

    /**
     * 设置步骤条的字体大小
     */
    public HorizontalStepView setTextSize(int textSize) {
        // Zero or negative sizes are ignored and the previous size is kept.
        if (textSize > 0) {
            this.mTextSize = textSize;
        }
        return this;
    }

    /**
     * 图标都绘制完成后调用
     */
    @Override
    public void ondrawIndicator() {
        if (mTextContainer != null) {
            // Clears earlier labels so repeated indicator draws do not stack duplicates.
            mTextContainer.removeAllViews();
            List<Float> complectedXPosition = mStepsViewIndicator.getCircleCenterPointPositionList();
            // Label i is placed at center i, so the center list needs at least as many entries as
            // there are steps.
            if (mStepBeanList != null && complectedXPosition != null && complectedXPosition.size() > 0) {
                for (int i = 0; i < mStepBeanList.size(); i++) {
                    StepBean bean = mStepBeanList.get(i);
                    //状态为2的步骤不显示文字
                    if (bean.getState() == 2) {
                        continue;
                    }
                    mTextView = new TextView(getContext());
                    //设置文字大小
                    mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
                    mTextView.setText(bean.getName());
                    int makeMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                    // Measuring with UNSPECIFIED gives the text's natural width, independent of
                    // the fixed width set in the layout params below.
                    mTextView.measure(makeMeasureSpec, makeMeasureSpec);
                    int measuredWidth = mTextView.getMeasuredWidth();
                    mTextView.setGravity(Gravity.CENTER);// 居中显示
                    mTextView.setLayoutParams(new ViewGroup.LayoutParams(defaultStepContentWidth, defaultStepContentHeight));
                    // Steps at or before the completing position are complete, e.g. a position of
                    // 2 styles steps 0, 1 and 2 as complete.
                    if (i <= mComplectingPosition) {
                        // Shifts the label left of the circle center by half the text width, the
                        // circle radius and the padding, e.g. center 200, width 40, radius 8,
                        // padding 10 gives 200 - 20 - 8 - 10 = 162.
                        mTextView.setX(complectedXPosition.get(i) - measuredWidth / 2 - mStepsViewIndicator.getCircleRadius() - defaultStepPaddingWidth);
                        mTextView.setTextColor(mComplectedTextColor);
                        mTextView.setBackgroundResource(R.drawable.step_complected);
                    } else {
                        mTextView.setX(complectedXPosition.get(i) - measuredWidth / 2 - mStepsViewIndicator.getCircleRadius() - defaultStepPaddingWidth);
                        mTextView.setTextColor(mUnComplectedTextColor);
                        mTextView.setBackground(null);
                    }
                    mTextContainer.addView(mTextView);
                }
            }
        }
    }

}
