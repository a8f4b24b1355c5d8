/*
 * Plays a scale bounce on a view, shrinking it from 1.6x to normal size over 400 ms with an
 * overshoot. Only the most recent animator is kept, so each new bounce stops the previous one
 * first.
 */
package com.example.module_voicerooms.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class ScaleBounceAnimator {
    private Animator animator = null;

    public void bounce(View v) {
        // Listeners are removed before end() and cancel(), so no listener on the old animator sees
        // the forced stop. end() snaps the old target to scale 1 before the new run begins.
        if (animator != null) {
            animator.removeAllListeners();
            animator.end();
            animator.cancel();
        }

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(v, "scaleX", 1.6f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(v, "scaleY", 1.6f, 1f);

        AnimatorSet set = new AnimatorSet();
        animator = set;
        set.setDuration(400);
        set.setInterpolator(new OvershootInterpolator());
        set.playTogether(scaleX, scaleY);
        set.start();

    }


}
