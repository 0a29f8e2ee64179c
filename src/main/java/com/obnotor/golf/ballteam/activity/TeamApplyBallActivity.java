/*
 * Lets the logged-in user apply to join the team named by the "teamId" extra. onCreate asks the
 * presenter for the user's existing member details, and onPersionInfo uses the reply to fill the
 * form and lock each field that came back non-empty. The birth date and handicap pickers, plus the
 * city screen (answered in onActivityResult), fill the remaining rows. The right-hand submit
 * button checks every field, sends them as one map, and onApplayAddsuf closes the screen once the
 * application is accepted. The gender field is shared state: the prefill sets it, and the radio
 * listeners attached in onPersionInfo change it.
 */
package com.obnotor.golf.ballteam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.TeamApplyMsg;
import com.obnotor.golf.ballteam.bean.TeamMemberUserInfoBean;
import com.obnotor.golf.ballteam.presenter.impl.TeamCreatPresenterImpl;
import com.obnotor.golf.ballteam.view.TeamCreateView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.activity.CityPickerActivity;
import com.obnotor.golf.course.bean.CityBean;
import com.obnotor.golf.course.bean.CityListResponseBean;
import com.obnotor.golf.mine.StrUtil;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.util.MobileCheckUtil;
import com.obnotor.golf.view.CommonEditTextItem;
import com.obnotor.golf.view.CommonItem;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/*
* 申请加入当前的球队
* */
public class TeamApplyBallActivity extends ObnoTorActivity<TeamCreateView, TeamCreatPresenterImpl>
        implements TeamCreateView {

    /**
     * Sent as the "city" extra to the city picker and replaced by the picker's result, so the next
     * launch starts from the last city chosen.
     */
    CityBean cityBean = new CityBean();
    /**
     * Request code that onActivityResult matches to recognise the city picker's answer.
     */
    private int CITY_CODE = 1;
    @BindView(R.id.ed_name)
    CommonEditTextItem edName;//真实姓名
    @BindView(R.id.item_strokes)
    CommonItem itemStrokes;//差点
    @BindView(R.id.item_ages)
    CommonItem itemAges;//出生年份
    @BindView(R.id.item_address)
    CommonItem itemAddress;//城市
    @BindView(R.id.ed_phone)
    CommonEditTextItem edPhone;//手机号
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.tv_gender)
    TextView tvGender;

    UserInfoBean userInfo;
    /**
     * "1" means male and "0" means female, as set by the prefill mapping and the radio listeners;
     * null or empty means unset and blocks submission.
     */
    String gender;
    /**
     * Created once in onCreate and reused: each submit overwrites the same seven keys before
     * calling the presenter.
     */
    Map<String, String> map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("申请加入");
        initGoBack();
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);

        map = new HashMap<>();
        // Final because the anonymous submit listener captures it; if the extra is absent the map
        // carries a null "teamId" value.
        final String teamId = getIntent().getStringExtra("teamId");
        enableRightButton("提交", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order (name, birth date, city, phone present, phone
                // format, handicap, gender), and each failure toasts and returns, so only the
                // first problem is reported.
                if (TextUtils.isEmpty(edName.editText.getText().toString())) {
                    toast("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(itemAges.rightText.getText().toString())) {
                    toast("请选择出生年份");
                    return;
                }
                if (TextUtils.isEmpty(itemAddress.rightText.getText().toString())) {
                    toast("请选择城市");
                    return;
                }
                if (StringUtil.isEmpty(edPhone.editText.getText().toString())) {
                    toast("手机号不能为空");
                    return;
                }
                // Runs only after the empty check passes, so an empty phone gets the "required"
                // message, not the format message.
                if (!MobileCheckUtil.isChinaPhoneLegal(edPhone.editText.getText().toString())) {
                    toast("请输入正确的手机号");
                    return;
                }

                if (TextUtils.isEmpty(itemStrokes.rightText.getText().toString())) {
                    toast("请选择差点");
                    return;
                }
                if (TextUtils.isEmpty(gender)) {
                    toast("请选择性别");
                    return;
                }
                // Values are sent exactly as shown in the rows; "bornyear" holds whatever text the
                // row has, e.g. "1990-05-12" after using the date picker.
                map.put("name", edName.editText.getText().toString());
                map.put("phone", edPhone.editText.getText().toString());
                map.put("city", itemAddress.rightText.getText().toString());
                map.put("bornyear", itemAges.rightText.getText().toString());
                map.put("chadian", itemStrokes.rightText.getText().toString());
                map.put("teamId", teamId);
                map.put("gender", gender);
                presenter.getApplayAddTeamData(map);
            }
        }, true);

        // Starts with the current city as a default; a non-null prefill reply replaces this text,
        // even with an empty value.
        itemAddress.rightText.setText(ObnoTorUtils.getCurrCity(this).getName());
        // The reply arrives in onPersionInfo, which fills the form and attaches the gender
        // listeners.
        presenter.persionTeamInfo(userInfo.getUserId());
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_team_apply_ball;
    }

    @Override
    protected void createPresenter() {
        presenter = new TeamCreatPresenterImpl();
    }

    /**
     * Of the TeamCreateView callbacks, only onApplayAddsuf and onPersionInfo act on this screen;
     * the empty ones are required by the interface.
     */
    @Override
    public void onTeamCreate() {

    }

    @Override
    public void onApplayAddsuf() {
        baseFinish();
    }

    @Override
    public void onCityData(CityListResponseBean cityData) {

    }

    @Override
    public void oncommitUserInfo() {

    }

    @Override
    public void getResult(boolean result) {

    }

    @Override
    public void getApplyInfo(TeamApplyMsg teamApplyMsg) {

    }

    /**
     * Each row first hides the soft keyboard so it does not sit over the picker or the next
     * screen.
     */
    @OnClick({R.id.item_ages, R.id.item_address, R.id.item_strokes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_ages:
                hideSoftKeyboard();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                // Calendar months are zero-based, so these bounds are 1 Jan 1900 and 31 Dec 2099.
                startDate.set(1900, 0, 1);
                endDate.set(2099, 11, 31);
                Calendar selectDate = Calendar.getInstance();
                selectDate.setTime(new Date());

                new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Writes the full date, not just the year: picking 12 May 1990 shows
                        // "1990-05-12".
                        itemAges.rightText.setText(DateUtil.date2Str(date, "yyyy-MM-dd"));
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setTitleSize(20)//标题文字大小
                        .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                        .isCyclic(false)//是否循环滚动
                        .setTitleText("出生年份")
                        .setDividerColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(getResources().getColor(R.color.colorPrimary))
                        .setContentTextSize(20)
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                        .setDate(selectDate)//默认选中当前日期
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .setLabel("年", "月", "日", null, null, null)
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .build().show(itemAges, false);
                break;
            case R.id.item_address:
                hideSoftKeyboard();
                // The chosen city comes back through onActivityResult under CITY_CODE.
                startActivityForResult(new Intent(this, CityPickerActivity.class).putExtra("courseHome", "2").putExtra("city", cityBean), CITY_CODE);
                break;
            case R.id.item_strokes:
                hideSoftKeyboard();
                OptionsPickerView pvOptions;
                pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes the same list passed to setPicker below, so the index
                        // always matches the label the user saw.
                        String stroke = StrUtil.getHandicapStrokes().get(options1);
                        itemStrokes.rightText.setText(stroke);
                    }
                })
                        .setTitleText("差点")
                        .setDividerColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(getResources().getColor(R.color.colorPrimary))
                        .setContentTextSize(20)
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .build();
                // A new picker is built and filled on every tap; nothing is cached between taps.
                pvOptions.setPicker(StrUtil.getHandicapStrokes());
                pvOptions.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling or returning without data keeps the city already shown.
        if (requestCode == CITY_CODE && resultCode == RESULT_OK && data != null) {
            cityBean = (CityBean) data.getSerializableExtra("city");
            itemAddress.rightText.setText(cityBean.getName());
        }
    }

    @Override
    public void onPersionInfo(TeamMemberUserInfoBean teamMemberUserInfoBean) {
        // When the reply is null nothing is filled or locked, but the gender listeners below are
        // still attached.
        if (teamMemberUserInfoBean != null) {
            edName.editText.setText(teamMemberUserInfoBean.getName());
            itemAges.rightText.setText(teamMemberUserInfoBean.getBornyear());
            itemAddress.rightText.setText(teamMemberUserInfoBean.getCity());
            edPhone.editText.setText(teamMemberUserInfoBean.getPhone());
            itemStrokes.rightText.setText(String.valueOf(teamMemberUserInfoBean.getChadian()));
            // Only "0" and "1" check a radio button; any other value, such as "2", leaves both
            // unchecked, and the next block clears gender and prompts the user.
            gender = String.valueOf(teamMemberUserInfoBean.getGender());
            if (!StringUtil.isEmpty(gender) && gender.equals("0")) {
                rbFemale.setChecked(true);
            } else if (!StringUtil.isEmpty(gender) && gender.equals("1")) {
                rbMale.setChecked(true);
            }
            if (!rbMale.isChecked() && !rbFemale.isChecked()) {
                toast("请选择性别");
                gender = null;
            }
            // A gender that the server already knows can no longer be changed by tapping.
            if (!StringUtil.isEmpty(gender)) {
                rbMale.setClickable(false);
                rbFemale.setClickable(false);
            }

            // A prefilled name is made read-only by hiding the cursor and refusing focus,
            // including on touch.
            if (!TextUtils.isEmpty(edName.editText.getText().toString())) {
                edName.editText.setCursorVisible(false);//设置输入框中的光标不可见
                edName.editText.setFocusable(false);//无焦点
                edName.editText.setFocusableInTouchMode(false);//触摸时也得不到焦点
            }
            // Non-empty birth date and handicap rows are disabled, and a non-empty city row is
            // made unclickable, so prefilled values stay as sent.
            if (!TextUtils.isEmpty(itemAges.rightText.getText().toString())) {
                itemAges.setEnabled(false);
            }
            if (!TextUtils.isEmpty(edPhone.editText.getText().toString())) {
                edPhone.editText.setCursorVisible(false);//设置输入框中的光标不可见
                edPhone.editText.setFocusable(false);//无焦点
                edPhone.editText.setFocusableInTouchMode(false);//触摸时也得不到焦点
            }
            if (!TextUtils.isEmpty(itemStrokes.rightText.getText().toString())) {
                itemStrokes.setEnabled(false);
            }
            if (!TextUtils.isEmpty(itemAddress.rightText.getText().toString())) {
                itemAddress.setClickable(false);
            }
        }

        // Each listener writes gender only when its own button becomes checked, so the uncheck
        // event of the other button does not overwrite the new value.
        rbMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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

    }
}
