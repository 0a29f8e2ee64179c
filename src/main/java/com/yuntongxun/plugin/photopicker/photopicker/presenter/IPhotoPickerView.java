package com.yuntongxun.plugin.photopicker.photopicker.presenter;

import com.yuntongxun.plugin.photopicker.photopicker.model.PhotoDirectory;

import java.util.List;

/**
 * The picture picker: the folders of the phone's pictures came, "all pictures" first.
 */
public interface IPhotoPickerView {
    void onGetPhotos(List<PhotoDirectory> directories);
}
