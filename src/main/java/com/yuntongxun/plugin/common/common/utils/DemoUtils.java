package com.yuntongxun.plugin.common.common.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.os.Environment;
import android.support.v4.content.ContextCompat;

import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.ECUserState;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helpers of the chat screens: file names, voice lengths, saving pictures and videos to the
 * gallery folders, the app icon, names of devices and networks.
 */
public class DemoUtils {

    public static String md5(String text) {
        return MD5Util.md5(text);
    }

    /** The extension of a file name or URL without the dot, "" when there is none. */
    public static String getExtensionName(String name) {
        if (name == null) {
            return "";
        }
        int slash = name.lastIndexOf('/');
        int dot = name.lastIndexOf('.');
        return dot > slash && dot < name.length() - 1 ? name.substring(dot + 1) : "";
    }

    /** The file name of a path (after the last slash). */
    public static String getFilename(String path) {
        return FileAccessor.getFileName(path);
    }

    /** The number in the text, or the default when it is none. */
    public static int getInt(String text, int def) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * The length in seconds (rounded up) of an AMR voice file: after its 6-byte header each
     * 32-byte frame holds 20 ms of sound. 0 when the file is missing.
     */
    public static int calculateVoiceTime(String path) {
        if (path == null) {
            return 0;
        }
        File file = new File(path);
        if (!file.exists()) {
            return 0;
        }
        long frames = Math.max(0, file.length() - 6) / 32;
        return (int) ((frames * 20 + 999) / 1000);
    }

    public static BitmapFactory.Options getBitmapOptions(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }

    /** How far the camera turned the picture (0, 90, 180, 270), from its EXIF data. */
    public static int getBitmapDegrees(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** Turns the picture at path by degree and writes it to dir/name; false when it can't. */
    public static boolean rotateCreateBitmap(String path, int degree, Bitmap.CompressFormat format, String dir, String name) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return false;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        OutputStream out = null;
        try {
            new File(dir).mkdirs();
            out = new FileOutputStream(new File(dir, name));
            return rotated.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Copies a picture into the gallery's pictures folder. */
    public static boolean saveImage(String path) {
        return copyTo(path, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".jpg");
    }

    /** Copies a video into the gallery's movies folder. */
    public static boolean saveMp4(String path) {
        return copyTo(path, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), ".mp4");
    }

    public static Drawable getDrawables(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /** The app's own icon. */
    public static int getLauncherIcon(Context context) {
        return context.getApplicationInfo().icon;
    }

    /** A group id without its leading "g". */
    public static String getGroupShortId(String groupId) {
        if (groupId != null && (groupId.startsWith("g") || groupId.startsWith("G"))) {
            return groupId.substring(1);
        }
        return groupId;
    }

    public static String getDeviceWithType(ECDeviceType type) {
        if (type == null) {
            return "未知";
        }
        switch (type) {
            case ANDROID_PHONE:
                return "Android手机";
            case IPHONE:
                return "iPhone手机";
            case IPAD:
                return "iPad平板";
            case ANDROID_PAD:
                return "Android平板";
            case PC:
                return "PC客户端";
            case WEB:
                return "Web";
            case MAC:
                return "Mac客户端";
            default:
                return "未知";
        }
    }

    public static String getNetWorkWithType(ECUserState.NetworkType type) {
        if (type == null) {
            return "未知";
        }
        switch (type) {
            case NETWORK_WIFI:
                return "WIFI";
            case NETWORK_4G:
                return "4G";
            case NETWORK_3G:
                return "3G";
            case NETWORK_GPRS:
                return "GRPS";
            case NETWORK_LAN:
                return "Internet";
            case NETWORK_NONE:
                return "无网络";
            default:
                return "其他";
        }
    }

    /** Plays a sound from the app's assets once. */
    public static void playNotifycationMusic(Context context, String asset) throws IOException {
        AssetFileDescriptor fd = context.getAssets().openFd(asset);
        final MediaPlayer player = new MediaPlayer();
        boolean prepared = false;
        try {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.prepare();
            prepared = true;
        } finally {
            if (!prepared) {
                player.release();
            }
            fd.close();
        }
        player.start();
    }

    private static boolean copyTo(String path, File dir, String ext) {
        if (path == null || !new File(path).exists()) {
            return false;
        }
        dir.mkdirs();
        File to = new File(dir, md5(path) + ext);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(path);
            out = new FileOutputStream(to);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
