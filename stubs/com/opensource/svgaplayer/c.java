// Stands in for SVGAPlayer-Android 2.x: SVGACallback under its obfuscated name "c".
package com.opensource.svgaplayer;

public interface c extends SVGACallback {
}
