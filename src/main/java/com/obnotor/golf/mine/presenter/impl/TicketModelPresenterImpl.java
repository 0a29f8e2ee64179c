/*
 * Requests a list of TicketsBean for a model type, a model JSON string, a total amount and a
 * search bean, and shows it through the view v. A non-empty result is copied into the presenter's
 * own list, which is then passed to the view. An empty result shows the empty layout instead.
 */
package com.obnotor.golf.mine.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.bean.SearchAgencyBean;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.TicketsBean;
import com.obnotor.golf.mine.presenter.TicketModelPresenter;
import com.obnotor.golf.mine.view.TicketModelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择使用订场带
 */
public class TicketModelPresenterImpl extends TicketModelPresenter<TicketModelView> {
    /**
     * Holds the one request this presenter starts, so cancelBiz cancels the most recent load.
     */
    private BeanNetUnit<List<TicketsBean>> ticketModelUnit;
    /**
     * The same list instance is cleared and refilled on each non-empty result and handed to the
     * view, so each ticketSuc call receives the same object.
     */
    private List<TicketsBean> datas = new ArrayList<>();


    @Override
    public void getTicketsModelData(final String modelType, final String modelJson,
                                    final String totalMoney, final SearchAgencyBean searchBean) {
        ticketModelUnit = new BeanNetUnit<List<TicketsBean>>()
                .setCall(UserCallManager.getTicketModelCall(modelType, modelJson, totalMoney, searchBean))
                .request(new NetBeanListener<List<TicketsBean>>() {

                    @Override
                    public void onSuc(List<TicketsBean> data) {
                        // An empty list leaves datas as it was and shows the empty layout, whose
                        // retry repeats the request with the same four arguments.
                        if (CollectionUtil.isEmpty(data)) {
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getTicketsModelData(modelType, modelJson, totalMoney, searchBean);
                                }
                            });
                        } else {
                            TicketModelPresenterImpl.this.datas.clear();
                            datas.addAll(data);
                            v.ticketSuc(datas);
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

                    @Override
                    public void onFail(String code, String msg) {
                        // Server and system failures only toast the message from getErrMsg; the
                        // screen keeps its content and no retry is offered.
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.toast(msg);

                    }

                    @Override
                    public void onNetErr() {
                        // Among failures, only a network failure gets a layout with retry.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getTicketsModelData(modelType, modelJson, totalMoney, searchBean);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.toast(msg);
                    }

                });

    }

    @Override
    public void cancelBiz() {
        cancelRequest(ticketModelUnit);
    }
}
