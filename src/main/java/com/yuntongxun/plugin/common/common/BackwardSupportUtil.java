package com.yuntongxun.plugin.common.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.yuntongxun.plugin.common.common.utils.BitmapUtil;

/**
 * Small checks and conversions of the chat screens.
 */
public class BackwardSupportUtil {

    public static boolean isNullOrNil(String text) {
        return text == null || text.length() == 0;
    }

    /** "" for null. */
    public static String nullAsNil(String text) {
        return text == null ? "" : text;
    }

    /** A group session: its id begins with g (either case). */
    public static boolean isPeerChat(String sessionId) {
        return sessionId != null && sessionId.toLowerCase().startsWith("g");
    }

    /** A length given in dp, in pixels of this screen (the callers pass dp values). */
    public static int px2dip(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Saves a still of the video beside it (the video's path + ".thumb"); its path, or null. */
    public static String generateThumbnail(String videoPath) {
        if (videoPath == null) {
            return null;
        }
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
        String path = videoPath + ".thumb";
        return BitmapUtil.saveBitmapToLocalSDCard(bitmap, path) ? path : null;
    }
}
