package com.obnotor.golf.datastatistics.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 手动录入账单
 */

public abstract class IntentManualPresenter<V extends IBaseView> extends BasePresenter<V> {
    /**
     * 新建账单
     */
    public abstract void initBill(String siteId, String personBillVOList, String billTime);

}
