/*
 * Helpers for attachments: a recursive byte total shown in 1024-based units, an icon picked by
 * file extension, and an ACTION_VIEW launch of a file through a FileProvider content URI.
 * extension is the shared helper, giving the lower-cased text after the last dot, or "" when there
 * is none or the path is null.
 */
package com.obnotor.golf.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import com.obnotor.golf.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * 附件工具：大小文字、类型图标、用其他应用打开
 */
public class FileUtils {

    private static String extension(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        // Locale.US keeps lower-casing independent of the device language, so "PHOTO.JPG" gives
        // "jpg".
        return dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.US);
    }

    /**
     * 文件(或文件夹内全部文件)的大小，如 "1.25MB"
     */
    public static String getAutoFileOrFilesSize(String path) {
        return formatSize(sizeOf(new File(path)));
    }

    /**
     * A folder counts as the sum of everything beneath it. An unreadable folder (listFiles returns
     * null) or a missing file counts as 0.
     */
    private static long sizeOf(File file) {
        if (file.isDirectory()) {
            long total = 0;
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    total += sizeOf(child);
                }
            }
            return total;
        }
        return file.exists() ? file.length() : 0;
    }

    private static String formatSize(long size) {
        // "#.00" always shows two decimals and uses the default locale's decimal separator. E.g.
        // 1310720 bytes is 1310720 / 1048576 = 1.25, giving "1.25MB", and 1536 bytes gives
        // "1.50KB".
        DecimalFormat df = new DecimalFormat("#.00");
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024d) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024d * 1024)) + "MB";
        }
        return df.format(size / (1024d * 1024 * 1024)) + "GB";
    }

    /**
     * 按后缀显示附件类型图标(文档、表格、演示、PDF、图片、其他)
     */
    public static void initIcon(Context context, ImageView view, String path) {
        // extension never returns null, so the string switch cannot throw, and an unknown or
        // missing suffix falls to the default icon.
        switch (extension(path)) {
            case "doc":
            case "docx":
            case "txt":
                view.setImageResource(R.mipmap.icon_file_word);
                break;
            case "xls":
            case "xlsx":
                view.setImageResource(R.mipmap.icon_file_excel);
                break;
            case "ppt":
            case "pptx":
                view.setImageResource(R.mipmap.icon_file_ppt);
                break;
            case "pdf":
                view.setImageResource(R.mipmap.icon_file_pdf);
                break;
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
                view.setImageResource(R.mipmap.icon_file_image);
                break;
            default:
                view.setImageResource(R.mipmap.icon_file_other);
                break;
        }
    }

    /**
     * 用能打开此类型的应用打开文件；没有这样的应用时提示
     */
    public static void openFile(Context context, File file) {
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension(file.getName()));
        // The authority must match a FileProvider declared with a path that covers the file, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mime == null ? "*/*" : mime);
        // The read grant lets the receiving app open the content URI; NEW_TASK is needed when
        // context is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
