// Stands in for SVGAPlayer-Android 2.x (com.github.yyued): SVGAVideoEntity, the parsed animation. The
// stand-in decodes nothing: every animation is a blank one of FRAMES frames at FPS frames a second.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    public static final int FRAMES = 20;
    public static final int FPS = 20;

    final String source;

    public SVGAVideoEntity(String source) {
        this.source = source;
    }

    public int getFrames() {
        return FRAMES;
    }

    public int getFPS() {
        return FPS;
    }
}
