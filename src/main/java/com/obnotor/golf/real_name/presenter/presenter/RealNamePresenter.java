/*
 * Abstract presenter declaring the two identity steps: requesting a token from a name and ID card,
 * and submitting name, ID number and birthday.
 */
package com.obnotor.golf.real_name.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class RealNamePresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void RealName(String name ,String idcard);
    public abstract void authentication(String realName ,String idCardNumber,String birthday);
}
