/*
 * Abstract presenter that declares a bill total load for a match and activity, and an update
 * sending all bills as one string.
 */
package com.obnotor.golf.scoring.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 账单记录
 */

public abstract class BiiRecordPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getMatchBillTotal(String mMatchId, String mActivityId);
    public abstract void updateBill(String bills,String matchId);

}
