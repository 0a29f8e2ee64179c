/*
 * Pages through booking orders for a list screen, merging each page into an accumulated list
 * before handing it to the view, and sends promotion and update requests for single orders.
 * siteOrderAgent and promotionList share currPage, which tracks the last page number requested,
 * and a refresh resets it. Page requests keep their handle in beanNetUnit and single-order calls
 * keep theirs in promotionNetUnit. A new call replaces the handle of the previous one of its kind,
 * so cancelBiz cancels only the latest of each.
 */
package com.obnotor.golf.booking.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.booking.BookingManager;
import com.obnotor.golf.booking.bean.BookingListBean;
import com.obnotor.golf.booking.presenter.presenter.BookingOrderListPresenter;
import com.obnotor.golf.booking.presenter.view.BookingOrdetListView;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;

import java.util.ArrayList;
import java.util.List;

public class BookingOrderListImpl extends BookingOrderListPresenter<BookingOrdetListView> {

    BeanNetUnit beanNetUnit = new BeanNetUnit<BookingListBean>();
    BeanNetUnit promotionNetUnit = new BeanNetUnit<String>();
    /**
     * Every row loaded since the last refresh, in load order; the bean sent to the view is
     * refilled from this list, so the view receives the whole list and not just the newest page.
     */
    private List<BookingListBean.PageBean.ResultListBean> datas = new ArrayList<>();
    /**
     * Null until the first refresh, so the first call to siteOrderAgent or promotionList must pass
     * isRefresh true. After a non-empty page it is replaced by the server's page object, which
     * supplies the page number, page size and total page count.
     */
    private BookingListBean.PageBean currPage;


    @Override
    public void siteOrderAgent(String findContent, String orderStatus, boolean isRefresh) {

        if(isRefresh) {
            // Resetting here makes the next request start again from the page after the new
            // PageBean's own page number.
            currPage = new BookingListBean.PageBean();
        }
        // The request always asks for the page after the one held in currPage. The increment is
        // undone when the request fails, and kept when it returns no rows.
        currPage.setPageNo(currPage.getPageNo() + 1);

        beanNetUnit = new BeanNetUnit<BookingListBean>().setCall(BookingManager.siteOrderAgent(findContent, orderStatus, currPage.getPageNo() , currPage.getPageSize())).request(new NetBeanListener<BookingListBean>() {
            @Override
            public void onSuc(BookingListBean bean) {
                // On an empty page currPage is not replaced and datas keeps its rows; e.g. after
                // page 2 loads and page 3 comes back empty, currPage holds 3 and the next call
                // requests 4.
                if (CollectionUtil.isEmpty(bean.getPage().getResultList())) {
                    if (datas.size() == 0) {
                        // With nothing loaded at all the view shows its empty layout, whose retry
                        // repeats this call with the same arguments, isRefresh included.
                        v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {

                            @Override
                            public void onRetry() {
                                siteOrderAgent(findContent, orderStatus , isRefresh);
                            }

                        });
                    } else {
                        // 如果数据为空， 且当前这次加载为第一页，那么显示 空数据页面
                        if (currPage.getPageNo() == 1){
                            // Reached when page 1 comes back empty while rows from earlier loads
                            // are still held: datas ends up empty, and the view gets an empty list
                            // before the empty layout.
                            datas.clear();
                            datas.addAll(bean.getPage().getResultList());
                            bean.getPage().getResultList().clear();
                            bean.getPage().getResultList().addAll(datas);
                            v.getTimePoint(bean);
                            v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {

                                @Override
                                public void onRetry() {
                                    siteOrderAgent(findContent, orderStatus , isRefresh);
                                }

                            });
                        }
                    }
                    // Returning here skips the merge and the last-page check below.
                    return;
                }
                // Adopts the server's page object, so its page number and total page count drive
                // the next request and the last-page check.
                currPage = bean.getPage();

                // A refresh drops earlier rows only once a non-empty reply arrives, so a failed
                // refresh leaves the old rows in datas.
                if(isRefresh) {
                    datas.clear();
                }
                datas.addAll(bean.getPage().getResultList());

                // Rewrites the reply's list in place with the full accumulated list; e.g. with 10
                // rows held and a 10-row second page, the view receives 20 rows.
                bean.getPage().getResultList().clear();
                bean.getPage().getResultList().addAll(datas);
                v.getTimePoint(bean);

                // Toasts only on a load-more that reaches the last page, e.g. pageNo 3 of
                // totalPage 3; a refresh that lands on the only page stays silent.
                if (currPage.getPageNo() == currPage.getTotalPage() && !isRefresh) {
                    // 已经加载到了最后一页
                    v.toast(R.string.common_load_all);
                }
            }


            @Override
            public void onFail(String msgId, String message) {
                // e.g. if page 4 was requested and fails, currPage goes back to 3 and the next
                // call requests 4 again.
                currPage.setPageNo(currPage.getPageNo() - 1);
            }

            @Override
            public void onNetErr() {
                currPage.setPageNo(currPage.getPageNo() - 1);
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
            public void onSysErr(int code, String message) {
                currPage.setPageNo(currPage.getPageNo() - 1);
            }
        });
    }

    @Override
    public void promotion(String id, String master_no, String slave_no) {

        promotionNetUnit = new BeanNetUnit<String>().setCall(BookingManager.promotion(id , master_no ,slave_no)).request(new NetBeanListener<String>() {

            @Override
            public void onSuc(String list) {
                v.promotion(list);
            }

            @Override
            public void onFail(String msgId, String message) {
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

            @Override
            public void onSysErr(int code, String message) {
            }
        });
    }

    @Override
    public void promotionList(String findContent, String orderStatus, boolean isRefresh) {
        // Shares currPage with siteOrderAgent, so calling both without a refresh advances the same
        // page counter.
        if(isRefresh) {
            currPage = new BookingListBean.PageBean();
        }
        // Unlike in siteOrderAgent, this increment is never rolled back, and currPage is not
        // replaced by the reply.
        currPage.setPageNo(currPage.getPageNo() + 1);
        // Uses the same siteOrderAgent endpoint and stores its handle in beanNetUnit, replacing
        // the handle of any list request still pending.
        beanNetUnit = new BeanNetUnit<BookingListBean>().setCall(BookingManager.siteOrderAgent(findContent, orderStatus, currPage.getPageNo() , currPage.getPageSize())).request(new NetBeanListener<BookingListBean>() {

            @Override
            public void onSuc(BookingListBean bean) {
                // The reply goes to the view as is, without merging into datas, so the view gets
                // only this page's rows.
                v.getTimePoint(bean);
            }

            @Override
            public void onFail(String msgId, String message) {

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

            @Override
            public void onSysErr(int code, String message) {

            }
        });
    }

    @Override
    public void updateFromOrTo(String PalyList ,String maxPlay) {

        // Shares promotionNetUnit with promotion, so cancelBiz reaches only whichever of the two
        // was started last.
        promotionNetUnit = new BeanNetUnit<String>().setCall(BookingManager.updateFromOrTo(PalyList ,maxPlay)).request(new NetBeanListener<String>() {

            @Override
            public void onSuc(String list) {
                // The reply is reported through the same view method that promotion uses.
                v.promotion(list);
            }

            @Override
            public void onFail(String msgId, String message) {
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

            @Override
            public void onSysErr(int code, String message) {

            }
        });
    }

    @Override
    public void cancelBiz() {
        cancelRequest(beanNetUnit);
        cancelRequest(promotionNetUnit);
    }
}
