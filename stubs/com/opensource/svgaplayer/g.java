// Stands in for SVGAPlayer-Android 2.x: SVGAParser under its obfuscated name "g", with its
// ParseCompletion as "g.c" and the entity it hands over as "i". a(assetName, completion) = parse(..).
package com.opensource.svgaplayer;

import android.content.Context;

public class g {

    private final SVGAParser parser;

    public g(Context context) {
        parser = new SVGAParser(context) {
            @Override
            SVGAVideoEntity newEntity(String source) {
                return new i(source);
            }
        };
    }

    public void a(String assetName, final c callback) {
        parser.parse(assetName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                callback.onComplete((i) videoItem);
            }

            @Override
            public void onError() {
                callback.onError();
            }
        });
    }

    public interface c {
        void onComplete(i videoItem);

        void onError();
    }
}
