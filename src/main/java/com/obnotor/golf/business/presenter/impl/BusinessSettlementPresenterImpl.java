/*
 * Asks for discount information for an id and a type and hands the resulting TransferConfirmBean
 * to the view's discountInfo. A progress indicator shows while the request runs. The request is
 * kept so cancelBiz can cancel it.
 */
package com.obnotor.golf.business.presenter.impl;

import com.obnotor.golf.business.BusinessCallManager;
import com.obnotor.golf.business.presenter.BusinessSettlementPresenter;
import com.obnotor.golf.business.view.BusinessSettlementView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.mine.bean.TransferConfirmBean;

public class BusinessSettlementPresenterImpl extends BusinessSettlementPresenter<BusinessSettlementView> {

    /**
     * Stays null until discountInfo first runs, then holds the latest request.
     */
    private BeanNetUnit beanNetUnit;

    @Override
    public void discountInfo(String id, String type) {
        beanNetUnit = new BeanNetUnit<TransferConfirmBean>().setCall(BusinessCallManager.discountInfo(id, type)).request(new NetBeanListener<TransferConfirmBean>() {

            @Override
            public void onSuc(TransferConfirmBean bean) {
                // The bean passes to the view unchanged, and reading its fields is left to the
                // view.
                v.discountInfo(bean);
            }

            @Override
            public void onFail(String errCode, String errMsg) {

            }

            @Override
            public void onNetErr() {

            }

            @Override
            public void onSysErr(int errorCode, String throwMsg) {

            }

            @Override
            public void onLoadStart() {
                // The progress shown here is hidden again in onLoadFinished.
                v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                v.hideProgress();
            }
        });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(beanNetUnit);
    }
}
