/*
 * Loads coaching staff lists one page at a time and gives the view the accumulated rows.
 * page(true) resets the page state and the row list and then asks for the next page number;
 * page(false) asks for the page after the last one that succeeded. The page number advances only
 * in onSuc, so a failed request leaves it unchanged and the dialog retry asks for the same page.
 * Which of onLoadAll and onReload the view gets depends on the refresh flag, the page number and
 * the server's total page count.
 */
package com.obnotor.golf.coach.presenter.impl;

import android.content.DialogInterface;

import com.obnotor.golf.coach.CoachCallManager;
import com.obnotor.golf.coach.bean.CoachingStaffListBean;
import com.obnotor.golf.coach.presenter.CoachingStaffListPresenter;
import com.obnotor.golf.coach.view.CoachingStaffListView;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;

import java.util.ArrayList;
import java.util.List;

public class CoachingStaffListImpl extends CoachingStaffListPresenter<CoachingStaffListView> {

    /**
     * Holds the latest request, replaced on each page call; cancelBiz cancels only this one.
     */
    private BeanNetUnit caddieHomeUnit; //NetUnit
    /**
     * Tracks the last page number that loaded successfully; it is created only on refresh, so the
     * first call must pass true.
     */
    private PageNBean currPage;//当前页
    /**
     * The same list object is passed to the view on every success.
     */
    private List<CoachingStaffListBean> resultListBeans = new ArrayList<>();

    @Override
    public void page(final boolean isRefresh) {
        if (isRefresh) {
            //刷新，重置分页，重新加载
            currPage = new PageNBean<>();
            // Rows are emptied before the request is sent, not when the response arrives.
            resultListBeans.clear();//清空列表
        }
        // The next page number is sent as a string and kept only once the request succeeds.
        caddieHomeUnit = new BeanNetUnit<PageNBean<CoachingStaffListBean>>().setCall(CoachCallManager.page((currPage.getPageNo() + 1) + "")).
                request(new NetBeanListener<PageNBean<CoachingStaffListBean>>() {
                    @Override
                    public void onSuc(PageNBean< CoachingStaffListBean>  bean) {
                        // Moves the counter to the page that was just requested, matching the plus
                        // one used when building the call.
                        currPage.setPageNo(currPage.getPageNo() + 1);
                        if (bean!=null){
                            // An empty page after the first marks the end of the list; an empty
                            // first page means there are no rows at all, so the list is cleared.
                            if (bean.getList().size()==0){
                                if (currPage.getPageNo() != 1) {
                                    v.onLoadAll();
                                }else {
                                    resultListBeans.clear();//清空列表
                                }
                            }else {
                                resultListBeans.addAll(bean.getList());
                            }
                            // The view receives every row loaded since the last refresh.
                            v.page(resultListBeans);
                            // On load-more, reaching or passing the server's total page count
                            // triggers onReload; after a refresh, onLoadAll is called whatever the
                            // page count. Example: with totalPage 3, loading page 3 with isRefresh
                            // false gives 3 >= 3 and calls onReload.
                            if (!isRefresh) {
                                if (currPage.getPageNo() >= bean.getTotalPage()) {
                                    v.onReload();
                                }
                            } else {
                                v.onLoadAll();
                            }
                        }
                    }

                    @Override
                    public void onFail(String status, String errorMsg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(status,errorMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//确定
                                dialog.dismiss();
                                // Retry reuses the original flag, so a refresh retry resets the
                                // page state and rows again.
                                page(isRefresh);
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
                        // After hiding progress, also ends the view's own loading state.
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//确定
                                dialog.dismiss();
                                page(isRefresh);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int status, String errorMsg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(status,errorMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//确定
                                dialog.dismiss();
                                page(isRefresh);
                            }
                        }, null);
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Cancels only the most recent request held in caddieHomeUnit.
        cancelRequest(caddieHomeUnit);
    }

}
