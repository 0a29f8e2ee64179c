/*
 * Shows a full-screen, swipeable gallery of image messages, with a zoom-in animation on open and a
 * zoom-back animation on close. initData resolves the requested message and queries a database
 * cursor of burn-after-reading or ordinary image messages for it. The pager adapter turns each
 * cursor row into a message and a gallery fragment; without a cursor it shows only the message
 * passed in the intent. The save button writes the current page's image or video to storage on an
 * IO thread and reports the result on the main thread. onStart reads the tapped thumbnail's screen
 * bounds from the intent for the enter animation, and the back key reuses those bounds, or bounds
 * from the preview listener, for the exit animation.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.annotation.TargetApi;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.plugin.common.common.utils.DemoUtils;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;
import com.solrenor.imlib.common.IMUserData;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.common.utils.ImagePreViewMgr;
import com.yuntongxun.plugin.im.common.utils.ImagePreviewAnimation;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.solrenor.imlib.chatting.base.IMImageGalleryFragment;
import com.yuntongxun.plugin.im.ui.chatting.view.HackyViewPager;

import java.io.File;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ECImageGralleryPagerActivity extends ECSuperActivity {

    /**
     * Bundle key for the current page index; onCreate reads it back so a recreated activity stays
     * on the same page instead of the cursor position.
     */
    private static final String STATE_POSITION = "STATE_POSITION";

    /**
     * Intent extra holding the id of the message to open; initData uses it both to load the
     * message and to query the cursor.
     */
    public static final String MESSAGE_ID = "message_id";

    private static final String TAG = "ImageGralleryPagerActivity";

    private HackyViewPager mPager;

    /**
     * Page shown on create and restart: the cursor position after the query, 0 for a single intent
     * message, or the index restored from the bundle.
     */
    private int pagerPosition;

    private TextView indicator;

    private View ivSave;

    private String msgId;

    /**
     * Rows of the messages being browsed; null means single-message mode in the adapter. Closed in
     * onDestroy.
     */
    private Cursor mCursor;

    private ImagePagerAdapter mAdapter;

    private ImagePreviewAnimation mPreviewAnimation;
    /**
     * mWidth, mHeight, mLeft and mTop hold the thumbnail bounds from the intent; they are the
     * start of the enter animation and the default end of the exit animation.
     */
    private int mWidth;
    private int mHeight;
    private int mLeft;
    private int mTop;
    private ImageView mPreviewHolder;
    /**
     * Root view size measured just before each animation; on exit the height may be replaced by
     * the fitted image height.
     */
    private int mPagerWidth;
    private int mPagerHeight;
    /**
     * Makes onStart read the bounds and run the enter animation only once, not on every return
     * from the background.
     */
    private boolean mStartPreview = false;
    private Handler mHandler = new Handler();
    private View mPageControlView;
    /**
     * The savedInstanceState given to onCreate; non-null means the activity was recreated, so
     * onStart skips the enter animation.
     */
    private Bundle mBundle;
    private View mPageRootView;
    /**
     * Displayed image size reported by the current fragment through OnImageViewCallBack, used to
     * fit the exit animation.
     */
    private int mImageWidth;
    private int mImageHeight;

    @Override
    @TargetApi(12)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first because onStart and onPreviewFinish both use it.
        mPreviewAnimation = new ImagePreviewAnimation(this);
        mBundle = savedInstanceState;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                    , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // initViews must run before initData, which changes the visibility of the save button and
        // indicator.
        initViews();
        initData();

        // Built after initData so getCount already sees the cursor, or its absence.
        mAdapter = new ImagePagerAdapter(getSupportFragmentManager());

        // Single-message mode: the intent message becomes page 0 and saving is hidden.
        if (null == mCursor) {
            ivSave.setVisibility(View.GONE);
            Intent intent = getIntent();
            mAdapter.setRXMessage((ECMessage) intent.getParcelableExtra("rx_message_info"));
            pagerPosition = 0;
        } else {
            // The first page is wherever the cursor sits after the query.
            pagerPosition = mCursor.getPosition();
        }
        
        mPager.setAdapter(mAdapter);

        ivSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mAdapter) {
                    int position = mPager.getCurrentItem();
                    ECMessage message = mAdapter.getECMessage(position);
                    save(message);
                }
            }
        });

        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                initIndicatorIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });

        // A restored index overrides the cursor position, so rotation keeps the current page.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }

        // The indicator is set explicitly because setCurrentItem to an unchanged index, such as 0,
        // does not call onPageSelected.
        mPager.setCurrentItem(pagerPosition);
        initIndicatorIndex(pagerPosition);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ytx_image_grallery_container;
    }

    /**
     * Takes the message from the intent parcelable first and falls back to a database lookup by
     * id.
     */
    private void initData() {
        msgId = getIntent().getStringExtra(MESSAGE_ID);
        ECMessage message = getIntent().getParcelableExtra("rx_message_info");
        if (null == message) {
            message = DBECMessageTools.getInstance().getECMessage(msgId);
        }
        // The activity closes when there is neither an id nor a message to show.
        if (null == msgId && null == message) {
            finish();
            LogUtil.e(TAG, "exception msgId is null ");
            return;
        }
        // When only the id was given and the lookup found nothing, no cursor is queried and
        // onCreate falls back to single-message mode.
        if (null != message) {
            IMUserData.messagType type = DBECMessageTools.getInstance().getMessageType(message.getMsgId());
            // Burn-after-reading messages get their own cursor, and both saving and the page
            // indicator are hidden for them.
            if (type == IMUserData.messagType.BurnMsg_OPEN || type == IMUserData.messagType.BurnMsg) {
                mCursor = DBECMessageTools.getInstance().queryBurnMsgsCursor(msgId);
                ivSave.setVisibility(View.INVISIBLE);
                indicator.setVisibility(View.INVISIBLE);
            } else {
                findViewById(R.id.imagebrower_iv_save).setVisibility(View.VISIBLE);
                mCursor = DBECMessageTools.getInstance().queryImageMsgsCursor(msgId);
            }
            // An empty result keeps the cursor, so the pager shows no pages, but the save button
            // is removed.
            if (null == mCursor || mCursor.getCount() == 0) {
                findViewById(R.id.imagebrower_iv_save).setVisibility(View.GONE);
                LogUtil.e(TAG, "exception msgId is " + msgId + ",  cursor is null");
            }
        }

    }

    private void initViews() {
        mPager = (HackyViewPager) findViewById(R.id.pager);
        indicator = (TextView) findViewById(R.id.indicator);
        ivSave = findViewById(R.id.imagebrower_iv_save);
        mPreviewHolder = (ImageView) findViewById(R.id.ytx_preview_holder);
        mPageControlView = findViewById(R.id.imagebrower_layout_pagelayout);
        mPageRootView= findViewById(R.id.ytx_page_root);
    }

    /**
     * The label is the string resource filled with the 1-based page and the total. For example,
     * position 2 of 10 passes 3 and 10, and the part before the first slash is drawn 1.5 times
     * larger. The format must contain a slash.
     */
    private void initIndicatorIndex(int position) {
        String indicatorText = getString(R.string.viewpager_indicator, position + 1, mPager.getAdapter().getCount());
        SpannableString spannable = new SpannableString(indicatorText);
        RelativeSizeSpan span = new RelativeSizeSpan(1.5f);
        spannable.setSpan(span, 0, indicatorText.toString().indexOf("/"), Spanned.SPAN_PRIORITY);
        indicator.setText(spannable);
    }

    /**
     * An empty remote URL means the file has not been uploaded or downloaded yet, so only a toast
     * is shown. Images are saved from the remote URL, videos from the local path, and any other
     * body type gets an unsupported-type toast. The body must be a file body, or the cast fails.
     */
    private void save(final ECMessage message) {

        final ECFileMessageBody body = (ECFileMessageBody) message.getBody();
        final String remoteUrl = body.getRemoteUrl();
        if(TextUtils.isEmpty(remoteUrl)){
            ToastUtil.showMessage(R.string.save_img_waite_download);
            return;
        }
        if(body instanceof ECImageMessageBody){
            savePhoto(remoteUrl);
        }else if(body instanceof ECVideoMessageBody){
            saveVideo(body.getLocalUrl());
        }else {
            ToastUtil.showMessage("暂不支持该类型文件下载");
        }
    }

    /**
     * Single.just(null) only starts the chain. subscribeOn moves map onto an IO thread because
     * FutureTarget.get blocks until Glide has the file in its cache at the 500x500 request size.
     * Any exception yields false, and the toast runs on the main thread through observeOn.
     */
    private void savePhoto(final String url){
        Single.just(null)
                .map(new Func1<Object, Boolean>() {
                    @Override
                    public Boolean call(Object o) {
                        boolean isSuccess = false;
                        FutureTarget<File> target = Glide.with(ECImageGralleryPagerActivity.this)
                                .load(url)
                                .downloadOnly(500, 500);
                        try {
                            File file = target.get();
                            isSuccess =DemoUtils.saveImage(file.getAbsolutePath());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return isSuccess;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isSuccess) {
                        ToastUtil.showMessage(isSuccess ? "保存成功" : "保存失败");
                    }
                });

    }

    /**
     * Same threading as savePhoto. The local video path is copied with no download step, and an
     * exception counts as failure.
     */
    private void saveVideo(final String url){
        Single.just(null)
                .map(new Func1<Object, Boolean>() {
                    @Override
                    public Boolean call(Object o) {
                        boolean isSuccess = false;
                        try {
                           isSuccess = DemoUtils.saveMp4(url);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return isSuccess;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isSuccess) {
                        ToastUtil.showMessage(isSuccess ? "保存成功" : "保存失败");
                    }
                });

    }


    /**
     * Works in two modes: with the cursor, one page per row; without it, a single page for the
     * intent message.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Intent message for single-message mode; when set, position 0 always resolves to it
         * instead of the cursor.
         */
        private ECMessage message;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        public ImagePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }
        
        public void setRXMessage(ECMessage message) {
            this.message = message;
        }

        /**
         * Without a cursor the count is 1 if an intent message exists, else 0.
         */
        @Override
        public int getCount() {
            if (null == mCursor) {
                return message != null ? 1 : 0;
            }
            return mCursor.getCount();
        }

        /**
         * Each call moves the shared cursor to the requested row and packs it into a new file-type
         * message. The other methods that read the cursor reposition it themselves, so call order
         * does not matter.
         */
        @Override
        public Fragment getItem(int position) {
            ECMessage message = null;
            if(null != this.message && position == 0) {
                message = this.message;
            } else {
                mCursor.moveToPosition(position);
                message = ECMessage.createECMessage(ECMessage.Type.FILE);
                message.setType(ECMessage.Type.FILE);
                DBECMessageTools.getInstance().packageMessage(mCursor, message);
            }
            return IMImageGalleryFragment.newInstance(message);
        }


        /**
         * Used by save and by the exit animation. Each call builds a new message from the row, so
         * changes to it do not persist.
         */
        public ECMessage getECMessage(int position) {
            if(null != this.message && position == 0) {
                return this.message;
            }
            mCursor.moveToPosition(position);
            ECMessage message = ECMessage.createECMessage(ECMessage.Type.FILE);
            DBECMessageTools.getInstance().packageMessage(mCursor, message);
            return message;
        }
       
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPager = null;
        // The cursor is closed and cleared here because it is held for the whole activity life.
        if (mCursor != null) {
            mCursor.close();
        }
        mCursor = null;
        System.gc();
    }

    @Override
    public boolean enableConvertFromTranslucent() {
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the visible page so onCreate can restore it.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back on key-down runs the exit animation instead of closing at once. Returning true
        // consumes the event, and other keys and actions go to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                LogUtil.d("dispatchKeyEvent");
                onPreviewFinish();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private void onPreviewFinish() {
        // Starts from the thumbnail bounds in the intent.
        int width = mWidth;
        int height = mHeight;
        int left = mLeft;
        int top = mTop;

        // The listener can supply the current on-screen bounds of the thumbnail for the message
        // now shown. It is static and cleared after one use.
        if(ImagePreViewMgr.mOnPreviewImageListener != null) {
            ECMessage ecMessage = mAdapter.getECMessage(mPager.getCurrentItem());
            ImagePreViewMgr.ImageEntry entry = ImagePreViewMgr.mOnPreviewImageListener.onPreviewImage(ecMessage.getMsgId());
            if(entry != null) {
                left = entry.left;
                top = entry.top;
                width = entry.width;
                height = entry.height;
            }
            ImagePreViewMgr.mOnPreviewImageListener = null;
            LogUtil.v(TAG, "jorstin set mOnPreviewImageListener nil ");
        }

        mPagerWidth = mPageRootView.getWidth();
        mPagerHeight = mPageRootView.getHeight();

        try {
            // instantiateItem returns the fragment already attached for the current page. Any
            // exception is ignored, which leaves the image size at its last value, zero if never
            // set.
            Fragment fragment = (Fragment) mAdapter.instantiateItem(mPager, mPager.getCurrentItem());

            if(fragment != null && fragment instanceof OnImageViewCallBack) {
                mImageWidth = ((OnImageViewCallBack)fragment).getImageWidth();
                mImageHeight = ((OnImageViewCallBack)fragment).getImageHeight();

                LogUtil.d(TAG, "onImageSize mImageWidth " + mImageWidth +" mImageHeight " + mImageHeight);
            }
        }catch (Exception e) {

        }


        // Scales the image to the root width to get the height it fills on screen. Example: a root
        // of 1080x1920 and an image of 540x1500 give a scale of 2 and a height of 3000. That
        // exceeds 1920 but is under 4800, so with a single page the target height becomes
        // height*1920/3000, and the pager height is clamped to 1920. A 540x400 image would animate
        // at a height of 800.
        if(mImageWidth > 0 && mImageHeight > 0) {
            float scale = (float)mPagerWidth / (float)mImageWidth;
            mPagerHeight = (int) (scale * (float)mImageHeight);

            LogUtil.d(TAG, "onPreviewFinish mImageHeight * scale , mPagerHeight " + mPagerHeight);

            if(mPagerHeight > mPageRootView.getHeight()) {
                if(mPagerHeight < mPageRootView.getHeight() * 2.50d && mAdapter.getCount() == 1) {
                    height = height * mPageRootView.getHeight() / mPagerHeight;
                }
                mPagerHeight = mPageRootView.getHeight();
                LogUtil.d(TAG, "onPreviewFinish mPagerHeight > mPageRootView.getHeight then , mPagerHeight " + mPagerHeight);
            }
        }

        mPreviewAnimation.setImageViewSize(mPagerWidth, mPagerHeight);
        mPreviewAnimation.setPreviewParams(left, top, width, height);
        // At the start the page controls are hidden. At the end the parent is hidden and finish is
        // posted with no transition, so the system close animation does not follow the custom one.
        mPreviewAnimation.startExitAnimation(mPageRootView, mPreviewHolder, new ImagePreviewAnimation.OnImagePreviewAnimationListener() {
            @Override
            public void onAnimationStart() {
                mPageControlView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd() {
                ((ViewGroup)mPageRootView.getParent()).setVisibility(View.GONE);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        overridePendingTransition(0, 0);
                    }
                });
            }
        }, new ImagePreviewAnimation.OnImagePreviewBackListener() {
            @Override
            public void onFinalBounds(int left, int top, int width, int height) {
                LogUtil.d(TAG, "onFinalBounds left " + left + " , top " + top + " , width " + width + " , height " + height);

                // Clips the root view to the bounds reported during the shrink; setClipBounds
                // requires API 18.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    mPageRootView.setClipBounds(new Rect(left, top, width, height));
                }
            }
        });
    }

    /**
     * Gives fragments the same animated close as the back key.
     */
    public void onFinish() {
        onPreviewFinish();
    }

    public void handleLongClickEvent(ECMessage msg) {

    }

    @Override
    protected void onStart() {
        super.onStart();

        if(!mStartPreview) {
            mStartPreview = true;

            // The bounds extras default to 0 when absent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                mTop = getIntent().getIntExtra("img_gallery_top", 0);
                mLeft = getIntent().getIntExtra("img_gallery_left", 0);
                mWidth = getIntent().getIntExtra("img_gallery_width", 0);
                mHeight = getIntent().getIntExtra("img_gallery_height", 0);

                mPreviewAnimation.setPreviewParams(mLeft, mTop, mWidth, mHeight);

                if (mBundle == null) {
                    // Waits for the first pre-draw so the root view has its laid-out size. The
                    // listener removes itself so it runs once, and returning false cancels that
                    // frame, so the full-size gallery does not flash before the animation.
                    mPageRootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            mPageRootView.getViewTreeObserver().removeOnPreDrawListener(this);

                            mPagerWidth = mPageRootView.getWidth();
                            mPagerHeight = mPageRootView.getHeight();

                            mPreviewAnimation.setImageViewSize(mPagerWidth, mPagerHeight);
                            mPreviewAnimation.startEnterAnimation(mPageRootView, mPreviewHolder, new ImagePreviewAnimation.OnImagePreviewAnimationListener() {
                                @Override
                                public void onAnimationStart() {
                                }

                                @Override
                                public void onAnimationEnd() {
                                    if(mPageControlView != null) {
                                        mPageControlView.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                            return false;
                        }
                    });
                    // Skips showing the controls now; the enter animation's end shows them
                    // instead.
                    return;
                }

            }
        }
        // Without the enter animation, such as after recreation or on older APIs, the controls
        // appear immediately.
        if(mPageControlView != null) {
            mPageControlView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean isEnableSwipe() {
        return false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returns to the stored start page, not the last page viewed.
        mPager.setCurrentItem(pagerPosition);
        initIndicatorIndex(pagerPosition);
    }

    @Override
    public int getTitleLayout() {
        return -1;
    }

    /**
     * Implemented by gallery fragments to report the displayed image size for the exit animation.
     */
    public interface OnImageViewCallBack {
        public int getImageWidth();

        public int getImageHeight();
    }
}
