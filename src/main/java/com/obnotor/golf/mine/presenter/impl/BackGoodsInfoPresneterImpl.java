/*
 * Submits a goods-return application for a shop order and reports the outcome to its view.
 * Progress is shown around the request, and the returned bean goes to the view on success.
 * Network, system and fail errors each get a layout whose retry resubmits the same four values,
 * and cancelBiz cancels the stored request.
 */
package com.obnotor.golf.mine.presenter.impl;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.presenter.BackGoodsInfoPresenter;
import com.obnotor.golf.mine.view.BackGoodsInfoView;
import com.obnotor.golf.shop.bean.CollectionBean;

public class BackGoodsInfoPresneterImpl extends BackGoodsInfoPresenter<BackGoodsInfoView> {

    /**
     * Latest submit request; a second submit overwrites it, so cancelBiz reaches only that one.
     */
    private BeanNetUnit orderCenterUnit;

    /*申请退货*/
    @Override
    public void returnGoodsInfoCommit(final String efOrderId, final String shopOrderId, final String content, final String no) {
        // Sends efOrderId, shopOrderId, content and no as given, with no checks here on empty or
        // null values.
        orderCenterUnit = new BeanNetUnit().setCall(UserCallManager.getcommitGoodsInfoData(efOrderId,shopOrderId,content,no))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onSuc(CollectionBean bean) {
                        v.returnGoodsInfoCommit(bean);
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
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                returnGoodsInfoCommit(efOrderId,shopOrderId,content,no);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                returnGoodsInfoCommit(efOrderId,shopOrderId,content,no);
                            }
                        });
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Failures get the same mapped message and retry layout as system errors,
                        // not a toast.
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                returnGoodsInfoCommit(efOrderId,shopOrderId,content,no);
                            }
                        });
                    }
                });
    }


    @Override
    public void cancelBiz() {
        // Cancels the most recent submit request held in orderCenterUnit.
        cancelRequest(orderCenterUnit);
    }
}
