// Stands in for SVGAPlayer-Android 2.x: SVGAImageView, the view that plays an SVGA animation. The
// stand-in draws no frames; it keeps the play state and timing: startAnimation() runs `loops` rounds
// (0 = until stopped) of the entity's length, reporting onStep / onRepeat / onFinished to its callback
// on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SVGACallback callback;
    private int loops;
    private boolean clearsAfterStop = true;
    private boolean animating;
    private int currentFrame;
    private int playedLoops;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** Rounds to play; 0 or less plays until stopped. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) {
            return;
        }
        handler.removeCallbacks(tick);
        animating = true;
        playedLoops = 0;
        currentFrame = 0;
        reportStep();
        handler.postDelayed(tick, frameMillis());
    }

    public void stopAnimation(boolean clear) {
        handler.removeCallbacks(tick);
        animating = false;
        if (clear) {
            setImageDrawable(null);
        }
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stepToFrame(int frame, boolean andPlay) {
        stopAnimation(false);
        currentFrame = Math.max(0, Math.min(frame, SVGAVideoEntity.FRAMES - 1));
        reportStep();
        if (andPlay) {
            animating = true;
            playedLoops = 0;
            handler.postDelayed(tick, frameMillis());
        }
    }

    public void stepToPercentage(double percentage, boolean andPlay) {
        stepToFrame((int) (SVGAVideoEntity.FRAMES * percentage), andPlay);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
        animating = false;
    }

    /**
     * Pacing and length come from the class-wide FRAMES and FPS of SVGAVideoEntity. The library
     * takes them from the entity held by the current SVGADrawable.
     */
    private long frameMillis() {
        return 1000L / SVGAVideoEntity.FPS;
    }

    private void reportStep() {
        if (callback != null) {
            callback.onStep(currentFrame, (currentFrame + 1) / (double) SVGAVideoEntity.FRAMES);
        }
    }

    private void onTick() {
        if (!animating) {
            return;
        }
        currentFrame++;
        if (currentFrame >= SVGAVideoEntity.FRAMES) {
            playedLoops++;
            if (loops > 0 && playedLoops >= loops) {
                animating = false;
                currentFrame = SVGAVideoEntity.FRAMES - 1;
                if (clearsAfterStop) {
                    setImageDrawable(null);
                }
                if (callback != null) {
                    callback.onFinished();
                }
                return;
            }
            currentFrame = 0;
            if (callback != null) {
                callback.onRepeat();
            }
        }
        reportStep();
        handler.postDelayed(tick, frameMillis());
    }
}
