/*
 * Callback contract on IBaseView that receives commission records and team trading records, both
 * as TransactionDetailsBean.
 */
package com.obnotor.golf.ballteam.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.ballteam.bean.TransactionDetailsBean;

/**交易明细 */
public interface TeamDetailsView extends IBaseView {

    void commissionRecordInfo(TransactionDetailsBean bean);

    void getTeamTradingRecord(TransactionDetailsBean bean);
}
