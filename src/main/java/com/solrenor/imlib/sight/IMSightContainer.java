/*
 * Shows a video message inline as a thumbnail with a play button over a video view, and plays it
 * in a loop on tap. init inflates the layout into this container and wires the play button to
 * autoPlay. autoPlay and stopPlay swap between the playing video and the thumbnail-plus-button
 * state. setSightUrl must be called before initSightThumbnail or a tap on play, because both read
 * mSightUrl. release frees the player.
 */
package com.solrenor.imlib.sight;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.base.IMImageView;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.im.ui.chatting.ISight;
import com.yuntongxun.plugin.im.ui.sight.scalable.RongXinSightVideoScalableView;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class IMSightContainer extends FrameLayout implements ISight{

    public static final String TAG = "RongXin.IMSightContainer";

    /**
     * Each constructor calls init after its super constructor, so the child views exist whether
     * the view is built in code or inflated from XML with attributes.
     */
    public IMSightContainer(Context context) {
        super(context);
        init();
    }

    public IMSightContainer(@android.support.annotation.NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IMSightContainer(@android.support.annotation.NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private IMImageView mThumbnailImageView;

    private RongXinSightVideoScalableView mSightVideoScalableView;

    private ImageView mStart;

    /**
     * Stays null until setSightUrl is called; while null, initSightThumbnail does nothing.
     */
    private String mSightUrl;

    private void init() {
        // With attachToRoot true the layout's children become children of this container, which is
        // why the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.sight_video_view, this, true);
        mThumbnailImageView = (IMImageView) findViewById(R.id.thumbnailImageView);
        mSightVideoScalableView = (RongXinSightVideoScalableView) findViewById(R.id.video_view);
        mStart = (ImageView) findViewById(R.id.playImageView);
        mStart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                autoPlay();
            }
        });


        try {
            mSightVideoScalableView.setDataSource("");
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void setSightUrl(String mSightUrl) {
        this.mSightUrl = mSightUrl;
    }

    public void initSightThumbnail() {
        if(mSightUrl != null) {
            // Decodes the frame synchronously on the calling thread; for a missing or zero-length
            // file getVideoThumbnail returns null, and null is what the image view receives.
            mThumbnailImageView.setImageBitmap(getVideoThumbnail(mSightUrl));
        }
    }

    @Override
    public ImageView getSightThumbnailView() {
        return mThumbnailImageView;
    }

    @Override
    public void setMaskResource(int resId) {
        mThumbnailImageView.setMaskResource(resId);
    }

    /**
     * 停止播放
     **/
    public void stopPlay() {
        // Showing the button and thumbnail again means the next tap goes back through autoPlay,
        // which sets the data source again before preparing.
        mSightVideoScalableView.stop();
        mStart.setVisibility(View.VISIBLE);
        mThumbnailImageView.setVisibility(View.VISIBLE);
    }


    /**
     * 播放
     **/
    public void autoPlay() {
        try {

            // The button and thumbnail are hidden only after start returns; an IOException from
            // any of these steps is only logged, and both stay visible.
            mSightVideoScalableView.setDataSource(mSightUrl);
            mSightVideoScalableView.setLooping(true);
            mSightVideoScalableView.prepare();
            mSightVideoScalableView.start();
            mStart.setVisibility(View.GONE);
            mThumbnailImageView.setVisibility(View.GONE);
        } catch (IOException e) {
            LogUtil.e(TAG,e.getLocalizedMessage());

        }

    }


    public void release() {
        try {
            // The null check and the broad catch mean release never throws, even on a failed
            // player.
            if (mSightVideoScalableView != null) {
                mSightVideoScalableView.release();
            }
        } catch (Exception e) {
            LogUtil.e(TAG,e.getLocalizedMessage());
        }
    }

    /**
     * 获取视频第一帧
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
    public Bitmap getVideoThumbnail(String videoPath) {
        // Returns null unless videoPath names an existing, non-empty local file, or when
        // setDataSource rejects it with IllegalArgumentException; the retriever is released in
        // finally on every path.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;

        try {
            File file = new File(videoPath);
            if (file.exists()) {
                LogUtil.d("file.length() " + file.length());
                if (file.length() > 0) {
                    retriever.setDataSource(videoPath);
                    // getFrameAtTime takes microseconds, so 1 ms becomes 1000 µs, asking for a
                    // frame at or near the very start of the video.
                    bitmap = retriever.getFrameAtTime(TimeUnit.MILLISECONDS.toMicros(1));
                }
            }

        } catch (IllegalArgumentException e) {


            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {


                ex.printStackTrace();
            }
        }


        return bitmap;
    }

    /**
     * Does nothing here; the thumbnail is set only through initSightThumbnail.
     */
    @Override
    public void setSightThumbnail(String thumbUrl) {

    }

    /**
     * Also a no-op; this container sets no background of its own.
     */
    @Override
    public void setSightBackgroundResource(int resId) {

    }
}
