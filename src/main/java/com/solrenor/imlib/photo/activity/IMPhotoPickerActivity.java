/*
 * Lets the user pick images from the device's photo folders, or take a new one with the camera,
 * and hands the chosen file paths back to the caller. onCreate reads the intent extras, shows a
 * loading dialog and asks the presenter for photos. The presenter answers through onGetPhotos,
 * which fills the grid with the first directory and wires up the folder and grid clicks. Tapping a
 * grid cell or taking a photo returns at once; check boxes only update the commit button; previews
 * run in IMPickImagesActivity and come back through onActivityResult. Every exit path goes through
 * returnData, which sends mSelectList under KEY_RESULT and finishes.
 */
package com.solrenor.imlib.photo.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.base.IMBaseECSuperActivity;
import com.solrenor.imlib.chatting.weight.IMTopBar;
import com.solrenor.imlib.photo.adapter.IMFloderAdapter;
import com.solrenor.imlib.photo.adapter.IMPhotoAdapter;
import com.yuntongxun.plugin.common.common.dialog.ECProgressDialog;
import com.yuntongxun.plugin.common.common.utils.EasyPermissionsEx;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;
import com.yuntongxun.plugin.photopicker.photopicker.PhotosCache;
import com.yuntongxun.plugin.photopicker.photopicker.model.Photo;
import com.yuntongxun.plugin.photopicker.photopicker.model.PhotoDirectory;
import com.yuntongxun.plugin.photopicker.photopicker.presenter.IPhotoPickerView;
import com.yuntongxun.plugin.photopicker.photopicker.presenter.PhotoPickerPresenter;
import com.yuntongxun.plugin.photopicker.photopicker.utils.PhotoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, so the loaded directories arrive here through onGetPhotos. It also
 * receives top bar clicks and the adapter's photo and check box callbacks.
 */
public class IMPhotoPickerActivity extends IMBaseECSuperActivity<IPhotoPickerView, PhotoPickerPresenter> implements
		IPhotoPickerView, View.OnClickListener, IMPhotoAdapter.PhotoClickCallBack {
	// 全部图片文件夹的名称
	private static final String ALL_PHOTO = "全部图片";
	/**
	 * 单选
	 */
	public static final int MODE_SINGLE = 0;
	/**
	 * 多选,带多选框
	 */
	public static final int MODE_MULTI = 1;
	// 请求加载系统照相机
	public static final int REQUEST_CAMERA = 1;
	// 请求查看大图
	private static final int CODE_FOR_PIC_BIG_PREVIEW = 2;

	// 照片wall
	private GridView mGridView;
	// 选中的路径
	private ArrayList<String> mSelectList = new ArrayList<>();
	/**
	 * The same list object is handed to mPhotoAdapter, so switching folders clears and refills it
	 * in place rather than building a new adapter.
	 */
	private List<Photo> mPhotoLists = new ArrayList<>();
	private TextView btn_right;
	private TextView mPhotoNumTV, mPhotoNameTV;
	private IMPhotoAdapter mPhotoAdapter;
	/**
	 * Target file for the camera capture, created in showCamera and read or deleted in
	 * onActivityResult.
	 */
	private File mTmpFile;
	// 是否显示照相机图标
	private boolean mIsShowCamera;
	// 相片选择模式
	private int mSelectMode;
	// 相片最大可选
	private int mMaxNum = DEFAULT_NUM;
	private ECProgressDialog mPostingdialog;

	/** 选择相片模式 **/
	public static final String EXTRA_SELECT_MODE = "select_mode";
	/** 是否显示照相机 **/
	public static final String EXTRA_SHOW_CAMERA = "is_show_camera";
	/** 最大选择图片数量 **/
	public static final String EXTRA_MAX_MUN = "max_num";

	/**
	 * Used both as the field's initial value and as the fallback when the intent carries no
	 * max_num extra.
	 */
	public static final int DEFAULT_NUM = 9;
	private String needPermissionsCamera = Manifest.permission.CAMERA;
	private String rationale = "需要访问相机的权限";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// initView must run first, because initIntentParams sets the visibility of btn_right,
			// which initView takes from the top bar.
			initView();
			initIntentParams();
			// This dialog stays up until the presenter calls onGetPhotos.
			showProcessDialog(getString(R.string.tips_loading));
			mPresenter.getPhotos(this);
		} catch (Exception e) {
			// Any failure during setup is only printed and reported by a toast; the activity stays
			// open.
			e.printStackTrace();
			ToastUtil.showMessage("设置-应用-容信-权限中开启相机、存储和麦克风，以正常使用语音、小视频、会议等功能");
		}
	}

	private void initView() {
		IMTopBar topBarView = getTopBarView();
		topBarView.setTopBarToStatus(1, R.drawable.ytx_topbar_back_bt, -1,
				R.string.picker_pic, this);
		// The top bar's right text serves as the commit button, and onClick tells it apart by the
		// id text_right.
		this.btn_right = topBarView.getRightText();
		btn_right.setOnClickListener(this);
		mGridView = (GridView) findViewById(R.id.photo_gridview);
		mPhotoNumTV = (TextView) findViewById(R.id.photo_num);
		mPhotoNameTV = (TextView) findViewById(R.id.floder_name);

		// 拦截底部栏的触摸事件
		findViewById(R.id.bottom_tab_bar).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes every touch on the bottom bar so it does not reach the
				// views beneath it.
				return true;
			}
		});
	}

	private void initIntentParams() {
		mIsShowCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false);
		// Without extras the picker runs in single mode, with no camera cell and a limit of 9.
		mSelectMode = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_SINGLE);
		mMaxNum = getIntent().getIntExtra(EXTRA_MAX_MUN, DEFAULT_NUM);
		// The commit button is shown only in multi mode; INVISIBLE keeps its space in the top bar.
		if (mSelectMode == MODE_MULTI) {
			btn_right.setVisibility(View.VISIBLE);
		} else {
			btn_right.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_rx_photo_picker;
	}

	@Override
	public PhotoPickerPresenter getPresenter() {
		return new PhotoPickerPresenter();
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (i == R.id.btn_left) {
			this.finish();
		} else if (i == R.id.text_right) {
			// The commit button replaces mSelectList with the adapter's checked paths before
			// returning them.
			mSelectList = (ArrayList<String>) mPhotoAdapter.getmSelectedPhotos();
			returnData();
		}
	}

	@Override
	public void onGetPhotos(List<PhotoDirectory> mPhotoDirectories) {
		dismissPostingDialog();
		// Element 0 is treated as the all-photos directory, so the presenter must deliver at least
		// one directory.
		List<Photo> mAllPhotos = mPhotoDirectories.get(0).getPhotos();
		mPhotoLists.addAll(mAllPhotos);
		mPhotoNumTV.setText(PhotoUtils.formatResourceString(
				getApplicationContext(), R.string.picker_photos_num, mPhotoLists.size()));

		// The adapter is created once per load; later folder switches reuse it with the refilled
		// mPhotoLists.
		mPhotoAdapter = new IMPhotoAdapter(getApplicationContext(), mPhotoLists);
		mPhotoAdapter.setIsShowCamera(mIsShowCamera);
		mPhotoAdapter.setSelectMode(mSelectMode);
		mPhotoAdapter.setMaxNum(mMaxNum);
		mPhotoAdapter.setPhotoClickCallBack(this);
		mGridView.setAdapter(mPhotoAdapter);

		// Copies the directories in their original order and marks the first as selected, so the
		// folder list opens with it highlighted.
		final List<PhotoDirectory> mFloders = new ArrayList<>();
		for (int i = 0; i < mPhotoDirectories.size(); i++) {
			if (i == 0) {
				PhotoDirectory mPhotoDirectory = mPhotoDirectories.get(i);
				mPhotoDirectory.setIsSelected(true);
				mFloders.add(0, mPhotoDirectory);
			} else {
				mFloders.add(mPhotoDirectories.get(i));
			}
		}

		mPhotoNameTV.setOnClickListener(new View.OnClickListener() {
			@TargetApi(19)
			@Override
			public void onClick(View v) {
				toggleFloderList(mFloders);
			}
		});
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is the camera cell only while the adapter shows the camera; otherwise
				// every position is a photo.
				if (mPhotoAdapter.isShowCamera()) {
					// 如果显示照相机，则第一个Grid显示为照相机，处理特殊逻辑
					if (position == 0) {
						showCamera();
					} else {
						// 正常操作
						Photo photo = mPhotoAdapter.getItem(position);
						selectPhoto(photo);
					}
				} else {
					// 正常操作
					Photo photo = mPhotoAdapter.getItem(position);
					selectPhoto(photo);
				}
			}
		});
	}

	/**
	 * 选择相机
	 */
	private void showCamera() {
		// Without the camera permission, a request is made with code 17 and no capture starts in
		// this call.
		if(EasyPermissionsEx.hasPermissions(this, needPermissionsCamera)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// resolveActivity is null when no installed app handles the capture intent, and the
			// user is told instead.
			if (intent.resolveActivity(getPackageManager()) != null) {
				mTmpFile = PhotoUtils.createFile(getApplicationContext());
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
					intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
				} else {
					ContentValues contentV = new ContentValues(1);
					contentV.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
					contentV.put(MediaStore.Images.Media.DATA, mTmpFile.getAbsolutePath());
					Uri uri = getContentResolver()
							.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentV);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
					intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
				}
				startActivityForResult(intent, REQUEST_CAMERA);
			} else {
				Toast.makeText(getApplicationContext(), R.string.picker_msg_no_camera, Toast.LENGTH_SHORT).show();
			}
		} else {
			EasyPermissionsEx.requestPermissions(this, rationale,
					17, new String[]{needPermissionsCamera});
		}
	}

	private void toggleFloderList(final List<PhotoDirectory> floders) {
		// The first call inflates the ViewStub and sets up the list, dim layer and animations;
		// later calls only toggle.
		if (!mIsFloderViewInit) {
			ViewStub stub = (ViewStub) findViewById(R.id.floder_stub);
            stub.inflate();
            View dimLayout = findViewById(R.id.dim_layout);
            mFloderListView = (ListView) findViewById(R.id.listview_floder);
			final IMFloderAdapter adapter = new IMFloderAdapter(this, floders);
            mFloderListView.setAdapter(adapter);
            mFloderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Keeps exactly one folder marked as selected before the list is redrawn.
                    for (PhotoDirectory info : floders) {
                        info.setIsSelected(false);
                    }

                    PhotoDirectory current = floders.get(position);
                    current.setIsSelected(true);

                    adapter.notifyDataSetChanged();


                    // Refills the shared list in place so mPhotoAdapter sees the chosen folder's
                    // photos.
                    mPhotoLists.clear();
					List<Photo> ps = current.getPhotos();
					mPhotoLists.addAll(ps);
					int size;
					// The camera cell appears only in the folder whose name equals ALL_PHOTO, and
					// then only if the intent asked for it.
					if(ALL_PHOTO.equals(current.getName())) {
						mPhotoAdapter.setIsShowCamera(mIsShowCamera);
						size = mPhotoLists.size();
					} else {
						mPhotoAdapter.setIsShowCamera(false);
						size = mPhotoLists.size();
					}
                    // Setting the adapter again makes the grid rebuild from the top with the new
                    // contents.
                    mGridView.setAdapter(mPhotoAdapter);
					mPhotoNumTV.setText(PhotoUtils.formatResourceString(getApplicationContext(),
							R.string.picker_photos_num, size));
					mPhotoNameTV.setText(current.getName());
                    toggle();
                }
            });
            dimLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touching the dim layer closes an open list; when the list is closed the
                    // touch is not consumed.
                    if (mIsFloderViewShow) {
                        toggle();
                        return true;
                    }
                    return false;
                }
            });

            // This must come after mFloderListView is assigned, because the slide animators target
            // it.
            initAnimation(dimLayout);
            mIsFloderViewInit = true;
		}
        toggle();

	}

    @SuppressLint("NewApi")
	AnimatorSet inAnimatorSet = new AnimatorSet();
    @SuppressLint("NewApi")
	AnimatorSet outAnimatorSet = new AnimatorSet();
    boolean mIsFloderViewInit = false;
    boolean mIsFloderViewShow = false;
    private ListView mFloderListView;
    /**
     * Hides the folder list once the closing animation has run; toggle posts it and cancels it.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mFloderListView.setVisibility(View.GONE);
        }
    };
    @SuppressLint("NewApi")
	private void initAnimation(View dimLayout) {
        int actionBarHeight = 0;
        final TypedValue value = new TypedValue();
        // If the theme has no actionBarSize, the height stays 0 and the list slides the full
        // screen height.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
        }
        // For example, a 1920 px screen with a 168 px action bar gives 1920 - 504 = 1416 px, the
        // offset the list slides in from and out to.
        int dimHeight = PhotoUtils.getHeightInPx(this) - actionBarHeight * 3;

        ObjectAnimator alphaInAnimator = ObjectAnimator.ofFloat(dimLayout, "alpha", 0f, 0.7f);
        ObjectAnimator alphaOutAnimator = ObjectAnimator.ofFloat(dimLayout, "alpha", 0.7f, 0f);

        ObjectAnimator floderInAnimator = ObjectAnimator.ofFloat(mFloderListView, "translationY", dimHeight, 0);
        ObjectAnimator floderOutAnimator = ObjectAnimator.ofFloat(mFloderListView, "translationY", 0, dimHeight);


        LinearInterpolator interpolator = new LinearInterpolator();
        // Each set slides the list and fades the dim layer together, over 300 ms at a linear rate.
        inAnimatorSet.play(floderInAnimator).with(alphaInAnimator);
        inAnimatorSet.setDuration(300);
        inAnimatorSet.setInterpolator(interpolator);

        outAnimatorSet.play(floderOutAnimator).with(alphaOutAnimator);
        outAnimatorSet.setDuration(300);
        outAnimatorSet.setInterpolator(interpolator);
    }

    @SuppressLint("NewApi")
	private void toggle() {
        // When closing, the 300 ms delay matches the animation length, so the list becomes GONE
        // just after it has slid off screen.
        if (mIsFloderViewShow) {
            outAnimatorSet.start();
            mIsFloderViewShow = false;

            // 动画结束后隐藏文件夹列表
            handler.postDelayed(runnable, 300);
        } else {
            // A pending hide is cancelled so that reopening quickly does not hide the list
            // mid-animation.
            handler.removeCallbacks(runnable);
            inAnimatorSet.start();
            mIsFloderViewShow = true;
            mFloderListView.setVisibility(View.VISIBLE);
        }


    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CAMERA) {
			// A finished capture adds the temp file's path to the selection and returns at once; a
			// cancelled one deletes the temp file.
			if (resultCode == Activity.RESULT_OK) {
				if (mTmpFile != null) {
					mSelectList.add(mTmpFile.getAbsolutePath());
					returnData();
				}
			} else {
				if (mTmpFile != null && mTmpFile.exists()) {
					mTmpFile.delete();
				}
			}
		} else if (requestCode == CODE_FOR_PIC_BIG_PREVIEW && data != null) {
			// The preview's "picklist" replaces the selection. With isFinish the picker returns at
			// once; otherwise the grid and commit button are synced to it.
			mSelectList = data.getStringArrayListExtra("picklist");
			boolean isFinish = data.getBooleanExtra("isFinish", false);
			if (isFinish) {
				returnData();
			} else {
				mPhotoAdapter.setmSelectedPhotos(mSelectList);
				mPhotoAdapter.notifyDataSetChanged();
				setCommitBtn(mSelectList);
			}
		}
	}

	/**
	 * 设置按钮状态
	 */
	public void setCommitBtn(List<String> datas) {
		// With a selection, the button is enabled and shows the count against mMaxNum, for example
		// 3 and 9. With none, it is disabled and greyed.
		if (datas != null && datas.size() > 0) {
			btn_right.setEnabled(true);
			btn_right.setVisibility(View.VISIBLE);
			btn_right.setTextColor(Color.WHITE);
			btn_right.setText(PhotoUtils.formatResourceString(getApplicationContext(),
					R.string.picker_commit_num, datas.size(), mMaxNum));
		} else {
			btn_right.setEnabled(false);
			btn_right.setText(R.string.picker_commit);
			btn_right.setTextColor(Color.GRAY);
		}
	}

	/**
	 * 选择图片操作
	 */
	private void selectPhoto(Photo photo) {
		// A null photo is ignored, leaving the selection unchanged.
		if (photo == null) {
			return;
		}

			// The path is appended to whatever mSelectList already holds, such as paths synced
			// back from a preview, and the picker returns immediately in either mode.
			String path = photo.getPath();
			mSelectList.add(path);
			returnData();
	}

	/**
	 * 返回结果数据
	 */
	private void returnData() {
		Intent data = new Intent();
		data.putStringArrayListExtra(KEY_RESULT, mSelectList);
		setResult(Activity.RESULT_OK, data);
		finish();
	}

	public static final String KEY_RESULT = "picker_result";

	protected void showProcessDialog(String msg) {
		// If a dialog is already showing, it is reused rather than stacked.
		if (null != this.mPostingdialog && this.mPostingdialog.isShowing()) {
			return;
		}
		this.mPostingdialog = new ECProgressDialog(this, msg);
		this.mPostingdialog.show();
	}

	protected void dismissPostingDialog() {
		if (null != mPostingdialog && this.mPostingdialog.isShowing()) {
			this.mPostingdialog.dismiss();
			// The field is cleared so that the next showProcessDialog creates a fresh dialog.
			this.mPostingdialog = null;
		}
	}

	@Override
	public void onPhotoClick(int position) {
		Intent intent = new Intent();
		intent.setClass(IMPhotoPickerActivity.this, IMPickImagesActivity.class);
		// 第一个要预览的图片
		intent.putExtra("extra_current_pic", mPhotoAdapter.isShowCamera() ? position-1: position);
		// 预览照片的路径
		ArrayList<String> photoPaths = new ArrayList<>();
		// Only the current folder's paths are previewed. They go through the PhotosCache singleton
		// rather than the intent, and onDestroy clears them.
		for(Photo p : mPhotoLists) {
			photoPaths.add(p.getPath());
		}
		PhotosCache.getInstance().setPhotoLists(photoPaths);
		// 选中的照片
		List<String> mSelectedPhotos = mPhotoAdapter.getmSelectedPhotos();
		// The checked paths are sent only when the adapter returns a non-null list.
		if (mSelectedPhotos != null) {
			intent.putStringArrayListExtra(
					"extra_pick_data",
					(ArrayList<String>) mSelectedPhotos);
		}

		startActivityForResult(intent, CODE_FOR_PIC_BIG_PREVIEW);
	}

	@Override
	public void onPhotoChecklClick(int position) {
		// Each check box change refreshes the commit button's count and enabled state.
		List<String> list = mPhotoAdapter.getmSelectedPhotos();
		setCommitBtn(list);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the cached path list set by onPhotoClick once the picker is gone.
		PhotosCache.getInstance().setPhotoLists((ArrayList<String>)null);
	}
}
