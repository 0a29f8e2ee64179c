/*
 * Collects a caddie's membership application (club, name, phone, ID number, caddie number and a
 * front-facing photo) and submits it through the DataImpl presenter. The form is prefilled from
 * the logged-in user's profile and from intent extras. A club passed in the intent locks the club
 * choice; otherwise the club comes back from SearchClubActivity under request code STADIUM. The
 * photo is picked with PictureSelector after a permission request and uploaded by the presenter.
 * The URL it returns through getImgUrls is kept in ImageStr, which submission requires. Either
 * success callback shows a toast and closes the screen.
 */
package com.obnotor.golf.real_name.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.permission.RequestPermissionListener;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CaddieClubBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.activity.SearchClubActivity;
import com.obnotor.golf.course.bean.ClubBean;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.real_name.bean.RealNameBean;
import com.obnotor.golf.real_name.presenter.impl.DataImpl;
import com.obnotor.golf.real_name.presenter.view.DataView;
import com.obnotor.golf.view.ClearEditText;
import com.obnotor.golf.view.CommonItem;

import java.util.List;

public class CaddieDataActivity
        extends ObnoTorActivity<DataView, DataImpl>
        implements DataView, CompoundButton.OnCheckedChangeListener {
	CaddieClubBean caddieClubBean;
	/**
	 * Request code for the club search. onActivityResult checks it before resultCode, so a
	 * cancelled search that returns null data changes nothing.
	 */
	public static  int STADIUM = 1002;//球场返回码
	@BindView(R.id.text_clud)
	CommonItem textClud;
	@BindView(R.id.text_name)
	CommonItem textName;
	@BindView(R.id.text_phone)
	CommonItem textPhone;
	@BindView(R.id.text_id)
	CommonItem textId;
	@BindView(R.id.edit_number)
	ClearEditText editNumber;
	@BindView(R.id.iv_coursevip_cardface)
	ImageView ivCoursevipCardface;
	UserInfoBean userInfo;
	@Override
	protected int attachLayoutRes() {
		return R.layout.act_caddie_data;
	}
	/**
	 * Holds the first URL returned by the upload. While it is empty, submit refuses with a toast.
	 */
	String ImageStr="";

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initGoBack();
		settitle("球童入会");
		// A club passed in as "bean" fixes the club: its id and nickname are used and the arrow is
		// hidden. Tapping the club row later returns early.
		caddieClubBean= (CaddieClubBean) getIntent().getSerializableExtra("bean");
		if (caddieClubBean!=null){
			clubId=caddieClubBean.getClubId();
			textClud.titleTv.setText(caddieClubBean.getNickName());
			textClud.rightImgView.setVisibility(View.GONE);
		}
		// Requires a logged-in user, whose real name, ID card number and serial number prefill the
		// form.
		userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
		textName.titleTv.setText(userInfo.getRealname());
		textId.titleTv.setText(userInfo.getIdCardNumber());
		editNumber.setText(userInfo.getSerialNumber());
		// The phone row is filled from the current user's uid.
		textPhone.titleTv.setText(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getUid()));

		// Non-null "name" and "id" extras override the profile values set just above, so this
		// block must stay after them.
		if (getIntent().getStringExtra("name") != null) {
			textName.titleTv.setText(getIntent().getStringExtra("name"));

		}
		if (getIntent().getStringExtra("id") != null) {
			textId.titleTv.setText(getIntent().getStringExtra("id"));

		}

	}

	/**
	 * Club id sent on submit, set from the passed-in bean or the search result. Validation checks
	 * the displayed club text, not this value.
	 */
	String clubId="";

	@OnClick({R.id.ll_course_search_btn, R.id.tv_coursevip_submit, R.id.text_clud})
	public void onViewClicked(View view) {
		Intent intent = new Intent();
		switch (view.getId()) {
			case R.id.ll_course_search_btn:
				initAuthority();

				break;
			case R.id.text_clud:
				if (caddieClubBean!=null){
					return;
				}
				intent.setClass(this, SearchClubActivity.class);
				startActivityForResult(intent,STADIUM);
				break;
			case R.id.tv_coursevip_submit:
				// Checks run in form order and stop at the first gap with a toast. The club counts
				// as unset when its text is empty or still shows the placeholder.
				if (TextUtils.isEmpty(textClud.titleTv.getText().toString())
						|| textClud.titleTv.getText().toString().equals("选择球会")){
					toast("请选择球场");
					return;
				}
				if (TextUtils.isEmpty(textName.titleTv.getText().toString())){
					toast("请填写姓名");
					return;
				}
				if (TextUtils.isEmpty(textPhone.titleTv.getText().toString())){
					toast("请填写手机号");
					return;
				}
				if (TextUtils.isEmpty(textId.titleTv.getText().toString())){
					toast("请填写身份证号");
					return;
				}
				if (TextUtils.isEmpty(editNumber.getText().toString())){
					toast("请填写球童编号");
					return;
				}
				if (TextUtils.isEmpty(ImageStr)){
					toast("请上传本人正面照");
					return;
				}
				// Argument order is club id, ID number, name, caddie number, image URL, phone. The
				// presenter reports success through application.
				presenter.application(clubId,textId.titleTv.getText().toString(),textName.titleTv.getText().toString(),editNumber.getText().toString(),ImageStr,textPhone.titleTv.getText().toString());
				break;
		}
	}

	/**
	 * Asks for storage and camera permissions. On pass, it opens a single-image gallery with a
	 * camera button, compression on and cropping off, returning under request code 188. On
	 * refusal, it shows a dialog that cannot be cancelled.
	 */
	private void initAuthority() {
		requestPermission("xiangjixiangce",
				new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
				new RequestPermissionListener() {
					@Override
					public void onPass(String[] deniedPermissions) {
						PictureSelector.create(CaddieDataActivity.this)
								.openGallery(PictureMimeType.ofImage())
								.theme(R.style.picture_default_style)//主题
								.imageSpanCount(4)// 每行显示个数
								.selectionMode(PictureConfig.SINGLE)//多选 or 单选
								.previewImage(true)// 是否可预览图片
								.enablePreviewAudio(true) // 是否可播放音频
								.isCamera(true)// 是否显示拍照按钮
								.imageFormat(".JPEG")//"JPG","GIF","BMP","PNG","JPEG"
								.isZoomAnim(true)// 图片列表点击 缩放效果 默认true
								.sizeMultiplier(0.5f)  //列表缩略图缩放比例
								.enableCrop(false)//是否裁剪
								.compress(true)// 是否压缩
								.glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
								.withAspectRatio(4, 3)   //裁剪比例
								.hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
								.isGif(true)// 是否显示gif图片
								.freeStyleCropEnabled(false)// 裁剪框是否可拖拽
								.circleDimmedLayer(false)// 是否圆形裁剪
								.showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
								.minimumCompressSize(100)// 小于100kb的图片不压缩
								.synOrAsy(true)//同步或异步压缩
								.isDragFrame(false)// 是否可拖动裁剪框(固定)
								.forResult(188);//结果回调onActivityResult code
					}

					@Override
					public void onUnPass(String[] deniedPermissions) {
						AlertDialog.
								newBuilder(CaddieDataActivity.this)
								.setCancelable(false)
								.setTitle(R.string.permission_title_permission_failed)
								.setMessage(R.string.permission_message_permission_failed)
								.setPositiveButton(R.string.permission_setting, new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										// The positive button opens MallHomeWebActivity with type
										// "10" and then dismisses the dialog.
										startActivity(new Intent(CaddieDataActivity.this, MallHomeWebActivity.class)
												.putExtra("type", "10"));
										dialog.dismiss();
									}
								})
								.setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).show();

					}
				}, "开启存储、相机权限后，用于图片上传功能使用！");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// The club result is handled whatever the resultCode; only the photo result (188) requires
		// RESULT_OK.
		if (requestCode == STADIUM) {
			if (data != null) {
				ClubBean clubBean = (ClubBean) data.getSerializableExtra("club");
				if (clubBean != null) {
					textClud.titleTv.setText(clubBean.getClubName());
					// The club id is turned into a string with String.valueOf because clubId and
					// the submit call use strings.
					clubId =String.valueOf(clubBean.getClubId());
				}else {
					toast("数据有误，请重新选择");
				}
			}
		} else if (resultCode == RESULT_OK) {
			if (requestCode==188){
				// The selected media list goes to the presenter for upload, and the resulting URLs
				// come back through getImgUrls.
				List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
				presenter.uploadImages(media);
			}
		}
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

	}

	@Override
	public void detail(RealNameBean bean) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		hideSoftKeyboard();
	}


	@Override
	public void getImgUrls(String url) {
		// The URL string is split on commas and only the first entry is shown and kept; for
		// example, "a.jpg,b.jpg" stores "a.jpg". An empty string splits into one empty entry, so
		// ImageStr stays empty and submit still refuses.
		String[]urls =url.split(",");
		GlideApp.with(this).load(urls[0])
				.error(R.mipmap.bg_default)
				.placeholder(R.mipmap.bg_default)
				.into(ivCoursevipCardface);
		ImageStr=urls[0];
	}

	/**
	 * Both success callbacks toast and finish, ending the form.
	 */
	@Override
	public void coachApplication(String result) {
		toast("提交成功");
		finish();
	}

	@Override
	public void application(String result) {
		toast("提交成功");
		finish();

	}

	@Override
	public void onResume() {
		super.onResume();
		// The soft keyboard is hidden each time the screen returns to the foreground.
		hideSoftKeyboard();
	}

	@Override
	protected void createPresenter() {
		// Creates the DataImpl presenter that the click and result handlers call.
		presenter = new DataImpl();

	}
}
