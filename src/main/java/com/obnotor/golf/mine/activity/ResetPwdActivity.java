/*
 * Lets the user set a new password by typing it twice, plus the current password when the
 * logged-in user's type is "24", and sends it through the presenter. onCreate reads the phone
 * extra and the current user, wires each eye icon to show or hide its matching field, and installs
 * text watchers. The watchers keep the reset button enabled only while every required field holds
 * at least six non-blank characters. A reset click re-checks the input and calls updateLoginPwd or
 * resetPwd depending on user type, and the success callbacks close the screen with RESULT_OK.
 */
package com.obnotor.golf.mine.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.immersion.StatusBarUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.ResetPwdPresenterImpl;
import com.obnotor.golf.mine.view.RegistView;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.util.MD5;

public class ResetPwdActivity extends ObnoTorActivity<RegistView, ResetPwdPresenterImpl> implements RegistView {
    /**
     * The three arrays share one order (new password, confirmation, old password), so index i in
     * edPwds and imgShows always refers to the same field and icon pair.
     */
    @BindViews({R.id.ed_pwd, R.id.ed_reset_pwd, R.id.old_ed_pwd})
    EditText[] edPwds;
    @BindViews({R.id.img_show1, R.id.img_show2, R.id.old_img_show1})
    ImageView[] imgShows;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.layout_old)
    RelativeLayout layoutOld;

    String phone;
    UserInfoBean userInfo;
    /**
     * Per-field validity flags written by the text watchers and combined to enable btnReset; they
     * start false, so typing in one field alone leaves the button disabled until the others are
     * valid too.
     */
    boolean pwd1, pwd2, oldpwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phone = getIntent().getStringExtra("phone");
        final Typeface font = Typeface.create("sans-serif-smallcaps", Typeface.NORMAL);
        // Read once here; the watchers and the click handler all check this user's type, so it
        // must be non-null for this screen to work.
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        for (int i = 0; i < imgShows.length; i++) {
            // Copied into a final local so each anonymous listener captures its own index rather
            // than the loop variable.
            final int finalI = i;
            imgShows[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imgShows[finalI].setSelected(!imgShows[finalI].isSelected());
                    // Selected means visible: the field switches to a visible-password type, and
                    // unselected restores a masked text-password type.
                    edPwds[finalI].setInputType(imgShows[finalI].isSelected() ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Puts the cursor back at the end of the text after the input type changes.
                    edPwds[finalI].setSelection(edPwds[finalI].getText().toString().length());
                    // Re-applies the same font after the input-type change so the field keeps one
                    // look whether masked or shown.
                    edPwds[finalI].setTypeface(font);
                }
            });
        }
        edPwds[0].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The threshold is more than 5 trimmed characters, matching the six-character
                // minimum in onClick: "abc12" gives false, "abc123" gives true, and "  abc12 "
                // trims to five characters and gives false.
                pwd1 = charSequence.toString().trim().length() > 5;
                // Type "24" users also need a valid old password before the button enables; other
                // users need only the two new-password fields.
                if (userInfo.getUserType().equals("24")) {
                    btnReset.setEnabled(pwd1 && pwd2 && oldpwd);
                } else {
                    btnReset.setEnabled(pwd1 && pwd2);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        edPwds[1].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                pwd2 = charSequence.toString().trim().length() > 5;
                if (userInfo.getUserType().equals("24")) {
                    btnReset.setEnabled(pwd1 && pwd2 && oldpwd);
                } else {
                    btnReset.setEnabled(pwd1 && pwd2);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The old-password row and its watcher exist only for type "24"; for other users the row
        // is hidden, and their button rule never reads oldpwd.
        if (userInfo.getUserType().equals("24")) {
            layoutOld.setVisibility(View.VISIBLE);
            edPwds[2].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    oldpwd = s.toString().trim().length() > 5;
                    if (userInfo.getUserType().equals("24")) {
                        btnReset.setEnabled(pwd1 && pwd2 && oldpwd);
                    } else {
                        btnReset.setEnabled(pwd1 && pwd2);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            layoutOld.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.btn_reset, R.id.img_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.btn_reset:
                hideSoftKeyboard();
                // Mismatch is checked before length, so "abc" against "abd" reports the mismatch
                // and never the length message.
                if (!edPwds[0].getText().toString().trim().equals(edPwds[1].getText().toString().trim())) {
                    toast("两次输入不一致，请重新输入");
                    return;
                }
                // Only the first field's length is tested, because after the equality check both
                // fields trim to the same string.
                if (edPwds[0].getText().toString().trim().length() < 6) {
                    toast("密码至少6位");
                    return;
                }
                if (userInfo.getUserType().equals("24")) {
                    if (edPwds[2].getText().toString().trim().length() < 6) {
                        toast("密码至少6位");
                        return;
                    }
                    String ex_uid = String.valueOf(System.currentTimeMillis());
                    // The old password is sent as the MD5 of the current user's uid concatenated
                    // with the trimmed old text; the new password goes in plain trimmed form.
                    presenter.updateLoginPwd(phone, MD5.encode(StringUtil.getNotNullStr(ObnoTorUtils.CURR_USER.getUid()) + edPwds[2].getText().toString().trim()),
                            edPwds[0].getText().toString().trim());
                } else {
                    // Users who are not type "24" go through resetPwd with the phone, null as the
                    // second argument and the trimmed new password.
                    presenter.resetPwd(phone, null, edPwds[0].getText().toString().trim());
                }
                break;
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(activity, getResources().getColor(R.color.bg_login_statusbar), 0);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_reset_pwd;
    }

    @Override
    public void onValidCodeSend() {
        toast(getString(R.string.user_reg_validcode_send_suc));
    }

    @Override
    public void onValidCommitCode(CollectionBean data) {
        // Both success callbacks end the screen with RESULT_OK so the calling screen can tell the
        // change went through.
        super.baseFinish(RESULT_OK);
    }

    @Override
    public void updateLoginPwd(String info) {
        super.baseFinish(RESULT_OK);
    }

    @Override
    protected void createPresenter() {
        presenter = new ResetPwdPresenterImpl();
    }
}
