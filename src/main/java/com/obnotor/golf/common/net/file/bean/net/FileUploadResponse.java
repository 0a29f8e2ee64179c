/*
 * Upload result data holding the saved files; the list is null until set.
 */
package com.obnotor.golf.common.net.file.bean.net;

import java.util.List;

/**
 * 上传返回：已保存的文件
 */
public class FileUploadResponse {

    private List<FileBean> files;

    public List<FileBean> getFiles() {
        return files;
    }

    public void setFiles(List<FileBean> files) {
        this.files = files;
    }
}
