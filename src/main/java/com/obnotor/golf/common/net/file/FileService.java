/*
 * Retrofit interface with a single multipart upload call.
 */
package com.obnotor.golf.common.net.file;

import com.obnotor.golf.common.net.bean.BaseResponseModel;
import com.obnotor.golf.common.net.file.bean.net.FileUploadResponse;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 文件上传接口
 */
public interface FileService {

    /**
     * Posts a prebuilt multipart body, such as one from UploadUtils, and parses the reply into the
     * common envelope with the saved files as data.
     */
    @POST("file/upload")
    Call<BaseResponseModel<FileUploadResponse>> uploadFileWithRequestBody(@Body MultipartBody body);
}
