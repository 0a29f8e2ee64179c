/*
 * Asks for a new password together with a code from a second field, validates the password locally
 * and submits both through the presenter's initPwd. The eye icon toggles the password between
 * masked and visible text. On the result, the screen either finishes or stays open with an error
 * toast. finish is overridden so that every call to it, whether from close or after success, also
 * opens InitUserInfoNewActivity. Of the LoginView callbacks, only initPwdResult has a body here.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.net.bean.RootResponseModel;
import com.obnotor.golf.course.bean.CityListResponseBean;
import com.obnotor.golf.mine.activity.login.InitUserInfoNewActivity;
import com.obnotor.golf.mine.bean.LoginBean;
import com.obnotor.golf.mine.presenter.impl.LoginPresenterImpl;
import com.obnotor.golf.mine.view.LoginView;

public class SetNewPwdActivity extends ObnoTorActivity<LoginView, LoginPresenterImpl> implements LoginView {
    @BindView(R.id.img_show)
    ImageView imgShow;
    @BindView(R.id.ed_invite_code)
    EditText edEx;
    @BindView(R.id.ed_pwd)
    EditText edPwd;
    Typeface font;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once and reused by each visibility toggle.
        font = Typeface.create("sans-serif-smallcaps", Typeface.NORMAL);
    }

    @OnClick({R.id.tv_close, R.id.btn_finish, R.id.img_show})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_close:
                finish();
                break;
            case R.id.img_show:
                imgShow.setSelected(!imgShow.isSelected());
                // Selected shows the text as a visible password; unselected returns to masked
                // text-password input.
                edPwd.setInputType(imgShow.isSelected() ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Keeps the cursor at the end of the text after the input type changes.
                edPwd.setSelection(edPwd.getText().toString().length());
                edPwd.setTypeface(font);
                break;
            case R.id.btn_finish:
                // Empty trimmed input gets its own prompt before the length rule; "  abc  " passes
                // this check but trims to three characters and fails the six-character minimum
                // below.
                if (TextUtils.isEmpty(edPwd.getText().toString().trim())) {
                    toast("请输入您的密码");
                    return;
                }
                if (edPwd.getText().toString().trim().length() < 6) {
                    toast("密码至少6位");
                    return;
                }
                // The code field is sent trimmed as it is, even when empty; only the password is
                // validated on this screen.
                presenter.initPwd(edEx.getText().toString().trim(), edPwd.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onValidCodeSend(RootResponseModel data) {

    }

    @Override
    public void wxBind(RootResponseModel data) {

    }

    @Override
    public void initPwdResult(RootResponseModel data) {
        // A false flag keeps the screen open so the user can correct the code field and submit
        // again.
        if (data.flag) {
            toast("密码设置成功");
            finish();
        } else {
            toast("专属码错误，请重新填写");
        }
    }

    @Override
    public void onCityList(CityListResponseBean city) {

    }

    @Override
    public void loginSuc(LoginBean info, String token) {

    }

    @Override
    public void onValidCommitCode(RootResponseModel data) {

    }

    @Override
    public void getUserInfo(String info) {

    }

    @Override
    protected void createPresenter() {
        super.createPresenter();
        // Assigned after the base call, so this instance is what presenter holds when the method
        // returns.
        presenter = new LoginPresenterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_new_pwd;
    }

    @Override
    public void finish() {
        // Starts the next screen before finishing, so closing through tv_close also lands on
        // InitUserInfoNewActivity, not only a successful save.
        startActivity(new Intent(this, InitUserInfoNewActivity.class));
        super.finish();
    }
}
