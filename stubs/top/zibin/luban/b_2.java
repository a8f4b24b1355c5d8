// Stand-in for Luban 1.1.8's CompressionPredicate under its obfuscated name (b_2; a(path) = apply).
package top.zibin.luban;

public interface b_2 {

    boolean a(String path);
}
