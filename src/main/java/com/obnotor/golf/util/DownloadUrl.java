/*
 * Downloads an image on a new background thread, decodes it into a Bitmap and inserts it into the
 * device's image gallery through MediaStore. Failures are only logged, so the caller gets no
 * result.
 */
package com.obnotor.golf.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 把网络图片下载后存进系统相册(后台线程)
 */
public class DownloadUrl {

    /**
     * @param title 相册里的标题，空时用当前时间
     */
    public static void returnBitMap(final Context context, final String url, final String title) {
        // The thread keeps only the application context, so the passed context is not held while
        // the download runs.
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(30000);
                    InputStream in = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // Data that BitmapFactory cannot decode gives null, and nothing is saved.
                    if (bitmap != null) {
                        // Only a null title is replaced by the current time in milliseconds; an
                        // empty title is saved as given.
                        String name = title != null ? title : String.valueOf(System.currentTimeMillis());
                        MediaStore.Images.Media.insertImage(appContext.getContentResolver(), bitmap, name, null);
                    }
                } catch (Exception e) {
                    Log.e("DownloadUrl", "save image failed: " + url, e);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }
}
