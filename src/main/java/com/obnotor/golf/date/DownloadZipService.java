/*
 * A bound service: onBind starts a background thread that fetches the zip and unpacks it, and
 * returns a Binder through which the client reaches the service and registers its listener. Since
 * the thread may finish before or after the listener is set, the finished flag, guarded by the
 * service's monitor, parks a completed result until setUpdateProgressListner picks it up. The
 * callback runs on the download thread when a listener is already present, or on the registering
 * caller's thread when it is delivered late.
 */
package com.obnotor.golf.date;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 下载换肤包(intent 的 "zipurl")并解压到 Constants.BLACKTECH_HOT_UPDATE_FILE_PATH。
 * 绑定后设置监听；解压完成时回调一次(value 1)，下载或解压失败不回调。
 */
public class DownloadZipService extends Service {

    private final Binder binder = new Binder();
    private CallBackListener listener;
    /**
     * True only while a completed download waits for a listener; cleared when delivered so the
     * result fires once.
     */
    private boolean finished;

    public class Binder extends android.os.Binder {
        public DownloadZipService getService() {
            return DownloadZipService.this;
        }
    }

    public void setUpdateProgressListner(CallBackListener listener) {
        boolean deliver;
        synchronized (this) {
            this.listener = listener;
            // Read under the same lock the worker takes, so a completion cannot fall between
            // reading listener and setting finished: a worker that finds no listener sets
            // finished, and this call then sees it and delivers.
            deliver = finished && listener != null;
            if (deliver) {
                finished = false;
            }
        }
        // The callback is made outside the synchronized block, so listener code runs without
        // holding the service's monitor.
        if (deliver) {
            listener.CallBack(1, null);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A null or empty zipurl makes download return false at once, so the thread ends without
        // any callback.
        final String url = intent.getStringExtra("zipurl");
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (download(url)) {
                    CallBackListener l;
                    synchronized (DownloadZipService.this) {
                        l = listener;
                        if (l == null) {
                            finished = true;
                        }
                    }
                    if (l != null) {
                        l.CallBack(1, null);
                    }
                }
            }
        }).start();
        return binder;
    }

    private boolean download(String url) {
        if (url == null || url.length() == 0) {
            return false;
        }
        File dir = new File(Constants.BLACKTECH_HOT_UPDATE_FILE_PATH);
        // mkdirs runs only when the folder is missing; if it cannot be created, nothing is
        // fetched.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status outside 200 to 299 counts as failure, for example 404 / 100 = 4.
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            ZipInputStream zip = new ZipInputStream(connection.getInputStream());
            try {
                ZipEntry entry;
                byte[] buffer = new byte[8192];
                while ((entry = zip.getNextEntry()) != null) {
                    // Only the file name is kept, so an entry can't write outside the folder.
                    File out = new File(dir, new File(entry.getName()).getName());
                    // Directory entries are skipped and files land flat in dir by name, so two
                    // entries with the same file name in different folders write the same file and
                    // the later one wins.
                    if (entry.isDirectory()) {
                        continue;
                    }
                    OutputStream os = new FileOutputStream(out);
                    try {
                        int n;
                        // read returns -1 at the end of the current entry, not of the whole
                        // stream, so the loop copies exactly one file.
                        while ((n = zip.read(buffer)) != -1) {
                            os.write(buffer, 0, n);
                        }
                    } finally {
                        os.close();
                    }
                }
            } finally {
                zip.close();
            }
            // Reached only after every entry has been written and the stream closed.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
