package com.obnotor.golf.datastatistics.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 手动录入账单
 */
public interface IntentManualView extends IBaseView {

    /**
     * 新建账单结果
     */
    void initBill(String data);

}
