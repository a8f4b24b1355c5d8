package com.example.module_voicerooms.voicemanage;

import android.view.View;

/**
 * Slide animations of the room's swapping header items (the rank entry and the hot value): the
 * one coming in slides up from below into place, the one going out slides up and away.
 */
public class VoiceUtils {
    private static final long DURATION = 300L;

    /** Slides the view up from one view-height below to the given translationY. */
    public static void moveIn(View view, float toY) {
        if (view == null) return;
        view.animate().cancel();
        view.setTranslationY(view.getHeight());
        view.animate().translationY(toY).setDuration(DURATION).start();
    }

    /** Slides the view up by its own height. */
    public static void moveOut(View view) {
        if (view == null) return;
        view.animate().cancel();
        view.animate().translationY(-view.getHeight()).setDuration(DURATION).start();
    }

    /** Stops a running slide and puts the view back in place. */
    public static void cancel(View view) {
        if (view == null) return;
        view.animate().cancel();
        view.clearAnimation();
        view.setTranslationY(0f);
    }
}
