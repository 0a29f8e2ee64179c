package top.zibin.luban;

import java.io.File;

/**
 * Stand-in for Luban's listener (see Luban).
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
