/*
 * Runs the profile edit screen. It reads the logged-in user's info, hides the rows that do not
 * apply to that user's type, and fills each row with the stored value or a placeholder. Tapping a
 * row opens either an options picker or a child editor activity. Each chosen value is written back
 * to its row and stored under a server field key in map. The avatar image path is held separately
 * in avatar. The save button sends map and avatar through the presenter, and the updateUserInfo
 * callback then clears avatar and the image cache.
 */
package com.obnotor.golf.mine.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.permission.RequestPermissionListener;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.business_card.activity.BusinessCardActivity;
import com.obnotor.golf.citychoice.activity.PickCityActivity;
import com.obnotor.golf.coach.activity.CoachingStaffDetailsActivity;
import com.obnotor.golf.coach.activity.MyCoachActivity;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.net.bean.RootResponseModel;
import com.obnotor.golf.course.activity.SearchClubActivity;
import com.obnotor.golf.course.bean.CityListResponseBean;
import com.obnotor.golf.course.bean.ClubBean;
import com.obnotor.golf.home.bean.AppVersionBean;
import com.obnotor.golf.home.presenter.impl.MainTabPresenterImpl;
import com.obnotor.golf.launch.bean.AdvertisingBean;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mine.StrUtil;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.shop.bean.ChatLinkUrlBean;
import com.obnotor.golf.shop.view.AddressThreeView;
import com.obnotor.golf.view.CommonItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements AddressThreeView so the presenter can report results back here. Only onCityList and
 * updateUserInfo act on them; the other callbacks are empty.
 */
public class EditUserInfoActivity extends ObnoTorActivity<AddressThreeView, MainTabPresenterImpl>
        implements AddressThreeView {


    /**
     * Each index follows the order of ids in this list: 0 gender, 1 address, 2 grade, 3 birth
     * year, 4 level, 5 nickname, 6 school age, 7 stadium, 8 strokes, 9 signature, 10 introduce, 11
     * ball age, 12 qualifications, 13 coaching staff, 14 WeChat and 15 caddie number. Every
     * hard-coded items[n] in this class depends on that order, so reordering the ids changes which
     * row each line touches.
     */
    @BindViews({R.id.item_gender, R.id.item_address, R.id.item_grade, R.id.item_ages
            , R.id.item_level, R.id.item_nickname, R.id.item_school_age, R.id.item_stadium
            , R.id.item_strokes, R.id.item_signature, R.id.item_introduce, R.id.item_ball_age, R.id.item_qualifications, R.id.item_coaching_staff
            , R.id.item_we_chat, R.id.item_caddie_number})
    CommonItem items[];

    @BindView(R.id.rl_left)
    RelativeLayout back;
    /**
     * Hint shown next to the stadium row; initView hides it for user types 1, 5 and 24.
     */
    @BindView(R.id.item_stadium_hint)
    TextView stadiumTip;
    /**
     * Filled by onCityList with city names in the order the response lists them.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Request codes for startActivityForResult. The same values are passed to the child editors as
     * the "type" extra, and onActivityResult matches each result by them. The avatar picker uses
     * its own literal code 188.
     */
    public static int NICKNAME=1004,CITY=1006,STADIUM=1002,LEVEL=1003,SIGNATURE=1001,INTRODUCE=1007,AVATAR=1005,WECHAT=1008,CADDIENUMBER=1009;

    @BindView(R.id.img_edit_avatar)
    ImageView imgAvatar;
    /**
     * Null when no user is logged in; initView then stops early and leaves the rows unfilled and
     * the save button unset.
     */
    private UserInfoBean userInfo;

    String nikeName;
    /**
     * Cropped image path waiting to be uploaded. A null or empty value means no avatar change, and
     * the save check relies on that.
     */
    String avatar;
    @Override
    protected int attachLayoutRes() {
        return R.layout.act_editinfo;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initView reads the bound items array and the presenter, so it is called only after
        // super.onCreate has run.
        super.onCreate(savedInstanceState);
        initView();
        // The dialog uses the BottomDialog style but is pinned to the top of the window, with the
        // head-picture layout as its content.
        dialog= new Dialog(this, R.style.BottomDialog);
        dialog.getWindow().setGravity(Gravity.TOP);
        //填充对话框的布局
        @SuppressLint("InflateParams")
        View inflate = View.inflate(this, R.layout.dialog_user_info_head_sculpture, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
    }


    /**
     * Appends to options1Items without clearing it first, so a second response adds every name
     * again.
     */
    public void onCityList(CityListResponseBean cityListResponseBean) {
        for (int i=0;i<cityListResponseBean.getChinaCitys().size();i++){
            options1Items.add(cityListResponseBean.getChinaCitys().get(i).getName());
        }
    }

    private void initView() {
        // The address request goes out before the null check, so it runs even when no user is
        // logged in.
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        presenter.getAddressThree();
        if (userInfo ==null)
            return;
        settitle("编辑资料");
        // Save is refused only when map holds no edits and no new avatar is set. For example, if
        // only gender was picked, map is {"gender":"1"} and avatar is null, so the request is
        // still sent with that one field.
        enableRightButton(getString(R.string.common_save), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((map==null||map.size()==0)&&TextUtils.isEmpty(avatar)) {
                    toast("请修改信息");
                    return;
                }
                presenter.updateUserInfo(userInfo.getUserId(),map,avatar);
            }
        }, true);

        String userType = userInfo.getUserType();

        // A missing user type is handled as "1", so those users get the type 1 layout.
        if (TextUtils.isEmpty(userType))
            userType = "1";
        // The caddie number row starts hidden, and only the type "3" case below shows it again.
        items[15].setVisibility(View.GONE);
        // Type 1 and type 24 hide the same rows: school age, qualifications, coaching staff,
        // grade, level, stadium, ball age and the stadium hint. Types 3 and 4 hide school age,
        // qualifications, coaching staff, grade, level and ball age but keep the stadium row; only
        // 3 shows the caddie number. Any other value matches no case and leaves every row visible
        // except caddie number.
        switch (userType){
            case "1":
                items[6].setVisibility(View.GONE);
                items[12].setVisibility(View.GONE);
                items[13].setVisibility(View.GONE);
                items[2].setVisibility(View.GONE);
                items[4].setVisibility(View.GONE);
                items[7].setVisibility(View.GONE);
                items[11].setVisibility(View.GONE);
                items[15].setVisibility(View.GONE);
                stadiumTip.setVisibility(View.GONE);
                break;
            case "3":
                items[11].setVisibility(View.GONE);
                items[6].setVisibility(View.GONE);
                items[12].setVisibility(View.GONE);
                items[13].setVisibility(View.GONE);
                items[2].setVisibility(View.GONE);
                items[15].setVisibility(View.VISIBLE);
                items[4].setVisibility(View.GONE);
                break;
            case "4":
                items[11].setVisibility(View.GONE);
                items[6].setVisibility(View.GONE);
                items[12].setVisibility(View.GONE);
                items[13].setVisibility(View.GONE);
                items[2].setVisibility(View.GONE);
                items[15].setVisibility(View.GONE);
                items[4].setVisibility(View.GONE);
                break;
            case "5":
                // With 16 items, this loop hides 14 rows and leaves only address (1) and signature
                // (9).
                for (int i = 0; i < items.length; i++) {
                    if (i!=1&&i!=9)
                    items[i].setVisibility(View.GONE);
                }
                items[15].setVisibility(View.GONE);
                stadiumTip.setVisibility(View.GONE);
                break;
            case "24":
                items[6].setVisibility(View.GONE);
                items[12].setVisibility(View.GONE);
                items[13].setVisibility(View.GONE);
                items[2].setVisibility(View.GONE);
                items[4].setVisibility(View.GONE);
                items[15].setVisibility(View.GONE);
                items[7].setVisibility(View.GONE);
                items[11].setVisibility(View.GONE);
                stadiumTip.setVisibility(View.GONE);
                break;
        }


        // With no URL, the image view keeps whatever the layout sets. A failed load falls back to
        // ic_apks.
        if (!TextUtils.isEmpty(userInfo.getHeadPortraitUrl()))
            GlideApp.with(this)
                .load(userInfo.getHeadPortraitUrl())
                .transform(new CircleCornerTransform(25))
                .error(R.mipmap.ic_apks)
                .into(imgAvatar);

        // Unset fields show a placeholder. The click handlers later compare a row's text with
        // "请填写" so the placeholder is sent to an editor as empty content.
        items[5].rightText.setText(!TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getNickName() : "请填写");
        items[1].rightText.setText(!TextUtils.isEmpty(userInfo.getRegion()) ? userInfo.getRegion() : "请选择");
        // Gender "1" shows 男, and any other non-empty value shows 女. This mirrors the picker,
        // which stores 男 as "1" and anything else as "0".
        items[0].rightText.setText(!TextUtils.isEmpty(userInfo.getGender()) ? userInfo.getGender().equals("1") ? "男" : "女" : "请选择");
        items[9].rightText.setText(!TextUtils.isEmpty(userInfo.getDescription()) ? userInfo.getDescription() : "请填写");
        // The first "-"-separated piece of the formatted birthday is taken as the year; if the
        // string were "1990-05-12", the row would read "1990年". The length check covers a string
        // made only of separators, for which split returns an empty array.
        String[]res=DateUtil.timedate(userInfo.getBirthday()).split("-");
        if (res.length>0){
            items[3].rightText.setText(res[0]+"年");
        }
        items[8].rightText.setText(!TextUtils.isEmpty(userInfo.getChaDian()) ? userInfo.getChaDian() : "请选择");
        items[6].rightText.setText(!TextUtils.isEmpty(userInfo.getTeacherAge()) ? userInfo.getTeacherAge() : "请填写");
        items[4].rightText.setText(!TextUtils.isEmpty(userInfo.getGrade()) ? userInfo.getGrade() : "请填写");
        items[2].rightText.setText(!TextUtils.isEmpty(userInfo.getShibadong()) ? userInfo.getShibadong() : "请选择");
        items[7].rightText.setText(!TextUtils.isEmpty(userInfo.getQiuHuiName()) ? userInfo.getQiuHuiName() : "请填写");
        items[10].rightText.setText(!TextUtils.isEmpty(userInfo.getSelfIntroduction()) ? userInfo.getSelfIntroduction() : "请填写");
        items[11].rightText.setText(!TextUtils.isEmpty(userInfo.getBallAge()) ? userInfo.getBallAge() : "请填写");
        // Coaching staff, WeChat and caddie number fall back to an empty string rather than a
        // placeholder.
        items[13].rightText.setText(!TextUtils.isEmpty(userInfo.getCoachTeamName()) ? userInfo.getCoachTeamName() : "");
        items[14].rightText.setText(!TextUtils.isEmpty(userInfo.getWechatNumber()) ? userInfo.getWechatNumber() : "");
        items[15].rightText.setText(!TextUtils.isEmpty(userInfo.getSerialNumber()) ? userInfo.getSerialNumber() : "");
    }

    @Override
    protected void createPresenter() {
        presenter=new MainTabPresenterImpl();
    }

    int SETTING_CODE = 0x1211;
    /**
     * Pending edits keyed by server field name. Picking the same field twice overwrites its value,
     * and LinkedHashMap keeps the order in which fields were first edited.
     */
    Map<String,String> map=new LinkedHashMap<>();
    /**
     * Passed to the picker as the current selection and replaced with the picker's result in
     * onActivityResult.
     */
    List<LocalMedia> selectList=new ArrayList<>();
    Dialog dialog=null;
    /**
     * One Intent is reused by several row clicks. setClass changes the target each time, and
     * extras such as "type" and "content" are overwritten, but any other extra put on it by an
     * earlier click stays on it.
     */
    Intent it = new Intent();
    @OnClick({R.id.rls_avatar,R.id.item_gender,R.id.item_address,R.id.item_grade,R.id.item_ages
            ,R.id.item_level,R.id.item_nickname,R.id.item_school_age,R.id.item_stadium
            ,R.id.item_strokes,R.id.item_signature,R.id.item_introduce,R.id.item_ball_age, R.id.item_qualifications
            ,R.id.item_coaching_staff, R.id.item_we_chat,R.id.rl_left,R.id.item_business_card, R.id.item_caddie_number})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.rls_avatar:
                // Storage and camera access is requested before the gallery opens. If it is
                // granted, the picker result comes back with request code 188; if it is refused, a
                // dialog offers a settings page or cancel.
                requestPermission("xiangjixiangce", new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA}, new RequestPermissionListener() {
                    @Override
                    public void onPass(String[] requestPermissions) {
                        // Picks a single image, with the camera allowed, and crops it. The later
                        // withAspectRatio(1, 1) call sets the final ratio, and compression is
                        // turned on with a minimum size of 100.
                        PictureSelector.create(EditUserInfoActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .theme(R.style.picture_default_style)
                                .imageSpanCount(4)
                                .selectionMode(PictureConfig.SINGLE)
                                .previewImage(true)
                                .isCamera(true)
                                .imageFormat(".JPEG")
                                .isZoomAnim(true)
                                .sizeMultiplier(0.5f)
                                .enableCrop(true)
                                .withAspectRatio(4,4)
                                .compress(true)
                                .glideOverride(160, 160)
                                .withAspectRatio(1, 1)
                                .hideBottomControls(true)
                                .isGif(false)
                                .circleDimmedLayer(false)
                                .showCropFrame(true)
                                .selectionMedia(selectList)
                                .minimumCompressSize(100)
                                .synOrAsy(true)
                                .isDragFrame(false)
                                .forResult(188);
                    }

                    @Override
                    public void onUnPass(String[] deniedPermissions) {
                        AlertDialog.newBuilder(EditUserInfoActivity.this)
                                .setCancelable(false)
                                .setTitle(R.string.permission_title_permission_failed)
                                .setMessage(R.string.permission_message_permission_failed)
                                .setPositiveButton(R.string.permission_setting, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Opens MallHomeWebActivity with type "12" before closing
                                        // the dialog.
                                        startActivity(new Intent(EditUserInfoActivity.this,MallHomeWebActivity.class).putExtra("type","12"));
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

                break;
            case R.id.item_gender:
                // Options come from the gender string array. The selected index picks the label,
                // and only the label 男 is stored as "1"; every other label is stored as "0".
                final List<String> sexList = new ArrayList<>();
                String[]gender=getResources().getStringArray(R.array.gender);
                for (int i=0;i<gender.length;i++){
                    sexList.add(gender[i]);
                }
                OptionsPickerView sex = new OptionsPickerBuilder(EditUserInfoActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        final String sexStr = sexList.get(options1);
                        items[0].rightText.setText(sexStr);
                        map.put("gender",sexStr.equals("男")?"1":"0");

                    }
                }).setTitleText("性别")
                        .setDividerColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(getResources().getColor(R.color.colorPrimary)) //设置选中项文字颜色
                        .setContentTextSize(20) //设置滚轮文字大小
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                        .build();
                sex.setPicker(sexList);
                sex.show();

                break;
            case R.id.item_grade:
                // The row shows the chosen value with 杆 appended, but map gets the bare value
                // under "score". initView, by contrast, shows the stored value without the suffix.
                OptionsPickerView grades = new OptionsPickerBuilder(EditUserInfoActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String age = StrUtil.getGrades().get(options1);
                        items[2].rightText.setText(age+"杆");
                        map.put("score",age);

                    }
                }).setTitleText("成绩")
                        .setDividerColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(getResources().getColor(R.color.colorPrimary)) //设置选中项文字颜色
                        .setContentTextSize(20) //设置滚轮文字大小
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                        .build();
                grades.setPicker(StrUtil.getGrades());
                grades.show();
                break;
            case R.id.item_ages:
                // Only the year is chosen, so the stored birthday is always January 1 of that
                // year. Picking "1985" shows 1985年 and stores "1985-01-01".
                OptionsPickerView ages = new OptionsPickerBuilder(EditUserInfoActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String age = StrUtil.getAges().get(options1);
                        items[3].rightText.setText(age+"年");
                        map.put("birthday",age+"-01-01");
                    }
                }).setTitleText("出生年份")
                        .setDividerColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(getResources().getColor(R.color.colorPrimary)) //设置选中项文字颜色
                        .setContentTextSize(20) //设置滚轮文字大小
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                        .build();
                ages.setPicker(StrUtil.getAges());
                ages.show();
                break;
            case R.id.item_school_age:
                // The selected index is looked up in StrUtil.getSchoolAges and stored as
                // "teacherAge".
                OptionsPickerView schoolAges = new OptionsPickerBuilder(EditUserInfoActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String age = StrUtil.getSchoolAges().get(options1);
                        items[6].rightText.setText(age);
                        map.put("teacherAge",age);
                    }
                }).setTitleText("教龄")
                        .setDividerColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(getResources().getColor(R.color.colorPrimary)) //设置选中项文字颜色
                        .setContentTextSize(20) //设置滚轮文字大小
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .build();
                schoolAges.setPicker(StrUtil.getSchoolAges());
                schoolAges.show();
                break;
            case R.id.item_ball_age:
                // Ball age reuses the school age list and is stored under "ballAge".
                OptionsPickerView ball = new OptionsPickerBuilder(EditUserInfoActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String age = StrUtil.getSchoolAges().get(options1);
                        items[11].rightText.setText(age);
                        map.put("ballAge",age);
                    }
                }).setTitleText("球龄")
                        .setDividerColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(getResources().getColor(R.color.colorPrimary)) //设置选中项文字颜色
                        .setContentTextSize(20) //设置滚轮文字大小
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .build();
                ball.setPicker(StrUtil.getSchoolAges());
                ball.show();
                break;
            case R.id.item_strokes:
                // The handicap is stored under "chaDian" exactly as the list gives it.
                OptionsPickerView strokes = new OptionsPickerBuilder(EditUserInfoActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String age = StrUtil.getHandicapStrokes().get(options1);
                        items[8].rightText.setText(age);
                        map.put("chaDian",age);
                    }
                }).setTitleText("差点")
                        .setDividerColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(getResources().getColor(R.color.colorPrimary)) //设置选中项文字颜色
                        .setContentTextSize(20) //设置滚轮文字大小
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .build();
                strokes.setPicker(StrUtil.getHandicapStrokes());
                strokes.show();
                break;
            case R.id.item_address:
                // The chosen city name comes back as the "cityName" extra under request code CITY.
                startActivityForResult(new Intent(this, PickCityActivity.class).putExtra("modelType","0").putExtra("courseHome","2"),CITY);
                break;
            case R.id.item_level:
                // The current text is passed as "content" so the editor opens prefilled, with the
                // placeholder sent as an empty string.
                it.setClass(this, SingleEditActivity.class);
                it.putExtra("type",LEVEL);
                it.putExtra("content",items[4].rightText.getText().equals("请填写")?"":items[4].rightText.getText());
                startActivityForResult(it,LEVEL);
                break;
            case R.id.item_nickname:
                it.setClass(this, SingleEditActivity.class);
                it.putExtra("type",NICKNAME);
                it.putExtra("content",items[5].rightText.getText().equals("请填写")?"":items[5].rightText.getText());
                startActivityForResult(it,NICKNAME);
                break;
            case R.id.item_signature:
                // The signature is edited in LimitEditActivity and comes back under SIGNATURE as
                // the "data" extra.
                it.setClass(this, LimitEditActivity.class);
                it.putExtra("type",SIGNATURE);
                it.putExtra("content",items[9].rightText.getText().equals("请填写")?"":items[9].rightText.getText());
                startActivityForResult(it,SIGNATURE);
                break;
            case R.id.item_introduce:
                // The self-introduction is edited in IntroduceEditActivity and comes back under
                // INTRODUCE.
                it.setClass(this, IntroduceEditActivity.class);
                it.putExtra("type",INTRODUCE);
                it.putExtra("content",items[10].rightText.getText().equals("请填写")?"":items[10].rightText.getText());
                startActivityForResult(it,INTRODUCE);
                break;
            case R.id.item_caddie_number:
                // The caddie number editor gets whatever the row shows; its result is stored as
                // "serialNumber".
                it.setClass(this, CaddieNumberActivity.class);
                it.putExtra("type",CADDIENUMBER);
                it.putExtra("content",items[15].rightText.getText().equals("请填写")?"":items[15].rightText.getText());
                startActivityForResult(it,CADDIENUMBER);
                break;
            case R.id.item_we_chat:
                // The WeChat number editor result is stored as "wechatNumber".
                it.setClass(this, WeChatEditActivity.class);
                it.putExtra("type",WECHAT);
                it.putExtra("content",items[14].rightText.getText().equals("请填写")?"":items[14].rightText.getText());
                startActivityForResult(it,WECHAT);
                break;
            case R.id.item_stadium:
                // Type 3 users keep the stadium row visible but cannot change it, so the tap does
                // nothing.
                if (userInfo!=null&&!TextUtils.isEmpty(userInfo.getUserType())&&userInfo.getUserType().equals("3"))
                    return;
                // Only the target class changes here, so any extras left on the shared Intent by
                // earlier clicks are sent along too.
                it.setClass(this, SearchClubActivity.class);
                startActivityForResult(it,STADIUM);
                break;
            case R.id.rl_left:
                baseFinish(4099);
                break;
            case R.id.item_qualifications:
                // Started without a request code, so nothing from this screen returns into map.
                it.setClass(this, MyCoachActivity.class)
                        .putExtra("isEdit",true)
                        .putExtra("mine","zizhi");
                startActivity(it);
                break;
            case R.id.item_coaching_staff:
                // The coaching staff screen needs the user's team id, so the tap is ignored when
                // no user is loaded.
                if (userInfo == null)
                    break;
                it.setClass(this, CoachingStaffDetailsActivity.class)
                                .putExtra("coachTeamId", userInfo.getCoachTeamId());
                startActivity(it);
                break;
            case R.id.item_business_card:
                startActivity(new Intent(this,BusinessCardActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is never checked; each branch acts whenever data is non-null, and a cancelled
        // editor normally returns null data.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SIGNATURE){
            if (data!=null){
                // Each editor branch copies the "data" extra into its row and into map under that
                // field's server key.
                final String res = data.getStringExtra("data");
                items[9].rightText.setText(res);
                map.put("description",res);
            }
        }else if (requestCode==LEVEL){
            if (data!=null){
                final String res = data.getStringExtra("data");
                items[4].rightText.setText(res);
                map.put("grade",res);
            }
        }else if (requestCode==STADIUM){
            if (data!=null){
                // A missing club leaves the row and map unchanged and asks the user to pick again.
                ClubBean club = (ClubBean) data.getSerializableExtra("club");
                if (club==null){
                    toast("数据有误，请重新选择");
                    return;
                }
                items[7].rightText.setText(club.getClubName());
                // The club id is stored as a string under "subjection", while the row shows the
                // club name.
                map.put("subjection", String.valueOf(club.getClubId()));

            }
        }else if (requestCode==NICKNAME){
            if (data!=null){
                final String res = data.getStringExtra("data");
                items[5].rightText.setText(res);
                map.put("nickname",res);
            }
        }else if (requestCode==188){
            if (data!=null){
                // The preview loads the compressed file, but avatar keeps the crop path, so the
                // cropped image is the one uploaded. Both reads take the first entry, as the
                // picker runs in single mode.
                selectList=PictureSelector.obtainMultipleResult(data);
                GlideApp.with(EditUserInfoActivity.this)
                        .load(selectList.get(0).getCompressPath())
                        .error(R.mipmap.ic_apks)
                        .transform(new CircleCornerTransform(25))
                        .into(imgAvatar);
                avatar=selectList.get(0).getCutPath();

            }
        }else if (requestCode==CITY){
            if (data!=null){
                // The city name from PickCityActivity is stored under "belong".
                final String res = data.getStringExtra("cityName");
                items[1].rightText.setText(res);
                map.put("belong",res);
            }
        }else if (requestCode==INTRODUCE){
            if (data!=null){
                final String res = data.getStringExtra("data");
                items[10].rightText.setText(res);
                map.put("selfIntroduction",res);

            }
        }else if (requestCode==WECHAT){
            if (data!=null){
                final String res = data.getStringExtra("data");
                items[14].rightText.setText(res);
                map.put("wechatNumber",res);

            }
        }else if (requestCode == CADDIENUMBER){
            if(data!=null){
                final String res = data.getStringExtra("data");
                items[15].rightText.setText(res);
                map.put("serialNumber", res);
            }
        }
    }



    @Override
    public void updateUserInfo(String s) {
        // Called after the update request finishes. The picker's cache files are deleted and
        // avatar is cleared, so the next save does not upload the same image again.
        PictureFileUtils.deleteCacheDirFile(this);
        avatar = null;
    }

    /**
     * The remaining AddressThreeView callbacks have empty bodies, so these responses have no
     * effect on this screen.
     */
    @Override
    public void getCommon(RootResponseModel common) {

    }

    @Override
    public void appVersion(AppVersionBean versionBean) {

    }

    @Override
    public void updateApp(RootResponseModel common) {

    }

    @Override
    public void chatLinkUrl(ChatLinkUrlBean user) {

    }

    @Override
    public void advertising(AdvertisingBean bean) {

    }
}
