/*
 * Downloads an APK from the "apkUrl" extra while a circular bar shows progress, then installs it.
 * onCreate starts a thread that enqueues the download call. A successful response body goes to
 * writeResponseBodyToDisk, which copies it to a fixed file in the app's external files directory
 * on another thread. During the copy that thread updates the shared progress field and sends
 * message 1 to MyHandler, which moves the bar and closes the screen at 100. The copied file is
 * checked with isSignedLikeThisApp, and install runs only when the check passes. Every failure
 * hides progress and shows a toast. onDestroy cancels the call and drops pending progress
 * messages.
 */
package com.obnotor.golf.home.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.view.CircleProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownLoadActivity extends ObnoTorActivity {
    @BindView(R.id.progress)
    CircleProgressBar progressBar;
    @BindView(R.id.cancel)
    TextView cacel;
    /**
     * Created in onCreate on the main thread, so its messages are handled there; this lets the
     * worker thread update the bar.
     */
    private  MyHandler handler;
    String apkUrl;



    /**
     * Written by the copy thread and read by MyHandler on the main thread. It holds a percentage.
     */
    int progress = 0;
    public Message message;

    /**
     * Volatile because it is assigned on a background thread and read by onDestroy on the main
     * thread.
     */
    volatile Call<ResponseBody> call;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_down;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new MyHandler();
        apkUrl = getIntent().getStringExtra("apkUrl");
        cacel.setSelected(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                call = UserCallManager.downloadFile(apkUrl);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A non-successful status or an absent body counts as a failed download,
                        // and nothing is written.
                        if (!response.isSuccessful() || response.body() == null) {
                            hideProgress();
                            toast("下载失败");
                            return;
                        }
                        writeResponseBodyToDisk(response.body());
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e("111", "error");
                        // Cancelling in onDestroy also ends here. The check keeps a screen the
                        // user closed from showing a failure toast.
                        if (!call.isCanceled()) {
                            hideProgress();
                            toast("下载失败");
                        }
                    }
                });
            }
        }).start();
    }

    @OnClick({R.id.cancel})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
        }
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is the only one handled; it copies the latest progress into the bar.
            switch (msg.what){
                case 1:
                    progressBar.setProgress(progress);
                    if (progress == 100){
                        finish();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    }

    private boolean writeResponseBodyToDisk(ResponseBody body) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Always the same path, and an earlier file is deleted first, so a new
                    // download never mixes with old bytes.
                    File futureStudioIconFile = new File(getExternalFilesDir(null) + File.separator + "ObnoTorGolf-release.apk");
                    if (!futureStudioIconFile.getParentFile().exists()){
                        futureStudioIconFile.getParentFile().mkdir();
                    }
                    if (futureStudioIconFile.exists()){
                        futureStudioIconFile.delete();
                    }
                    futureStudioIconFile.createNewFile();

                    InputStream inputStream = null;
                    OutputStream outputStream = null;

                    try {
                        byte[] fileReader = new byte[4096];

                        long fileSize = body.contentLength();
                        long fileSizeDownloaded = 0;

                        inputStream = body.byteStream();
                        outputStream = new FileOutputStream(futureStudioIconFile);
                        while (true) {
                            // Reads up to 4096 bytes per pass; -1 marks the end of the body.
                            int read = inputStream.read(fileReader);

                            if (read == -1) {
                                break;
                            }

                            outputStream.write(fileReader, 0, read);

                            fileSizeDownloaded += read;
                            // Example: 2,048,000 of 4,096,000 bytes gives 0.5 × 100 = 50.
                            progress = (int)(fileSizeDownloaded/(float)fileSize*100);
                            message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);

                        }
                        outputStream.flush();
                        // The file is installed only if its package name and signatures match the
                        // running app. Otherwise it is deleted and reported as a failed download.
                        if (!isSignedLikeThisApp(futureStudioIconFile)) {
                            futureStudioIconFile.delete();
                            hideProgress();
                            toast("下载失败");
                            return;
                        }
                        install();
                        return;
                    } catch (IOException e) {
                        hideProgress();
                        toast("下载失败");
                        return;
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }

                        if (outputStream != null) {
                            outputStream.close();
                        }
                    }
                } catch (IOException e) {
                    hideProgress();
                    toast("下载失败");
                    return;
                }
            }
        }).start();
        return false;
    }

    /**
     * Returns false when the archive cannot be parsed, has no signatures, carries another package
     * name, or this app's own package info cannot be found. Otherwise it compares both signature
     * arrays element by element, in order.
     */
    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 安装应用
     */
    public  void install() {
        Intent intent = new Intent("android.intent.action.VIEW");
        File file = new File(getExternalFilesDir(null) + File.separator + "ObnoTorGolf-release.apk");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本大于等于7.0
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), "com.obnotor.golf.fileprovider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive");
        }
        startActivity(intent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Copied to a local first because the field is volatile and written on another thread.
        Call<ResponseBody> current = call;
        if (current != null) {
            current.cancel();
        }
        // Drops queued progress messages so the handler does not update the bar or call finish
        // after the activity is destroyed.
        handler.removeMessages(1);
    }
}
