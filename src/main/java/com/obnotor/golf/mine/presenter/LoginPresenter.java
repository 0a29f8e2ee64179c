/*
 * Abstract presenter contract for login and account setup: password and typed login, phone checks,
 * code sending and validation, password setup, phone change and binding.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class LoginPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getUserInfo();

    public abstract void loginByPassword(boolean flag, String phone, String code, String password, String confirmPassword);

    /**
     * Takes nine string arguments after the same leading flag as loginByPassword.
     */
    public abstract void loginByType(boolean flag, String userId, String code, String password, String confirmPassword, String phone, String openId, String realName, String headImage, String idNo);

    public abstract void chooseType(String type);

    public abstract void initUserInfo(String phone);

    /**
     * Overloads the one-argument initUserInfo; both are abstract, so a subclass must implement
     * each.
     */
    public abstract void initUserInfo(String name, String phone, String email, String identity);

    public abstract void checkPhone(String phone);

    public abstract void getCode(String phone);

    public abstract void validateCode(String code, String phone);

    public abstract void initPwd(String passWord, String conformPassWord);

    public abstract void getAddressThree();

    public abstract void changePhone(String phone, String validCode);

    public abstract void wxBind(String phone);
}
