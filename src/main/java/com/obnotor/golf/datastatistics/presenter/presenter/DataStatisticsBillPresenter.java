package com.obnotor.golf.datastatistics.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 账单详情
 */

public abstract class DataStatisticsBillPresenter<V extends IBaseView> extends BasePresenter<V> {
    /**
     * 个人账单详情
     */
    public abstract void myPersonBillDetail(String personBillId, String siteId, String matchId, String type, String money, String profit,
                                            String personTotal, String str, String special1, String special2, String stars, String badde, String rate);

    /**
     * 修改个人账单明细
     */
    public abstract void changePersonDetail(String matchId, String billId, String detailList);

}
