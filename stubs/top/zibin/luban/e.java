// Stand-in for Luban 1.1.8 (image compression) under its obfuscated names: e.a(ctx) = with,
// a(File) = load, b(int) = ignoreBy, a(b_2) = filter, a(f) = setCompressListener, a() = launch.
// No compression is done here: every loaded file is handed back as it is, on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class e {

    private final List<File> files = new ArrayList<>();
    private f listener;

    private e() {
    }

    public static e a(Context context) {
        return new e();
    }

    public e a(File file) {
        files.add(file);
        return this;
    }

    /** ignoreBy: size (KB) under which a file is not compressed; nothing is compressed here. */
    public e b(int sizeKb) {
        return this;
    }

    /** filter: which paths would be compressed; every file is passed through unchanged anyway. */
    public e a(b_2 predicate) {
        return this;
    }

    public e a(f listener) {
        this.listener = listener;
        return this;
    }

    public void a() {
        if (listener == null) {
            return;
        }
        final f l = listener;
        l.a();
        Handler handler = new Handler(Looper.getMainLooper());
        for (final File file : files) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (file != null && file.isFile()) {
                        l.a(file);
                    } else {
                        l.a(new FileNotFoundException(String.valueOf(file)));
                    }
                }
            });
        }
    }
}
