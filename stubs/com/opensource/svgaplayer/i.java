// Stands in for SVGAPlayer-Android 2.x: SVGAVideoEntity under its obfuscated name "i" (what the
// obfuscated parser "g" hands to g.c.onComplete).
package com.opensource.svgaplayer;

public class i extends SVGAVideoEntity {

    public i(String source) {
        super(source);
    }
}
