package com.yuntongxun.plugin.photopicker.photopicker;

import java.util.ArrayList;

/**
 * The paths of the pictures shown in the picker, for its full-screen preview.
 */
public class PhotosCache {

    private static final PhotosCache sInstance = new PhotosCache();
    private ArrayList<String> mPhotoLists;

    public static PhotosCache getInstance() {
        return sInstance;
    }

    public ArrayList<String> getPhotoLists() {
        return mPhotoLists;
    }

    public void setPhotoLists(ArrayList<String> photoLists) {
        mPhotoLists = photoLists;
    }
}
