/*
 * Loads four independent pieces of data for a coach home screen and pushes each result to the view
 * v: a filtered, paged coach list, a paged coaching-staff list, banner data and hot search terms.
 * Each public method builds a BeanNetUnit from a CoachCallManager call and keeps it in its own
 * field so cancelBiz can cancel it. It then reacts to the listener callbacks. The two paged
 * methods follow one pattern. A refresh call resets a page counter and an accumulated list, and
 * every call advances the counter before the request. Every failure callback steps the counter
 * back, so the retry dialog asks for the same page again.
 */
package com.obnotor.golf.coach.presenter.impl;

import android.content.DialogInterface;

import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.coach.CoachCallManager;
import com.obnotor.golf.coach.bean.CoachResponseBean;
import com.obnotor.golf.coach.bean.CoachingStaffListBean;
import com.obnotor.golf.coach.presenter.CoachHomeNewestPresenter;
import com.obnotor.golf.coach.view.CoachHomeNewestView;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.home.bean.SearchHotBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the newest-coach home screen. It loads the paged coach list, the paged
 * coaching-staff list, the banners and the hot search terms. Each method stores its request in
 * its own field.
 */
public class CoachHomeNewestPresenterImpl extends CoachHomeNewestPresenter<CoachHomeNewestView> {

    /**
     * Latest request of getCoachHomeData. cancelBiz cancels it together with the fields below.
     */
    private BeanNetUnit caddieHomeUnit;
    /**
     * Latest request from coachList. A new call overwrites it, so cancelBiz cancels only the most
     * recent one.
     */
    private BeanNetUnit coachListUnit;
    /**
     * Latest request from page, cancelled by cancelBiz.
     */
    private BeanNetUnit pageUnit;
    /**
     * Latest request from hotCommonByType, cancelled by cancelBiz.
     */
    private BeanNetUnit hotUnit;

    /**
     * Page counter for coachList. It stays null until coachList runs with isRefresh true, so the
     * first call must be a refresh. Load-more calls then keep advancing it.
     */
    PageBean<CaddieListBean> currPageCoach;
    /**
     * Coach items accumulated across pages. coachList hands this whole list to the view, not just
     * the latest page.
     */
    private List<CaddieListBean> dataCoach = new ArrayList<>();

    /**
     * Requests the next page of coaches for the given filters. With isRefresh true it starts a new
     * counter and empties dataCoach first; with false it appends to what is already loaded. The
     * retry listeners capture every argument, so a retry repeats the identical request.
     */
    @Override
    public void coachList(final String sortType, final String search, final String gender, final String serviceAge, final String score, final String city, final String coachTeamId, final boolean isRefresh) {

        if (isRefresh) {
            currPageCoach = new PageBean<>();
            dataCoach.clear();
        }
        // The counter is advanced before the request so the call carries the new page number.
        // Example: after page 2 has loaded the counter is 2 and a load-more sends 3. If that
        // fails, the failure callback brings the counter back to 2, and a retry sends 3 again.
        currPageCoach.setPageNo(currPageCoach.getPageNo() + 1);
        coachListUnit = new BeanNetUnit<PageBean<CaddieListBean>>()
                .setCall(CoachCallManager.coachList(sortType, search, gender, serviceAge, score, city, coachTeamId, currPageCoach.getPageNo()))
                .request(new NetBeanListener<PageBean<CaddieListBean>>() {
                    @Override
                    public void onSuc(PageBean<CaddieListBean> bean) {

                        // A null list leaves dataCoach untouched. An empty list after the first
                        // page triggers onLoadAll, meaning there are no more items. An empty first
                        // page clears any stale items, so the view is handed an empty list.
                        if (bean.getList() != null) {
                            if (bean.getList().size() == 0) {
                                if (bean.getPageNo() != 1) {
                                    v.onLoadAll();
                                } else {
                                    dataCoach.clear();
                                }
                            } else {
                                dataCoach.addAll(bean.getList());
                            }
                        }

                        // Runs on every success, even when nothing was added, so the view always
                        // gets the current accumulated list.
                        v.coachList(dataCoach);

                        // After a load-more, reaching the server's last page (response pageNo at
                        // or above totalPage) triggers onReload. A refresh always ends with
                        // onLoadAll.
                        if (!isRefresh) {
                            if (bean.getPageNo() >= bean.getTotalPage()) {
                                v.onReload();
                            }
                        } else {
                            v.onLoadAll();
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {
                        // Undoes the increment made before the request. The retry below then
                        // advances the counter again to the same page.
                        currPageCoach.setPageNo(currPageCoach.getPageNo() - 1);
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, message),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The retry reuses the captured isRefresh, so retrying a
                                        // refresh resets the counter and the list once more.
                                        coachList(sortType, search, gender, serviceAge, score, city, coachTeamId, isRefresh);
                                    }
                                }, null);
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        // Besides hiding progress, this tells the view that the load ended.
                        // getCoachHomeData and hotCommonByType only hide progress.
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        // Network errors roll the counter back too, so each failure path leaves it
                        // where it was before the call.
                        currPageCoach.setPageNo(currPageCoach.getPageNo() - 1);
                        v.dialogShowNetError(
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        coachList(sortType, search, gender, serviceAge, score, city, coachTeamId, isRefresh);
                                    }
                                }, null);
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        currPageCoach.setPageNo(currPageCoach.getPageNo() - 1);
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, message),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        coachList(sortType, search, gender, serviceAge, score, city, coachTeamId, isRefresh);
                                    }
                                }, null);
                    }
                });
    }


    /**
     * Fetches home data for city but uses only its banner list, passing it to the view when it is
     * non-null. Nothing else from the response is used. Failures show a dialog whose retry calls
     * this method again with the same city; there is no page counter to roll back here.
     */
    @Override
    public void getCoachHomeData(final String city) {
        caddieHomeUnit = new BeanNetUnit<CoachResponseBean>()
                .setCall(CoachCallManager.getCoachHomeCall(city))
                .request(new NetBeanListener<CoachResponseBean>() {
                    @Override
                    public void onSuc(CoachResponseBean bean) {
                        if (bean.getBannerList() != null) {
                            v.onCoachBannerData(bean.getBannerList());
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, message),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getCoachHomeData(city);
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
                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getCoachHomeData(city);
                                    }
                                }, null);
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, message),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        getCoachHomeData(city);
                                    }
                                }, null);
                    }
                });
    }

    /**
     * Staff items accumulated across pages by page(). A refresh empties it.
     */
    private List<CoachingStaffListBean> resultListBeans = new ArrayList<>();
    /**
     * Page counter for page(). It is null until page(true) runs, so the first call must be a
     * refresh. It is a raw PageNBean, unlike the typed bean used for the response.
     */
    private PageNBean currPage;

    @Override
    public void page(final boolean isRefresh) {

        if (isRefresh) {
            currPage = new PageNBean();
            resultListBeans.clear();
        }
        // Uses the same advance-then-roll-back counter as coachList. The number is sent as a
        // decimal string built by concatenation, so page 3 goes out as "3".
        currPage.setPageNo(currPage.getPageNo() + 1);

        pageUnit = new BeanNetUnit<PageNBean<CoachingStaffListBean>>()
                .setCall(CoachCallManager.page("" + currPage.getPageNo()))
                .request(new NetBeanListener<PageNBean<CoachingStaffListBean>>() {
                    @Override
                    public void onSuc(PageNBean<CoachingStaffListBean> bean) {
                        // Unlike coachList, the empty-list and last-page checks here use the local
                        // counter rather than the page number echoed in the response.
                        if (bean != null) {
                            if (bean.getList().size() == 0) {
                                if (currPage.getPageNo() != 1) {
                                    v.onLoadAll();
                                } else {
                                    resultListBeans.clear();
                                }
                            } else {
                                resultListBeans.addAll(bean.getList());
                            }
                        }
                        // The view receives only this response's items, while resultListBeans
                        // keeps the accumulated list.
                        v.page(bean.getList());

                        if (!isRefresh) {
                            if (currPage.getPageNo() >= bean.getTotalPage()) {
                                v.onReload();
                            }
                        } else {
                            v.onLoadAll();
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, message),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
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
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.dialogShowNetError(
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        page(isRefresh);
                                    }
                                }, null);
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        currPage.setPageNo(currPage.getPageNo() - 1);
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, message),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        page(isRefresh);
                                    }
                                }, null);
                    }
                });
    }

    @Override
    public void hotCommonByType() {
        // Requests hot search terms with two fixed arguments. The view gets bean.getHot() only
        // when the response bean is non-null.
        hotUnit = new BeanNetUnit<SearchHotBean>()
                .setCall(CoachCallManager.hotCommonByType("-1","2"))
                .request(new NetBeanListener<SearchHotBean>() {
                    @Override
                    public void onSuc(SearchHotBean bean) {
                        if (bean != null) {
                            v.hotCommonByType(bean.getHot());
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, message),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        hotCommonByType();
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
                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        hotCommonByType();
                                    }
                                }, null);
                    }

                    @Override
                    public void onSysErr(int code, String message) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, message),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        hotCommonByType();
                                    }
                                }, null);
                    }
                });
    }

    /**
     * Cancels the latest request started by each method.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(caddieHomeUnit);
        cancelRequest(coachListUnit);
        cancelRequest(pageUnit);
        cancelRequest(hotUnit);
    }
}
