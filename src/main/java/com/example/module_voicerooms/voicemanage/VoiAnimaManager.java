/*
 * Builds view animations for the voice room: a background rotation, a fly animation, and a PK
 * background fade. The fly animation shrinks a view and moves it toward another view before a
 * hold. The fade shows a view and hides it again. Most methods only return an animation for the
 * caller to start, but pkStayBgAnima starts its own set and toggles the view's visibility. Timings
 * are in milliseconds, and the fly parts are staggered by start offsets so they run in sequence
 * inside one set.
 */
package com.example.module_voicerooms.voicemanage;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

public class VoiAnimaManager {


        // 飞麦背景旋转动画
        public static RotateAnimation startFlyMicBgAnima(){
            // Rotates a quarter turn about the view's centre, once, at constant speed over 2.5 s.
            RotateAnimation animation =new RotateAnimation(0,90,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);//围绕着圆心旋转
            animation.setDuration(2500);//设置动画持续时间
            animation.setRepeatCount(0);//重复次数
            animation.setInterpolator(new LinearInterpolator());//不停顿
            return animation;
        }

        // 总体缩放动画
        private static Animation getScaleAnima(){
            // Shrinks to 30% on both axes about the view's centre over 1000 ms after a 500 ms
            // delay, the same window as the translation.
            ScaleAnimation animation =new ScaleAnimation(1,0.3f,1,0.3f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);//围绕中心缩放
            animation.setDuration(1000);//设置动画持续时间
            animation.setRepeatCount(0);//重复次数
            animation.setRepeatMode(Animation.REVERSE);
            animation.setStartOffset(500);
            return animation;
        }

        // 总体移动动画
        private static Animation getTranslateAnima(View Comboview,View OClickView, boolean horizontal, boolean vertical,int offset){
            // OClickView must already be laid out, or its width and height read as 0 and the
            // half-size correction vanishes.
            int viewHeight = OClickView.getHeight();
            int viewWidth = OClickView.getWidth();
            int[] OClickViewArry = getLocationView(OClickView);
            int OClickX = OClickViewArry[0];
            int OClickY = OClickViewArry[1];
            int[] ComboviewArry = getLocationView(Comboview);
            int ComboX = ComboviewArry[0];
            int ComboY = ComboviewArry[1];

            int offsetSize=0;

            // Only offset 2 (20 px) and 9 (10 px) add extra distance; every other value, listed or
            // not, keeps 0.
            switch (offset){
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    offsetSize=20;
                    break;
                case 3:
                    break;
                case 4:
                    break;
                case 5:
                    break;
                case 6:
                    break;
                case 7:
                    break;
                case 8:
                    break;
                case 9:
                    offsetSize=10;
                    break;
            }
            // Example: OClickX 500, ComboX 100, width 120 and offset 2 give 500 - 100 - (60 + 20)
            // = 320 px to the right; a disabled axis gives 0. The vertical case uses the clicked
            // view's height the same way.
            int targetX = horizontal ? OClickX-ComboX  -(viewWidth/2 +offsetSize): 0;// view的水平移动距离：targetView ⇋currentView为水平移动距离；左侧为负值
            int targetY =  vertical ? OClickY- ComboY-(viewHeight/2 +offsetSize ): 0;// view的垂直移动距离：targetView ⇋currentView为垂直移动距离；向上位移用负值
            // These values are absolute pixel deltas from the view's laid-out position.
            TranslateAnimation animation =new TranslateAnimation(0, targetX, 0, targetY);
            animation.setDuration(1000);//设置动画持续时间
            animation.setRepeatCount(0);//重复次数
            animation.setRepeatMode(Animation.REVERSE);
            animation.setStartOffset(500);
            return animation;
        }

        // 结束播放停滞动画
        public static Animation stayViewAnima(){
            // A zero-distance move that starts at 1500 ms, when the scale and translation end, and
            // lasts 1000 ms, so a set containing it runs to 2500 ms.
            TranslateAnimation animation =new TranslateAnimation(0, 0, 0, 0);
            animation.setDuration(1000);//设置动画持续时间
            animation.setRepeatCount(0);//重复次数
            animation.setStartOffset(1500);
            return animation;
        }

        // PK 背景渐变动画
        public static void pkStayBgAnima(final View pking_id_messages_recly){
            // 渐显
            AlphaAnimation showAnimation = new AlphaAnimation(0.1f,1.0f);
            showAnimation.setDuration(500);
            showAnimation.setRepeatCount(0);
            // 渐隐
            AlphaAnimation hideAnimation = new AlphaAnimation(1.0f,0.1f);
            hideAnimation.setStartOffset(1500);
            hideAnimation.setDuration(500);
            hideAnimation.setRepeatCount(0);
            // 组合
            AnimationSet as = new AnimationSet(false);
            as.addAnimation(showAnimation);
            as.addAnimation(hideAnimation);
            as.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The view is made visible as the set starts and GONE when it ends, so callers
                    // need not manage its visibility.
                    pking_id_messages_recly.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    pking_id_messages_recly.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            pking_id_messages_recly.startAnimation(as);
        }


        //飞麦动画
        public static AnimationSet flyMicComboAnima(View Comboview,View OClickView, boolean horizontal, boolean vertical,int offset){
            // All three children start together and are separated only by start offsets: scale and
            // move run from 500 to 1500 ms, then the hold runs until 2500 ms.
            AnimationSet as = new AnimationSet(false);
            as.addAnimation(getScaleAnima());
            as.addAnimation(getTranslateAnima(Comboview,OClickView,horizontal,vertical,offset));
            as.addAnimation(stayViewAnima());
            return as;
        }

        // 获取view在窗口中的位置
        public static int[] getLocationView(View view){
        int[] arry = new int[2];
        view.getLocationInWindow(arry);
        return arry;
    }

}
