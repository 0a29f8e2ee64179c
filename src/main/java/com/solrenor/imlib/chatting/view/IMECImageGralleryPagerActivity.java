/*
 * Shows the images or videos of a chat conversation full screen in a swipeable pager, starting at
 * the message passed in the intent. initData reads the message from the intent or the database and
 * opens a cursor over related image messages, or over burn-after-reading messages.
 * ImagePagerAdapter turns each cursor row into a gallery fragment; with no cursor it shows only
 * the intent's message. The save button downloads the current image or copies the current video on
 * a background thread. onStart plays a zoom-in animation from the thumbnail bounds given in the
 * intent, and the back key or onFinish plays the reverse animation before the activity closes.
 */
package com.solrenor.imlib.chatting.view;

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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.base.IMImageGalleryFragment;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.plugin.common.common.utils.DemoUtils;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;
import com.solrenor.imlib.common.IMUserData;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.im.common.utils.ImagePreViewMgr;
import com.yuntongxun.plugin.im.common.utils.ImagePreviewAnimation;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.ui.chatting.view.HackyViewPager;

import java.io.File;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class IMECImageGralleryPagerActivity extends ECSuperActivity {


	/**
	 * Intent extra key for the id of the message whose images are shown; initData reads it and
	 * uses it to query the cursor.
	 */
	public final static String MESSAGE_ID = "message_id";
	private final static String TAG ="ImageGralleryPagerActivity";

	/**
	 * Shared by the activity and the adapter: the adapter moves it to a row before reading a
	 * message. Null means single-message mode. It is closed in onDestroy.
	 */
	private Cursor mCursor;
	/** pager页角标显示 */
	private TextView indicator; 
	/** viewpager的适配器 */
	private ImagePagerAdapter mAdapter;
	/** 保存按钮 */
	private View ivSave;
	/** 保存bundle */
	private Bundle mBundle;

	/**当前消息id*/
	private String msgId;

	/**
	 * mLeft, mTop, mWidth and mHeight hold the thumbnail bounds read from intent extras in
	 * onStart. The enter animation starts from them, and the exit animation falls back to them.
	 */
	private int mLeft;

	private int mTop;

	private int mWidth;

	private int mHeight;

	/**
	 * mImageWidth and mImageHeight are the size of the picture the current fragment reports
	 * through OnImageViewCallBack. They stay 0 until an exit animation runs.
	 */
	private int mImageWidth;

	private int mImageHeight;

	/**
	 * mPagerWidth and mPagerHeight are the measured root view size, which is handed to the
	 * animation as the image view size. On exit the height may be recomputed from the image's
	 * aspect ratio.
	 */
	private int mPagerWidth;

	private int mPagerHeight;

	private HackyViewPager mPager;

	// 图片预览图
	private ImageView mPreviewHolder;

	private ImagePreviewAnimation mPreviewAnimation;

	/**
	 * The last selected page. onRestart uses it to restore the pager and indicator.
	 */
	private int pagerPosition;

	/**
	 * Makes onStart set up the enter animation only on its first call, not each time the activity
	 * becomes visible again.
	 */
	private boolean mStartPreview = false; // 是否开始播放动画

	private Handler mHandler = new Handler();

	private View mPageControlView;

	private View mPageRootView;

	private static final String STATE_POSITION = "STATE_POSITION";


	/**
	 * initViews must run before initData, because initData changes the visibility of ivSave and
	 * indicator.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		mPreviewAnimation = new ImagePreviewAnimation(this);

		mBundle = savedInstanceState;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		initViews();
		initData();

		// 设置适配器
		mAdapter = new ImagePagerAdapter(getSupportFragmentManager());
		// A null cursor means initData found no message row to query. The pager then shows only
		// the parcelable message from the intent, and saving is hidden.
		if(mCursor == null) {
			ivSave.setVisibility(View.GONE);
			mAdapter.setRXMessage((ECMessage)getIntent().getParcelableExtra("rx_message_info"));
			pagerPosition = 0 ;
		}
		else {
			// The starting page is the cursor's current row position as the query left it.
			pagerPosition = mCursor.getPosition();
		}
		mPager.setAdapter(mAdapter);
		ivSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mAdapter == null) {
					return ;
				}

				ECMessage message = mAdapter.getECMessage(mPager.getCurrentItem());
				save(message);

			}
		});

		/** 设置当前的位置 */
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int pos) {
				pagerPosition = pos;
				initIndicatorIndex(pos);
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		// After recreation, the saved page overrides the one derived from the cursor.
		if (savedInstanceState != null) {
			pagerPosition = savedInstanceState.getInt(STATE_POSITION);
		}
		mPager.setCurrentItem(pagerPosition);
		initIndicatorIndex(pagerPosition);
	}

	@Override
	public int getTitleLayout() {
		return -1;
	}

	@Override
	public int getLayoutId() {
		return R.layout.ytx_image_grallery_container;
	}

	/**
	 * Prefers the message passed in the intent and falls back to a database lookup by msgId.
	 * Burn-after-reading messages get their own cursor, with the save button and indicator hidden.
	 * An empty cursor hides saving but leaves mCursor non-null with count 0.
	 */
	private void initData() {
		Intent intent = getIntent();
		msgId = intent.getStringExtra(MESSAGE_ID);
		ECMessage message = intent.getParcelableExtra("rx_message_info");
		if(message == null) {
			message = DBECMessageTools.getInstance().getECMessage(msgId);
		}
		if(msgId == null && message == null) {
			finish();
			LogUtil.e(TAG, "exception msgId is null ");
			return ;
		}
		
		if(message != null) {
			IMUserData.messagType msgType = DBECMessageTools.getInstance().getMessageType(message.getMsgId());
            if(msgType != IMUserData.messagType.BurnMsg_OPEN && msgType != IMUserData.messagType.BurnMsg) {

				View saveBtnv = findViewById(R.id.imagebrower_iv_save);
				saveBtnv.setVisibility(View.VISIBLE);
                mCursor = DBECMessageTools.getInstance().queryImageMsgsCursor(msgId);
                // 阅后即焚
            }else {

				mCursor = DBECMessageTools.getInstance().queryBurnMsgsCursor(msgId);
				ivSave.setVisibility(View.INVISIBLE);
				indicator.setVisibility(View.INVISIBLE);
            }

			if(mCursor == null || mCursor.getCount() == 0) {
				View saveBtnv = findViewById(R.id.imagebrower_iv_save);
				saveBtnv.setVisibility(View.GONE);
				LogUtil.e(TAG, "exception msgId is " + msgId + ",  cursor is null");
				return ;
			}


		}




	}

	private void initViews() {
		mPager = (HackyViewPager) findViewById(R.id.pager);
		indicator = (TextView) findViewById(R.id.indicator);
		ivSave = findViewById(R.id.imagebrower_iv_save);
		mPreviewHolder = (ImageView) findViewById(R.id.ytx_preview_holder);
		mPageControlView = findViewById(R.id.imagebrower_layout_pagelayout);
		mPageRootView = findViewById(R.id.ytx_page_root);
	}

	/**
	 * Builds the "current/total" label from a string resource. The text before the first '/' is
	 * drawn 1.5 times larger, so the formatted string must contain a '/'; otherwise indexOf gives
	 * -1 and setSpan fails. For example, pos 2 with 5 pages gives 3 before the slash.
	 */
	private void initIndicatorIndex(int pos) {
		CharSequence text = getString(R.string.viewpager_indicator,
				pos + 1, mPager.getAdapter().getCount());
		SpannableString ss = new SpannableString(text);
		ss.setSpan(new RelativeSizeSpan(1.5f), 0, text.toString().indexOf("/"),
				Spannable.SPAN_PRIORITY);
		indicator.setText(ss);
	}

	/**
	 * Needs a remote URL even for videos. While it is empty, the file is treated as not yet
	 * downloaded and a toast is shown. Images are fetched again from the remote URL, while videos
	 * are copied from the local path.
	 */
	private void save(ECMessage message) {

		ECFileMessageBody body = (ECFileMessageBody) message.getBody();
		final String remoteUrl = body.getRemoteUrl();
		Log.e("===", String.valueOf(remoteUrl));
		if(TextUtils.isEmpty(remoteUrl)) {
			ToastUtil.showMessage(R.string.save_img_waite_download);
		}else {
			if(body instanceof ECImageMessageBody) {
				savePhoto(remoteUrl);
			}else if(body instanceof ECVideoMessageBody) {
				saveVideo(body.getLocalUrl());
			}else {
				ToastUtil.showMessage("暂不支持该类型文件下载");
			}

		}
	}


	/**
	 * Glide's downloadOnly returns a future, and get() blocks. This is why the work runs in map on
	 * the io scheduler. Any failure turns into false, and the subscriber ignores the result.
	 */
	private void savePhoto(final String url) {
		Single.just(null)
				.map(new Func1<Object, Boolean>() {
					@Override
					public Boolean call(Object s) {

						FutureTarget<File> target = Glide.with(IMECImageGralleryPagerActivity.this).load(url)
								.downloadOnly(500, 500);// 将网络图片下载到本地
						try {
							return DemoUtils.saveImage(target.get().getAbsolutePath());

						} catch (Exception e) {
							e.printStackTrace();
							return false;
						}
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<Boolean>() {
					@Override
					public void call(Boolean aBoolean) {


					}
				});

	}
	/**
	 * Copies the local video file on the io scheduler. Exceptions become false, which the
	 * subscriber does not act on.
	 */
	private void saveVideo(final String localUrl) {

		Single.just(null)
				.map(new Func1<Object, Boolean>() {
					@Override
					public Boolean call(Object s) {
						try {
							return DemoUtils.saveMp4(localUrl);

						} catch (Exception e) {
							e.printStackTrace();
							return false;
						}
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<Boolean>() {
					@Override
					public void call(Boolean aBoolean) {


					}
				});
	}

	/**
	 * Closes the cursor the adapter reads from. Nothing may touch mCursor after this point.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mPager = null;
		if (mCursor != null) {
			mCursor.close();
		}
		mCursor = null;
		System.gc();
	}

	/**
	 * Serves pages from one of two sources: the single message set through setRXMessage, or rows
	 * of the shared cursor. FragmentStatePagerAdapter drops the state of off-screen fragments and
	 * recreates them through getItem.
	 */
	private class ImagePagerAdapter extends FragmentStatePagerAdapter {

		private ECMessage message;
		public void setRXMessage(ECMessage ecm) {
			message = ecm;
		}

		public ImagePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return super.instantiateItem(container, position);
		}

		@Override
		public int getCount() {

			// With no cursor the count is 1 if a message was set and 0 otherwise. With a cursor it
			// is the row count, which can be 0.
			if(mCursor == null ) {
				return message != null ? 1 : 0 ;
			}
			return mCursor.getCount();
		}

		@Override
		public Fragment getItem(int position) {
			ECMessage message = this.message;
			// In single-message mode, page 0 uses the stored message. Any other case reads the
			// cursor row at that position.
			if(message != null && position == 0) {
			}else {

				// The cursor is shared, so it must be moved to the row before packageMessage
				// copies the row's columns into the new message.
				mCursor.moveToPosition(position);
				message = ECMessage.createECMessage(ECMessage.Type.FILE);
				message.setType(ECMessage.Type.FILE);
				DBECMessageTools.getInstance().packageMessage(mCursor, message);


			}
			return IMImageGalleryFragment.newInstance(message);
		}

		/**
		 * Rebuilds the message for a page in the same way as getItem. The save button and the exit
		 * animation use it to act on the current page.
		 */
		public ECMessage getECMessage(int position) {
			if(this.message != null && position == 0) {
				return this.message;
			}
			mCursor.moveToPosition(position);
			ECMessage message = ECMessage.createECMessage(ECMessage.Type.FILE);
			DBECMessageTools.getInstance().packageMessage(mCursor, message);
			return message;
		}
	}


	@Override
	public boolean enableConvertFromTranslucent() {
		return true;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The position saved here is read back in onCreate under STATE_POSITION.
		outState.putInt(STATE_POSITION, mPager.getCurrentItem());
	}

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * Fragments implement this to report the size of the picture they show. onPreviewFinish uses
	 * it to fit the exit animation to the image's aspect ratio.
	 */
	public static interface OnImageViewCallBack {
		public int getImageWidth();
		public int getImageHeight();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		// Only ACTION_DOWN of the back key is taken, and it is consumed so the exit animation runs
		// instead of an immediate finish. The matching ACTION_UP goes to super.
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			LogUtil.d("dispatchKeyEvent");
			onPreviewFinish();
			return true;
		}

		return super.dispatchKeyEvent(event);
	}

	/**
	 * 开始退出预览动画
	 */
	private void onPreviewFinish() {

		// Starts from the thumbnail bounds in the intent. These are replaced if the preview
		// listener reports where the current message's thumbnail now is.
		int finalLeft, finalTop, finalWidth, finalHeight;
		finalLeft = mLeft;
		finalTop = mTop;
		finalWidth = mWidth;
		finalHeight = mHeight;
		if (ImagePreViewMgr.mOnPreviewImageListener != null) {
			ECMessage message = mAdapter
					.getECMessage(mPager.getCurrentItem());
			String msgId = message.getMsgId();
			ImagePreViewMgr.ImageEntry entry = ImagePreViewMgr.mOnPreviewImageListener
					.onPreviewImage(msgId);
			if (entry != null) {
				finalLeft = entry.left;
				finalTop = entry.top;
				finalWidth = entry.width;
				finalHeight = entry.height;
			}
			// The static listener is cleared after one use, so a later exit falls back to the
			// intent bounds.
			ImagePreViewMgr.mOnPreviewImageListener = null;
			LogUtil.v(TAG, "jorstin set mOnPreviewImageListener nil ");
		}

		mPagerWidth = mPageRootView.getWidth();
		mPagerHeight = mPageRootView.getHeight();

		// instantiateItem returns the fragment already attached for the current page. Any
		// exception is swallowed and leaves the previous image size in place.
		try {
			Fragment fragment = (Fragment) mAdapter.instantiateItem(mPager,
					mPager.getCurrentItem());
			if (fragment != null
					&& fragment instanceof OnImageViewCallBack) {
				mImageWidth = ((OnImageViewCallBack) fragment)
						.getImageWidth();
				mImageHeight = ((OnImageViewCallBack) fragment)
						.getImageHeight();
				LogUtil.d(TAG, "onImageSize mImageWidth " + mImageWidth + " mImageHeight " + mImageHeight);
			}
		} catch (Exception e) {

		}

		// Scales the image to the root width to get its displayed height. For example, a root of
		// 1080x1920 and an image of 540x1920 give scale 2.0 and height 3840. That is more than
		// 1920 and less than 2.5×1920=4800, so with one page finalHeight is halved (×1920/3840),
		// and the pager height is clamped to 1920.
		if(mImageWidth > 0 && mImageHeight > 0) {

			float scale = (float) mPagerWidth / (float) mImageWidth;
			mPagerHeight = (int) ((mImageHeight) * scale);
			LogUtil.d(TAG, "onPreviewFinish mImageHeight * scale , mPagerHeight " + mPagerHeight);
			if(mPagerHeight > mPageRootView.getHeight()) {
				float a = 2.5f ;
				float height = mPageRootView
						.getHeight() * a;
				if(mPagerHeight < height &&  mAdapter.getCount() == 1 ) {
					finalHeight =  (finalHeight * mPageRootView
							.getHeight()) / mPagerHeight;
				}

				mPagerHeight = mPageRootView.getHeight();
				LogUtil.d(TAG, "onPreviewFinish mPagerHeight > mPageRootView.getHeight then , mPagerHeight " + mPagerHeight);
			}

		}


		mPreviewAnimation.setImageViewSize(mPagerWidth, mPagerHeight);
		mPreviewAnimation.setPreviewParams(finalLeft, finalTop,
				finalWidth, finalHeight);
		// Controls are hidden as the animation starts. At the end the parent view is hidden and
		// finish is posted, so it runs after the animation callback returns.
		// overridePendingTransition(0, 0) stops a window transition from playing on top of the
		// custom one.
		mPreviewAnimation.startExitAnimation(mPageRootView, mPreviewHolder,new ImagePreviewAnimation.OnImagePreviewAnimationListener() {
			@Override
			public void onAnimationStart() {
				mPageControlView.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationEnd() {

				((ViewGroup) mPageRootView.getParent()).setVisibility(View.GONE);
				mHandler.post(new Runnable() {

					@Override
					public void run() {
						finish();
						overridePendingTransition(0, 0);
					}
				});
			}
		},new ImagePreviewAnimation.OnImagePreviewBackListener() {

			@Override
			public void onFinalBounds(int left, int top, int right,
					int bottom) {
				LogUtil.d(TAG, "onFinalBounds " + "left " + left + " , top " + top + " , width " + right + " , height " + bottom);
				// View.setClipBounds exists only from API 18, so older devices run the animation
				// without clipping.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
					mPageRootView.setClipBounds(new Rect(left,top,right,bottom));
				}
			}
		});
	}

	/**
	 * Public entry point that closes the viewer with the same exit animation as the back key.
	 */
	public void onFinish() {

		onPreviewFinish();
	}

	public void handleLongClickEvent(ECMessage message) {
	}

	@Override
	protected boolean isEnableSwipe() {
		return false;
	}

	@Override
	protected void onStart() {
		super.onStart();

		// The enter animation runs only on a fresh start (mBundle null). It waits for the first
		// pre-draw so the root view has a measured size. Returning false from onPreDraw skips that
		// frame, and the listener removes itself so it fires once. The controls appear when the
		// animation ends; in every other case they are shown at once.
		if (mStartPreview == false) {
			mStartPreview = true;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
				mTop = getIntent().getIntExtra("img_gallery_top", 0);
				mLeft = getIntent().getIntExtra("img_gallery_left", 0);
				mWidth = getIntent().getIntExtra("img_gallery_width", 0);
				mHeight = getIntent().getIntExtra("img_gallery_height", 0);
				mPreviewAnimation.setPreviewParams(mLeft, mTop, mWidth,
						mHeight);
				if (mBundle == null) {
					mPageRootView.getViewTreeObserver().addOnPreDrawListener(
							new ViewTreeObserver.OnPreDrawListener() {
								@Override
								public boolean onPreDraw() {
									mPageRootView.getViewTreeObserver()
											.removeOnPreDrawListener(this);
									mPagerWidth = mPageRootView.getWidth();
									mPagerHeight = mPageRootView.getHeight();
									mPreviewAnimation.setImageViewSize(mPagerWidth,
											mPagerHeight);
									mPreviewAnimation
											.startEnterAnimation(
													mPageRootView,
													mPreviewHolder,
													new ImagePreviewAnimation.OnImagePreviewAnimationListener() {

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
					return;
				}
			}
		}
		if(mPageControlView != null) {
			mPageControlView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();

		// Puts back the page last selected in onPageSelected and refreshes the indicator to match.
		mPager.setCurrentItem(pagerPosition);
		initIndicatorIndex(pagerPosition);
	}

}
