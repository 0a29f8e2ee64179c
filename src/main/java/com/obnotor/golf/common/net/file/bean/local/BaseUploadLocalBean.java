/*
 * A local file to upload: its path and an assignable task id.
 */
package com.obnotor.golf.common.net.file.bean.local;

/**
 * @Description 本地上传文件基类
 */

public interface BaseUploadLocalBean {

    String getTaskId();

    void setTaskId(String taskId);

    String getLocalPath();
}
