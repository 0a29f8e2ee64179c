package com.yuntongxun.plugin.im.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

/**
 * Opening a picture full screen from its place in a list: the picture's place on the screen goes
 * with the intent ("img_gallery_left", "_top", "_width", "_height") so the preview can grow from
 * it, and mOnPreviewImageListener lets the preview find where to shrink back to.
 */
public class ImagePreViewMgr {

    /** A place on the screen. */
    public static class ImageEntry {
        public int left;
        public int top;
        public int width;
        public int height;
    }

    /** Where a message's picture is now (by message id or list position). */
    public interface OnPreviewImageListener {
        ImageEntry onPreviewImage(String msgId);

        ImageEntry onPreviewImage(int position);
    }

    public static OnPreviewImageListener mOnPreviewImageListener;

    public static ImageEntry buildImageEntry(View view) {
        ImageEntry entry = new ImageEntry();
        if (view != null) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            entry.left = location[0];
            entry.top = location[1];
            entry.width = view.getWidth();
            entry.height = view.getHeight();
        }
        return entry;
    }

    public static void startPreViewAnimationActivity(Activity activity, View view, Intent intent) {
        ImageEntry entry = buildImageEntry(view);
        intent.putExtra("img_gallery_left", entry.left);
        intent.putExtra("img_gallery_top", entry.top);
        intent.putExtra("img_gallery_width", entry.width);
        intent.putExtra("img_gallery_height", entry.height);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /** The view of a list position, or null when it is not on screen. */
    public static View getViewByPosition(int position, ListView listView) {
        int first = listView.getFirstVisiblePosition();
        int index = position - first;
        if (index < 0 || index >= listView.getChildCount()) {
            return null;
        }
        return listView.getChildAt(index);
    }
}
