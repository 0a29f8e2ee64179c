/*
 * Backs a caddie home screen: it fetches hot search terms, banners, a paged list of golf clubs and
 * each club's caddie list, and hands each result to the attached view. Every request is added to
 * caddieHomeUnits so that cancelBiz can cancel all of them and then empty the list. Hot terms and
 * the club list show a progress indicator, and on failure they open a dialog whose button
 * dismisses it and repeats the same call. Banners and per-club caddie lists report only success.
 * The club list keeps its page in currPageCoach and its rows in dataCoach, and needs a refresh
 * before the first load-more.
 */
package com.obnotor.golf.caddie.presenter.impl;

import android.content.DialogInterface;

import com.obnotor.golf.caddie.CaddieCallManager;
import com.obnotor.golf.caddie.bean.CaddieCluBersonnelBean;
import com.obnotor.golf.caddie.bean.CaddieClubBean;
import com.obnotor.golf.caddie.presenter.CiddieHomeNewestPresenter;
import com.obnotor.golf.caddie.view.CiddieHomeNewestView;
import com.obnotor.golf.coach.CoachCallManager;
import com.obnotor.golf.common.bean.PageBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.home.bean.HomeBaseBean;
import com.obnotor.golf.home.bean.SearchHotBean;
import com.obnotor.golf.housekeep.HousekeepManager;

import java.util.ArrayList;
import java.util.List;

public class CiddieHomeNewestPresenterImpl extends CiddieHomeNewestPresenter<CiddieHomeNewestView> {

    /**
     * Holds only the latest request started by any method. Every started request is also kept in
     * caddieHomeUnits, so cancelBiz cancels all of them.
     */
    private BeanNetUnit caddieHomeUnit;
    /**
     * Grows by one entry per request, dialog retries included, until cancelBiz empties it.
     */
    private final List<BeanNetUnit> caddieHomeUnits = new ArrayList<>();

    @Override
    public void hotCommonByType() {
        caddieHomeUnit = new BeanNetUnit<SearchHotBean>().setCall((CoachCallManager.hotCommonByType("-1", "3")))
                .request(new NetBeanListener<SearchHotBean>() {

                    @Override
                    public void onSuc(SearchHotBean bean) {
                        // A null body is ignored rather than passed to the view.
                        if (bean != null) {
                            v.hotCommonByType(bean.getHot());
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // The dialog button dismisses the dialog and starts the request again,
                        // which adds another unit to caddieHomeUnits.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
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
                        // Network failures use the same retry dialog, with the network error
                        // message.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                hotCommonByType();
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                hotCommonByType();
                            }
                        }, null);
                    }
                });
        caddieHomeUnits.add(caddieHomeUnit);
    }

    @Override
    public void getBannerList(String type) {
        caddieHomeUnit = new BeanNetUnit<List<HomeBaseBean>>()
                .setCall(
                        HousekeepManager.getBannerList(type))
                .request(new NetBeanListener<List<HomeBaseBean>>() {
                    @Override
                    public void onSuc(List<HomeBaseBean> list) {
                        // Only success reaches the view, and the list is passed on as received.
                        // Every failure callback below is empty, so a failed banner load gives no
                        // feedback.
                        v.getBannerList(list);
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
        caddieHomeUnits.add(caddieHomeUnit);
    }

    /**
     * Page number of the last club page that arrived; created by a refresh.
     */
    PageBean<CaddieClubBean> currPageCoach;
    /**
     * Clubs from every page loaded since the last refresh; after each success the whole list is
     * handed to the view.
     */
    private List<CaddieClubBean> dataCoach = new ArrayList<>();

    @Override
    public void getGolfClubList(String keyword, String city, boolean isRefresh) {
        // The rows are cleared here, before sending, so they are gone even if the refresh fails.
        if (isRefresh) {
            currPageCoach = new PageBean<>();
            dataCoach.clear();
        }
        // The next number is sent, and it is stored only once that page arrives. Only the number
        // is passed to the call. A load-more needs a prior refresh to create currPageCoach.
        final int pageNo = currPageCoach.getPageNo() + 1;
        caddieHomeUnit = new BeanNetUnit<PageBean<CaddieClubBean>>()
                .setCall(
                        CaddieCallManager.getGolfClubList(keyword, city, pageNo))
                .request(new NetBeanListener<PageBean<CaddieClubBean>>() {
                    @Override
                    public void onSuc(PageBean<CaddieClubBean> bean) {
                        // The number is stored only on success, so a failure leaves the counter
                        // unchanged and a retry sends the same number. For example, with page 2
                        // loaded, a failed load-more for page 3 leaves the counter at 2, and the
                        // retry sends 3 again.
                        currPageCoach.setPageNo(pageNo);
                        // A null list adds nothing. An empty list past page 1 ends paging, and an
                        // empty first page leaves no rows.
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
                        v.getGolfClubList(dataCoach);
                        // On a load-more, a stored page number at or past the server's total sends
                        // onReload, for example 5 >= 5. After a refresh, onLoadAll is always sent.
                        if (!isRefresh) {
                            if (currPageCoach.getPageNo() >= bean.getTotalPage()) {
                                v.onReload();
                            }
                        } else {
                            v.onLoadAll();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Every failure opens a dialog however many rows are shown; its button
                        // retries with the same keyword, city and mode.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getGolfClubList(keyword, city, isRefresh);
                            }
                        }, null);
                    }

                    @Override
                    public void onLoadStart() {
                        // Progress is shown for every club page, load-mores included.
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getGolfClubList(keyword, city, isRefresh);
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(code, msg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getGolfClubList(keyword, city, isRefresh);
                            }
                        }, null);
                    }
                });
        caddieHomeUnits.add(caddieHomeUnit);
    }

    @Override
    public void getCaddieList(String clubId,int position) {
        // Requests the caddies of one club using only the club id, with no paging or filters.
        caddieHomeUnit = new BeanNetUnit<PageBean<CaddieCluBersonnelBean>>()
                .setCall(
                        CaddieCallManager.getCaddieList(clubId))
                .request(new NetBeanListener<PageBean<CaddieCluBersonnelBean>>() {
                    @Override
                    public void onSuc(PageBean<CaddieCluBersonnelBean> bean) {
                        // The position given by the caller is returned unchanged together with the
                        // list, which is passed on as received.
                        v.getCaddieList(bean.getList(),position);
                    }

                    // Every failure callback is empty, so the view gets nothing for that position
                    // when the request fails.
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
        caddieHomeUnits.add(caddieHomeUnit);
    }

    @Override
    public void cancelBiz() {
        // Cancels every request started since the last cancelBiz, whether or not it has finished,
        // then empties the list so the units are no longer held.
        for (BeanNetUnit unit : caddieHomeUnits) {
            cancelRequest(unit);
        }
        caddieHomeUnits.clear();
    }
}
