/*
 * Uploads one task's local file as a multipart request that carries its module value, and relays
 * the outcome to the task's listeners. call() checks the task, builds the request, marks the task
 * PROCESSING, fires start and enqueues the request. It then returns at once, so the returned task
 * is usually still PROCESSING and the result arrives later on the callback. cancelRequest stops a
 * request in flight.
 */
package com.obnotor.golf.common.net.file.biz;

import com.jalsarex.rootlibs.mvp.biz.IBaseBiz;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.FileUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.bean.BaseJsonRequestModel;
import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.common.net.callback.BeanCallBack;
import com.obnotor.golf.common.net.file.FileConfig;
import com.obnotor.golf.common.net.file.FileService;
import com.obnotor.golf.common.net.file.bean.local.FileUploadTask;
import com.obnotor.golf.common.net.file.bean.net.FileUploadResponse;
import com.obnotor.golf.common.net.file.bean.net.UploadFileRequestBody;
import com.obnotor.golf.common.net.file.util.UploadUtils;
import com.obnotor.golf.common.net.manager.NologHttpManager;

import java.io.File;
import java.util.concurrent.Callable;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @Description 文件上传任务
 */

public class UploadTaskRunnable implements Callable<FileUploadTask>, FileConfig, IBaseBiz {

    private FileUploadTask task;

    private Call<BaseResponseModel<FileUploadResponse>> fileCall;

    private String localPath;

    private long lastCallBackTime;

    public UploadTaskRunnable(FileUploadTask task){
        this.task = task;
    }

    @Override
    public FileUploadTask call() throws Exception {
        //1. 检查local
        if(task == null || task.getLocalBean() == null || StringUtil.isEmpty(task.getLocalBean().getLocalPath())){
            // An invalid task is reported as EMPTY_TASK and no request is sent; a null task is
            // simply returned.
            if(task != null && !CollectionUtil.isEmpty(task.getListeners())){
                task.notifyErr(UPLOAD_ERR.EMPTY_TASK);
            }
        }else{
            localPath = task.getLocalBean().getLocalPath();
            doUpLoad();
        }

        return task;
    }

    private void doUpLoad() {
        if(StringUtil.isEmpty(localPath)){
            return;
        }
        BaseJsonRequestModel model = new ObnoTorRequestModel();
        model.put("module",task.getModule());
        MultipartBody body = UploadUtils.filesToMultipartBody(model.getFinalRequestMap(), new File(localPath), new UploadFileRequestBody.UploadProgressListener() {
            @Override
            public void onProgress(long currentBytes, long contentLength) {
                //进度回调至少间隔50ms
                if(System.currentTimeMillis() - lastCallBackTime > 50){
                    // lastCallBackTime starts at zero, so the first event always passes. Example:
                    // events at 1000, 1030 and 1060 ms deliver the first, drop the second (a 30 ms
                    // gap) and deliver the third (60 ms). The gap is measured from the last
                    // delivered event, so a final full-length event within 50 ms of it is dropped
                    // too.
                    task.notifyProgress(currentBytes,contentLength);
                    lastCallBackTime = System.currentTimeMillis();
                }
            }
        });
        // clone() gives a fresh Call for the same request, which is enqueued and cancelled on its
        // own.
        fileCall =  NologHttpManager.getInstance().req(FileService.class).uploadFileWithRequestBody(body).clone();
        // The status is set and start fired before enqueue, so listeners hear start before any
        // result.
        task.setUploadStatus(STATUS_UPLOAD.PROCESSING);
        task.notifyStart(task);

        fileCall.enqueue(new BeanCallBack<BaseResponseModel<FileUploadResponse>>(null) {
            @Override
            public void onSuc(Response<BaseResponseModel<FileUploadResponse>> response) {
                // Only the first returned file is kept on the task; listeners get the full list,
                // or null when the response has no data.
                if(response.body().data != null && !CollectionUtil.isEmpty(response.body().data.getFiles())) {
                    task.setNetFile(response.body().data.getFiles().get(0));
                }
                task.setUploadStatus(STATUS_UPLOAD.SUCCESS);
                task.notifyFinished(response.body().data != null ? response.body().data.getFiles() : null);

                // The same local path is passed here after success and after each of the three
                // failure callbacks.
                FileUtil.clearLocalCompressImg(localPath);

            }

            // Server-reported failures and system errors both map to SYS_ERR; only onNetError
            // reports NET_ERR.
            @Override
            public void onFail(String errorCode, String msg) {
                task.setUploadStatus(STATUS_UPLOAD.ERROR);
                task.notifyErr(UPLOAD_ERR.SYS_ERR);

                FileUtil.clearLocalCompressImg(localPath);

            }

            @Override
            public void onNetError() {
                task.setUploadStatus(STATUS_UPLOAD.ERROR);
                task.notifyErr(UPLOAD_ERR.NET_ERR);

                FileUtil.clearLocalCompressImg(localPath);
            }

            @Override
            public void onSysError(int code, String msg) {
                task.setUploadStatus(STATUS_UPLOAD.ERROR);
                task.notifyErr(UPLOAD_ERR.SYS_ERR);


                FileUtil.clearLocalCompressImg(localPath);
            }
        });
    }

    @Override
    public void cancelRequest() {
        // Does nothing before doUpLoad has created the call, or when the call is already
        // cancelled.
        if(fileCall != null && !fileCall.isCanceled()){
            fileCall.cancel();
        }
    }
}
