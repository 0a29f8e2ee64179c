/*
 * Pages through a list of ScoreBean rows for the view. The page cursor currPage and the
 * accumulated list datas persist across calls. The cursor is advanced before each request and
 * stepped back on any failure, and non-empty pages are appended to datas and handed to the view.
 * The page number sent is also copied into pageNo, which the success callback compares with the
 * server's total page count to end paging.
 */
package com.obnotor.golf.mine.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.ScoreBean;
import com.obnotor.golf.mine.presenter.BondspointDetailPresenter;
import com.obnotor.golf.mine.view.BondspointDetailView;

import java.util.ArrayList;
import java.util.List;

public class BondspointDetaiPresenterImpl extends BondspointDetailPresenter<BondspointDetailView> {
    private BeanNetUnit bondsappiontBusinessUnit;
    /**
     * Created only on refresh, so the first getBondsappointData call must pass true; after a
     * non-empty reply it holds the server's page object.
     */
    private PageNBean<ScoreBean> currPage;
    private List<ScoreBean> datas = new ArrayList<>();
    private boolean isRefresh;
    /**
     * Page number of the request most recently sent, so the end-of-list check uses this value
     * rather than the page number inside the server's bean.
     */
    private int pageNo;


    @Override
    public void getBondsappointData(final boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            this.currPage = new PageNBean<>();
            v.onReload();
        }
        this.currPage.setPageNo(this.currPage.getPageNo() + 1);
        pageNo = this.currPage.getPageNo();
        // The whole cursor bean is passed to BondspointDetail to build the call, rather than
        // separate page fields.
        bondsappiontBusinessUnit = new BeanNetUnit<PageNBean<ScoreBean>>().setCall(UserCallManager.BondspointDetail(this.currPage)).request(new NetBeanListener<PageNBean<ScoreBean>>() {
            @Override
            public void onSuc(PageNBean<ScoreBean> bean) {
                // An empty reply after rows are loaded ends a load-more; an empty reply with
                // nothing loaded, or on refresh, clears the rows for a refresh and shows the empty
                // layout, whose retry repeats the call with the same flag.
                if (CollectionUtil.isEmpty(bean.getList()) && !isRefresh
                        && !CollectionUtil.isEmpty(datas)) {
                    v.toast(R.string.common_load_all);
                    v.onLoadAll();
                } else if (CollectionUtil.isEmpty(bean.getList())) {
                    if (isRefresh) {
                        datas.clear();
                    }
                    v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getBondsappointData(isRefresh);
                        }
                    });
                } else {
                    currPage = bean;
                    if (isRefresh) {
                        datas.clear();
                    }
                    datas.addAll(bean.getList());
                    v.onSoreListSuc(datas);

                    // Sending page 2 with totalPage 2 ends paging with onLoadAll, and the toast is
                    // added only for a load-more.
                    if (pageNo == bean.getTotalPage()) {
                        if (!isRefresh) {

                            v.toast(R.string.common_load_all);
                        }
                        v.onLoadAll();
                    }

                }
            }

            @Override
            public void onFail(String code, String message) {
                // Rolls back the advance so a retry resends the same page; pageNo keeps the sent
                // value until the next call overwrites it.
                currPage.setPageNo(currPage.getPageNo() - 1);
                String errMsg = ObnoTorUtils.getErrMsg(code, message);
                if (CollectionUtil.isEmpty(datas)) {
                    v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getBondsappointData(isRefresh);
                        }
                    });
                } else {
                    v.toast(errMsg);
                }
            }

            @Override
            public void onLoadStart() {
                // The spinner shows only for a refresh or while no rows are loaded.
                if (CollectionUtil.isEmpty(datas) || isRefresh) {
                    v.showProgress();
                }
            }


            @Override
            public void onLoadFinished() {
                v.hideProgress();
                v.onLoadFinished();

            }

            @Override
            public void onNetErr() {
                // With rows already shown a network failure is only a toast; otherwise the error
                // layout offers a retry with the same refresh flag.
                currPage.setPageNo(currPage.getPageNo() - 1);
                if (CollectionUtil.isEmpty(datas)) {
                    v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getBondsappointData(isRefresh);
                        }
                    });
                } else {
                    v.toast(context.getString(R.string.common_neterror_exc));
                }

            }

            @Override
            public void onSysErr(int code, String message) {
                currPage.setPageNo(currPage.getPageNo() - 1);
                String errMsg = ObnoTorUtils.getErrMsg(code, message);
                if (CollectionUtil.isEmpty(datas)) {
                    v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                        @Override
                        public void onRetry() {
                            getBondsappointData(isRefresh);
                        }
                    });
                } else {
                    v.toast(errMsg);
                }
            }
        });
    }

    @Override
    public void cancelBiz() {
        // Cancels the latest list request only.
        cancelRequest(bondsappiontBusinessUnit);
    }

}
