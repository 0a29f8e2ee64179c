/*
 * File helpers: image detection by file extension, random file names, and deleting compressed
 * images that PictureUtil wrote.
 */
package com.jalsarex.rootlibs.utils;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 按后缀判断是否图片
     */
    public static boolean isImg(String path) {
        if (StringUtil.isEmpty(path)) {
            return false;
        }
        // Locale.US keeps lowercasing independent of the device language.
        String lower = path.toLowerCase(Locale.US);
        // Only the extension is checked; the file's content is never read.
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".bmp") || lower.endsWith(".webp") || lower.endsWith(".gif");
    }

    /**
     * 前缀加随机串
     */
    public static String getRandomFileName(String prefix) {
        // The UUID without dashes is 32 hex characters, so "IMG" gives "IMG_" followed by 32 hex
        // characters.
        return prefix + "_" + UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 删除一张压缩图；只删压缩目录(PictureUtil)里的文件，其他路径不动
     */
    public static void clearLocalCompressImg(String path) {
        if (StringUtil.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        // Only a file directly inside the compress directory is deleted; files in its subfolders
        // or anywhere else stay. getCompressDir also creates that directory if it is missing.
        if (parent != null && parent.getAbsolutePath().equals(PictureUtil.getCompressDir().getAbsolutePath())) {
            file.delete();
        }
    }

    public static void clearLocalCompressImgs(List<String> paths) {
        // Each path is handled on its own, and empty ones are skipped.
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            clearLocalCompressImg(path);
        }
    }
}
