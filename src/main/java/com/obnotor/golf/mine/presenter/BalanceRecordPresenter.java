/*
 * Abstract presenter contract for balance records, bound to IBaseLoadView; both void queries take
 * a pullToRefresh flag.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;

public abstract class BalanceRecordPresenter<V extends IBaseLoadView> extends BasePresenter<V> {

    public abstract void balanceManageRecord(boolean pullToRefresh);

    public abstract void recordByType(boolean pullToRefresh, String type);
}
