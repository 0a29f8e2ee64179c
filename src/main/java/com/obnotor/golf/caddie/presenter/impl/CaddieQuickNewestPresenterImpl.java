/*
 * Loads a club's caddie list page by page with search filters and a sort, fetches the club's
 * detail, and passes both results to the attached view. getCaddieList keeps the current page in
 * currPage and the accumulated rows in datas. A refresh resets the page, and every call,
 * load-mores included, advances it. Each failure callback steps the page back and shows either a
 * full-screen error with a retry or a toast, depending on whether rows are already shown.
 * golfClubDetail runs independently of the list and reports only success, and cancelBiz stops the
 * latest request of each kind.
 */
package com.obnotor.golf.caddie.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.CaddieCallManager;
import com.obnotor.golf.caddie.bean.CaddieCluBersonnelBean;
import com.obnotor.golf.caddie.bean.CaddieClubBean;
import com.obnotor.golf.caddie.presenter.CaddieQuickNewestPresenter;
import com.obnotor.golf.caddie.view.CaddieQuickNewestView;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;

import java.util.ArrayList;
import java.util.List;

public class CaddieQuickNewestPresenterImpl extends CaddieQuickNewestPresenter<CaddieQuickNewestView> {

    /**
     * Page counter sent with each list request; only a refresh creates it, so a load-more must
     * follow at least one refresh.
     */
    private PageBean<CaddieCluBersonnelBean> currPage;
    private BeanNetUnit caddieQuickUnit;
    private BeanNetUnit clubDetailUnit;

    /**
     * Rows from every page loaded since the last refresh; after each success the same list object
     * is handed to the view.
     */
    private List<CaddieCluBersonnelBean> datas = new ArrayList<>();

    boolean isRefresh;

    @Override
    public void getCaddieList(String clubId, String keyword,String serviceAge, String sortType, String qiuHuiName, String qiuTongName,String qiuTongCode,boolean isRefresh) {
        this.isRefresh = isRefresh;
        // A refresh starts a new page object before the increment below, so numbering restarts
        // from the page bean's initial value.
        if (isRefresh) {
            currPage = new PageBean<>();
            v.onReload();
        }
        // The page number is advanced before sending and stepped back if the request fails, so
        // each call asks for the page after the last one loaded.
        currPage.setPageNo(currPage.getPageNo() + 1);
        // golfClubDetail keeps its own unit, so cancelBiz cancels both requests.
        caddieQuickUnit = new BeanNetUnit<PageBean<CaddieCluBersonnelBean>>()
                .setCall(
                        CaddieCallManager.getCaddieList(clubId,keyword,serviceAge,sortType,qiuHuiName,qiuTongName,qiuTongCode, currPage))
                .request(new NetBeanListener<PageBean<CaddieCluBersonnelBean>>() {

                    @Override
                    public void onSuc(PageBean<CaddieCluBersonnelBean> bean) {
                        // Old rows are cleared only once the refreshed page arrives, so they stay
                        // on screen while it loads and if it fails.
                        if (isRefresh) {
                            datas.clear();
                        }
                        // A null list leaves the rows unchanged. An empty list past page 1 means
                        // there is nothing more to load, while an empty first page empties the
                        // rows.
                        if (bean.getList() != null) {
                            if (bean.getList().size() == 0) {
                                if (bean.getPageNo() != 1) {
                                    v.onLoadAll();
                                } else {
                                    datas.clear();
                                }
                            } else {
                                datas.addAll(bean.getList());
                            }
                        }
                        // The view always receives the whole accumulated list, not only the new
                        // page.
                        v.getCaddieList(datas);
                        // On a load-more, reaching or passing the server's total page count sends
                        // onReload; for example, page 3 of 3 gives 3 >= 3. After a refresh, the
                        // view is always sent onLoadAll.
                        if (!isRefresh) {
                            if (currPage.getPageNo() >= bean.getTotalPage()) {
                                v.onReload();
                            }
                        } else {
                            v.onLoadAll();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Undoes the advance made before sending: if page 2 was loaded and the
                        // load-more for page 3 fails, the counter returns to 2 and the next call
                        // asks for 3 again.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String err = ObnoTorUtils.getErrMsg(code, msg);
                        // With no rows shown, the error takes over the screen with a retry;
                        // otherwise a toast keeps the loaded rows visible.
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(err, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    // The retry repeats the same filters and the same refresh
                                    // mode.
                                    getCaddieList(clubId,keyword,serviceAge, sortType, qiuHuiName, qiuTongName, qiuTongCode,isRefresh);
                                }
                            });
                        } else {
                            v.toast(err);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // A load-more over existing rows shows no progress indicator; a refresh or
                        // an empty list does.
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
                        // Same rollback and the same choice between layout and toast as onFail,
                        // using the network error text from resources.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCaddieList(clubId,keyword, serviceAge, sortType, qiuHuiName, qiuTongName, qiuTongCode,isRefresh);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // Same handling as onFail, except that the error code arrives as an int.
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        String err = ObnoTorUtils.getErrMsg(code, msg);
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showSysErrLayout(err, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getCaddieList(clubId,keyword, serviceAge, sortType, qiuHuiName, qiuTongName, qiuTongCode,isRefresh);
                                }
                            });
                        } else {
                            v.toast(err);
                        }
                    }
                });
    }

    @Override
    public void golfClubDetail(String clubId) {
        // Only success reaches the view. The failure, start and finish callbacks are empty, so a
        // failed detail load shows nothing and no progress indicator appears.
        clubDetailUnit = new BeanNetUnit<CaddieClubBean>()
                .setCall(
                        CaddieCallManager.golfClubDetail(clubId))
                .request(new NetBeanListener<CaddieClubBean>() {
                    @Override
                    public void onSuc(CaddieClubBean bean) {
                        v.golfClubDetail(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onLoadStart() {

                    }

                    @Override
                    public void onLoadFinished() {

                    }

                    @Override
                    public void onNetErr() {

                    }

                    @Override
                    public void onSysErr(int code, String msg) {

                    }
                });

    }

    @Override
    public void cancelBiz() {
        // Each field holds the request from the most recent call of its method.
        cancelRequest(caddieQuickUnit);
        cancelRequest(clubDetailUnit);
    }
}
