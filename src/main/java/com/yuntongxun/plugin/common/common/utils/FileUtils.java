package com.yuntongxun.plugin.common.common.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;

/**
 * File helpers of the chat: sizes as text, reading a file's bytes and writing them elsewhere.
 */
public class FileUtils {

    /** A size in bytes as text: 512B, 1.5KB, 2.25MB, 1.00GB. */
    public static String formatFileLength(long length) {
        DecimalFormat df = new DecimalFormat("#0.00");
        if (length < 1024) {
            return length + "B";
        } else if (length < 1024 * 1024) {
            return df.format(length / 1024.0) + "KB";
        } else if (length < 1024 * 1024 * 1024) {
            return df.format(length / (1024.0 * 1024)) + "MB";
        }
        return df.format(length / (1024.0 * 1024 * 1024)) + "GB";
    }

    /** The length of the file, 0 when it is missing. */
    public static int decodeFileLength(String path) {
        File file = new File(path);
        return file.exists() ? (int) file.length() : 0;
    }

    /** length bytes of the file from offset, or null when it can't be read. */
    public static byte[] readFlieToByte(String path, int offset, int length) {
        RandomAccessFile in = null;
        try {
            in = new RandomAccessFile(path, "r");
            byte[] data = new byte[length];
            in.seek(offset);
            in.readFully(data);
            return data;
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Writes the bytes to dir/name+ext; false when nothing was written. */
    public static boolean copyFile(String dir, String name, String ext, byte[] data) {
        if (data == null) {
            return false;
        }
        File folder = new File(dir);
        folder.mkdirs();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(folder, name + ext));
            out.write(data);
            return true;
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
