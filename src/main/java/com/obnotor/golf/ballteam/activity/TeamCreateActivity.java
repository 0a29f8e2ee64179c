/*
 * Collects a new golf team's name, logo, city and introduction plus the creator's real name,
 * phone, gender, age and handicap, checks them, and passes them to the presenter to create the
 * team. onResume reads the logged-in user and sends the user to the login screen when there is
 * none. Until onPersionInfo has run, onResume also asks the presenter for the user's existing
 * profile, which fills in and locks the personal fields. The logo, city, birth-year and handicap
 * pickers store their results in fields and item texts that the submit handler reads later. The
 * logo and city come back through onActivityResult, and success arrives in onTeamCreate.
 */
package com.obnotor.golf.ballteam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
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
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as both the activity and the view callback interface the presenter reports to; several of
 * those callbacks do nothing here.
 */
public class TeamCreateActivity extends ObnoTorActivity<TeamCreateView, TeamCreatPresenterImpl> implements TeamCreateView {




    @BindView(R.id.ed_team_name)
    CommonEditTextItem edTeamName;
    @BindView(R.id.img_edit_avatar)
    ImageView imgLogo;
    @BindView(R.id.co_team_city)
    CommonItem coTeamCity;
    @BindView(R.id.ed_team_introduction)
    EditText edTeamIntroduction;
    @BindView(R.id.ed_real_name)
    CommonEditTextItem edRealName;
    @BindView(R.id.co_birth)
    CommonItem coBirth;
    @BindView(R.id.ed_phone)
    CommonEditTextItem edPhone;
    @BindView(R.id.co_chadian)
    CommonItem coChadian;
    @BindViews({R.id.rb_female, R.id.rb_male})
    RadioButton[] rbGender;
    @BindView(R.id.rg_gender)
    RadioGroup rg_gender;

    /**
     * Holds the picker's last result and is passed back through selectionMedia so the earlier
     * choice shows as selected; onActivityResult replaces it and reads item 0.
     */
    List<LocalMedia> selectList;
    /**
     * Sent to the city picker as the "city" extra and replaced by the picker's returned bean.
     */
    CityBean cityBean = new CityBean();
    UserInfoBean userInfo;
    /**
     * Set by onPersionInfo, even for a null profile, so that onResume stops requesting the profile
     * once any response has arrived.
     */
    private boolean profileLoaded;

    /**
     * Either "0" or "1", set from the profile or by the radio-group listener; submit refuses an
     * empty value.
     */
    String gender;

    /**
     * A yyyy-MM-dd string from the date picker, or the profile's born-year value; it is sent under
     * the "bornYear" key.
     */
    String boirthday;
    /**
     * Compressed local path of the chosen logo; submit requires it and passes it to the presenter
     * apart from the map.
     */
    String teamImgLogo;


    /**
     * Request code that tells the city picker's result apart from PictureConfig.CHOOSE_REQUEST in
     * onActivityResult.
     */
    private int CITY_CODE = 1;

    /**
     * Latest text snapshots taken in onTextChanged and read by the matching afterTextChanged
     * length checks.
     */
    CharSequence str;
    CharSequence strInroduce;

    /**
     * Request parameters reused across submit attempts, so keys are overwritten each time, never
     * cleared.
     */
    Map<String, String> map;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration pairs with the unregister in onDestroy.
        EventBusUtil.register(this);
        selectList = new ArrayList<>();
        map = new HashMap<>();

        initView();

    }

    @Override
    protected void createPresenter() {
        presenter = new TeamCreatPresenterImpl();
    }


    private void initLogins() {
        // With no user nothing is requested; a response arrives in onPersionInfo.
        if (userInfo != null) {
            presenter.persionTeamInfo(userInfo.getUserId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume; with no user the screen shows a toast, opens login and finishes
        // itself.
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        if (userInfo == null) {
            toast("请先登录！");
            startActivity(new Intent(this, LoginActivity.class));
            this.finish();
        }
        // The profile request repeats on each resume until onPersionInfo sets profileLoaded.
        if (!profileLoaded) {
            initLogins();
        }
    }

    private void initView() {
        initGoBack();
        settitle("创建球队");

        // A tap anywhere on the item row focuses its inner EditText and opens the keyboard.
        edTeamName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edTeamName.editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(edTeamName.editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        //监听输入字符个数
        edTeamName.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                str = s;

            }

            @Override
            public void afterTextChanged(Editable s) {
                int selectionStart = edTeamName.editText.getSelectionStart();
                int selectionEnd = edTeamName.editText.getSelectionEnd();
                try {
                    if (str.length() > 20) {
                        s.delete(selectionStart - 1, selectionEnd);
                        int tempSelection = selectionStart;
                        edTeamName.editText.setSelection(tempSelection - 1);
                        toast("最多输入20字");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });



        edTeamIntroduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                strInroduce = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int editStart = edTeamIntroduction.getSelectionStart();
                int editEnd = edTeamIntroduction.getSelectionEnd();
                if (strInroduce.length() > 100) {
                    try {
                        s.delete(editStart - 1, editEnd);
                        int tempSelection = editStart;
                        edTeamIntroduction.setSelection(tempSelection - 1);
                        toast("最多输入100字");
                    } catch (Exception e) {
                    }
                }
            }
        });


        // Checks run in the order shown, and the first failure shows a toast and stops. gender,
        // teamName and introduce go into the map before the checks, the other keys only after all
        // pass. City, age and handicap are checked by the text shown on their items, so values
        // filled in from the profile pass.
        enableRightButton("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map.put("gender",gender);
                map.put("teamName",edTeamName.editText.getText().toString());
                map.put("introduce",edTeamIntroduction.getText().toString());
                if (TextUtils.isEmpty(edTeamName.editText.getText().toString().trim())) {
                    toast("球队名字不能为空");
                    return;
                }

                if (TextUtils.isEmpty(teamImgLogo)) {
                    toast("请选择球队队标");
                    return;
                }

                if (TextUtils.isEmpty(coTeamCity.rightText.getText().toString())) {
                    toast("请选择城市");
                    return;
                }
                if (TextUtils.isEmpty(edTeamIntroduction.getText().toString().trim())) {
                    toast("球队简介不能为空");
                    return;
                }
                if (TextUtils.isEmpty(edRealName.editText.getText().toString().trim())) {
                    toast("真实姓名不能为空");
                    return;
                }

                // An empty phone and one failing isChinaPhoneLegal give the same toast.
                if (!TextUtils.isEmpty(edPhone.editText.getText().toString())) {
                    if (!MobileCheckUtil.isChinaPhoneLegal(edPhone.editText.getText().toString().trim())) {
                        toast("请输入正确的手机号");
                        return;
                    }
                } else {
                    toast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(gender)) {
                    toast("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(coBirth.rightText.getText().toString())) {
                    toast("请选择年龄");
                    return;
                }
                if (TextUtils.isEmpty(coChadian.rightText.getText().toString())) {
                    toast("请选择差点");
                    return;
                }
                map.put("name",edRealName.editText.getText().toString());
                map.put("phone",edPhone.editText.getText().toString());
                map.put("userId",userInfo.getUserId());
                map.put("bornYear",boirthday);
                map.put("city",coTeamCity.rightText.getText().toString());
                map.put("chadian",coChadian.rightText.getText().toString());
                // The presenter gets the map and the logo path separately and reports success
                // through onTeamCreate.
                presenter.getTeamCreateData( map, teamImgLogo);

            }
        }, true);
    }


    @OnClick({R.id.rls_logo, R.id.co_team_city, R.id.co_birth, R.id.co_chadian})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rls_logo:
                // Opens a single-image gallery with camera and compression; the pick returns to
                // onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(true)
                        .isCamera(true)
                        .imageFormat(".JPEG")
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)
                        .compress(true)
                        .glideOverride(160, 160)
                        .isGif(false)
                        .selectionMedia(selectList)
                        .minimumCompressSize(100)
                        .synOrAsy(true)
                        .isDragFrame(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.co_team_city:
                hideSoftKeyboard();
                // Passes the current cityBean; the result comes back under CITY_CODE.
                startActivityForResult(new Intent(this, CityPickerActivity.class).putExtra("courseHome", "2")
                        .putExtra("city", cityBean), CITY_CODE);
                break;
            case R.id.co_birth:
                hideSoftKeyboard();
                Calendar selectedCal = Calendar.getInstance();
                Calendar startCal = Calendar.getInstance();
                Calendar endCal = Calendar.getInstance();
                // Calendar months count from zero, so 0 and 11 bound the range to the first and
                // last days of those years; the picker opens on today.
                startCal.set(1900, 0, 1);
                endCal.set(2099, 11, 31);

                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Age is only the current year minus the chosen year, ignoring month and
                        // day. Picking year Y when the current year is Y+30 shows 30. A future
                        // year gives a negative age, so the choice is rejected and the shown age
                        // and boirthday stay as they were.
                        int age = (Integer.parseInt(DateUtil.getCurrentYear())
                                - Integer.parseInt(DateUtil.date2Str(date, "yyyy")));
                        if (age < 0) {
                            toast("所选日期不符合");
                        } else {
                            coBirth.rightText.setText(String.valueOf(Integer.parseInt(DateUtil.getCurrentYear())
                                    - Integer.parseInt(DateUtil.date2Str(date, "yyyy"))));
                            boirthday = DateUtil.date2Str(date, "yyyy-MM-dd");
                        }
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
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
                        .setDate(selectedCal).setRangDate(startCal, endCal)
                        .setLabel("年", "月", "日", null, null, null)
                        .isCenterLabel(false).build();
                pvTime.show(view, false);
                break;
            case R.id.co_chadian:
                hideSoftKeyboard();
                OptionsPickerView mOptionsPickerView;

                OnOptionsSelectListener listener = new OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {

                        // options1 indexes the same list handed to setPicker below, so the chosen
                        // handicap string is shown unchanged.
                        String testStr = StrUtil.getHandicapStrokes().get(options1);
                        coChadian.rightText.setText(testStr);
                    }
                };
                mOptionsPickerView = new OptionsPickerBuilder(this, listener).setTitleText("差点")
                        .setDividerColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(getResources().getColor(R.color.colorPrimary)) // 设置选中项文字颜色
                        .setContentTextSize(20)
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .build();

                mOptionsPickerView.setPicker(StrUtil.getHandicapStrokes());

                mOptionsPickerView.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the picture request, the first item's compressed path is shown in imgLogo and kept
        // as teamImgLogo; the city branch also requires RESULT_OK.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            selectList = PictureSelector.obtainMultipleResult(data);
            GlideApp.with(this)
                    .load(selectList.get(0).getCompressPath())
                    .into(imgLogo);
            teamImgLogo = selectList.get(0).getCompressPath();
        }
        if (requestCode == CITY_CODE && resultCode == RESULT_OK && data != null) {
            // The returned bean replaces cityBean, so the next picker launch receives it.
            cityBean = (CityBean) data.getSerializableExtra("city");
            coTeamCity.rightText.setText(cityBean.getName());
        }

    }

    @Override
    public void getResult(boolean flag) {

    }


    @Override
    public void onCityData(CityListResponseBean cityListResponseBean) {

    }

    @Override
    public void oncommitUserInfo() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_team_create;
    }

    @Override
    public void onTeamCreate() {
        toast("提交成功");
        // notify team lists to refresh
        EventBusUtil.post(new EventNoticeBean(262176));
        baseFinish();
        PictureFileUtils.deleteCacheDirFile(this);
    }

    @Override
    public void onApplayAddsuf() {

    }

    @Override
    public void getApplyInfo(TeamApplyMsg teamApplyMsg) {


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean bean) {
        if (bean != null) {
            switch (bean.getTypeId()) {
                case 16388:
                    presenter.persionTeamInfo(userInfo.getUserId());
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    public void onPersionInfo(TeamMemberUserInfoBean teamMemberUserInfoBean) {
        profileLoaded = true;
        if (teamMemberUserInfoBean != null) {
            edRealName.editText.setText(teamMemberUserInfoBean.getName());
            edPhone.editText.setText(teamMemberUserInfoBean.getPhone());
            coBirth.rightText.setText(String.valueOf(teamMemberUserInfoBean.getAge()));
            coChadian.rightText.setText(String.valueOf(teamMemberUserInfoBean.getChadian()));
            boirthday = teamMemberUserInfoBean.getBornyear();
            if (!TextUtils.isEmpty(edRealName.editText.getText().toString())) {
                edRealName.editText.setCursorVisible(false);
                edRealName.editText.setFocusable(false);
                edRealName.editText.setFocusableInTouchMode(false);
            }
            if (!TextUtils.isEmpty(edPhone.editText.getText().toString())) {
                edPhone.editText.setCursorVisible(false);
                edPhone.editText.setFocusable(false);
                edPhone.editText.setFocusableInTouchMode(false);
            }

            if (!TextUtils.isEmpty(coBirth.rightText.getText().toString())) {
                coBirth.setEnabled(false);
            }
            if (!TextUtils.isEmpty(coChadian.rightText.getText().toString())) {
                coChadian.setEnabled(false);
            }

            // Both gender buttons are locked only when the profile has a gender of 0 or 1.
            if ("0".equals(String.valueOf(teamMemberUserInfoBean.getGender())) || "1".equals(String.valueOf(teamMemberUserInfoBean.getGender()))) {
                rbGender[0].setClickable(false);
                rbGender[1].setClickable(false);
            }

            // A value other than 0 or 1 checks neither button and leaves gender unset.
            if ("0".equals(String.valueOf(teamMemberUserInfoBean.getGender())) || "1".equals(String.valueOf(teamMemberUserInfoBean.getGender()))) {
                // rbGender[0] is the female button and rbGender[1] the male one, matching gender 0
                // and 1.
                gender = String.valueOf(teamMemberUserInfoBean.getGender());
                if (teamMemberUserInfoBean.getGender() == 0) {
                    rbGender[0].setChecked(true);
                } else if (teamMemberUserInfoBean.getGender() == 1) {
                    rbGender[1].setChecked(true);
                }
            }

        }


        // The listener is attached only here, after the setChecked calls above, so gender from the
        // profile is set directly. Radio taps update gender only once a profile response has
        // arrived, and each call replaces the earlier listener.
        rg_gender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_male:
                        gender = "1";
                        break;
                    case R.id.rb_female:
                        gender = "0";
                        break;
                }
            }
        });



    }
}
