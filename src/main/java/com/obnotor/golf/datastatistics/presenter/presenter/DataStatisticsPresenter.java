package com.obnotor.golf.datastatistics.presenter.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 数据统计
 */

public abstract class DataStatisticsPresenter<V extends IBaseView> extends BasePresenter<V> {
    /**
     * 我的账单，按球场和起止日期分页
     */
    public abstract void myBill(int page, String siteId, String begin, String end);

}
