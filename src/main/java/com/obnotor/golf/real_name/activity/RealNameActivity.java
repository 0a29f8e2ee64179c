/*
 * Collects a name and an identity number, checks them locally, then runs a two-step verification.
 * The presenter's RealName request returns a token. RealName hands that token to the HuiYanAuth
 * face check and starts it. When the SDK succeeds, the typed name, number and derived birthday go
 * to the presenter's authentication request. Its success lands in authentication, which posts an
 * event, opens a follow-up screen chosen by the intent's "type" extra and closes this one. The SDK
 * is released when the activity is destroyed.
 */
package com.obnotor.golf.real_name.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.could.huiyansdk.api.CreateFaceIdToken;
import com.tencent.could.huiyansdk.api.HuiYanAuth;
import com.tencent.could.huiyansdk.api.HuiYanAuthResultListener;
import com.tencent.could.huiyansdk.entity.AuthConfig;
import com.tencent.could.huiyansdk.entity.CustomerConfig;
import com.tencent.could.huiyansdk.enums.PageColorStyle;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CaddieClubBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.real_name.bean.TokenBean;
import com.obnotor.golf.real_name.presenter.impl.RealNameImpl;
import com.obnotor.golf.real_name.presenter.view.RealNameView;
import com.obnotor.golf.view.ClearEditText;

public class RealNameActivity extends ObnoTorActivity<RealNameView, RealNameImpl> implements RealNameView {

    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_id)
    ClearEditText etId;
    @BindView(R.id.et_birthday)
    ClearEditText etBirthday;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Read from the "bean" intent extra in onCreate and null if that extra was absent; it is only
     * forwarded when type is "2".
     */
    CaddieClubBean caddieClubBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_coach_real_name;
    }

    @Override
    protected void createPresenter() {
        presenter = new RealNameImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        caddieClubBean = (CaddieClubBean) getIntent().getSerializableExtra("bean");
        // Keeps the birthday field in step with the number. Only an input of exactly 18 characters
        // fills it, so a 15-character number leaves it empty even though isValidChineseID accepts
        // it. The length check also keeps the substrings in getBirthdayFromIdCard in range.
        etId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String trim = s.toString();
                if (trim.length() == 18) {
                    etBirthday.setText(getBirthdayFromIdCard(trim));
                } else {
                    etBirthday.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        settitle("实名认证");
    }

    @Override
    public void RealName(TokenBean mTokenBean) {
        // The SDK pulls the token through this callback rather than taking it as an argument, so
        // it is registered before startAuth runs.
        HuiYanAuth.setFaceIdTokenCreateFunction(new CreateFaceIdToken() {
            @Override
            public String getCustomerFaceIdToken() {
                return mTokenBean.getToken();
            }
        });
        startAuth();
    }

    @Override
    public void authentication(String result, String name, String number) {
        // Posted before any navigation, whatever the type extra holds.
        EventBusUtil.post(new EventNoticeBean(16388));
        // Only type "1" or "2" opens another screen; a missing or different type just closes this
        // one through finish.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type")) && getIntent().getStringExtra("type").equals("1")) {
            startActivity(new Intent(this, DataActivity.class));
        } else if (!TextUtils.isEmpty(getIntent().getStringExtra("type")) && getIntent().getStringExtra("type").equals("2")) {
            startActivity(new Intent(this, CaddieDataActivity.class)
                    .putExtra("bean", caddieClubBean).putExtra("name",name).putExtra("id",number));
        }
        finish();
    }


    private void startAuth() {
        AuthConfig authConfig = new AuthConfig();
        authConfig.setPageColorStyle(PageColorStyle.Light);
        authConfig.setAuthTimeOutMs(10000L);// 接口超时时间
        authConfig.setAuthLicense("yifanggolf.license");
        CustomerConfig customerConfig = new CustomerConfig();
        customerConfig.setShowCountdown(true);
        customerConfig.setHiddenProtocolPage(false);
        authConfig.setCustomerConfig(customerConfig);
        // Success does not end the flow. The SDK result string is ignored, and the form is read
        // again at this moment and sent for authentication, whose reply arrives in authentication.
        // Failure only shows a toast and leaves the form for another try.
        HuiYanAuth.startHuiYanAuth(authConfig, new HuiYanAuthResultListener() {
            @Override
            public void onSuccess(String s) {
                String string = etId.getText().toString();
                String name = etName.getText().toString();
                String birthday = etBirthday.getText().toString();
                presenter.authentication(name,string,birthday);
            }

            @Override
            public void onFail(int authRet, String errMsg, String e) {
                toast("认证失败，请重新认证");
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the SDK once this screen goes away.
        HuiYanAuth.release();
    }


    /**
     * Cuts the eight characters after the six-character prefix and formats them as year-month-day
     * with no date check: characters 19900101 at positions 6 to 13 give "1990-01-01". The input
     * needs at least 14 characters or substring throws; the text watcher only calls this at length
     * 18.
     */
    public static String getBirthdayFromIdCard(String idCard) {
        String birthDate = idCard.substring(6, 14);
        String year = birthDate.substring(0, 4);
        String month = birthDate.substring(4, 6);
        String day = birthDate.substring(6, 8);
        return year + "-" + month + "-" + day;
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks run in the order name, empty number, then format, so only the first problem
            // is toasted, and the request starts only when all pass.
            case R.id.btn_ok:
                String id = etId.getText().toString();
                String name = etName.getText().toString();
                if (TextUtils.isEmpty(etName.getText().toString())) {
                    toast("请填写姓名");
                    return;
                }
                if (TextUtils.isEmpty(id)) {
                    toast("请填写身份证号");
                    return;
                }
                if (!isValidChineseID(id)) {
                    toast("请填写正确身份证号");
                    return;
                }
                presenter.RealName(name, id);
                break;
            default:
        }
    }


    /**
     * Returns false for null or any length other than 18 or 15, then applies the anchored pattern.
     * An 18-character number needs a year starting 18, 19 or 20, month 01 to 12, day 01 to 31, and
     * a final digit or X/x. A 15-character number is all digits with a two-digit year and passes
     * on the pattern alone. An 18-character number must also pass the checksum.
     */
    public static boolean isValidChineseID(String id) {
        if (id != null) {
            // 检查身份证号码是否为18位或15位
            if (id.length() == 18 || id.length() == 15) {
                // 使用正则表达式进行基本格式校验
                String regex = "^([1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])"
                        + "\\d{3}(\\d|[Xx])"
                        + "|[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3})$";
                if (id.matches(regex)) {
                    if (id.length() == 15) {
                        // 15位身份证号码校验规则
                        return true;
                    } else {
                        // 18位身份证号码校验规则
                        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
                        // Maps the weighted sum mod 11 to the required last character. A sum of
                        // 142 gives 142 % 11 = 10, so the number must end in '2'; a remainder of 2
                        // calls for 'X'.
                        char[] validate = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
                        int sum = 0;
                        // The pattern has already confirmed the first 17 characters are digits, so
                        // parseInt cannot fail here.
                        for (int i = 0; i < 17; i++) {
                            sum += Integer.parseInt(String.valueOf(id.charAt(i))) * weight[i];
                        }
                        // Upper-casing lets a trailing 'x' match the 'X' entry.
                        char lastChar = Character.toUpperCase(id.charAt(17));
                        return validate[sum % 11] == lastChar;
                    }
                }
            }
        }
        return false;
    }
}
