/*
 * Runs a form for one team member's name, phone, ID card number, handicap, birth date and gender.
 * It either fills the form from a passed "teamMemberListBean" or starts blank with male
 * preselected. Handicap and birth date come from picker dialogs that write into the items'
 * right-hand text, while gender is tracked in a "1"/"0" string kept by the radio listeners. On
 * confirm, the form is copied into the bean and checked against the required-field flags in
 * "personalConfBean". The bean is then returned with RESULT_OK.
 */
package com.obnotor.golf.match.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.match.bean.MatchApplyMessage;
import com.obnotor.golf.match.bean.MatchBean;
import com.obnotor.golf.mine.StrUtil;
import com.obnotor.golf.util.MobileCheckUtil;
import com.obnotor.golf.view.CommonEditTextItem;
import com.obnotor.golf.view.CommonItem;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MatchIntentActivity extends ObnoTorActivity {


    @BindView(R.id.ct_id)
    CommonEditTextItem ctId;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.ci_almost)
    CommonItem ciAlmost;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.ci_identity)
    CommonItem ciIdentity;
    /**
     * The bean being edited is either the caller's instance or a new one, and it is sent back as
     * the result on confirm.
     */
    MatchApplyMessage.TeamMemberListBean teamMemberListBean;
    @BindView(R.id.ct_name)
    CommonEditTextItem ctName;
    @BindView(R.id.ct_phone)
    CommonEditTextItem ctPhone;
    /**
     * Required-field flags are read from the intent and consulted only when the user confirms.
     */
    MatchBean.PersonalConfBean personalConfBean;
    /**
     * Holds "1" for male and "0" for female as set by the radio listeners; a loaded bean may put
     * any other value here.
     */
    String gender;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_match_intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The translucent status bar lets the layout draw under the status bar, so the title bar
        // is padded by the status bar height below.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        int statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
        rlCommonTitle.setPadding(0, statusBarHeight1, 0, 0);
        // Rejects a whole insertion if any character in it matches the pattern. Returning "" drops
        // the inserted text, while null keeps it as typed. For example, pasting three letters
        // followed by one matching symbol discards all four characters and shows the toast.
        final InputFilter emojiFilter = new InputFilter() {

            Pattern emoji = Pattern.compile(
                    "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);

                if (emojiMatcher.find()) {
                    Toast.makeText(MatchIntentActivity.this, "不支持输入表情", Toast.LENGTH_LONG).show();

                    return "";
                }
                return null;
            }
        };
        ctPhone.edClear.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//调出数字键盘
        ctName.edClear.setFilters(new InputFilter[]{emojiFilter});
        ctId.edClear.setFilters(new InputFilter[]{emojiFilter});
        // setFilters replaces any existing filters, so the 11-character cap has to be listed here
        // together with the emoji filter.
        ctPhone.edClear.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(11)});

        // Each listener checks its own button and only sets gender when that button becomes
        // checked. Unchecking a button never clears gender.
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
        // With no bean passed, checking the male button also fires its listener, which sets gender
        // to "1" just like the next line.
        if (getIntent().getSerializableExtra("teamMemberListBean") == null) {
            teamMemberListBean = new MatchApplyMessage.TeamMemberListBean();
            rbMale.setChecked(true);
            gender = "1";
        } else {
            teamMemberListBean = (MatchApplyMessage.TeamMemberListBean) getIntent().getSerializableExtra("teamMemberListBean");
            ctName.edClear.setText(teamMemberListBean.getName());
            ctPhone.edClear.setText(teamMemberListBean.getPhone());
            ctId.edClear.setText(teamMemberListBean.getIdCardNo());
            ciAlmost.rightText.setText(teamMemberListBean.getChadian());
            ciIdentity.rightText.setText(teamMemberListBean.getBornyear());
            // Any gender other than "0" or "1" leaves both buttons unchecked, and gender keeps
            // that value until a button is tapped.
            gender = teamMemberListBean.getGender();
            if (gender.equals("0")) {
                rbMale.setChecked(false);
                rbFemale.setChecked(true);
            } else if (gender.equals("1")) {
                rbMale.setChecked(true);
                rbFemale.setChecked(false);
            } else {
                rbMale.setChecked(false);
                rbFemale.setChecked(false);
            }
        }
        personalConfBean = (MatchBean.PersonalConfBean) getIntent().getSerializableExtra("personalConfBean");
    }

    @OnClick({R.id.ci_almost, R.id.ci_identity, R.id.rl_left, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ci_almost:
                // The keyboard is hidden first so it does not cover the picker.
                hideSoftKeyboard();
                OptionsPickerView pvOptions = new OptionsPickerBuilder(MatchIntentActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 is an index into the same handicap list given to setPicker
                        // below, so the index maps back to the string shown.
                        String tx = StrUtil.getHandicapStrokes().get(options1);
                        ciAlmost.rightText.setText(tx);
                    }
                })
                        .setTitleText("差点")
                        .setDividerColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(getResources().getColor(R.color.colorPrimary)) //设置选中项文字颜色
                        .setContentTextSize(20)
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .build();
                pvOptions.setPicker(StrUtil.getHandicapStrokes());//一级选择器
                pvOptions.show();
                break;
            case R.id.ci_identity:
                hideSoftKeyboard();
                // The picker opens on today and is limited to 1900-01-01 through 2099-12-31.
                // Calendar months are zero-based, so 12 - 1 = 11 is December.
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                Calendar endDate = Calendar.getInstance();
                startDate.set(1900, 0, 1);
                endDate.set(2099, 12 - 1, 31);
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The full date is stored as text, for example "1985-03-07", and that text
                        // is what lands in the bean's birth-year field.
                        ciIdentity.rightText.setText(DateUtil.date2Str(date, "yyyy-MM-dd"));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")
                        .setTitleSize(20)//标题文字大小
                        .setOutSideCancelable(true)// 点击屏幕以外取消
                        .isCyclic(false)//循环与否
                        .setTitleText("出生年份")//标题文字
                        .setDividerColor(getResources().getColor(R.color.colorPrimary))
                        .setTextColorCenter(getResources().getColor(R.color.colorPrimary)) //设置选中项文字颜色
                        .setContentTextSize(20)
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .setLabel("年", "月", "日", null, null, null)
                        .isCenterLabel(false) //是否显示为对齐样式
                        .build();
                pvTime.show(ciIdentity, false);
                break;
            case R.id.rl_left:
                finish();
                break;
            case R.id.tv_ok:
                // Every field is copied into the bean before validation, so the bean is already
                // changed even when a check below fails and the screen stays open.
                teamMemberListBean.setName(ctName.edClear.getText().toString() == null ? "" : ctName.edClear.getText().toString());
                teamMemberListBean.setPhone(ctPhone.edClear.getText().toString() == null ? "" : ctPhone.edClear.getText().toString());

                teamMemberListBean.setGender(gender == null ? "" : gender);
                teamMemberListBean.setChadian(ciAlmost.rightText.getText().toString() == null ? "" : ciAlmost.rightText.getText().toString());
                teamMemberListBean.setBornyear(ciIdentity.rightText.getText().toString() == null ? "" : ciIdentity.rightText.getText().toString());

                teamMemberListBean.setIdCardNo(ctId.edClear.getText().toString() == null ? "" : ctId.edClear.getText().toString());

                // Checks run in a fixed order and stop at the first failure, so only one toast is
                // shown per tap. The name flag is compared as the int 1 and the others as the
                // string "1". For handicap and birth date, the placeholder "请选择" counts as not
                // chosen.
                if (personalConfBean.getName() == 1 && (TextUtils.isEmpty(teamMemberListBean.getName()) || teamMemberListBean.getName().equals(""))) {
                    Toast.makeText(MatchIntentActivity.this, "请输入姓名", Toast.LENGTH_LONG).show();
                    return;
                } else if (personalConfBean.getGender().equals("1") && (TextUtils.isEmpty(teamMemberListBean.getGender()) || teamMemberListBean.getGender().equals(""))) {
                    Toast.makeText(MatchIntentActivity.this, "请选择性别", Toast.LENGTH_LONG).show();
                    return;
                } else if (personalConfBean.getIdCardNo().equals("1") && (TextUtils.isEmpty(teamMemberListBean.getIdCardNo()) || teamMemberListBean.getIdCardNo().equals(""))) {
                    Toast.makeText(MatchIntentActivity.this, "请输入身份证号", Toast.LENGTH_LONG).show();
                    return;
                } else if (personalConfBean.getPhone().equals("1") && (TextUtils.isEmpty(teamMemberListBean.getPhone()) || teamMemberListBean.getPhone().equals(""))) {
                    Toast.makeText(MatchIntentActivity.this, "请输入手机号", Toast.LENGTH_LONG).show();
                    return;
                } else if (personalConfBean.getChaDian().equals("1") && (teamMemberListBean.getChadian().equals("请选择") || teamMemberListBean.getChadian().equals(""))) {
                    Toast.makeText(MatchIntentActivity.this, "请选择差点", Toast.LENGTH_LONG).show();
                    return;
                } else if (personalConfBean.getAge().equals("1") && (teamMemberListBean.getBornyear().equals("请选择") || teamMemberListBean.getBornyear().equals(""))) {
                    Toast.makeText(MatchIntentActivity.this, "请选择生日", Toast.LENGTH_LONG).show();
                    return;
                }
                // Once validation passes, leftover placeholders become empty strings so they are
                // not returned as data. For example, an optional birth date never picked comes
                // back as "".
                if (teamMemberListBean.getBornyear().equals("请选择")) {

                    teamMemberListBean.setBornyear("");

                }
                if (teamMemberListBean.getChadian().equals("请选择")) {

                    teamMemberListBean.setChadian("");


                }
                // The phone format check runs only when a phone number was entered.
                if (!TextUtils.isEmpty(teamMemberListBean.getPhone()) && !(MobileCheckUtil.isChinaPhoneLegal(teamMemberListBean.getPhone()))) {
                    Toast.makeText(MatchIntentActivity.this, "请输入正确手机号", Toast.LENGTH_LONG).show();
                    return;
                }
                // The result uses the same extra key that was used to read the bean, so a caller
                // can pass the result straight back in for another edit.
                Intent intent = new Intent();
                intent.putExtra("teamMemberListBean", teamMemberListBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
