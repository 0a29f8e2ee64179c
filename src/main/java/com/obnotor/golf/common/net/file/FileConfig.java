/*
 * Upload task states and the kinds of upload failure, as enums.
 */
package com.obnotor.golf.common.net.file;

/**
 * 文件上传的状态和错误类型
 */
public interface FileConfig {

    enum STATUS_UPLOAD {
        WAITING, PROCESSING, SUCCESS, ERROR
    }

    enum UPLOAD_ERR {
        /**
         * 任务或本地文件为空
         */
        EMPTY_TASK,
        NET_ERR,
        SYS_ERR
    }
}
