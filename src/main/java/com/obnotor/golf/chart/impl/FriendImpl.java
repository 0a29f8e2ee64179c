/*
 * Loads FriendAddListBean entries page by page and keeps every page received so far in dataCoach,
 * which is passed to the view after each response. A refresh starts over with a new PageBean and
 * an empty list. A load-more asks for the page after the last one received. currPageCoach and
 * dataCoach carry this state between calls, so a refresh has to come first. Errors open dialogs
 * whose confirm button repeats the call with the same isRefresh.
 */
package com.obnotor.golf.chart.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.chart.IMCallManager;
import com.obnotor.golf.chart.bean.FriendAddListBean;
import com.obnotor.golf.chart.iview.FriendView;
import com.obnotor.golf.chart.presenter.FriendPresenter;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendImpl extends FriendPresenter<FriendView> {

    @Override
    public void cancelBiz() {
        this.cancelRequest(imUnit);
    }

    /**
     * Holds only the latest request, so cancelBiz stops that one. Each call or retry replaces it.
     */
    private BeanNetUnit imUnit;

    /**
     * Null until the first refresh creates it, so calling applicationList(false) first throws
     * NullPointerException.
     */
    PageBean<FriendAddListBean> currPageCoach;
    /**
     * Gathers entries across pages. It is cleared on refresh, or when the first page comes back
     * empty.
     */
    private List<FriendAddListBean> dataCoach = new ArrayList<>();

    @Override
    public void applicationList(boolean isRefresh) {
        if (isRefresh) {
            currPageCoach = new PageBean<>();
            dataCoach.clear();
        }
        // pageNo is advanced only once the page has loaded, so it always holds the number of the
        // last page received.
        final int pageNo = currPageCoach.getPageNo() + 1;

        // For example, when currPageCoach holds 2, a load-more computes 3 and sends it as the
        // string "3".
        imUnit = new BeanNetUnit<PageBean<FriendAddListBean>>()
                .setCall(IMCallManager.applicationList(pageNo + ""))
                .request(new NetBeanListener<PageBean<FriendAddListBean>>() {
                    @Override
                    public void onSuc(PageBean<FriendAddListBean> bean) {
                        currPageCoach.setPageNo(pageNo);
                        // A null list adds nothing, but the view still gets dataCoach and the
                        // paging calls below.
                        if (bean.getList() != null) {
                            if (bean.getList().size() == 0) {
                                // Checks the page number the server reports, not the local pageNo.
                                // An empty first page shows the empty layout with a retry, and an
                                // empty later page means there is no more data.
                                if (bean.getPageNo() != 1) {
                                    v.onLoadAll();
                                } else {
                                    v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                                        @Override
                                        public void onRetry() {
                                            applicationList(isRefresh);
                                        }
                                    });
                                    dataCoach.clear();
                                }
                            } else {
                                dataCoach.addAll(bean.getList());
                            }
                        }
                        // The same dataCoach instance is passed on every response, holding all
                        // pages loaded so far.
                        v.applicationList(dataCoach);
                        // For a load-more, onLoadAll is called once pageNo reaches the server's
                        // totalPage. For example, pageNo 3 with totalPage 3 calls it. A refresh
                        // always calls onReload.
                        if (!isRefresh) {
                            if (currPageCoach.getPageNo() >= bean.getTotalPage()) {
                                v.onLoadAll();
                            }
                        } else {
                            v.onReload();
                        }

                    }

                    @Override
                    public void onFail(String code, String message) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, message), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // A load-more retry asks for the same page again, because pageNo
                                // was not stored. A refresh retry resets the state first.
                                applicationList(isRefresh);
                            }
                        }, null);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        // When the request ends, both the progress indicator and the view's own
                        // onLoadFinished are called.
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                applicationList(isRefresh);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, message), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                applicationList(isRefresh);
                            }
                        }, null);
                    }
                });
    }
}
