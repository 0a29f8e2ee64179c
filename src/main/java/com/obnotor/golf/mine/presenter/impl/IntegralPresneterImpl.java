/*
 * Fetches an IntegralBean and submits an exchange for a given value, passing each result to the
 * IntegralView method of the same name. Both requests show progress while they run. cancelBiz
 * cancels both units, so closing the screen stops an info load and an exchange together.
 */
package com.obnotor.golf.mine.presenter.impl;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.IntegralBean;
import com.obnotor.golf.mine.presenter.IntegralPresenter;
import com.obnotor.golf.mine.view.IntegralView;

/**
 * Each request keeps its own net unit. A failed info load shows the error layout, whose retry
 * loads it again; a failed exchange is toasted.
 */
public class IntegralPresneterImpl extends IntegralPresenter<IntegralView> {
    private BeanNetUnit beanNetUnit;
    private BeanNetUnit exchangeNetUnit;
    /**
     * Each field holds only its latest unit. If a second exchange starts before the first
     * finishes, it replaces the reference, and only the newer one is cancelled.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(beanNetUnit);
        cancelRequest(exchangeNetUnit);
    }

    @Override
    public void exchange_info() {
        // Retries from the error layouts call exchange_info again, which builds a new unit and
        // overwrites beanNetUnit.
        beanNetUnit=new BeanNetUnit().setCall(UserCallManager.exchange_info()).request(new NetBeanListener<IntegralBean>() {
            @Override
            public void onLoadStart() {
            v.showProgress();
            }

            @Override
            public void onLoadFinished() {
            v.hideProgress();
            }

            @Override
            public void onSuc(IntegralBean bean) {
            v.exchange_info(bean);
            }

            @Override
            public void onFail(String code, String msg) {
            v.showSysErrLayout(ObnoTorUtils.getErrMsg(code, msg), new ThrowLayout.OnRetryListener() {
                @Override
                public void onRetry() {
                    exchange_info();
                }
            });
            }

            @Override
            public void onNetErr() {
            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                @Override
                public void onRetry() {
                    exchange_info();
                }
            });
            }

            @Override
            public void onSysErr(int code, String msg) {
            v.showSysErrLayout(ObnoTorUtils.getErrMsg(code, msg), new ThrowLayout.OnRetryListener() {
                @Override
                public void onRetry() {
                    exchange_info();
                }
            });
            }
        });
    }

    @Override
    public void exchange(String value) {
        // The result string is passed to the view without parsing.
        exchangeNetUnit=new BeanNetUnit().setCall(UserCallManager.exchange(value)).request(new NetBeanListener<String>() {
            @Override
            public void onLoadStart() {
            v.showProgress();
            }

            @Override
            public void onLoadFinished() {
            v.hideProgress();
            }

            @Override
            public void onSuc(String bean) {
            v.exchange(bean);
            }

            @Override
            public void onFail(String code, String msg) {
            // Server-side and system errors share one message builder, ObnoTorUtils.getErrMsg,
            // which takes the code as a string here and as an int in onSysErr.
            v.toast(ObnoTorUtils.getErrMsg(code, msg));
            }

            @Override
            public void onNetErr() {
            // A network failure carries no code or message, so the toast text comes from a string
            // resource read through the presenter's context.
            v.toast(context.getString(R.string.common_neterror_exc));
            }

            @Override
            public void onSysErr(int code, String msg) {
            v.toast(ObnoTorUtils.getErrMsg(code, msg));
            }
        });
    }
}
