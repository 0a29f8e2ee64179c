/*
 * Abstract presenter with two requests keyed by one id: a detail load and a commission record
 * load.
 */
package com.obnotor.golf.ballteam.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class TransactionDetailsPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getDetail(String id);
    public abstract void commissionRecordInfo(String id);
}
