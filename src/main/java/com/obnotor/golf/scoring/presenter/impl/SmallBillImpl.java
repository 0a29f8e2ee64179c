/*
 * Fetches one bill's detail over the network and hands the returned SmallBillBean to v, showing
 * progress while the request runs. The request last started is kept in a field so cancelBiz can
 * cancel it.
 */
package com.obnotor.golf.scoring.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.scoring.bean.SmallBillBean;
import com.obnotor.golf.scoring.manager.CourtManager;
import com.obnotor.golf.scoring.presenter.presenter.SmallBillPresenter;
import com.obnotor.golf.scoring.presenter.view.SmallBillView;

/**
 * 小局账单详情
 */

public class SmallBillImpl extends SmallBillPresenter<SmallBillView> {
    /**
     * Replaced on every call to myPersonBillDetail, so it refers to the most recent request.
     * Before any call it is a unit with no call set.
     */
    BeanNetUnit beanNetUnit = new BeanNetUnit();

    @Override
    public void myPersonBillDetail(String mActivityId, String mGameId, String mHole, String mMatchId,
                                   String mType, String mUserId, String id, String mTemporaryId,String role,String matchUserIdArr,
                                   String nowUserName,String numberId,String junNum) {
        // All thirteen arguments go to CourtManager.myPersonBillDetail unchanged and in the same
        // order. The unit returned by request replaces the field.
        beanNetUnit = new BeanNetUnit().setCall(CourtManager.myPersonBillDetail(mActivityId,mGameId, mHole,
                mMatchId, mType, mUserId, id,mTemporaryId,role,matchUserIdArr,nowUserName,numberId,junNum)).request(new NetBeanListener<SmallBillBean>() {
            @Override
            public void onSuc(SmallBillBean data) {
                // A null body is dropped, so v receives no call for it.
                if (data!=null){
                    v.myPersonBillDetail(data);
                }
            }

            // The failure, system error and network error callbacks are empty, so v gets no error
            // call from this presenter.
            @Override
            public void onFail(String code, String msg) {

            }

            @Override
            public void onSysErr(int code, String msg) {

            }

            @Override
            public void onNetErr() {

            }

            @Override
            public void onLoadStart() {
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
