/*
 * Shows a photo album grid in one of two modes, chosen by the "isEdit" extra. One mode is a
 * read-only album of another user, passed in the intent. The other is the logged-in user's own
 * album, loaded through the presenter, where photos can be added, multi-selected and deleted. The
 * presenter answers through the MineInfoView callbacks getPhoto, addPhoto and deletePhoto, and
 * each successful add or delete ends in a fresh getPhoto load. photoList, bigImage and checkedList
 * are shared by all these paths: bigImage holds photo URLs in photoList order for the full-screen
 * pager, and checkedList holds the beans ticked for deletion.
 */
package com.obnotor.golf.mine.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CircleResponseBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mine.adapter.GridPhotoAdapter;
import com.obnotor.golf.mine.adapter.PhotoPersonAdapter;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.UserInfoImpl;
import com.obnotor.golf.mine.view.MineInfoView;
import com.obnotor.golf.photopreview.activity.ImagePagerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyPhotoActivity extends ObnoTorActivity<MineInfoView, UserInfoImpl> implements MineInfoView, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.gv_photo)
    GridView gvPhoto;
    @BindView(R.id.ll_delete)
    LinearLayout llDelete;
    @BindView(R.id.tv_common_btn)
    TextView tvRight;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;

    /**
     * Starts empty in onCreate, then is either replaced by the intent's list (view mode) or
     * refilled in place by getPhoto (edit mode).
     */
    List<CircleResponseBean.PhotoAlbumBean> photoList;
    /**
     * Compressed file paths of the latest picker selection; it is reused and cleared on every
     * picker result.
     */
    List<String> paths = new ArrayList<>();
    /**
     * Entry i is the URL of photoList entry i, so a grid position can be turned into a pager
     * index.
     */
    List<String> bigImage = new ArrayList<>();
    /**
     * Beans ticked through the adapter's checkboxes; it is cleared after a successful delete.
     */
    List<CircleResponseBean.PhotoAlbumBean> checkedList;
    GridPhotoAdapter adapter;
    PhotoPersonAdapter personAdapter;
    boolean isEdit = false;
    int SETTING_CODE = 4626;
    UserInfoBean userInfo;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_photo;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoList=new ArrayList<>();
        checkedList = new ArrayList<>();
        // Edit mode defaults to false when the extra is absent.
        isEdit = getIntent().getBooleanExtra("isEdit", false);

        // A null result means no user is logged in, and then the read-only branch below runs even
        // when isEdit is true.
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        //用户已登录
        if (userInfo != null) {
            if (!isEdit) {
                //查看别人的相册
                photoList = (List<CircleResponseBean.PhotoAlbumBean>) getIntent().getSerializableExtra("photo");
                for (CircleResponseBean.PhotoAlbumBean bean : photoList) {
                    bigImage.add(bean.getPhotoUrl());
                }
                personAdapter = new PhotoPersonAdapter(this, photoList);
                // The empty view makes imgEmpty show whenever the adapter has no items.
                gvPhoto.setEmptyView(imgEmpty);
                gvPhoto.setAdapter(personAdapter);

            } else if (isEdit) {
                //查看自己的相册
                presenter.getPhoto(userInfo.getUserId());
                adapter = new GridPhotoAdapter(this, onAddPicClickListener, isEdit);
                // The activity itself receives checkbox changes, handled in onCheckedChanged.
                adapter.setOnClickListener(this);
                gvPhoto.setAdapter(adapter);
            }

        } else {
            //如果用户没有登录，查看别人的相册
            photoList = (List<CircleResponseBean.PhotoAlbumBean>) getIntent().getSerializableExtra("photo");
            for (CircleResponseBean.PhotoAlbumBean bean : photoList) {
                bigImage.add(bean.getPhotoUrl());
            }
            personAdapter = new PhotoPersonAdapter(this, photoList);
            gvPhoto.setEmptyView(imgEmpty);
            gvPhoto.setAdapter(personAdapter);
        }
        initView();
    }

    private void initView() {
        initGoBack();
        settitle("相册");
        // The right button is enabled with the isEdit flag, and its handler uses adapter, which is
        // only created in edit mode.
        enableRightButton("编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button label is the toggle state: the first label turns on checkboxes and
                // the delete bar, and the second turns both off.
                if (tvRight.getText().toString().equals("编辑")) {
                    tvRight.setText("取消");
                    adapter.setChecked(true);
                    adapter.notifyDataSetChanged();
                    llDelete.setVisibility(View.VISIBLE);
                } else {
                    tvRight.setText("编辑");
                    adapter.setChecked(false);
                    adapter.notifyDataSetChanged();
                    llDelete.setVisibility(View.GONE);
                }
            }

        }, isEdit);
        gvPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                intent.setClass(MyPhotoActivity.this, ImagePagerActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("urls", (Serializable) bigImage);
                // In edit mode grid position p maps to URL p - 1; for example, tapping position 3
                // opens bigImage index 2.
                if (isEdit) {
                    intent.putExtra("position", position - 1);
                } else if (!isEdit) {
                    intent.putExtra("position", position);
                }
                startActivity(intent);

            }
        });
    }

    /**
     * Fired by the adapter's add-picture cell; it leads to the permission check and then the
     * picker.
     */
    private GridPhotoAdapter.onAddPicClickListener onAddPicClickListener = new GridPhotoAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //添加图片
            initAuthority();
        }
    };

    private void initAuthority() {

        // Asks for storage and camera permissions together; onPass opens the picker, and onUnPass
        // shows a dialog with a settings-page option.
        requestPermission("xiangjixiangce", new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new RequestPermissionListener() {
            @Override
            public void onPass(String[] permissions) {

                // Multi-select gallery of 1 to 9 images with a camera entry and compression on;
                // the choice comes back in onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(MyPhotoActivity.this)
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

            @Override
            public void onUnPass(String[] permissions) {
                AlertDialog.newBuilder(MyPhotoActivity.this)
                        .setCancelable(false)
                        .setTitle(R.string.permission_title_permission_failed)
                        .setMessage(R.string.permission_message_permission_failed)
                        .setPositiveButton(R.string.permission_setting, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                startActivity(new Intent(MyPhotoActivity.this, MallHomeWebActivity.class).putExtra("type","10"));
                                d.dismiss();

                            }
                        })
                        .setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                d.dismiss();
                            }
                        })
                        .show();

            }
        }, "开启存储、相机权限后，用于图片上传功能使用！");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful picker result is uploaded; a cancelled picker leaves the album
        // unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case PictureConfig.CHOOSE_REQUEST:
                    // 上传到相册
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    paths.clear();
                    if (!CollectionUtil.isEmpty(list)) {
                        for (LocalMedia media : list) {
                            // The compressed path is taken because the picker was opened with
                            // compress(true).
                            paths.add(media.getCompressPath());
                        }
                        // Maps the user type to the upload type: "1" gives "3", "2" gives "1", and
                        // any other value keeps "2".
                        String type = "2";
                        if (userInfo.getUserType().equals("1")) {
                            type = "3";
                        } else if (userInfo.getUserType().equals("2")) {
                            type = "1";
                        }
                        // On success the presenter calls addPhoto, which reloads the album.
                        presenter.addPhotos(userInfo.getUserId(), type, paths);
                    }
                    break;
            }
        }
        // Checked whatever the resultCode is, so returning from this request always re-runs the
        // permission flow.
        if (requestCode == SETTING_CODE) {
            //直接调用打开相册方法
            initAuthority();
        }
    }

    @Override
    public void updateInfo() {
    }


    @Override
    public void getPhoto(List<CircleResponseBean.PhotoAlbumBean> photo) {
        // Setting the empty view here covers edit mode, where onCreate did not set it.
        gvPhoto.setEmptyView(imgEmpty);
        // A null list keeps the current grid and lists as they are.
        if (photo != null) {
            photoList.clear();
            bigImage.clear();
            // bigImage is rebuilt in the same order as photoList so pager indexes stay aligned
            // with the grid.
            for (CircleResponseBean.PhotoAlbumBean bean : photo) {
                bigImage.add(bean.getPhotoUrl());
            }
            photoList.clear();
            photoList.addAll(photo);
            adapter.setList(photoList);
            adapter.notifyDataSetChanged();
            // Clears the picker's cache directory once the refreshed album is shown.
            PictureFileUtils.deleteCacheDirFile(MyPhotoActivity.this);
        }

    }

    @Override
    public void addPhoto() {
        // Called after an upload; fetching the album again makes the grid show the new photos.
        presenter.getPhoto(userInfo.getUserId());
    }

    @Override
    public void deletePhoto(String result) {
        // Only the exact string "onSuc" counts as success; any other text is shown in the failure
        // toast.
        if (result.equals("onSuc")) {
            photoList.removeAll(checkedList);
            bigImage.removeAll(checkedList);
            checkedList.clear();
            adapter.setInit(true);
            // The reload through getPhoto replaces photoList and bigImage with the server's copy.
            presenter.getPhoto(userInfo.getUserId());
            adapter.notifyDataSetChanged();

        } else {
            toast("删除失败 " + result);
        }

    }

    @Override
    protected void createPresenter() {
        presenter = new UserInfoImpl();
    }

    @OnClick(R.id.tv_delete)
    public void onClick() {
        // With nothing ticked, no request is sent.
        if (checkedList == null || checkedList.size() == 0) {
            toast("请选择要删除的图片");
            return;
        }
        // IDs are joined with a trailing comma, e.g. IDs 12 and 15 give "12,15,".
        StringBuilder photoId = new StringBuilder();
        for (CircleResponseBean.PhotoAlbumBean bean : checkedList) {
            photoId.append(bean.getPhotoId() + ",");
        }
        presenter.deletePhotos(photoId.toString());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checkbox tag carries its grid item's index into adapter.getDatas(); views without an
        // Integer tag are ignored.
        Object o = buttonView.getTag();
        if (o != null && (o instanceof Integer)) {
            Integer position = (Integer) o;
            CircleResponseBean.PhotoAlbumBean gridImageItem = adapter.getDatas().get(position);
            if (isChecked) {
                checkedList.add(gridImageItem);
                buttonView.setSelected(true);
            } else {
                buttonView.setSelected(false);
                // Removal relies on the bean's equality, so unticking drops the matching bean that
                // was added on ticking.
                checkedList.remove(gridImageItem);
            }
            Log.e("photo", "checklist  " + checkedList.toString());
        }
    }
}
