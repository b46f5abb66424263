// Stand-in for Luban: decides whether a file is compressed (else it is handed back as it is).
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
