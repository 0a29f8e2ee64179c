/*
 * Holds the skin folder path and a helper that tells whether a file exists at a given path.
 */
package com.obnotor.golf.date;

import android.os.Environment;

import java.io.File;

/**
 * 换肤文件的位置
 */
public class Constants {

    /**
     * 换肤包解压到的文件夹(存储卡上)，以"/"结尾；其中的图片按文件名取用
     */
    public static final String BLACKTECH_HOT_UPDATE_FILE_PATH =
            Environment.getExternalStorageDirectory().getPath() + "/com.obnotor.golf/skin/";

    public static boolean fileIsExists(String path) {
        // Returns false for a missing file; new File throws NullPointerException when path is
        // null.
        return new File(path).exists();
    }
}
