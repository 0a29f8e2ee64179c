/*
 * Presenter for the bill detail screen that starts two requests: loading one person's bill detail
 * through CourtManager, and saving changed detail rows through DataStatisticsManager. Each request
 * shows progress when it starts, hides it when it finishes and forwards a non-null result to the
 * method of v with the same name. Both requests store their BeanNetUnit in the one shared field,
 * so cancelBiz cancels only the request started last.
 */
package com.obnotor.golf.datastatistics.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.datastatistics.manager.DataStatisticsManager;
import com.obnotor.golf.datastatistics.presenter.presenter.DataStatisticsBillPresenter;
import com.obnotor.golf.datastatistics.presenter.view.DataStatisticsBillView;
import com.obnotor.golf.scoring.bean.SmallBillBean;
import com.obnotor.golf.scoring.manager.CourtManager;

public class DataStatisticsBillImpl extends DataStatisticsBillPresenter<DataStatisticsBillView> {

    BeanNetUnit beanNetUnit = new BeanNetUnit();

    @Override
    public void myPersonBillDetail(String personBillId, String siteId, String matchId,String type, String money,String profit, String personTotal, String str,String special1,String special2,String stars,String badde,String rate) {
        // All thirteen arguments are passed unchanged and in the same order to
        // CourtManager.myPersonBillDetail; the reply is parsed as a SmallBillBean.
        beanNetUnit = new BeanNetUnit()
                .setCall(CourtManager.myPersonBillDetail(personBillId,siteId,matchId,type,money,profit,personTotal,str,special1,special2,stars,badde, rate))
                .request(new NetBeanListener<SmallBillBean>() {
                    @Override
                    public void onSuc(SmallBillBean data) {
                        // A null body is dropped without any call on v.
                        if (data != null) {
                            v.myPersonBillDetail(data);
                        }

                    }
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }
                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    // Server, network and system failures of this request produce no call on v
                    // from these handlers.
                    @Override
                    public void onFail(String errCode, String info) {
                    }

                    @Override
                    public void onNetErr() {
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                    }
                });
    }

    @Override
    public void changePersonDetail(String matchId, String billId,String detailList) {
        // detailList is sent as a single string parameter, and the reply is read as a plain String
        // rather than a bean.
        beanNetUnit = new BeanNetUnit()
                .setCall(DataStatisticsManager.changePersonDetail(matchId,billId,detailList))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String data) {
                        // As with the detail request, a null reply is dropped.
                        if (data != null) {
                            v.changePersonDetail(data);
                        }

                    }
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }
                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    // This is the only request in this presenter whose server failure is shown to
                    // the user, as a toast built by ObnoTorUtils.
                    @Override
                    public void onFail(String errCode, String info) {
                        String error = ObnoTorUtils.getErrMsg(errCode, info);
                        v.toast(error);
                    }

                    @Override
                    public void onNetErr() {
                    }

                    @Override
                    public void onSysErr(int httpCode, String msg) {
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(beanNetUnit);
    }
}
