/*
 * Callbacks that track one FileUploadTask through waiting, starting, progress updates, failure
 * with an UPLOAD_ERR type, or completion with the resulting FileBean list.
 */
package com.obnotor.golf.common.net.file.listener;

import com.obnotor.golf.common.net.file.FileConfig;
import com.obnotor.golf.common.net.file.bean.local.FileUploadTask;
import com.obnotor.golf.common.net.file.bean.net.FileBean;

import java.util.List;

public interface FileTaskListener {
    /**
     * 文件上传等待
     */
    void wait(FileUploadTask fileTask);

    /**
     * 文件上传开始
     */
    void start(FileUploadTask fileTask);

    /**
     * 文件上传中，百分比
     */
    void progress(FileUploadTask fileTask);

    /**
     * 文件上传失败
     */
    void error(FileUploadTask fileTask, FileConfig.UPLOAD_ERR errType);

    /**
     * 文件上传完成
     */
    void finished(FileUploadTask fileTask, List<FileBean> fileList);
}
