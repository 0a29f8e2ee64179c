package com.obnotor.golf.datastatistics.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.scoring.bean.SmallBillBean;

/**
 * 账单详情
 */
public interface DataStatisticsBillView extends IBaseView {

    /**
     * 个人账单详情
     */
    void myPersonBillDetail(SmallBillBean bean);

    /**
     * 修改个人账单明细
     */
    void changePersonDetail(String s);

}
