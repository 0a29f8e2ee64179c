/*
 * Writes bitmaps as lossless PNG files, creating the parent folders first. saveBitmapToLocal
 * builds an avatar path from a hashed name and hands it to saveBitmapToLocalSDCard.
 */
package com.yuntongxun.plugin.common.common.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves pictures as PNG files.
 */
public class BitmapUtil {

    /** Saves a group's avatar in the avatar folder under the MD5 of its id; the path, or null. */
    public static String saveBitmapToLocal(String name, Bitmap bitmap) {
        String path = FileAccessor.getAvatarPathName() + "/" + DemoUtils.md5(name);
        return saveBitmapToLocalSDCard(bitmap, path) ? path : null;
    }

    public static boolean saveBitmapToLocalSDCard(Bitmap bitmap, String path) {
        // A null bitmap, such as a failed video thumbnail, returns false without touching the
        // disk.
        if (bitmap == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG ignores the quality value of 100. The result is compress's own success flag, and
            // the stream is closed in finally either way.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
