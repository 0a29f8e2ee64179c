/*
 * Pages through the user's own tickets and sends a ticket to another member, reporting to the view
 * v. getTicketsMineData keeps a page object and a growing list across calls. A refresh starts a
 * new page object, and the list is cleared when that request succeeds; a load-more appends the
 * next page. The page number is advanced before each request and stepped back on any failure, so
 * the next call asks for the same page again. sendTicket is a one-shot request with no progress
 * display.
 */
package com.obnotor.golf.mine.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.chart.IMCallManager;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.UserCallManager;
import com.obnotor.golf.mine.bean.TicketsBean;
import com.obnotor.golf.mine.presenter.TicketsPresenter;
import com.obnotor.golf.mine.view.TicketView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订场带
 */
public class TicketsPresenterImpl extends TicketsPresenter<TicketView> {

    /**
     * Holds whichever request started last, paging or sending.
     */
    private BeanNetUnit ticketUnit;
    boolean isRefresh;
    /**
     * Created only on refresh, so the first getTicketsMineData call must pass isRefresh true;
     * after each success it is replaced by the page the server returned.
     */
    PageNBean<TicketsBean> currentPage;
    PageBean currPage;
    /**
     * Rows from every page loaded since the last refresh, passed whole to the view after each
     * page.
     */
    List<TicketsBean> datas = new ArrayList<>();

    @Override
    public void getTicketsMineData(final String available, final boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (isRefresh) {
            currentPage = new PageNBean<>();
            v.onReload();
        }
        // Example: after page 2 has loaded, a load-more sets page 3 here; if it fails, the error
        // callbacks set it back to 2, so the next load-more asks for page 3 again.
        currentPage.setPageNo(currentPage.getPageNo() + 1);
        ticketUnit = new BeanNetUnit<PageNBean<TicketsBean>>()
                .setCall(UserCallManager.getTicketMineCall(available, currentPage))
                .request(new NetBeanListener<PageNBean<TicketsBean>>() {
                    @Override
                    public void onSuc(PageNBean<TicketsBean> data) {
                        // The next increment starts from the page number the server sent back, not
                        // from the one requested.
                        currentPage = data;

                        if (isRefresh) {
                            datas.clear();
                        }
                        datas.addAll(data.getList());
                        v.ticketSuc(datas);
                        v.ticketNumber(data);
                        // Paging ends when the returned page is the last one: with totalPage 3,
                        // loading page 3 by load-more toasts and calls onLoadAll, while a refresh
                        // that returns its only page calls onLoadAll without a toast.
                        if (currentPage.getPageNo() == currentPage.getTotalPage()) {
                            if (!isRefresh) {
                                v.toast(R.string.common_load_all);
                            }
                            v.onLoadAll();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        currentPage.setPageNo(currentPage.getPageNo() - 1);
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.toast(msg);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        currentPage.setPageNo(currentPage.getPageNo() - 1);
                        msg = ObnoTorUtils.getErrMsg(code, msg);
                        v.toast(msg);

                    }

                    @Override
                    public void onNetErr() {
                        currentPage.setPageNo(currentPage.getPageNo() - 1);
                        // With no rows yet, the whole screen becomes the network error layout with
                        // retry; with rows shown they stay and only a toast appears.
                        if (CollectionUtil.isEmpty(datas)) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getTicketsMineData(available, isRefresh);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }
                    }


                    @Override
                    public void onLoadStart() {
                        // A spinner appears on refresh or on an empty list; loading more under
                        // existing rows shows none.
                        if (CollectionUtil.isEmpty(datas) || isRefresh) {
                            v.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }
                });


    }

    //赠送订场带
    @Override
    public void sendTicket(String memberId, String ticketNum, String content) {
        // Reuses ticketUnit, so cancelBiz cancels this send only if it was the last request
        // started. Success reaches the view; errors are shown as a toast.
        ticketUnit = new BeanNetUnit<String>()
                .setCall(IMCallManager.sendTicket(memberId, ticketNum, content))
                .request(new NetBeanListener<String>() {
                    @Override
                    public void onNetErr() {
                        v.toast(context.getString(R.string.common_neterror_exc));
                    }

                    // Sending shows no progress; the view only hears back through sendTicket or a
                    // toast.
                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onLoadFinished() {
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        v.toast(ObnoTorUtils.getErrMsg(code, msg));
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.toast(ObnoTorUtils.getErrMsg(code, msg));
                    }


                    @Override
                    public void onSuc(String data) {
                        v.sendTicket(data);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(ticketUnit);
    }
}
