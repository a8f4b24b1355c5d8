// Stand-in for Luban 1.1.8 (real names): the same pass-through as the obfuscated e, which it uses.
package top.zibin.luban;

import android.content.Context;

import java.io.File;

public class Luban {

    private final e builder;

    private Luban(Context context) {
        this.builder = e.a(context);
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        builder.a(file);
        return this;
    }

    public Luban ignoreBy(int sizeKb) {
        builder.b(sizeKb);
        return this;
    }

    public Luban filter(final CompressionPredicate predicate) {
        builder.a(new b_2() {
            @Override
            public boolean a(String path) {
                return predicate.apply(path);
            }
        });
        return this;
    }

    public Luban setCompressListener(final OnCompressListener listener) {
        builder.a(new f() {
            @Override
            public void a() {
                listener.onStart();
            }

            @Override
            public void a(File file) {
                listener.onSuccess(file);
            }

            @Override
            public void a(Throwable t) {
                listener.onError(t);
            }
        });
        return this;
    }

    public void launch() {
        builder.a();
    }
}
