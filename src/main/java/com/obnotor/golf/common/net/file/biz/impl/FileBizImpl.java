/*
 * Uploads local files to the server in one multipart request tagged with a module name, and
 * reports the outcome through NormalListener. upload wraps a single path in a list and passes it
 * to uploadList. uploadList separates .png/.jpg paths from the rest, calls onLoadStart, then on a
 * new thread compresses the images with PictureUtil and adds the compressed paths to the other
 * paths. The StartUploadListener builds the request from those paths, enqueues it and keeps it in
 * normalCall so cancelRequest can stop it. Each outcome goes to the listener with the module,
 * followed by FileUtil.clearLocalCompressImgs on the uploaded paths.
 */
package com.obnotor.golf.common.net.file.biz.impl;

import android.content.Context;

import com.jalsarex.rootlibs.mvp.presenter.IBaseListener;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.FileUtil;
import com.jalsarex.rootlibs.utils.PictureUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.common.bean.ObnoTorRequestModel;
import com.obnotor.golf.common.net.bean.BaseJsonRequestModel;
import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.common.net.callback.BeanCallBack;
import com.obnotor.golf.common.net.file.FileService;
import com.obnotor.golf.common.net.file.bean.net.FileBean;
import com.obnotor.golf.common.net.file.bean.net.FileUploadResponse;
import com.obnotor.golf.common.net.file.biz.IFileBiz;
import com.obnotor.golf.common.net.file.util.UploadUtils;
import com.obnotor.golf.common.net.manager.NologHttpManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 实现类
 *
 */
public class FileBizImpl implements IFileBiz {

    /**
     * Only the call from the most recent uploadList is kept, so a new upload replaces the one
     * cancelRequest can reach.
     */
    private Call<BaseResponseModel<FileUploadResponse>> normalCall = null;

    private MutiTotalListener mutiListener;

    public interface NormalListener extends IBaseListener {
        void onUploadSuc(FileUploadResponse fileUploadResponse, String moduel);

        void onUploadFail(String errCode, String errMsg, String moduel);

        void onUploadNetErr(String moduel);

        void onUploadSysErr(int errResId, String errMsg, String moduel);
    }

    public interface MutiTotalListener {
        void onUploadAll();
    }

    private String moduel;
    /**
     * 已经完成的
     */
    private List<FileBean> finishedFiles = new ArrayList<>();

    @Override
    public void upload(Context context, String path, String moduel, final NormalListener listener) {
        // A null or empty path returns without calling any listener method, not even onLoadStart.
        if (StringUtil.isEmpty(path))
            return;

        uploadList(context, new ArrayList<String>() {
            {
                add(path);
            }
        }, moduel, listener);
    }

    @Override
    public void uploadList(final Context context, List<String> imgs, final String modulel, final NormalListener listener) {
        // Also returns with no listener call when the module or the path list is empty.
        if (StringUtil.isEmpty(modulel) || CollectionUtil.isEmpty(imgs))
            return;
        final List<String> othersPath = new ArrayList();
        final List<String> imgPathList = new ArrayList<>();
        final List<String> compressWaitPath = new ArrayList<>();
        for (String path : imgs) {
            // The suffix test is case-sensitive, so "a.PNG" or "a.jpeg" is not compressed and goes
            // into othersPath as is, as do empty entries.
            if (!StringUtil.isEmpty(path) && (path.endsWith(".png") || path.endsWith(".jpg"))) {
                imgPathList.add(path);
            } else {
                othersPath.add(path);
            }
        }
        // Called on the caller's thread before compression starts.
        listener.onLoadStart();
        final StartUploadListener mStartUploadListener = new StartUploadListener() {

            @Override
            public void startUpload(List<String> targetFilePaths) {
                BaseJsonRequestModel videoRequestModel = new ObnoTorRequestModel();
                videoRequestModel.put("module", modulel);

                List<File> mFiles = new ArrayList<>();
                for (String path : othersPath) {
                    mFiles.add(new File(path));
                }
                final Call<BaseResponseModel<FileUploadResponse>> call = NologHttpManager.getInstance().req(FileService.class)
                        .uploadFileWithRequestBody(UploadUtils.filesToMultipartBody(videoRequestModel.getFinalRequestMap(), mFiles));
                // The enqueued request is a clone; the original call object is never run.
                normalCall = call.clone();
                normalCall.enqueue(new BeanCallBack<BaseResponseModel<FileUploadResponse>>(listener) {
                    @Override
                    public void onSuc(Response<BaseResponseModel<FileUploadResponse>> response) {
                        listener.onUploadSuc(response.body().data, modulel);
                        // Each of the four outcomes ends with the same clearLocalCompressImgs call
                        // on othersPath, which by now also holds the compressed image paths.
                        FileUtil.clearLocalCompressImgs(othersPath);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        listener.onUploadFail(code, msg, modulel);
                        FileUtil.clearLocalCompressImgs(othersPath);
                    }

                    @Override
                    public void onNetError() {
                        listener.onUploadNetErr(modulel);
                        FileUtil.clearLocalCompressImgs(othersPath);
                    }

                    @Override
                    public void onSysError(int sysErr, String msg) {
                        listener.onUploadSysErr(sysErr, msg, modulel);
                        FileUtil.clearLocalCompressImgs(othersPath);
                    }
                });
            }
        };

        /**
         * 一堆图片要压缩--异步进行处理
         */
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Compression runs here, off the caller's thread; if it yields null or an empty
                // list, none of the images are uploaded and only the other paths are sent.
                List<String> localCompressImgs = PictureUtil.getSmallPhotoItemList(imgPathList);
                if (localCompressImgs != null && !localCompressImgs.isEmpty()) {
                    compressWaitPath.addAll(localCompressImgs);

                    othersPath.addAll(compressWaitPath);
                }
                // The request is built and enqueued on this background thread, after othersPath
                // has its final content.
                mStartUploadListener.startUpload(othersPath);

            }
        }).start();


    }

    @Override
    public void cancelRequest() {
        // Does nothing if no upload has started yet or the kept call is already cancelled.
        if (normalCall != null && !normalCall.isCanceled()) {
            normalCall.cancel();
        }
    }


    public interface StartUploadListener {
        /**
         * 上传所需要的文件地址
         *
         * @param targetFilePaths
         */
        void startUpload(List<String> targetFilePaths);
    }
}
