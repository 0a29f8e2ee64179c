/*
 * Shows a group's avatar in an ImageView and builds a composite image when none is cached.
 * initRongxinPortraiture looks for a file named by the md5 of the group id in the avatar directory
 * and loads it if it exists. Otherwise it shows a placeholder and starts initGroupAvatar. On an io
 * thread, that method collects member head images from querySubAll(groupId, 5), using default
 * drawables for members without a URL and Glide downloads otherwise. It joins them into one
 * 130x130 bitmap, saves it with BitmapUtil, and loads the saved path into the view on the main
 * thread.
 */
package com.solrenor.imlib.common;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.solrenor.imlib.im.IMImageLoaderUtils;
import com.solrenor.imlib.im.IMLibPluginHelper;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.jalsarex.rootlibs.image.GlideApp;
import com.yuntongxun.plugin.common.common.utils.BitmapUtil;
import com.yuntongxun.plugin.common.common.utils.DemoUtils;
import com.yuntongxun.plugin.common.common.utils.FileAccessor;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.common.utils.TextUtil;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.common.base.JoinBitmaps;
import com.yuntongxun.plugin.im.dao.dbtools.DBECGroupMemberTools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class IMPortraitureUtils {

    public static final String TAG = LogUtil.getLogUtilsTag(IMPortraitureUtils.class);

    /**
     * A null group id leaves the view untouched. The cache path is the avatar directory plus
     * md5(groupId).
     */
    public static void initRongxinPortraiture(final Context context, final ImageView imageView,final String groupId) {
        if (groupId == null) return;
        String path = FileAccessor.getAvatarPathName() + "/" + DemoUtils.md5(groupId);
        File file = new File(path);
        if (!file.exists()) {
            if (imageView != null) {
                // A custom default group avatar set on the plugin manager takes precedence over
                // the bundled group_head drawable.
                if(null != IMPluginManager.getManager().mDefaultGroupAvater) {
                    imageView.setImageDrawable(IMPluginManager.getManager().mDefaultGroupAvater);
                } else {
                    imageView.setImageResource(R.drawable.group_head);
                }
            }
            initGroupAvatar(context, imageView, groupId);
        } else {
            IMImageLoaderUtils.loadImage("file://" + path, imageView);
        }
    }

    private static void initGroupAvatar(final Context ctx, final ImageView imageView, final String groupId){
        // Single.just(null) only carries the work onto the io thread. The map step returns the
        // saved file path, or null when no composite is made.
        Single.just(null).map(new Func1<Object, String>() {
            @Override
            public String call(Object o) {
                Cursor cursor = DBECGroupMemberTools.getInstance().querySubAll(groupId, 5);
                List<Bitmap> bitmaps = new ArrayList<>();
                List<String> urls = new ArrayList<>();
                // Column 0 of each member row is taken as the member id. A member with a null or
                // blank head URL gets the marker "no_photo_" so the member still counts.
                while (cursor != null && cursor.moveToNext()) {
                    String id = cursor.getString(0);
                    String headUrl = IMLibPluginHelper.getHeadUrlbyId(ctx,id);
                    if(headUrl != null && headUrl.trim().length() > 0){
                        urls.add(headUrl);
                    }else{
                        urls.add("no_photo_");
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
                // Fewer than two members means no composite. The null path is ignored by the
                // subscriber, so the placeholder stays.
                if (urls.size() <= 1) {
                    return null;
                }
                LogUtil.d(TAG, "urls size:" + urls.size());
                for (int i = 0; i < urls.size(); i++) {
                    String url = urls.get(i);
                    Bitmap bitmap = null;
                    // The custom default avatar must be a BitmapDrawable, or the cast throws and
                    // the error handler runs. Without it, the marker "no_photo_1" picks
                    // head_portrait_120px_07 and any other marker picks head_portrait_120px_02.
                    if(TextUtil.isEmpty(url) || url.startsWith("no_photo")){
                        if(null != IMPluginManager.getManager().mDefaultGroupAvater) {
                            bitmap = ((BitmapDrawable)IMPluginManager.getManager().mDefaultGroupAvater).getBitmap();
                        } else if("no_photo_1".equals(url)){
                            bitmap = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.head_portrait_120px_07);
                        }else{
                            bitmap = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.head_portrait_120px_02);
                        }
                    }else{
                        try {
                            // Blocks until Glide delivers a 120x120 bitmap. On any failure the
                            // bitmap stays null and that member is left out of the composite.
                            bitmap = GlideApp.with(ctx)
                                    .asBitmap()
                                    .load(url)
                                    .into(120, 120)
                                    .get();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if(null != bitmap){
                        bitmaps.add(bitmap);
                    }
                }
                // If every image failed, nothing is saved and the placeholder stays.
                if (bitmaps.isEmpty()) {
                    return null;
                }
                LogUtil.d(TAG, "bitmaps size:" + bitmaps.size());
                int size = Math.min(130, 130);
                Bitmap mergeBitmap = createGroupBitCircle(size, bitmaps);
                return BitmapUtil.saveBitmapToLocal(groupId, mergeBitmap);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String path) {
                        LogUtil.d(TAG, "subscribe result path " + path);
                        // A null or empty path leaves the placeholder shown.
                        if(!TextUtils.isEmpty(path)){
                            IMImageLoaderUtils.loadImage("file://" + path, imageView);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed build leaves the placeholder in place.
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Draws the bitmaps onto a new square ARGB_8888 canvas of the given size through
     * JoinBitmaps.join with a 0.15 factor. It returns null when the first bitmap is null, which
     * callers treat as no composite.
     */
    private static Bitmap createGroupBitCircle(int size, List<Bitmap> bitmaps) {
        if (bitmaps.size() < 1 && bitmaps.size() > 9) {
            return null;
        }
        Bitmap bitmap = bitmaps.get(0);
        if (bitmap == null) {
            return null;
        }
        Bitmap canvasBit = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBit);
        JoinBitmaps.join(canvas, size, bitmaps, 0.15f);
        return canvasBit;
    }

}
