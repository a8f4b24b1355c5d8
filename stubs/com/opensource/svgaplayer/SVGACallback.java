// Stands in for SVGAPlayer-Android 2.x: SVGACallback, told by SVGAImageView of the animation's steps,
// repeats, pause and end.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
