/*
 * Loads a user's bill totals for a match and submits a bill edit through CourtManager calls run by
 * a BeanNetUnit. Non-null results go to v.getMatchBillTotal or v.updateBill. Each request calls
 * v.showProgress at load start and v.hideProgress at load finish. Both methods write the same
 * field, so calling updateBill while the totals fetch is pending leaves cancelBiz able to cancel
 * only the update.
 */
package com.obnotor.golf.scoring.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.scoring.bean.BillTotalBean;
import com.obnotor.golf.scoring.manager.CourtManager;
import com.obnotor.golf.scoring.presenter.presenter.BiiRecordPresenter;
import com.obnotor.golf.scoring.presenter.view.BiiRecordView;

public class BiiRecordImpl extends BiiRecordPresenter<BiiRecordView> {

     /**
      * Holds the unit of the latest request from either method. It starts as an unused unit so
      * cancelBiz never receives null.
      */
     BeanNetUnit beanNetUnit = new BeanNetUnit();

    /**
    *获取用户账单汇总信息
     * @param matchId
     * @param userId
    */

    @Override
    public void getMatchBillTotal(String matchId, String userId) {
        // matchId and userId are passed unchanged and in that order. The unit returned by request
        // replaces whatever was held before.
        beanNetUnit = new BeanNetUnit().setCall(CourtManager.getMatchBillTotal(matchId,userId))
                .request(new NetBeanListener<BillTotalBean>() {
                    @Override
                    public void onSuc(BillTotalBean list) {
                        // Returns early on a null bean, so v.getMatchBillTotal is only called with
                        // data.
                        if (list == null) return;
                        v.getMatchBillTotal(list);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    // Failure, system error and network error callbacks make no call on v.
                    @Override
                    public void onFail(String msg, String code) {

                    }

                    @Override
                    public void onSysErr(int sysCode, String msg) {

                    }

                    @Override
                    public void onNetErr() {

                    }

                });
    }

    /**
    *修改账单信息
     * @param billId
     * @param content
    */

    @Override
    public void updateBill(String billId, String content) {
        // billId and content go straight to CourtManager.updateBill. This method does not check
        // either for null or empty.
        beanNetUnit = new BeanNetUnit().setCall(CourtManager.updateBill(billId,content))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onSuc(String list) {
                        // A null reply skips v.updateBill, so v sees only the progress calls for
                        // that request.
                        if (list == null) return;
                        v.updateBill(list);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onFail(String msg, String code) {

                    }

                    @Override
                    public void onSysErr(int sysCode, String msg) {

                    }

                    @Override
                    public void onNetErr() {

                    }

                });
    }

    @Override
    public void cancelBiz() {
        // Cancels whichever of the two requests was started last, since both share this one field.
        cancelRequest(beanNetUnit);
    }
}
