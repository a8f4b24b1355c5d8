// Stand-in for Luban 1.1.8's CompressionPredicate (real name).
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
