// Stands in for SVGAPlayer-Android 2.x: SVGADrawable under its obfuscated name "e".
package com.opensource.svgaplayer;

public class e extends SVGADrawable {

    public e(SVGAVideoEntity videoItem) {
        super(videoItem);
    }
}
