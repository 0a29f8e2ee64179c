/*
 * Abstract presenter contract for signing: data is loaded by user id, and the button and course
 * sign actions each take a UserSignBean.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.mine.bean.UserSignBean;

public abstract class SignPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getSignData(String userId);

    public abstract void getSignBtn(UserSignBean bean);

    public abstract void courseSign(UserSignBean bean);
}
