/*
 * Both builders share formBuilder, which adds every form field first; then the file parts are
 * added, each read from disk when the body is written.
 */
package com.obnotor.golf.common.net.file.util;

import com.obnotor.golf.common.net.file.bean.net.UploadFileRequestBody;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 组装上传用的multipart请求体：表单字段加文件(字段名file)
 */
public class UploadUtils {

    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    public static MultipartBody filesToMultipartBody(Map<String, String> params, List<File> files) {
        MultipartBody.Builder builder = formBuilder(params);
        // Each file becomes its own part under the same field name file; files must not be null.
        for (File file : files) {
            builder.addFormDataPart("file", file.getName(), RequestBody.create(STREAM, file));
        }
        return builder.build();
    }

    public static MultipartBody filesToMultipartBody(Map<String, String> params, File file, UploadFileRequestBody.UploadProgressListener listener) {
        MultipartBody.Builder builder = formBuilder(params);
        // Progress covers only this file's part, not the form fields or the multipart framing.
        builder.addFormDataPart("file", file.getName(), new UploadFileRequestBody(RequestBody.create(STREAM, file), listener));
        return builder.build();
    }

    private static MultipartBody.Builder formBuilder(Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty string, and a null params map adds no fields.
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return builder;
    }

    /**
     * 进度百分比，如 45%
     */
    public static String getProgressPercent(long finished, long total) {
        if (total <= 0) {
            return "0%";
        }
        // Integer division truncates: 450 of 1000 gives 45000 / 1000 = 45, shown as 45%; a zero or
        // unknown (-1) total returns 0% before any division.
        return (finished * 100 / total) + "%";
    }
}
