/*
 * Shrinks images before upload in two steps. A power-of-two subsampled decode keeps memory low,
 * then an exact scale brings the long side down to MAX_SIDE. The result is written as a JPEG with
 * a random name in the compress directory, where FileUtil.clearLocalCompressImg is allowed to
 * delete it. When decoding or writing fails, the original path is returned instead.
 */
package com.jalsarex.rootlibs.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传前压缩图片：长边不超过 MAX_SIDE，JPEG 质量 QUALITY，写到压缩目录
 */
public class PictureUtil {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * 压缩图所在目录(系统临时目录下，Android上即应用缓存目录)
     */
    public static File getCompressDir() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "compress");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 压缩一张图，返回压缩图路径；不能解码或写入时返回原路径
     */
    public static String getSmallPhotoItem(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the size without allocating pixels.
        options.inJustDecodeBounds = true;
        // For an unreadable file outWidth and outHeight stay -1, so sample stays 1 and the real
        // decode below returns null.
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // Finds the largest power of two that keeps the long side at or above MAX_SIDE. For 4000:
        // 4000/2 = 2000 qualifies, 4000/4 = 1000 does not, so sample is 2.
        while (side / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > MAX_SIDE) {
            // For a 2000×1500 decode: 2000×1280/2000 = 1280 and 1500×1280/2000 = 960. Math.max
            // stops a very thin image from getting a zero side.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, bitmap.getWidth() * MAX_SIDE / longSide),
                    Math.max(1, bitmap.getHeight() * MAX_SIDE / longSide), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        // Each call writes a new file, even for images already within MAX_SIDE.
        File out = new File(getCompressDir(), FileUtil.getRandomFileName("IMG") + ".jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            return out.getAbsolutePath();
        } catch (Exception e) {
            // On a write error the caller gets the original path.
            return path;
        } finally {
            // Runs after the return value has been chosen and frees the bitmap in both outcomes.
            bitmap.recycle();
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Keeps input order one to one, so an image that fails keeps its original path at its place in
     * the list.
     */
    public static List<String> getSmallPhotoItemList(List<String> paths) {
        List<String> result = new ArrayList<>();
        if (paths == null) {
            return result;
        }
        for (String path : paths) {
            result.add(getSmallPhotoItem(path));
        }
        return result;
    }
}
