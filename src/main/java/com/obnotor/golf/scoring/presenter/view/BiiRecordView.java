/*
 * View callbacks whose payloads match CourtService's getMatchBillTotal response (a BillTotalBean)
 * and its updateBill response (a String).
 */
package com.obnotor.golf.scoring.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.scoring.bean.BillTotalBean;

public interface BiiRecordView extends IBaseView {

    /**
     * 设置个人赛事账单合计
     */
    void getMatchBillTotal(BillTotalBean bean);

    /**
     * 修改账单
     */
    void updateBill(String s);

}
