/*
 * Collects phone, validation code, password, invite code, city and user type, and submits them to
 * the presenter as a RegistParamBean. Sending a code is gated by a 60-second cooldown:
 * onValidCodeSend starts it, and timerHandler ticks once a second, relabelling the send button
 * until the count reaches zero. The city starts from ObnoTorUtils' current city and can be
 * replaced through CityPickerActivity. The user type is chosen from the arr_user_type array in a
 * popup list.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.bean.BaseSiftTxt;
import com.jalsarex.rootlibs.widget.immersion.StatusBarUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.activity.CityPickerActivity;
import com.obnotor.golf.course.bean.CityBean;
import com.obnotor.golf.mine.bean.RegistParamBean;
import com.obnotor.golf.mine.presenter.impl.RegistPresenterImpl;
import com.obnotor.golf.mine.view.RegistView;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.util.MobileCheckUtil;

public class RegistActivity extends ObnoTorActivity<RegistView, RegistPresenterImpl> implements RegistView {
    private static final int REQ_CODE_CITY = 0x1003;

    @BindView(R.id.et_reg_phone)
    EditText phoneEt;
    @BindView(R.id.et_reg_validcode)
    EditText validCodeEt;
    @BindView(R.id.et_reg_password)
    EditText passWordEt;
    @BindView(R.id.et_reg_invitecode)
    EditText inviteCodeEt;
    @BindView(R.id.tv_reg_city)
    TextView cityTv;
    @BindView(R.id.tv_reg_validcode_send)
    TextView sendValidCodeTv;
    @BindView(R.id.tv_layer)
    TextView tvLayer;
    @BindView(R.id.tv_reg_usertype)
    TextView userTypeTv;


    /**
     * Seconds left before another code may be requested; 0 means sending is allowed, and the send
     * click returns early while the value is above 0.
     */
    private int mLeftFrozenTime;
    // counts the resend cooldown down by one every second
    private Handler timerHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Each tick lowers the count, redraws the button and schedules the next tick.
            // startTimer stops scheduling once the count hits 0, so a start of 60 gives 60 ticks,
            // and the last one restores the normal button.
            mLeftFrozenTime = mLeftFrozenTime - 1;
            freshSendValidCodeBtn();
            startTimer();
            return true;
        }
    });
    private CityBean mCurrCity;
    /**
     * Index into userTypes, 0 by default; the type sent on registration is this index plus one.
     */
    private int mCurrSelUserType;
    private String[] userTypes;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_regist;
    }

    private void initData() {
        userTypes = getResources().getStringArray(R.array.arr_user_type);
    }

    private void initView() {
        initGoBack();
        // A null current city leaves mCurrCity unset and the city text unchanged, because setCity
        // ignores null.
        setCity(ObnoTorUtils.getCurrCity(activity));

        String tip1 = getString(R.string.register_tip_main);
        String tip2 = getString(R.string.register_tip_layer);
        // The main tip is drawn dark grey and the clickable part blue, rendered through
        // Html.fromHtml.
        String tip = "<font color=\"#333333\">" + tip1 + "</font>" + "<font color=\"#628efb\">" + tip2 + "</font>";
        tvLayer.setText(Html.fromHtml(tip));
    }

    @OnClick({R.id.btn_reg, R.id.tv_reg_city, R.id.tv_layer, R.id.tv_reg_usertype, R.id.tv_reg_validcode_send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reg:
                requestReg();
                break;
            case R.id.tv_layer:
                startActivity(new Intent(this,RegisterTipActivity.class).putExtra("type",1));
                break;

            case R.id.tv_reg_city:
                // The current city is passed along, and the pick comes back through
                // onActivityResult under REQ_CODE_CITY.
                startActivityForResult(new Intent(activity, CityPickerActivity.class).putExtra("courseHome", "2")
                        .putExtra("city", mCurrCity), REQ_CODE_CITY);
                break;
            case R.id.tv_reg_usertype:
                hideSoftKeyboard();
                showSingleListPopupWindow(userTypeTv, ObnoTorUtils.convert2OptionBeans(userTypes), new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        hidePopListView();
                        mCurrSelUserType = i;
                        setUserType();
                    }
                }, null, (BaseSiftTxt) ObnoTorUtils.convert2OptionBeans(userTypes).get(mCurrSelUserType), true, 0);
                break;

            case R.id.tv_reg_validcode_send:
                // Ignored while the cooldown runs; the phone must pass the same check as login
                // before a code is requested.
                if (mLeftFrozenTime > 0)
                    return;
                if (MobileCheckUtil.isChinaPhoneLegal(phoneEt.getText().toString().trim()))
                    presenter.sendCode(phoneEt.getText().toString().trim());
                else
                    toast("输入的手机号不正确");
                break;
        }
    }

    private void requestReg() {
        RegistParamBean paramBean = new RegistParamBean();
        paramBean.setPhone(phoneEt.getText().toString());
        paramBean.setValidateCode(validCodeEt.getText().toString());
        paramBean.setPassword(passWordEt.getText().toString());
        paramBean.setInviteCode(inviteCodeEt.getText().toString());
        paramBean.setCity(mCurrCity);
        // Fields are sent untrimmed; the type is the 1-based position in userTypes, so the first
        // entry is sent as "1".
        paramBean.setType(String.valueOf(mCurrSelUserType + 1));
        presenter.regist(paramBean);
    }

    @Override
    public void onValidCodeSend() {
        toast(getString(R.string.user_reg_validcode_send_suc));
        // The cooldown starts only once the presenter reports the code as sent, not on the click
        // itself.
        resetTimer();
    }

    @Override
    public void onValidCommitCode(CollectionBean collectionBean) {

    }

    @Override
    protected void createPresenter() {
        presenter = new RegistPresenterImpl();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(activity, getResources().getColor(R.color.bg_login_statusbar), 0);
    }

    /**
     * A null city is ignored; a city from positioning gets the current-position hint appended in
     * full-width brackets.
     */
    private void setCity(CityBean city) {
        if (city != null) {
            mCurrCity = city;
            String cityStr = mCurrCity.getName();
            if (mCurrCity.isPosi()) {
                cityStr += "（" + getString(R.string.common_hint_currposi) + "）";
            }
            cityTv.setText(cityStr);
        }
    }

    private void setUserType() {
        userTypeTv.setText(userTypes[mCurrSelUserType]);
    }

    private void resetTimer() {
        // Sets the cooldown to 60 seconds; the first decrement comes one second later.
        mLeftFrozenTime = 60;
        startTimer();
    }

    private void startTimer() {
        if (mLeftFrozenTime > 0)
            timerHandler.sendEmptyMessageDelayed(4097, 1000);
    }

    private void freshSendValidCodeBtn() {
        if (mLeftFrozenTime > 0) {
            sendValidCodeTv.setBackgroundColor(getResources().getColor(R.color.divider_line));
            sendValidCodeTv.setText(getString(R.string.user_reg_validcode_sending, mLeftFrozenTime));
        } else {
            sendValidCodeTv.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            sendValidCodeTv.setText(getString(R.string.user_reg_validcode_send));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK city pick is applied; a cancel or missing data keeps the current city.
        if (requestCode == REQ_CODE_CITY && resultCode == RESULT_OK) {
            if (data != null)
                setCity((CityBean) data.getSerializableExtra("city"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued ticks keeps timerHandler from touching the button after the activity is
        // gone.
        timerHandler.removeMessages(4097);
    }
}
