/*
 * Downloads a URL over a blocking HttpURLConnection into a file under external storage and reports
 * the outcome as a code. An existing file short-circuits with no network access. Failures after
 * the file is opened delete it.
 */
package com.obnotor.golf.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 把网络文件下载到存储卡的某个文件夹。在子线程调用。
 */
public class HttpDownloader {

    /**
     * @param dir      存储卡下的文件夹(相对路径)
     * @param fileName 文件名
     * @return 0 下载成功，1 文件已存在，-1 失败
     */
    public int downloadFiles(Context context, String url, String dir, String fileName) {
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        File target = new File(folder, fileName);
        if (target.exists()) {
            return 1;
        }
        if (!folder.exists() && !folder.mkdirs()) {
            return -1;
        }
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            // Must run off the main thread: there the connection throws
            // NetworkOnMainThreadException, which the catch below turns into -1.
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Only 2xx passes. For a 404, 404 / 100 is 4, so the result is -1 before the target
            // file is created, and finally still closes the connection.
            if (connection.getResponseCode() / 100 != 2) {
                return -1;
            }
            in = connection.getInputStream();
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return 0;
        } catch (Exception e) {
            // A partly written file would count as "already there" next time.
            target.delete();
            return -1;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
