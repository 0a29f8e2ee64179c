package top.zibin.luban;

/**
 * Stand-in for Luban's filter (see Luban): true for a file that is to be compressed.
 */
public interface CompressionPredicate {

    boolean apply(String path);
}
