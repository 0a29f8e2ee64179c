/*
 * Abstract presenter contract for codes: checking a code with a mobile number, and sending a code
 * for a user id.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class RegistPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void tixianVertifyCode(String code, String mobile);

    public abstract void sendCode(String userId);
}
