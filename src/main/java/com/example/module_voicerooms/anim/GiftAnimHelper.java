/*
 * Loads and plays gift animations from view-animation resources. The two loaders return a fresh
 * animation on each call. The two red-axe players instead share static state: one preloaded
 * Animation and one running flag each. This lets a new request be ignored while the same instance
 * is still playing. The flags change only inside animation listener callbacks, so they track what
 * the framework reports rather than when a call was made.
 */
package com.example.module_voicerooms.anim;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.example.module_commonlib.GApplication;
import com.example.module_voicerooms.R;

public class GiftAnimHelper {
    /**
     * Both fields load the same resource separately, so the first and second players can run at
     * the same time without sharing one Animation object. They load when the class initializes,
     * which means GApplication.getAppContext() must already be usable by then.
     */
    static Animation redAxeAnimFirst = AnimationUtils.loadAnimation(GApplication.getAppContext(), R
            .anim.red_axe_anim);
    static Animation redAxeAnimSecond = AnimationUtils.loadAnimation(GApplication.getAppContext(), R
            .anim.red_axe_anim);

    /**
     * Each flag becomes true on start or repeat and false on end, and it guards only its own
     * animation.
     */
    static boolean firstRunning = false, secondRunning = false;

    public static Animation loadGiftIn(Context mContext) {
        // The cast requires the gift_in resource to have a translate root. Any other root throws
        // ClassCastException.
        return (TranslateAnimation) AnimationUtils.loadAnimation(mContext, R.anim.gift_in);
    }

    public static AnimationSet loadGiftOut(Context mContext) {
        // The gift_out resource must have a set root for this cast to succeed.
        return (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.gift_out);
    }

    public static void playFirstAnim(final View view) {
        // If the earlier run has not reported its end yet, the call does nothing. The listener is
        // replaced on each accepted call.
        if (!firstRunning) {
            redAxeAnimFirst.setInterpolator(new LinearInterpolator());
            redAxeAnimFirst.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    firstRunning = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    firstRunning = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    firstRunning = true;
                }
            });
            view.startAnimation(redAxeAnimFirst);
        }
    }

    public static void playSecondAnim(final View view) {
        if (!secondRunning) {
            redAxeAnimSecond.setInterpolator(new LinearInterpolator());
            redAxeAnimSecond.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    secondRunning = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    secondRunning = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    secondRunning = true;
                }
            });
            view.startAnimation(redAxeAnimSecond);
        }
    }
}
