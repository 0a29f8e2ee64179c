package com.obnotor.golf.datastatistics.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.datastatistics.bean.DataStatisticsBean;

/**
 * 数据统计
 */
public interface DataStatisticsView extends IBaseLoadView {

    /**
     * 我的账单(已加载的全部行)
     */
    void myBill(DataStatisticsBean bean);

}
