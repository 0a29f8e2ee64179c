/*
 * Runs the screen where a user applies to become a coach. The user picks a home course through a
 * club search screen, enters a level on a single-field edit screen, chooses teaching years and a
 * score from wheel pickers, and adds credential photos from the gallery or camera, which the
 * presenter uploads. onCreate asks the presenter for the existing application. detail then decides
 * from its state whether the form is read-only, prefilled and editable, or blank, and it creates
 * the photo grid adapter, so detail must run before photos can be added or ticked. The fields
 * subjectionId, grade, teacherAge and score are filled by pickers and result callbacks and checked
 * before submit. photoList feeds the grid, and checkedList holds the ticked photos and controls
 * the bottom button's label.
 */
package com.obnotor.golf.real_name.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.permission.RequestPermissionListener;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CircleResponseBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.course.activity.SearchClubActivity;
import com.obnotor.golf.course.bean.ClubBean;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mine.StrUtil;
import com.obnotor.golf.mine.activity.SingleEditActivity;
import com.obnotor.golf.mine.adapter.GridPhotoAdapter;
import com.obnotor.golf.real_name.bean.RealNameBean;
import com.obnotor.golf.real_name.presenter.impl.DataImpl;
import com.obnotor.golf.real_name.presenter.view.DataView;

import java.util.ArrayList;
import java.util.List;

public class DataActivity extends ObnoTorActivity<DataView, DataImpl> implements DataView, CompoundButton.OnCheckedChangeListener {

    /**
     * Request code for the club search screen. onActivityResult also uses it to route the returned
     * club.
     */
    public static int STADIUM = 1002;
    /**
     * Used both as the request code for the level edit screen and as its "type" extra.
     */
    public static int LEVEL = 1003;
    @BindView(R.id.gv_photo)
    GridView gvPhoto;
    @BindView(R.id.item_address)
    TextView itemAddress;
    @BindView(R.id.item_school_age)
    TextView itemSchoolAge;
    @BindView(R.id.item_level)
    TextView itemLevel;
    @BindView(R.id.item_grade)
    TextView itemGrade;
    @BindView(R.id.ll_ok)
    LinearLayout llOk;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.text_reason)
    TextView textReason;

    @BindView(R.id.psv_home)
    PullToRefreshScrollView psvHome;
    /**
     * Photos shown in the grid, whether loaded from the saved application or newly uploaded. On
     * submit their URLs are joined with commas.
     */
    List<CircleResponseBean.PhotoAlbumBean> photoList;
    /**
     * Values sent on submit, and each must be non-empty to pass validation. State "3" in detail
     * prefills them; otherwise they are set only by the pickers and onActivityResult.
     */
    String subjectionId, grade, teacherAge, score;
    private GridPhotoAdapter adapter;
    /**
     * The adapter's add-photo cell calls this, which requests permissions and then opens the image
     * picker.
     */
    private GridPhotoAdapter.onAddPicClickListener onAddPicClickListener = new GridPhotoAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            initAuthority();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        // Both lists must exist before detail, getImgUrls or onCheckedChanged append to them.
        photoList = new ArrayList<>();
        checkedList = new ArrayList<>();
        // Pull-to-refresh is turned off, so the scroll view only scrolls.
        psvHome.setMode(PullToRefreshBase.Mode.DISABLED);

        settitle("申请成为教练");
        // The reply arrives in detail(RealNameBean), which builds the grid adapter and sets which
        // rows are editable.
        presenter.detail();
    }


    /**
     * One handler for the four form rows and the bottom button; the view binding class wires each
     * of them to it.
     */
    @OnClick({R.id.item_address, R.id.item_school_age, R.id.item_level, R.id.item_grade, R.id.btn_ok})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.item_address:
                intent.setClass(DataActivity.this, SearchClubActivity.class);
                // The chosen club comes back in onActivityResult as the "club" extra under
                // STADIUM.
                startActivityForResult(intent, STADIUM);

                break;
            case R.id.item_school_age:
                // options1 indexes StrUtil.getSchoolAges(), the same list given to setPicker
                // below, so the index and the text line up.
                OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String content = StrUtil.getSchoolAges().get(options1);
                        itemSchoolAge.setText(content);
                        teacherAge = content;
                    }
                }).setTitleText("教龄").setDividerColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(getResources().getColor(R.color.colorPrimary))
                        .setContentTextSize(20)
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .build();
                pickerView.setPicker(StrUtil.getSchoolAges());
                pickerView.show();

                break;
            case R.id.item_level:
                intent.setClass(DataActivity.this, SingleEditActivity.class);
                intent.putExtra("type", LEVEL);
                // Sends an empty value while the row still shows its placeholder, so the edit
                // screen does not start with the prompt text.
                intent.putExtra("content", itemLevel.getText().equals("请输入等级") ? "" : itemLevel.getText());
                startActivityForResult(intent, LEVEL);
                break;
            case R.id.item_grade:
                OptionsPickerView p = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String content = StrUtil.getGrades().get(options1);
                        // The label gets a unit suffix, but score keeps only the bare option text
                        // that is submitted.
                        itemGrade.setText(content + "杆");
                        score = content;
                    }
                }).setTitleText("成绩").setDividerColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(getResources().getColor(R.color.colorPrimary))
                        .setContentTextSize(20)
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                        .build();
                p.setPicker(StrUtil.getGrades());
                p.show();
                break;
            case R.id.btn_ok:
                // The button also deletes photos. While any photo is ticked, onCheckedChanged sets
                // this label, so a click removes the ticked photos, refreshes the grid, clears the
                // ticks, restores the submit label and stops without submitting.
                if (btnOk.getText().toString().equals("删除图片")) {
                    photoList.removeAll(checkedList);
                    adapter.setList(photoList);
                    adapter.setInit(true);
                    adapter.notifyDataSetChanged();
                    checkedList.clear();
                    btnOk.setText("提交审核");
                    return;
                }

                // Checks run in order, and the first empty field shows its toast and stops the
                // submit. At least one photo is required.
                if (TextUtils.isEmpty(subjectionId)) {
                    toast("请选择常驻球场");
                    return;
                }
                if (TextUtils.isEmpty(grade)) {
                    toast("请填写等级");
                    return;
                }
                if (TextUtils.isEmpty(teacherAge)) {
                    toast("请选择教龄");
                    return;
                }
                if (TextUtils.isEmpty(score)) {
                    toast("请选择成绩");
                    return;
                }
                if (photoList.size() <= 0) {
                    toast("请上传资质图片");
                    return;
                }
                // Ticked photos are left out of the submitted list.
                photoList.removeAll(checkedList);
                StringBuilder builder = new StringBuilder();
                // Joins the URLs with no trailing comma. For example, a, b, c becomes "a,b,c"; a
                // single URL u becomes "u".
                for (int i = 0; i < photoList.size(); i++) {
                    if (photoList.size() - 1 == i) {
                        builder.append(photoList.get(i).getPhotoUrl());
                    } else {
                        builder.append(photoList.get(i).getPhotoUrl() + ",");
                    }
                }
                // When the coachApplication view callback runs, this screen finishes.
                presenter.coachApplication(subjectionId, grade, score, teacherAge,
                        builder.toString());
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_data;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The LEVEL and STADIUM branches do not check resultCode, and a null data Intent leaves
        // the fields unchanged. The photo branch requires RESULT_OK.
        if (requestCode == LEVEL) {
            if (data != null) {
                String content = data.getStringExtra("data");
                // The displayed level and the submitted grade both come from the "data" extra.
                grade = data.getStringExtra("data");
                itemLevel.setText(content);
            }
        } else if (requestCode == STADIUM) {
            if (data != null) {
                ClubBean club = (ClubBean) data.getSerializableExtra("club");
                // A missing club keeps the previous selection and asks the user to pick again.
                if (club == null) {
                    toast("数据有误，请重新选择");
                    return;
                }
                itemAddress.setText(club.getClubName());
                // The row shows the club name, while the id is kept as a string for submission.
                subjectionId = String.valueOf(club.getClubId());
            }

        } else if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // The chosen media go to the presenter for upload, and the resulting URLs come back
            // through getImgUrls.
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            presenter.uploadImages(localMedias);
        }
    }

    /**
     * Splits the comma-separated URL string and appends one photo per part after the existing
     * photos. For example, "u1,u2" adds two items. It uses the adapter that detail created.
     */
    @Override
    public void getImgUrls(String result) {
        String[] imgs = result.split(",");
        for (int i = 0; i < imgs.length; i++) {
            CircleResponseBean.PhotoAlbumBean albumBean = new CircleResponseBean.PhotoAlbumBean();
            albumBean.setPhotoUrl(imgs[i]);
            photoList.add(albumBean);
        }
        adapter.setList(photoList);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void application(String result) {
    }

    @Override
    public void coachApplication(String result) {
        // Closes the screen once the application has been submitted.
        finish();
    }

    @Override
    public void detail(RealNameBean result) {
        if (result != null) {
            if (result.getState() != null) {
                if (result.getState().equals("1")) {
                    itemGrade.setClickable(false);
                    itemLevel.setClickable(false);
                    itemSchoolAge.setClickable(false);
                    itemAddress.setClickable(false);
                    itemGrade.setText(result.getScore());
                    itemLevel.setText(result.getGrade());
                    itemSchoolAge.setText(result.getTeacherAge());
                    itemAddress.setText(result.getNickname());
                    // Each comma-separated credential URL becomes one grid item, appended to
                    // photoList.
                    String[] imgs = result.getCredentialsImages()
                            .split(",");
                    for (int i = 0; i < imgs.length; i++) {
                        CircleResponseBean.PhotoAlbumBean model = new CircleResponseBean.PhotoAlbumBean();
                        model.setPhotoUrl(imgs[i]);
                        photoList.add(model);
                    }
                    // The third argument is false here and true in the editable branches.
                    adapter = new GridPhotoAdapter(this, onAddPicClickListener, false);
                    gvPhoto.setAdapter(adapter);
                    adapter.setChecked(false);
                    adapter.setList(photoList);
                    textReason.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    llOk.setVisibility(View.GONE);
                } else if (result.getState().equals("2")) {
                    itemGrade.setClickable(false);
                    itemLevel.setClickable(false);
                    itemSchoolAge.setClickable(false);
                    itemAddress.setClickable(false);
                    itemGrade.setText(result.getScore());
                    itemLevel.setText(result.getGrade());
                    itemSchoolAge.setText(result.getTeacherAge());
                    itemAddress.setText(result.getNickname());
                    String[] imgs = result.getCredentialsImages()
                            .split(",");
                    for (int i = 0; i < imgs.length; i++) {
                        CircleResponseBean.PhotoAlbumBean model = new CircleResponseBean.PhotoAlbumBean();
                        model.setPhotoUrl(imgs[i]);
                        photoList.add(model);
                    }
                    adapter = new GridPhotoAdapter(this, onAddPicClickListener, false);
                    gvPhoto.setAdapter(adapter);
                    adapter.setChecked(false);
                    adapter.setList(photoList);
                    textReason.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    llOk.setVisibility(View.GONE);
                } else if (result.getState().equals("3")) {
                    // Copies the saved values into the submit fields, so the form passes
                    // validation without re-picking each row.
                    subjectionId = result.getSubjectionId();
                    grade = result.getGrade();
                    score = result.getScore();
                    teacherAge = result.getTeacherAge();
                    textReason.setText("驳回理由:" + result.getRefusalReason());
                    textReason.setVisibility(View.VISIBLE);
                    itemGrade.setText(result.getScore());
                    itemLevel.setText(result.getGrade());
                    itemSchoolAge.setText(result.getTeacherAge());
                    itemAddress.setText(result.getNickname());
                    String[] imgs = result.getCredentialsImages()
                            .split(",");
                    for (int i = 0; i < imgs.length; i++) {
                        CircleResponseBean.PhotoAlbumBean model = new CircleResponseBean.PhotoAlbumBean();
                        model.setPhotoUrl(imgs[i]);
                        photoList.add(model);
                    }
                    adapter = new GridPhotoAdapter(this, onAddPicClickListener, true);
                    // The activity becomes the adapter's checked-change listener, so ticking a
                    // photo reaches onCheckedChanged.
                    adapter.setOnClickListener(this);
                    gvPhoto.setAdapter(adapter);
                    adapter.setChecked(true);
                    adapter.setList(photoList);
                    adapter.notifyDataSetChanged();
                }


            } else {
                // With no state yet, the form stays blank and editable, and only photos added
                // through upload fill the grid.
                adapter = new GridPhotoAdapter(this, onAddPicClickListener, true);
                adapter.setOnClickListener(this);
                gvPhoto.setAdapter(adapter);
                textReason.setVisibility(View.GONE);
                adapter.setChecked(true);
                adapter.setList(photoList);
                adapter.notifyDataSetChanged();
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        hideSoftKeyboard();
    }

    @Override
    protected void createPresenter() {
        // Assigns the DataImpl on which detail, uploadImages and coachApplication are called.
        presenter = new DataImpl();

    }

    /**
     * Asks for storage and camera permissions. The first string and the trailing message are
     * passed unchanged to requestPermission. If granted, it opens the multi-image picker; if
     * refused, it shows a dialog.
     */
    private void initAuthority() {
        requestPermission("xiangjixiangce", new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        }, new RequestPermissionListener() {
            @Override
            public void onPass(String[] permission) {

                PictureSelector.create(DataActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(9)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .enablePreviewAudio(true) // 是否可播放音频
                        .isCamera(true)
                        .imageFormat(PictureMimeType.JPEG)
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .glideOverride(160, 160)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .withAspectRatio(4, 3)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .hideBottomControls(false)// 是否隐藏uCrop工具栏
                        .isGif(true)// 是否显示gif图片
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .isDragFrame(false)//是否可拖动裁剪框(固定)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void onUnPass(String[] requestPermission) {
                AlertDialog.newBuilder(DataActivity.this)
                        .setCancelable(false)
                        .setTitle(R.string.permission_title_permission_failed)
                        .setMessage(R.string.permission_message_permission_failed)
                        .setPositiveButton(R.string.permission_setting, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The settings button opens MallHomeWebActivity with type "10" and
                                // then closes the dialog.
                                startActivity(new Intent(DataActivity.this, MallHomeWebActivity.class)
                                        .putExtra("type", "10"));
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        }, "开启存储、相机权限后，用于图片上传功能使用！");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideSoftKeyboard();
    }

    /**
     * Photos currently ticked in the grid. It is created in onCreate and emptied after a delete.
     */
    List<CircleResponseBean.PhotoAlbumBean> checkedList;
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Object tag = buttonView.getTag();
        if (tag != null) {
            if (tag instanceof Integer) {
                Integer position = (Integer) tag;
                CircleResponseBean.PhotoAlbumBean gridImageItem = adapter.getDatas().get(position);
                if (isChecked) {
                    checkedList.add(gridImageItem);
                    buttonView.setSelected(true);
                } else {
                    buttonView.setSelected(false);
                    checkedList.remove(gridImageItem);
                }
            }
        }
        if (checkedList.size() != 0) {
            btnOk.setText("删除图片");
        } else {
            btnOk.setText("提交审核");
        }
    }
}
