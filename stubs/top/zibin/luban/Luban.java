// Stand-in for Luban 1.1.8 (image compression): with(ctx), load(File), ignoreBy(int),
// filter(CompressionPredicate), setCompressListener(OnCompressListener), launch().
// No compression is done here: every loaded file is handed back as it is, on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private final List<File> files = new ArrayList<>();
    private OnCompressListener listener;

    private Luban() {
    }

    public static Luban with(Context context) {
        return new Luban();
    }

    public Luban load(File file) {
        files.add(file);
        return this;
    }

    /** ignoreBy: size (KB) under which a file is not compressed; nothing is compressed here. */
    public Luban ignoreBy(int sizeKb) {
        return this;
    }

    /** filter: which paths would be compressed; every file is passed through unchanged anyway. */
    public Luban filter(CompressionPredicate predicate) {
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        if (listener == null) {
            return;
        }
        final OnCompressListener l = listener;
        l.onStart();
        Handler handler = new Handler(Looper.getMainLooper());
        for (final File file : files) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (file != null && file.isFile()) {
                        l.onSuccess(file);
                    } else {
                        l.onError(new FileNotFoundException(String.valueOf(file)));
                    }
                }
            });
        }
    }
}
