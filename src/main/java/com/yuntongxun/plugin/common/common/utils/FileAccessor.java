package com.yuntongxun.plugin.common.common.utils;

import android.os.Environment;

import java.io.File;

/**
 * Where the chat keeps its files: one folder a kind (voice, image, video, file, avatar) under the
 * plugin's folder of the external storage; each is made when first asked for.
 */
public class FileAccessor {

    public static final String APPS_ROOT_DIR = getExternalStorePath() + "/yuntongxun";
    public static final String IMESSAGE_VOICE = APPS_ROOT_DIR + "/voice";
    public static final String IMESSAGE_IMAGE = APPS_ROOT_DIR + "/image";
    public static final String IMESSAGE_VIDEO = APPS_ROOT_DIR + "/video";
    public static final String IMESSAGE_FILE = APPS_ROOT_DIR + "/file";
    public static final String IMESSAGE_AVATAR = APPS_ROOT_DIR + "/avatar";

    public static String getExternalStorePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean isExistExternalStore() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static File getVoicePathName() {
        return dir(IMESSAGE_VOICE);
    }

    public static File getImagePathName() {
        return dir(IMESSAGE_IMAGE);
    }

    public static File getVideoPathName() {
        return dir(IMESSAGE_VIDEO);
    }

    public static File getFilePathName() {
        return dir(IMESSAGE_FILE);
    }

    public static File getAvatarPathName() {
        return dir(IMESSAGE_AVATAR);
    }

    /** A new video file name in the video folder, or null without external storage. */
    public static File getOutputMediaFile() {
        if (!isExistExternalStore()) {
            return null;
        }
        return new File(getVideoPathName(), "VID_" + System.currentTimeMillis() + ".mp4");
    }

    /** The last part of a path or URL. */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.delete();
    }

    private static File dir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
