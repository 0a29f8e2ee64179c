/*
 * Manages the coach's certificate photo album in a grid, starting from the logged-in user's
 * comma-separated credential image URLs. Adding goes through a permission request, the picture
 * picker and an upload. Deleting removes the checked photos in edit mode. Both paths rejoin
 * photoList into one comma-separated string and send it with presenter.updateCoach, and the
 * updateCoach callback resets edit mode and posts an event. photoList is shared with the grid
 * adapter, and checkedList is filled by onCheckedChanged as boxes are ticked.
 */
package com.obnotor.golf.coach.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.jalsarex.rootlibs.permission.RequestPermissionListener;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CircleResponseBean;
import com.obnotor.golf.coach.presenter.impl.CoachImageImpl;
import com.obnotor.golf.coach.view.CoachImageView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mine.adapter.GridPhotoAdapter;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;

import java.util.ArrayList;
import java.util.List;

/*
*我的教练-相册
* */
public class MyCoachActivity extends ObnoTorActivity<CoachImageView, CoachImageImpl>
    implements CoachImageView, CompoundButton.OnCheckedChangeListener {

  List<String> paths = new ArrayList<>();
  @BindView(R.id.gv_photo) GridView gvPhoto;
  @BindView(R.id.tv_common_btn) TextView tvRight;
  @BindView(R.id.ll_delete) LinearLayout llDelete;
  @BindView(R.id.img_empty) ImageView imgEmpty;

  GridPhotoAdapter adapter;
  /**
   * Handed to the adapter by setList and then changed in place by the delete and upload paths.
   */
  List<CircleResponseBean.PhotoAlbumBean> photoList;
  /**
   * Read from the "isEdit" intent extra and passed to both the adapter and enableRightButton.
   */
  boolean isEdit = false;
  /**
   * Holds the photo objects taken from adapter.getDatas(), so removeAll in onClick matches them
   * against photoList.
   */
  List<CircleResponseBean.PhotoAlbumBean> checkedList;
  /**
   * Request code onActivityResult checks to request permissions again.
   */
  int SETTING_CODE = 0x1212;
  UserInfoBean userInfo;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    photoList = new ArrayList<>();
    checkedList = new ArrayList<>();
    isEdit = getIntent().getBooleanExtra("isEdit", false);
    userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
    // A null or empty value leaves photoList empty, so the grid shows imgEmpty; "a.jpg,b.jpg"
    // yields two photos.
    if (!TextUtils.isEmpty(userInfo.getCredentialsImages())) {
      String[] img = userInfo.getCredentialsImages().split(",");
      for (int i = 0; i < img.length; i++) {
        CircleResponseBean.PhotoAlbumBean photo = new CircleResponseBean.PhotoAlbumBean();
        photo.setPhotoUrl(img[i]);
        photoList.add(photo);
      }
    }
    settitle("资质证书");
    gvPhoto.setEmptyView(imgEmpty);
    adapter = new GridPhotoAdapter(this, onAddPicClickListener, isEdit);
    // The activity is passed as the adapter's listener; onCheckedChanged expects each button's tag
    // to be its Integer position.
    adapter.setOnClickListener(this);
    gvPhoto.setAdapter(adapter);
    adapter.setList(photoList);
    adapter.notifyDataSetChanged();
    //清除缓存，包括裁剪、压缩后的图片
    PictureFileUtils.deleteCacheDirFile(this);
    initView();
  }

  private void initView() {
    initGoBack();
    settitle("相册");
    // The button text tracks the mode: "编辑" switches to selection mode and shows the delete bar,
    // and any other text switches back.
    enableRightButton("编辑", (View v) -> {
      if (tvRight.getText().toString().equals("编辑")) {
        tvRight.setText("取消");

        adapter.setChecked(true);
        adapter.setInit(true);
        adapter.notifyDataSetChanged();
        llDelete.setVisibility(View.VISIBLE);
      } else {
        tvRight.setText("编辑");
        adapter.setChecked(false);
        adapter.notifyDataSetChanged();
        llDelete.setVisibility(View.GONE);
      }
    }, isEdit);
  }

  //权限申请
  private void initAuthority() {
    String[] AUTHS =
        new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA };
    // Only onPass opens the picker; on refusal the dialog offers a way into the permission
    // settings page.
    requestPermission("xiangjixiangce", AUTHS, new RequestPermissionListener() {
      @Override public void onPass(String[] permissions) {
        PictureSelector.create(MyCoachActivity.this)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style)
            .maxSelectNum(9)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(PictureConfig.MULTIPLE)
            .previewImage(true)
            .enablePreviewAudio(true)
            .isCamera(true)
            .imageFormat(".JPEG")
            .isZoomAnim(true)
            .sizeMultiplier(0.5f)
            .enableCrop(false)
            .compress(true)
            .glideOverride(160, 160)
            .withAspectRatio(4, 3)
            .hideBottomControls(false)
            .isGif(true)
            .freeStyleCropEnabled(false)
            .circleDimmedLayer(false)
            .showCropFrame(false)
            .minimumCompressSize(100)
            .synOrAsy(true)
            .isDragFrame(false)
            .forResult(PictureConfig.CHOOSE_REQUEST);
      }

      @Override public void onUnPass(String[] permissions) {
        AlertDialog.newBuilder(MyCoachActivity.this)
            .setCancelable(false)
            .setTitle(R.string.permission_title_permission_failed)
            .setMessage(R.string.permission_message_permission_failed)
            .setPositiveButton(R.string.permission_setting, new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                //关于权限开启
                startActivity(new Intent(MyCoachActivity.this, MallHomeWebActivity.class).putExtra("type", "10"));
                dialog.dismiss();
              }
            })
            .setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            })
            .show();
      }
    }, "开启存储、相机权限后，用于图片上传功能使用！");
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful picker result is uploaded; a cancelled pick or another request code skips
    // this block.
    if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
      List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
      paths.clear();
      presenter.uploadImages(selectList);
    }
    //从设置页返回后重新申请权限
    if (requestCode == SETTING_CODE) {
      initAuthority();
    }
  }

  @Override protected void createPresenter() {
    presenter = new CoachImageImpl();
  }

  @OnClick(R.id.btn_delete)
  public void onClick() {
    // An empty selection only shows a toast and sends nothing.
    if (checkedList == null || checkedList.size() == 0) {
      toast("请选择要删除的图片");
    } else {
      // Removal happens before the presenter call; the grid is refreshed only later, in
      // updateCoach.
      photoList.removeAll(checkedList);
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < photoList.size(); i++) {
        // Only the last URL goes without a trailing comma, e.g. photos a, b and c with b checked
        // send "a,c"; removing every photo sends "".
        if (photoList.size() - 1 == i) {
          sb.append(photoList.get(i).getPhotoUrl());
        } else {
          sb.append(photoList.get(i).getPhotoUrl() + ",");
        }
      }
      presenter.updateCoach(sb.toString());
    }
  }

  private GridPhotoAdapter.onAddPicClickListener onAddPicClickListener =
      new GridPhotoAdapter.onAddPicClickListener() {
        @Override public void onAddPicClick() {
          initAuthority();
        }
      };

  /**
   * Appends each comma-separated URL in imgs, then rejoins the whole list, e.g. existing "a" plus
   * "x,y" sends "a,x,y".
   */
  @Override public void getImgUrls(String imgs) {

    String[] imgLists = imgs.split(",");
    for (int i = 0; i < imgLists.length; i++) {
      CircleResponseBean.PhotoAlbumBean photoAlbumBean = new CircleResponseBean.PhotoAlbumBean();
      photoAlbumBean.setPhotoUrl(imgLists[i]);
      photoList.add(photoAlbumBean);
    }

    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < photoList.size(); i++) {
      if (photoList.size() - 1 == i) {
        sb.append(photoList.get(i).getPhotoUrl());
      } else {
        sb.append(photoList.get(i).getPhotoUrl() + ",");
      }
    }
    presenter.updateCoach(sb.toString());
  }

  /**
   * Clears the selection, puts the adapter back into view mode over photoList, and posts
   * EventNoticeBean 16388.
   */
  @Override public void updateCoach(String data) {
    checkedList.clear();
    adapter.setList(photoList);
    tvRight.setText("编辑");
    adapter.setChecked(false);
    adapter.setInit(true);
    adapter.notifyDataSetChanged();
    llDelete.setVisibility(View.GONE);
    EventBusUtil.post(new EventNoticeBean(16388));
  }

  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    Object tag = buttonView.getTag();
    // Buttons without an Integer tag are ignored; the tag indexes adapter.getDatas().
    if (tag != null && (tag instanceof Integer)) {
      int position = (int) tag;
      CircleResponseBean.PhotoAlbumBean photoAlbumBean =
          adapter.getDatas().get(position);
      if (isChecked) {
        checkedList.add(photoAlbumBean);
        buttonView.setSelected(true);
      } else {
        buttonView.setSelected(false);
        // remove drops the first entry equal to the photo, undoing the add made when it was
        // checked.
        checkedList.remove(photoAlbumBean);
      }
    }
  }

  @Override protected int attachLayoutRes() {
    return R.layout.act_photo;
  }
}
