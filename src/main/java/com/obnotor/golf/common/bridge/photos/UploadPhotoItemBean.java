/*
 * A photo item that also serves as an upload source. It holds the upload task id and a local file
 * path that is worked out lazily. Image files are first compressed to a smaller copy, while other
 * files are uploaded from their own path.
 */
package com.obnotor.golf.common.bridge.photos;

import com.jalsarex.rootlibs.utils.FileUtil;
import com.jalsarex.rootlibs.utils.PictureUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.common.net.file.bean.local.BaseUploadLocalBean;
import com.obnotor.golf.photopreview.bean.PhotoItem;

public class UploadPhotoItemBean extends PhotoItem implements BaseUploadLocalBean {
    private String taskId;
    private String localCachePath;

    public UploadPhotoItemBean() {


    }

    /**
     * 图片先压缩并缓存压缩后的路径，非图片直接使用原路径
     */
    @Override
    public String getLocalPath() {
        // The path is computed on the first call and then cached. A later change to the photo path
        // does not update it.
        if (StringUtil.isEmpty(localCachePath)) {
            if (FileUtil.isImg(super.getPhotoPath())) {
                localCachePath = PictureUtil.getSmallPhotoItem(super.getPhotoPath());
            } else {
                localCachePath = super.getPhotoPath();
            }
        }
        return localCachePath;
    }


    public String getTaskId() {
        return taskId;
    }

    @Override
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
