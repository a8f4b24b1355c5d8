// Stand-in for Luban 1.1.8's OnCompressListener under its obfuscated name
// (f; a() = onStart, a(File) = onSuccess, a(Throwable) = onError).
package top.zibin.luban;

import java.io.File;

public interface f {

    void a();

    void a(File file);

    void a(Throwable e);
}
