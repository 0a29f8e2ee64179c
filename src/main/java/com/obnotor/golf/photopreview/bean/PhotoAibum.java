/*
 * Wraps a list of photos so the whole selection can travel as one Serializable extra. Serializing
 * it only works if the list implementation is itself Serializable.
 */
package com.obnotor.golf.photopreview.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：图片集合，作为一个Serializable的extra在选图和预览页面之间传递
 */
public class PhotoAibum implements Serializable {
    private List<PhotoItem> photoList;

    public PhotoAibum(List<PhotoItem> photoList) {
        // Keeps the caller's list reference without copying, so later changes to that list show
        // through getPhotoList.
        this.photoList = photoList;
    }

    public List<PhotoItem> getPhotoList() {
        return photoList;
    }
}
