/*
 * Unlike the library, whose own gallery activity crops and compresses the chosen files before
 * returning them in the result intent, this stub builds each LocalMedia only when
 * obtainMultipleResult is called. It copies any content URI into the cache folder, then crops and
 * compresses on the calling thread. A file that cannot be read is logged and left out of the list,
 * so the result can be shorter than the pick.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector: picking pictures, videos and sounds through the system's document
 * picker (see PictureSelectionModel), reading the pick back as LocalMedia, and showing picked
 * files: pictures in a swipeable full-screen viewer, a video or a sound played in a full-screen
 * player; a tap closes them. Picked files are copied into the app's cache (PictureFileUtils), so
 * that each has a file path.
 */
public class PictureSelector {

    private static final String TAG = "PictureSelector";
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    /** The settings of the last pick asked for, which its result is read with. */
    static PictureSelectionModel pending;
    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /** The viewer's theme; the stand-in's viewer is plain black and ignores it. */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    /** The files picked, read from the picker's answer with the settings of the pick. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // The settings come only from the static pending field, whereas the library carries its
        // chosen files inside the result intent. If the process was restarted between forResult
        // and the result, pending is null: no count limit applies, and nothing is cropped or
        // compressed.
        PictureSelectionModel settings = pending;
        int limit = settings == null ? Integer.MAX_VALUE
                : settings.selectionMode == PictureConfig.SINGLE ? 1 : Math.max(1, settings.maxSelectNum);
        for (int i = 0; i < uris.size() && result.size() < limit; i++) {
            try {
                result.add(read(uris.get(i), settings));
            } catch (IOException e) {
                Log.w(TAG, "cannot read " + uris.get(i), e);
            }
        }
        return result;
    }

    private static LocalMedia read(Uri uri, PictureSelectionModel settings) throws IOException {
        String mime = null;
        String path;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            ContentResolver resolver = appContext.getContentResolver();
            mime = resolver.getType(uri);
            String ext = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
            File copy = newCacheFile(ext == null ? "" : "." + ext);
            InputStream in = resolver.openInputStream(uri);
            if (in == null) {
                throw new IOException("no content");
            }
            try {
                OutputStream out = new FileOutputStream(copy);
                try {
                    byte[] buffer = new byte[64 * 1024];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            path = copy.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            path = uri.toString();
        }
        if (mime == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(path);
            mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        }
        if (mime == null) {
            mime = settings != null && settings.mimeType == PictureMimeType.ofVideo() ? "video/mp4"
                    : settings != null && settings.mimeType == PictureMimeType.ofAudio() ? "audio/mpeg" : "image/jpeg";
        }
        LocalMedia media = new LocalMedia(path, mime);
        if (PictureMimeType.pictureToVideo(mime) == PictureConfig.TYPE_IMAGE) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            media.setWidth(Math.max(0, bounds.outWidth));
            media.setHeight(Math.max(0, bounds.outHeight));
            String format = settings == null ? ".jpg" : settings.imageFormat;
            String current = path;
            if (settings != null && settings.enableCrop) {
                current = crop(current, settings.aspectRatioX, settings.aspectRatioY, format);
                media.setCutPath(current);
            }
            if (settings != null && settings.compress) {
                media.setCompressPath(new File(current).length() <= settings.minimumCompressSizeKb * 1024L
                        ? current : compress(current, format));
            }
        }
        return media;
    }

    private static File newCacheFile(String suffix) throws IOException {
        File dir = PictureFileUtils.getCacheDir(appContext);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        return new File(dir, System.nanoTime() + suffix);
    }

    private static Bitmap decodeSampled(String path) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + path);
        }
        return bitmap;
    }

    private static String save(Bitmap bitmap, String format, int quality) throws IOException {
        File out = newCacheFile(format);
        OutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } finally {
            stream.close();
        }
        return out.getPath();
    }

    /** The middle of the picture at the aspect ratio x:y (square if none is given). */
    private static String crop(String path, int x, int y, String format) throws IOException {
        Bitmap source = decodeSampled(path);
        float ratio = x > 0 && y > 0 ? x / (float) y : 1f;
        int w = source.getWidth();
        int h = source.getHeight();
        int cw = w;
        int ch = Math.round(w / ratio);
        if (ch > h) {
            ch = h;
            cw = Math.round(h * ratio);
        }
        Bitmap cut = Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
        try {
            return save(cut, format, 100);
        } finally {
            cut.recycle();
            source.recycle();
        }
    }

    /** The picture with its long side at most 1280 pixels, as a JPEG of quality 60. */
    private static String compress(String path, String format) throws IOException {
        Bitmap bitmap = decodeSampled(path);
        try {
            return save(bitmap, format, QUALITY);
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * The library opens its picture preview and video player as activities of their own. In this
     * stub they and the sound player are full-screen dialogs on the calling activity, so none of
     * them adds an activity to the task.
     */
    private Dialog fullScreen(View content) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(content);
        return dialog;
    }

    /** Shows the pictures, starting at the given one; a swipe turns, a tap closes. */
    public void openExternalPreview(int position, final List<LocalMedia> medias) {
        ViewPager pager = new ViewPager(activity);
        pager.setBackgroundColor(Color.BLACK);
        final Dialog dialog = fullScreen(pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias == null ? 0 : medias.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                LocalMedia media = medias.get(i);
                // The library's preview shows the cropped copy of a picture that was cropped but
                // not compressed. This one falls back to the original path then, so such a picture
                // is shown uncropped.
                String shown = media.getCompressPath() != null ? media.getCompressPath() : media.getPath();
                Glide.with(activity).load(shown).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position, false);
        dialog.show();
    }

    /** Plays the video; a tap closes it. */
    public void externalPictureVideo(String path) {
        FrameLayout frame = new FrameLayout(activity);
        frame.setBackgroundColor(Color.BLACK);
        final VideoView video = new VideoView(activity);
        frame.addView(video, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        final Dialog dialog = fullScreen(frame);
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                video.stopPlayback();
                dialog.dismiss();
            }
        });
        video.setVideoPath(path);
        video.start();
        dialog.show();
    }

    /** Plays the sound, showing its file name; a tap stops it and closes. */
    public void externalPictureAudio(String path) {
        TextView name = new TextView(activity);
        name.setText(new File(path).getName());
        name.setTextColor(Color.WHITE);
        name.setGravity(Gravity.CENTER);
        name.setBackgroundColor(Color.BLACK);
        final Dialog dialog = fullScreen(name);
        final MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot play " + path, e);
        }
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface d) {
                player.release();
            }
        });
        dialog.show();
    }
}
