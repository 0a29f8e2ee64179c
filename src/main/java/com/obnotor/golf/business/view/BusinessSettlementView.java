/*
 * Screen callback: discountInfo hands the settlement screen the discount data as one
 * TransferConfirmBean.
 */
package com.obnotor.golf.business.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.mine.bean.TransferConfirmBean;

//商家结算
public interface BusinessSettlementView extends IBaseView {
    void discountInfo(TransferConfirmBean bean);
}
