/*
 * Lets a coach create a course or edit an existing one, with a name, price, introduction, course
 * count, site and up to nine photos. The "type" intent extra picks the mode; in edit mode the
 * passed course fills the form, and its remote image URLs seed the photo list. Picked photos are
 * shown in the grid and handed to the presenter for upload, and getImgUrls then swaps their local
 * paths for the returned URLs. The save button sends the photo paths through ListToStr as one
 * comma list, and success arrives in addCourse, which closes the screen with a result.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.activity.CaddieForResultActivity;
import com.obnotor.golf.caddie.bean.CaddieChang;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.StrUtil;
import com.obnotor.golf.mine.bean.OrderDetailBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.bean.WorkOrder;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.WorkAreaImpl;
import com.obnotor.golf.mine.view.WorkAreaView;
import com.obnotor.golf.moments.adapter.FullyGridLayoutManager;
import com.obnotor.golf.moments.adapter.GridImageAdapter;
import com.obnotor.golf.photopreview.bean.PhotoItem;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.view.CommonItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own WorkAreaView, so presenter results come back through the callbacks below; most
 * of them are left empty here.
 */
public class NewCourseActivity extends ObnoTorActivity<WorkAreaView, WorkAreaImpl> implements WorkAreaView {

    @BindView(R.id.gv_photo)
    RecyclerView imageGv;
    /**
     * Index 0 is the course-count item and index 1 the site item; onClick and the prefill code
     * address them by these indexes.
     */
    @BindViews({R.id.item_times, R.id.item_address})
    CommonItem[] item;
    /**
     * Index 0 is the name, 1 the price and 2 the introduction; prefill and save both rely on this
     * order.
     */
    @BindViews({R.id.ed_course_name, R.id.ed_price, R.id.ed_introduce})
    EditText[] ed;
    List<PhotoItem> images = new ArrayList<>();
    /**
     * Course count sent on save. It stays "1" unless the times picker assigns a value or an
     * existing course is prefilled.
     */
    String numValue = "1";
    UserInfoBean userInfo;

    private GridImageAdapter adapter;
    /**
     * Shared by the picker as its preselection, by the grid adapter and by getImgUrls; it can hold
     * both remote URLs from an edited course and local paths of newly picked images.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * 0 means a new course; any other value gets the edit title and the update call, but only 1
     * triggers the prefill.
     */
    int type;
    /**
     * Id of the course being edited, set only during prefill and passed to updateCourse.
     */
    String id;
    /**
     * Request code for the site picker, matched in onActivityResult.
     */
    public static int ADDRESS = 1001;
    /**
     * Selected site; save refuses to run while it is null, and its id is sent while its nick name
     * is shown.
     */
    CaddieChang caddieChang;

    /**
     * Opens the gallery for images only, allowing 1 to 9 picks with camera and compression, and
     * preselects selectList so earlier picks stay checked; the result returns under request code
     * 188.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(NewCourseActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(9)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(2)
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
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .synOrAsy(true)
                    .isDragFrame(false)
                    .forResult(188);
        }
    };


    @Override
    protected int attachLayoutRes() {
        return R.layout.act_new_course;
    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new WorkAreaImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        initGoBack();
        // Defaults to 0, so a launch without the extra creates a new course.
        type = getIntent().getIntExtra("type", 0);
        settitle(type == 0 ? "新建课程" : "编辑课程");

        if (type == 1) {
            CoachCourse cour = (CoachCourse) getIntent().getSerializableExtra(Coachconfig.JIAOLIAN_BEAN);
            if (cour != null) {
                // Each existing image URL becomes a LocalMedia whose path and compress path are
                // both that URL; getImgUrls later leaves such entries alone because they start
                // with "http".
                if (cour.getImgs() != null) {
                    for (String pic : cour.getImgs()) {
                        LocalMedia l = new LocalMedia();
                        l.setPath(pic);
                        l.setCompressPath(pic);
                        selectList.add(l);
                    }
                }
                id = String.valueOf(cour.getId());
                ed[0].setText(cour.getCourseName());
                ed[1].setText(cour.getPrice() + "");
                ed[2].setText(cour.getIntroduce());
                // Moves each cursor to the end of its prefilled text.
                ed[0].setSelection(cour.getCourseName().length());
                ed[1].setSelection(ed[1].getText().toString().length());
                ed[2].setSelection(cour.getIntroduce().length());
                item[0].rightText.setText(cour.getCourseNum());
                // Keeps the stored count, so saving without reopening the picker sends the same
                // value.
                numValue = cour.getCourseNum();
                item[1].rightText.setText(cour.getSiteName());
                // Rebuilt from the course's site name and id, so the site check on save passes
                // without picking the site again.
                caddieChang = new CaddieChang();
                caddieChang.setNickName(cour.getSiteName());
                caddieChang.setId(cour.getSiteId());
            }
        }

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        imageGv.setLayoutManager(manager);
        adapter = new GridImageAdapter(this, onAddPicClickListener, "2");
        adapter.setList(selectList);
        imageGv.setAdapter(adapter);

        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Opens a preview only for entries whose picture type maps to 1; tapping any other
                // media type does nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(NewCourseActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                    }
                }
            }
        });

        enableRightButton("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Required fields are checked in the order name, price, site, stopping at the
                // first missing one with a toast; the introduction may be empty.
                String name = ed[0].getText().toString();
                String price = ed[1].getText().toString();
                String dece = ed[2].getText().toString();
                if (TextUtils.isEmpty(name)) {
                    toast("请填写课程名称");
                    return;
                }
                if (TextUtils.isEmpty(price)) {
                    toast("请输入课时费用");
                    return;
                }
                if (caddieChang == null) {
                    toast("请选择球场");
                    return;
                }
                // Type 0 adds a course and every other type updates the course with id; both send
                // the adapter's current list joined by ListToStr, together with numValue.
                if (type == 0) {
                    presenter.addCourse(userInfo.getUserId(), ListToStr(adapter.getselelctList()), numValue, name, String.valueOf(caddieChang.getId()), dece, price);
                } else {
                    presenter.updateCourse(id, userInfo.getUserId(), ListToStr(adapter.getselelctList()), numValue, name, String.valueOf(caddieChang.getId()), dece, price);
                }
            }
        }, true);

    }

    /**
     * Appends each path followed by a comma, so paths "a" and "b" give "a,b," with a trailing
     * comma, and an empty list gives an empty string.
     */
    public String ListToStr(List<LocalMedia> alllist) {
        SpannableStringBuilder s = new SpannableStringBuilder();
        for (LocalMedia l : alllist) {
            s.append(l.getPath() + ",");
        }

        return s.toString();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
            presenter.uploadImages(PictureSelector.obtainMultipleResult(data));

        } else if (requestCode == ADDRESS) {
            // Site results are handled whatever the resultCode; a result with no data is ignored,
            // while one lacking the extra sets caddieChang to null, which leaves the label
            // unchanged but makes save ask for a site again.
            if (data == null) {
                return;
            }
            caddieChang = (CaddieChang) data.getSerializableExtra("caddieChang");
            if (caddieChang != null) {
                item[1].rightText.setText(caddieChang.getNickName());
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.item_times, R.id.item_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_times:
                // Hides the keyboard so it does not cover the picker.
                hideSoftKeyboard();
                OptionsPickerView pickerView = new OptionsPickerBuilder(NewCourseActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes the same list passed to setPicker, so the chosen label
                        // is both shown and stored as numValue.
                        String s = StrUtil.getCourseTimes().get(options1);
                        item[0].rightText.setText(s);
                        numValue = s;
                    }
                }).setTitleText("课程次数")
                        .setDividerColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(getResources().getColor(R.color.colorPrimary))
                        .setContentTextSize(20)
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary)).build();
                pickerView.setPicker(StrUtil.getCourseTimes());
                pickerView.show();
                break;
            case R.id.item_address:
                startActivityForResult(new Intent(this, CaddieForResultActivity.class), ADDRESS);
                break;
        }
    }

    /**
     * Required by WorkAreaView; unused on this screen.
     */
    @Override
    public void getUserPay(String payinfo) {

    }

    @Override
    public void addCourse() {
        // Success callback for saving: it deletes the picker's cache files, then returns result
        // code 1001 to the caller and closes.
        toast("保存成功！");
        PictureFileUtils.deleteCacheDirFile(this);
        setResult(1001, new Intent());
        finish();
    }

    @Override
    public void getCoachCourse(List<CoachCourse> courses) {

    }

    @Override
    public void getOrders(String orderNumber, List<WorkOrder> payinfo) {
    }

    @Override
    public void getOrderDetail(OrderDetailBean detail) {

    }

    @Override
    public void onCancleAppointmentOrder(CollectionBean status) {

    }

    @Override
    public void onYesbeSureReserve(CollectionBean status) {

    }

    @Override
    public void getImgUrls(String imgUrls) {
        // Matches URLs to local entries in list order: entries starting with "http" are skipped,
        // and each other entry takes the next URL. For example, [remote, a.jpg, b.jpg] with
        // "u1,u2" gives a.jpg→u1 and b.jpg→u2. If there are fewer URLs than local entries, the
        // rest keep their local paths, and extra URLs are ignored.
        String[] imgs = imgUrls.split(",");
        int i = 0;
        for (LocalMedia np : selectList) {
            if (!np.getPath().startsWith("http")) {
                if (i < imgs.length) {
                    np.setPath(imgs[i]);
                    i++;
                }
            }
        }
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }
}
