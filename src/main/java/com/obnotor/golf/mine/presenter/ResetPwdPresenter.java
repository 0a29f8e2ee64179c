/*
 * Abstract presenter contract for passwords: sending a code to a mobile, resetting with mobile,
 * code and new password, and updating from the old one.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class ResetPwdPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void sendCode(String mobile);

    public abstract void resetPwd(String mobile, String code, String pwd);

    public abstract void updateLoginPwd(String oldPwd, String pwd, String conformPwd);
}
