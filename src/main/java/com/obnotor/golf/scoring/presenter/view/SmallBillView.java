/*
 * A single view callback taking the SmallBillBean payload of the personBill/myPersonBillDetail
 * request.
 */
package com.obnotor.golf.scoring.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.scoring.bean.SmallBillBean;

public interface SmallBillView extends IBaseView {

    /**
     * 小结账
     */
    void myPersonBillDetail(SmallBillBean bean);

}
