/*
 * Hosts a LottieAnimationView on its own screen. start() launches it with a bare intent, and
 * onCreate inflates the layout and binds the view. playAnimation attaches empty animator
 * listeners, resets progress to the start, turns on looping, sets the composition and starts
 * playback.
 */
package com.example.module_voicerooms.voiceactivity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.example.module_commonlib.base.BaseMvpActivity;
import com.example.module_commonlib.base.MvpPresenter;
import com.example.module_voicerooms.R;
import com.example.module_voicerooms.R2;

/**
 * lottie 动画页面
 */
public class VRAniminAct extends BaseMvpActivity {

    @BindView(R2.id.animation_view)
    LottieAnimationView animationView;

    /**
     * The intent has no extras and no flags, so this screen receives no input data.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VRAniminAct.class);
        context.startActivity(intent);
    }

    @Override
    protected MvpPresenter createPresenter() {
        // No presenter is supplied to BaseMvpActivity.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_vr_animin_lay);
        ButterKnife.bind(this);
    }

    private void initAnimation() {
    }

    //播放动画
    private void playAnimation(final LottieComposition composition) {
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
        // Progress is reset and looping enabled before the composition is set and play starts, so
        // playback begins at frame zero and repeats until stopped.
        animationView.setProgress(0f);
        animationView.loop(true);
        animationView.setComposition(composition);
        animationView.playAnimation();
    }
}
