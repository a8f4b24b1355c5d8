// Stands in for SVGAPlayer-Android 2.x: SVGAParser. The stand-in decodes nothing: each parse call answers
// ParseCompletion.onComplete on the main thread with a blank SVGAVideoEntity (an InputStream given is
// closed when asked). Obfuscated names used: a(String|URL, completion) = parse(..),
// a(InputStream, cacheKey, completion, close) = parse(InputStream, String, ParseCompletion, boolean).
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

    public void a(String assetName, ParseCompletion callback) {
        parse(assetName, callback);
    }

    public void a(URL url, ParseCompletion callback) {
        parse(url, callback);
    }

    public void a(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        if (closeInputStream && inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
                // nothing was read from it
            }
        }
        complete(cacheKey, callback);
    }

    /** The entity handed to callbacks; the obfuscated parser "g" hands its own type. */
    SVGAVideoEntity newEntity(String source) {
        return new SVGAVideoEntity(source);
    }

    private void complete(final String source, final ParseCompletion callback) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(newEntity(source));
            }
        });
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
