/*
 * Abstract presenter contract for entering a pay password: a user-info request and two void
 * password requests whose arguments are all strings.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class EnterPayPasswordPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getUserInfo();

    public abstract void balanceEnterPayPasswordData(String id, String payPassword, String balance, String isOwn, String isFirst);

    public abstract void getCheckPayPwd(String payPwd, String balance, String buyCard, String money);
}
