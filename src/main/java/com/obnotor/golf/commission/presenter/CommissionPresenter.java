/*
 * Declares the abstract presenter contract for commission screens: loading the individuality and
 * team pages with data, date and isClear, and requesting newTxBalance for a user and amount.
 */
package com.obnotor.golf.commission.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class CommissionPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void individualityPage(String data, String date, boolean isClear);
    public abstract void teamPage(String data, String date, boolean isClear);
    public abstract void newTxBalance(String userId, String amount);
}
