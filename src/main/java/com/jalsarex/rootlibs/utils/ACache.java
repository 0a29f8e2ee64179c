/*
 * Stores strings as files in an ACache folder inside the app cache directory, one file per key,
 * named by the key's hash code. get(Context) returns a new instance over the same folder each
 * time. Values are written and read as UTF-8. IO errors are printed and swallowed, so put then
 * loses the value and get returns null.
 */
package com.jalsarex.rootlibs.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

/**
 * 文本缓存：每个key一个文件，放在应用缓存目录的 ACache 文件夹下
 */
public class ACache {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // Created on first use so that put can open files inside it.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    private File file(String key) {
        // Keys with equal hashCode share a file; "Aa" and "BB" both hash to 2112. A null key
        // throws.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    /**
     * A null value removes the key.
     */
    public void put(String key, String value) {
        File file = file(key);
        if (value == null) {
            file.delete();
            return;
        }
        FileOutputStream out = null;
        try {
            // Opening without append truncates, so each put replaces the key's previous value.
            out = new FileOutputStream(file);
            out.write(value.getBytes(UTF8));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * 取缓存的文本，没有为null
     */
    public String get(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from the file length. The loop is needed because one read may
            // return fewer bytes than asked.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    // If the stream ends early, only the bytes actually read are decoded.
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, UTF8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                // Close failures are ignored, since the value has already been written or read.
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
