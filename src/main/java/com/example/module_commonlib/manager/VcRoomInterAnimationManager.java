/*
 * Plays room entry effects on views and switches each view's visibility around the run. Each
 * static entry method loads an animation resource, starts it on the given view, then attaches a
 * listener that shows the view when the run begins. For the entry levels, the listener also hides
 * the view and clears the animation when it ends. The middle level runs a second flower animation
 * on another view at the same time. startAnimationSet builds a fade-in set in code instead of
 * loading one.
 */
package com.example.module_commonlib.manager;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.example.module_commonlib.R;

public class VcRoomInterAnimationManager {


    //第一个 移动动画
    public void  vcTransAnima1(Context context) {
        TranslateAnimation translateAnimation= (TranslateAnimation) AnimationUtils.loadAnimation(context, R.anim.vc_inter_room_gift_trans_a1);
    }

    //第二个 移动动画
    public void  vcTransAnima2(Context context) {
        TranslateAnimation translateAnimation=new TranslateAnimation(-200,-200,0,0);
        translateAnimation.setDuration(500);
        translateAnimation.setFillBefore(true);
        translateAnimation.setInterpolator(context, android.R.anim.decelerate_interpolator);
    }

    //第三个 移动动画
    public void  vcTransAnima3(Context context) {
        TranslateAnimation translateAnimation=new TranslateAnimation(0,-200,0,0);
        translateAnimation.setDuration(2000);
        translateAnimation.setFillBefore(true);
        translateAnimation.setInterpolator(context, android.R.anim.decelerate_interpolator);
    }

    /**
     * Fades the view from transparent to opaque over 3000 ms at a constant rate; fillAfter keeps
     * it opaque once the set stops.
     */
    public static void startAnimationSet(View view) {
        //声明AnimationSet对象
        AnimationSet animationSet = new AnimationSet(true);

        //添加透明度渐变动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f,1.0f);
        // The set was created with a shared interpolator, so this child takes its interpolator and
        // duration from the set settings below.
        animationSet.addAnimation(alphaAnimation);

        //AnimationSet中设置动画为匀速运动动画
        animationSet.setInterpolator(new LinearInterpolator());
        //设置动画持续时长
        animationSet.setDuration(3000);
        //设置动画的过渡模式：保持动画终止状态
        animationSet.setFillAfter(true);
        //设置动画的过渡模式：不要保持动画初始化
        animationSet.setFillBefore(false);

        //设置重复模式：反向重复执行
        animationSet.setRepeatMode(AnimationSet.REVERSE);
        //设置重复次数：无限次重复执行
        animationSet.setRepeatCount(AnimationSet.INFINITE);

        //停止动画
        animationSet.cancel();
        //重置动画状态
        animationSet.reset();

        //播放动画
        view.startAnimation(animationSet);
    }


    //首次进入
    public static void interRoomPrimaryAnims(Context context,final View animView) {

        // The cast needs the resource's root element to be a set, otherwise a ClassCastException
        // is thrown.
        final AnimationSet animationSet= (AnimationSet) AnimationUtils.loadAnimation(context,R.anim.vc_inter_room_setanim_newpeople);
        // Attaching the listener after startAnimation still catches onAnimationStart, because the
        // view begins the animation on its next draw, not inside this call.
        animView.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the view and drops the finished animation so the view is not redrawn in
                // its end state.
                animView.setVisibility(View.GONE);
                animView.clearAnimation();
                animationSet.cancel();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    //中等级别
    public static void interRoomMiddleAnims(Context context,final View animView,View view) {

        // Same load, start and hide-on-end pattern as the first-entry effect, using the
        // middle-level resource.
        final AnimationSet animationSet= (AnimationSet) AnimationUtils.loadAnimation(context,R.anim.vc_inter_room_setanim_middle);
        animView.startAnimation(animationSet);
        // Starts the flower effect on the second view straight away, so both effects run together.
        interRoomMiddleAnim2(context,view);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                animView.setVisibility(View.GONE);
                animView.clearAnimation();
                animationSet.cancel();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    //中等级别 的花
    public static void interRoomMiddleAnim2(Context context,final View animView) {
        final AnimationSet animationSet= (AnimationSet) AnimationUtils.loadAnimation(context,R.anim.vc_inter_room_setanim_middle2);
        animView.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE rather than GONE, so the flower view keeps its layout space after the
                // run.
                animView.setVisibility(View.INVISIBLE);
                animView.clearAnimation();
                animationSet.cancel();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    //高等级别
    public static void interRoomHighAnims(Context context,final View animView) {

        // Same pattern as the first-entry effect, using the high-level resource.
        final AnimationSet animationSet= (AnimationSet) AnimationUtils.loadAnimation(context,R.anim.vc_inter_room_setanim_high);
        animView.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                animView.setVisibility(View.GONE);
                animView.clearAnimation();
                animationSet.cancel();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });




    }


    //房间满
    public static void roomVcRoomFullNotifAnim(Context context,final View animView) {

        // The cast needs the resource root to be a translate element.
        TranslateAnimation translateAnimation= (TranslateAnimation) AnimationUtils.loadAnimation(context,R.anim.vc_inter_room_fullnotif_animal);


        animView.startAnimation(translateAnimation);

        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animView.setVisibility(View.VISIBLE);
            }

            // Nothing happens on end, so the view stays visible after the notice has played;
            // nothing here hides it again.
            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });





    }

}
