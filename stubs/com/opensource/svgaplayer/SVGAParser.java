// Stands in for SVGAPlayer-Android 2.x: SVGAParser. The stand-in decodes nothing: each parse call answers
// ParseCompletion.onComplete on the main thread with a blank SVGAVideoEntity (an InputStream given is
// closed when asked).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SVGAParser {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    public void parse(String assetName, ParseCompletion callback) {
        complete(assetName, callback);
    }

    public void parse(URL url, ParseCompletion callback) {
        complete(String.valueOf(url), callback);
    }

    public void parse(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        if (closeInputStream && inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
                // nothing was read from it
            }
        }
        complete(cacheKey, callback);
    }

    private void complete(final String source, final ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(new SVGAVideoEntity(source));
            }
        });
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
