/*
 * Abstract presenter contract for balance screens; its four void methods take at most one id, and
 * two take no argument.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class BalancePresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void balanceData();

    public abstract void balanceYuCunData(String userId);

    public abstract void getUserInfo();

    public abstract void findActivityById(String balanceShowFeastId);
}
