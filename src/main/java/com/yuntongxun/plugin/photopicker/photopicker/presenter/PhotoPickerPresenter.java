/*
 * Loads the device's images from MediaStore on a new thread and hands them to the attached view on
 * the main thread. load builds one directory holding every image whose file exists, plus one
 * directory per bucket name. Both keep the query's newest-first order. The all-images directory
 * comes first, then the buckets in the order their first image appeared. mView is checked only
 * when the result arrives, so a view detached in the meantime gets nothing.
 */
package com.yuntongxun.plugin.photopicker.photopicker.presenter;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.yuntongxun.plugin.common.presentercore.presenter.BasePresenter;
import com.yuntongxun.plugin.photopicker.photopicker.model.Photo;
import com.yuntongxun.plugin.photopicker.photopicker.model.PhotoDirectory;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the phone's pictures (newest first) off the main thread and gives the view "全部图片"
 * then one folder each.
 */
public class PhotoPickerPresenter extends BasePresenter<IPhotoPickerView> {

    public static final String ALL_PHOTO = "全部图片";
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public void getPhotos(final Context context) {
        // The thread keeps the application context, not the caller's, so a running load does not
        // hold on to an activity.
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<PhotoDirectory> directories = load(app);
                // The result is posted to the main looper so onGetPhotos, which touches views,
                // runs on the main thread.
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mView != null) {
                            mView.onGetPhotos(directories);
                        }
                    }
                });
            }
        }, "PhotoPicker").start();
    }

    private static List<PhotoDirectory> load(Context context) {
        PhotoDirectory all = new PhotoDirectory(ALL_PHOTO);
        Map<String, PhotoDirectory> folders = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            // The column indexes 0, 1 and 2 follow the columns array: id, file path, bucket name.
            // A null cursor skips the loop.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                // Rows with no path, or whose file is gone, are skipped, so neither the all-images
                // list nor any bucket shows them.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                Photo photo = new Photo(cursor.getInt(0), path);
                all.getPhotos().add(photo);
                String bucket = cursor.getString(2);
                // The LinkedHashMap keeps buckets in order of first appearance. A null bucket name
                // is a valid key and gets its own directory. The same Photo object is shared by
                // the all-images list and its bucket.
                PhotoDirectory folder = folders.get(bucket);
                if (folder == null) {
                    folder = new PhotoDirectory(bucket);
                    folders.put(bucket, folder);
                }
                folder.getPhotos().add(photo);
            }
        } catch (RuntimeException e) {
            // A failing query is only logged, and whatever was read so far is still returned. With
            // nothing read, the view gets a single empty all-images directory.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        List<PhotoDirectory> list = new ArrayList<>();
        list.add(all);
        list.addAll(folders.values());
        return list;
    }
}
