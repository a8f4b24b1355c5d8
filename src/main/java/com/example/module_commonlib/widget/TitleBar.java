/*
 * A header bar that inflates a fixed layout into itself and offers left, center and right slots,
 * each holding a text view and an image view. onFinishInflate looks up every child view once, so
 * all the setters below depend on it having run, which happens when the bar is inflated from XML.
 * The boolean show methods switch views between VISIBLE and GONE. The setters that take a resource
 * or a string show one widget of a slot and hide its partner, so a slot displays text or an image
 * but not both. By default, the left image triggers the host Activity's back handling.
 */
package com.example.module_commonlib.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.RequiresApi;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.example.module_commonlib.R;
import com.example.module_commonlib.Utils.image.ImageUploader;
import com.tendcloud.dot.DotOnclickListener;

//头部
public class TitleBar extends RelativeLayout {

    /**
     * Child views of the inflated header layout; they stay null until onFinishInflate assigns
     * them.
     */
    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvCenter;
    private ImageView ivLeft;
    private ImageView ivRight;
    private ImageView ivCenter;
    private LinearLayout headerLay;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument super constructor exists only from API 21, hence the TargetApi marker.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // attachToRoot is true, so the header layout's views become direct children of this
        // RelativeLayout rather than a separate returned view.
        LayoutInflater.from(getContext()).inflate(R.layout.module_public_header_lay, this, true);
        tvLeft = findViewById(R.id.public_tv_left);
        tvRight = findViewById(R.id.public_tv_right);
        tvCenter = findViewById(R.id.public_tv_title);
        ivLeft = findViewById(R.id.public_iv_left);
        // Tapping the left image calls onBackPressed on the hosting Activity; the instanceof check
        // skips this when the view's context is not an Activity. The listener is passed through
        // DotOnclickListener.getDotOnclickListener before being set.
        ivLeft.setOnClickListener(DotOnclickListener.getDotOnclickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getContext() instanceof Activity) {
                    ((Activity) v.getContext()).onBackPressed();
                }
            }
        }));
        ivRight = findViewById(R.id.public_iv_right);
        ivCenter = findViewById(R.id.public_iv_title);
        headerLay=findViewById(R.id.rl_header_layout);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden widget gives up its space in the layout.
     */
    private void showView(View view, boolean isShow) {
        view.setVisibility(isShow ? VISIBLE : GONE);
    }

    private void showLeftImg(boolean isShow) {
        showView(ivLeft, isShow);
    }

    public void showRightImg(boolean isShow) {
        showView(ivRight, isShow);
    }

    private void showCenterImg(boolean isShow) {
        showView(ivCenter, isShow);
    }

    public void showLeftTxt(boolean isShow) {
        showView(tvLeft, isShow);
    }

    public void showRightTxt(boolean isShow) {
        showView(tvRight, isShow);
    }

    private void showCenterTxt(boolean isShow) {
        showView(tvCenter, isShow);
    }

    /**
     * Toggles both widgets of the left slot together, so showing makes text and image visible at
     * once, unlike showLeftTxt(int), which keeps only the text.
     */
    public void showLeft(boolean isShow) {
        showLeftImg(isShow);
        showLeftTxt(isShow);
    }

    public void showRight(boolean isShow) {
        showRightImg(isShow);
        showRightTxt(isShow);
    }

    public void showCenter(boolean isShow) {
        showCenterImg(isShow);
        showCenterTxt(isShow);
    }

    /**
     * Switches the left slot to text mode: the text is made visible, the image gone, then the
     * string resource is applied.
     */
    public void showLeftTxt(@StringRes int textRes) {
        showLeftTxt(true);
        showLeftImg(false);
        tvLeft.setText(textRes);
    }

    public void showRightTxt(@StringRes int textRes) {
        showRightTxt(true);
        showRightImg(false);
        tvRight.setText(textRes);
    }

    public void showCenterTxt(@StringRes int textRes) {
        showCenterTxt(true);
        showCenterImg(false);
        tvCenter.setText(textRes);
    }

    public void showCenterTxt(String text) {
        showCenterTxt(true);
        showCenterImg(false);
        tvCenter.setText(text);
    }

    /**
     * 在标题文字右侧显示图片
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void showCenterDrawableRight(@DrawableRes int textRes) {

       // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set from its
       // minimum width and height first; otherwise it may have empty bounds and not appear.
       Drawable rightDrawable = getContext().getDrawable(textRes);
        rightDrawable.setBounds(0,0,rightDrawable.getMinimumWidth(),rightDrawable.getMinimumHeight());
        // Leaves a 4 dp gap, converted to pixels by SizeUtils, between the title text and the
        // drawable.
        tvCenter.setCompoundDrawablePadding(SizeUtils.dp2px(4));
        tvCenter.setCompoundDrawables(null, null, rightDrawable, null);
    }


    /**
     * 移除标题文字右侧的图片
     */
    public void showCenterDrawableRightGone() {
        // Undoes showCenterDrawableRight by setting the padding back to 0 and clearing all four
        // compound drawables.
        tvCenter.setCompoundDrawablePadding(0);
        tvCenter.setCompoundDrawables(null, null, null, null);
    }

    public void showLeftImg(@DrawableRes int imgRes) {
        showLeftImg(true);
        showLeftTxt(false);
        ivLeft.setImageResource(imgRes);
    }

    public void showRightImg(@DrawableRes int imgRes) {
        showRightImg(true);
        showRightTxt(false);
        ivRight.setImageResource(imgRes);
    }

    public void showCenterImg(@DrawableRes int imgRes) {
        showCenterImg(true);
        showCenterTxt(false);
        ivCenter.setImageResource(imgRes);
    }

    public void setTvLeftColor(@ColorInt int color) {
        tvLeft.setTextColor(color);
    }

    public void setTvRightColor(@ColorInt int color) {
        tvRight.setTextColor(color);
    }

    public void setTvCenterColor(@ColorInt int color) {
        tvCenter.setTextColor(color);
    }

    /**
     * Applies one color to all three text views; the image views are untouched.
     */
    public void setAllTextColor(@ColorInt int color) {
        tvLeft.setTextColor(color);
        tvCenter.setTextColor(color);
        tvRight.setTextColor(color);
    }

    /**
     * Hides or shows the whole bar, again with GONE, so the content laid out after it takes the
     * freed space.
     */
    public void show(boolean isShow) {
        showView(this, isShow);
    }

    /**
     * Tints the bar's current background with a single-color ColorStateList via ImageUploader.tint
     * and sets the result. This acts on the TitleBar itself, whereas setBgRes changes the inner
     * header layout.
     */
    public void setBg(@ColorInt int color) {
        setBackground(ImageUploader.tint(getBackground(), ColorStateList.valueOf(color)));
    }

    public void setBgRes(@ColorRes int color){
        headerLay.setBackgroundResource(color);
    }

    /**
     * Exposes the left image, so callers can replace the back listener set in onFinishInflate.
     */
    public ImageView getLiftIv() {
        return ivLeft;
    }

    public TextView getRightTxt() {
        return tvRight;
    }

    //开启动画,此处要设置Animation对象
    private void startAnimation(ImageView imgaeview) {
        // If the view already has an animation that has started and not ended, it is reset and
        // cancelled, and that same object is passed to startAnimation again below. Otherwise a
        // fresh rotation is built.
        Animation operatingAnim = imgaeview.getAnimation();
        if (operatingAnim != null && operatingAnim.hasStarted() && !operatingAnim.hasEnded()) {
            operatingAnim.reset();
            operatingAnim.cancel();
        } else {
            //通过RotateAnimation实现动画效果
            operatingAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            //间隔时间
            operatingAnim.setDuration(1000);
            // 执行次数，不断执行
            operatingAnim.setRepeatCount(Integer.MAX_VALUE);
            // 匀速运动
            operatingAnim.setInterpolator(new LinearInterpolator());
            // The pivot at 0.5 RELATIVE_TO_SELF spins the image around its center. RESTART jumps
            // from 360 back to 0 on each pass, which looks continuous because both angles are the
            // same orientation.
            operatingAnim.setRepeatMode(Animation.RESTART);
        }
        imgaeview.startAnimation(operatingAnim);
    }

    //停止动画
    private void stopAnimation(ImageView imgaeview) {
        // Clears the animation and hides the image with GONE, so the view must be made visible
        // again for a later spin to be seen.
        imgaeview.clearAnimation();
        imgaeview.setVisibility(View.GONE);
    }

}
