/*
 * Lets a team member edit their team profile. The member bean arrives as an intent extra and fills
 * the form. Pickers for handicap, birth date and city, plus an image picker for the avatar, write
 * their choices back into the form and into the avatar, gender and cityBean fields. Tapping the
 * right-hand button checks the fields in a fixed order, copies them into the shared map and passes
 * it with the avatar path to the presenter. When the presenter reports success through
 * oncommitUserInfo, the screen broadcasts a refresh event for the team, clears the picture cache
 * and closes.
 */
package com.obnotor.golf.ballteam.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.TeamApplyMsg;
import com.obnotor.golf.ballteam.bean.TeamMemberUserInfoBean;
import com.obnotor.golf.ballteam.presenter.impl.TeamCreatPresenterImpl;
import com.obnotor.golf.ballteam.view.TeamCreateView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.course.activity.CityPickerActivity;
import com.obnotor.golf.course.bean.CityBean;
import com.obnotor.golf.course.bean.CityListResponseBean;
import com.obnotor.golf.mine.StrUtil;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.util.MobileCheckUtil;
import com.obnotor.golf.view.CommonEditTextItem;
import com.obnotor.golf.view.CommonItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑资料
 */
public class EditTeamPersonInfoActivity extends ObnoTorActivity<TeamCreateView, TeamCreatPresenterImpl> implements TeamCreateView {

    @BindView(R.id.ed_name)
    CommonEditTextItem edName;
    @BindView(R.id.ed_phone)
    CommonEditTextItem edPhone;
    @BindView(R.id.item_strokes)
    CommonItem itemStrokes;
    @BindView(R.id.item_ages)
    CommonItem itemAges;
    @BindView(R.id.item_address)
    CommonItem itemAddress;
    @BindView(R.id.item_signature)
    EditText itemSignature;
    @BindView(R.id.item_honer)
    EditText itemHoner;
    @BindView(R.id.item_other)
    EditText itemOther;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    /**
     * Holds "1" for male and "0" for female, or null when neither is chosen; submit refuses to
     * send while it is empty.
     */
    String gender;
    @BindView(R.id.img_edit_avatar)
    ImageView rlsAvatar;
    /**
     * Local crop path of a newly picked avatar; it stays null until the user picks an image and is
     * passed to the presenter alongside the form map.
     */
    String avatar;
    /**
     * Reused on every submit; the same keys are written each time, so a later submit overwrites
     * the earlier values.
     */
    Map<String, String> map;
    TeamMemberUserInfoBean teamMemberUserInfoBean;
    /**
     * Handed back to the picture selector as preselected media, and replaced by the selector's
     * result.
     */
    List<LocalMedia> selectList;
    String teamId;
    /**
     * Starts empty and is sent to the city picker; it is replaced by the city that picker returns.
     */
    CityBean cityBean = new CityBean();
    /**
     * Request code that separates the city picker's result from the picture picker's result in
     * onActivityResult.
     */
    private int CITY_CODE = 0x0001;

    /**
     * Last text reported by onTextChanged, read by afterTextChanged to enforce the name length
     * limit.
     */
    CharSequence str;

    /**
     * Top-aligned dialog, shown while the image picker is open and dismissed when its result
     * returns.
     */
    Dialog dialog = null;

    @Override
    protected void createPresenter() {
        presenter = new TeamCreatPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_edit_team_person_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("编辑资料");
        map = new HashMap<>();
        selectList = new ArrayList<>();
        // The intent must carry a TeamMemberUserInfoBean under "teamPersonInfo". teamId is taken
        // from it here and later used in the refresh event.
        teamMemberUserInfoBean = (TeamMemberUserInfoBean) getIntent().getSerializableExtra("teamPersonInfo");
        teamId = String.valueOf(teamMemberUserInfoBean.getTeamId());
        enableRightButton("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in this order: name (trimmed), city, phone, gender, birth date. The
                // first failure shows a toast and nothing is sent. A form is submitted only once
                // all five pass.
                if (TextUtils.isEmpty(edName.editText.getText().toString().trim())) {
                    toast("名字不能为空");
                } else {
                    if (TextUtils.isEmpty(itemAddress.rightText.getText().toString())) {
                        toast("请选择城市");
                    } else {
                        // The phone number must be non-empty and must pass
                        // MobileCheckUtil.isChinaPhoneLegal on its trimmed text.
                        if (TextUtils.isEmpty(edPhone.editText.getText().toString())
                                || !MobileCheckUtil.isChinaPhoneLegal(edPhone.editText.getText().toString().trim())){
                            toast("请输入正确的手机号");
                        }else {
                            if (TextUtils.isEmpty(gender)) {
                                toast("请选择性别");
                            } else {
                                if (TextUtils.isEmpty(itemAges.rightText.getText().toString())) {
                                    toast("请选择出生年份");
                                } else {
                                    // Field values are stored as displayed. "chadian" carries the
                                    // handicap text and "bornyear" the full yyyy-MM-dd date from
                                    // the picker, or the loaded value if the user left it
                                    // unchanged.
                                    map.put("name", edName.editText.getText().toString());
                                    map.put("id", String.valueOf(teamMemberUserInfoBean.getId()));
                                    map.put("phone", edPhone.editText.getText().toString());
                                    map.put("signature", itemSignature.getText().toString());
                                    map.put("honor", itemHoner.getText().toString());
                                    map.put("other", itemOther.getText().toString());
                                    map.put("city", itemAddress.rightText.getText().toString());
                                    map.put("chadian", itemStrokes.rightText.getText().toString());
                                    map.put("bornyear", itemAges.rightText.getText().toString());
                                    map.put("gender", gender);
                                    // The user id comes from the currently logged-in user, not
                                    // from the edited member bean, which supplies "id" instead.
                                    map.put("userId", UserInfoManager.sharedInstance().getCurrentLoginUserInfo(EditTeamPersonInfoActivity.this).getUserId());
                                    (presenter).getcommitTeamUserInfo(map, avatar);
                                }
                            }
                        }
                    }
                }
            }
        }, true);

        edName.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                str = s;//实时记录输入的字符

            }

            @Override
            public void afterTextChanged(Editable s) {

                // If the name has grown past 50 characters, this deletes the character just before
                // the cursor and moves the cursor back one. For example, typing a 51st character
                // at the end gives selectionStart 51, deletes range 50–51 and leaves the cursor at
                // 50.
                int selectionStart = edName.editText
                        .getSelectionStart();
                int selectionEnd = edName.editText
                        .getSelectionEnd();
                try {
                    if (str.length() > 50) {
                        s.delete(selectionStart - 1, selectionEnd);
                        int tempSelection = selectionStart;
                        edName.editText
                                .setSelection(tempSelection - 1);
                        toast("最多输入50字");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Runs after the name watcher is attached, so the loaded name also passes through the
        // 50-character check.
        getDate();
        // The dialog is only built and given its layout here; it is shown when the avatar is
        // tapped.
        dialog = new Dialog(this, R.style.BottomDialog);
        dialog.getWindow().setGravity(Gravity.TOP);
        View inflate = View.inflate(this, R.layout.dialog_home_jurisdiction, null);
        dialog.setContentView(inflate);
    }

    /**
     * Copies the member bean into the form and sets up the gender buttons and avatar image.
     */
    private void getDate() {
        edName.editText.setText(teamMemberUserInfoBean.getName());
        itemAges.rightText.setText(teamMemberUserInfoBean.getBornyear());
        itemAddress.rightText.setText(teamMemberUserInfoBean.getCity());
        edPhone.editText.setText(teamMemberUserInfoBean.getPhone());
        // The handicap is converted with String.valueOf, so a numeric value shows as its plain
        // decimal text.
        itemStrokes.rightText.setText(String.valueOf(teamMemberUserInfoBean.getChadian()));
        itemSignature.setText(teamMemberUserInfoBean.getSignature());
        // Moves the cursor to the end of the loaded text so the user continues typing after it;
        // the same is done for the next two fields.
        itemSignature.setSelection(itemSignature.getText().length());
        itemHoner.setText(teamMemberUserInfoBean.getHonor());
        itemHoner.setSelection(itemHoner.getText().length());
        itemOther.setText(teamMemberUserInfoBean.getOther());
        itemOther.setSelection(itemOther.getText().length());
        // A gender other than 0 or 1 checks neither button, shows the prompt and leaves gender
        // unset until a button is tapped.
        gender = String.valueOf(teamMemberUserInfoBean.getGender());
//        1是男

        if (teamMemberUserInfoBean.getGender() == 0) {
            rbFemale.setChecked(true);
        } else {
            if (teamMemberUserInfoBean.getGender() == 1) {
                rbMale.setChecked(true);
            }
        }
        if (!rbMale.isChecked() && !rbFemale.isChecked()) {
            toast("请选择性别");
            gender = null;
        }
        // The listeners are attached only after the initial check state is set, so loading the
        // bean does not pass through them; gender was already set directly above.
        rbMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking a button also fires this callback, so the isChecked guard makes sure
                // only the newly checked button writes gender.
                if (rbMale.isChecked()) {
                    gender = "1";
                }
            }
        });
        rbFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (rbFemale.isChecked()) {
                    gender = "0";
                }
            }
        });
        // Falls back to the default head image while loading and on failure, and rounds the
        // corners with radius 30.
        GlideApp.with(this)
                .load(teamMemberUserInfoBean.getHeadimg())
                .placeholder(R.mipmap.ic_head)
                .error(R.mipmap.ic_head)
                .transform(new CircleCornerTransform(30))
                .into(rlsAvatar);
    }

    @OnClick({R.id.img_edit_avatar, R.id.item_strokes, R.id.item_ages, R.id.item_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_edit_avatar:
                // Shown before the picker opens; onActivityResult dismisses it when the picker
                // returns.
                dialog.show();
                // Single-image mode with a 1:1 crop and compression. The previous selection is
                // preselected, and the result comes back under PictureConfig.CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .imageSpanCount(4)// 每行显示个数
                        .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .imageFormat(".JPEG")
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .sizeMultiplier(0.5f)// glide 加载图片大小
                        .enableCrop(true)// 是否裁剪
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
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.item_strokes:
                //差点
                hideSoftKeyboard();
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes the same StrUtil.getHandicapStrokes() list passed to
                        // setPicker below, so the chosen row maps to its text.
                        String tx = StrUtil.getHandicapStrokes().get(options1);
                        itemStrokes.rightText.setText(tx);
                    }
                }).setTitleText("差点").setDividerColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(getResources().getColor(R.color.colorPrimary))
                        .setContentTextSize(20)
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .build();
                pvOptions.setPicker(StrUtil.getHandicapStrokes());
                pvOptions.show();
                break;
            case R.id.item_address:
                hideSoftKeyboard();
                // Passes "courseHome" = "2" and the current cityBean; the picked city comes back
                // under CITY_CODE.
                Intent intents1 = new Intent(this, CityPickerActivity.class).putExtra("courseHome", "2").putExtra("city", cityBean);
                startActivityForResult(intents1, CITY_CODE);
                break;
            case R.id.item_ages:
//出生年份
                hideSoftKeyboard();
                // The range runs from 1900-01-01 to 2099-12-31. Calendar months are zero-based, so
                // 0 is January and 11 is December. The initial selection is today.
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                startDate.set(1900, 0, 1);
                endDate.set(2099, 11, 31);
                com.bigkoo.pickerview.view.TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only year, month and day columns are enabled, and the result is shown as
                        // yyyy-MM-dd; submit sends this text as "bornyear".
                        itemAges.rightText.setText(DateUtil.date2Str(date, "yyyy-MM-dd"));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setTitleSize(20)
                        .setOutSideCancelable(true)
                        .isCyclic(false)
                        .setTitleText("出生年份")
                        .setDividerColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(getResources().getColor(R.color.colorPrimary))
                        .setContentTextSize(20)
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .setLabel("年", "月", "日", null, null, null)
                        .isCenterLabel(false).build();
                pvTime.show(itemAges, false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog is dismissed for any image picker result, including a cancel that returns no
        // data.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Only the first selected item is used. The compressed file is shown as a preview, but the
        // cropped file path becomes the avatar to upload.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            selectList = PictureSelector.obtainMultipleResult(data);
            GlideApp.with(this).load(selectList.get(0).getCompressPath()).error(R.mipmap.ic_apks).transform(new CircleCornerTransform(25)).into(rlsAvatar);
            avatar = selectList.get(0).getCutPath();
        }
        // The city changes only on RESULT_OK with data, so a cancelled city picker keeps the
        // previous city.
        if (requestCode == CITY_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                cityBean = (CityBean) data.getSerializableExtra("city");
                itemAddress.rightText.setText(cityBean.getName());
            }
        }
    }

    /**
     * The remaining TeamCreateView callbacks have empty bodies; on this screen only
     * oncommitUserInfo acts on a presenter result.
     */
    @Override
    public void onPersionInfo(TeamMemberUserInfoBean teamMemberUserInfoBean) {

    }

    @Override
    public void getApplyInfo(TeamApplyMsg teamApplyMsg) {
    }

    @Override
    public void getResult(boolean isTrue) {
    }

    @Override
    public void onApplayAddsuf() {
    }

    @Override
    public void onCityData(CityListResponseBean cityBeans) {

    }

    @Override
    public void onTeamCreate() {

    }

    /**
     * Posts the event before clearing the picture cache and finishing, so a listener gets the
     * teamId while this screen is still open.
     */
    @Override
    public void oncommitUserInfo() {
        // 通知球队主页刷新
        EventBusUtil.post(new EventNoticeBean(262169, teamId));
        PictureFileUtils.deleteCacheDirFile(this);
        baseFinish();
    }
}
