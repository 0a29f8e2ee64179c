/*
 * Describes one image, local or remote, with its id, path, title, type, a count and a selected
 * flag. The items are Serializable so they can be passed between the picking and preview screens.
 */
package com.obnotor.golf.photopreview.bean;

import java.io.Serializable;

/**
 * 功能描述：一张图片（本地或网络），选图和预览页面之间传递
 */
public class PhotoItem implements Serializable {
    private String photoID;// 图片id
    /**
     * The same field holds either a local file path or a URL, so code loading it must handle both
     * forms.
     */
    private String photoPath;// 图片路径（本地路径或url）
    private String photoTitle;// 图片名称
    private String photoType;// 图片类型
    /**
     * A primitive int starting at 0; nothing here changes it, so it holds only what a setter
     * assigned.
     */
    private int count;// 数量
    /**
     * Starts false, and only setSelect changes it; selecting or clearing an item is the caller's
     * job.
     */
    private boolean select;// 是否被选中

    public String getPhotoID() {
        return photoID;
    }

    public void setPhotoID(String photoID) {
        this.photoID = photoID;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoTitle() {
        return photoTitle;
    }

    public void setPhotoTitle(String photoTitle) {
        this.photoTitle = photoTitle;
    }

    public String getPhotoType() {
        return photoType;
    }

    public void setPhotoType(String photoType) {
        this.photoType = photoType;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
