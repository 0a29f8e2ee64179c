/*
 * Presenter that sends the rating submission built by EvaluateManager, showing progress while it
 * runs and passing the result to the view only on success.
 */
package com.obnotor.golf.evaluate.presenter.impl;

import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.evaluate.EvaluateManager;
import com.obnotor.golf.evaluate.bean.EvaluateBean;
import com.obnotor.golf.evaluate.presenter.presenter.EvaluatePresenter;
import com.obnotor.golf.evaluate.presenter.view.EvaluateView;

public class EvaluateImpl extends EvaluatePresenter<EvaluateView> {

    /**
     * Holds the latest request so cancelBiz can cancel it; each commentAdd replaces it.
     */
    BeanNetUnit beanNetUnit = new BeanNetUnit();

    @Override
    public void commentAdd(String product_id, String product_type, String attr_id, String score, String content) {

        beanNetUnit = new BeanNetUnit<EvaluateBean>().setCall(EvaluateManager.commentAdd(product_id,product_type,attr_id, score,content)).request(new NetBeanListener<EvaluateBean>() {
            @Override
            public void onSuc(EvaluateBean data) {
                v.commentAdd(data);
            }

            // The three error callbacks pass nothing to the view, so EvaluateActivity stays open
            // after a failed submit.
            @Override
            public void onFail(String code, String info) {
            }

            @Override
            public void onNetErr() {
            }

            @Override
            public void onSysErr(int code, String info) {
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
        // Cancels whichever unit the last commentAdd stored.
        cancelRequest(beanNetUnit);
    }
}
