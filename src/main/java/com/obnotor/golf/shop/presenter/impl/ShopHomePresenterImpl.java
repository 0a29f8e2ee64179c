/*
 * Loads the four sections of the shop home screen through separate requests and hands each result
 * to v. It keeps the unit each request returns so that cancelBiz can cancel them. The home and
 * category-guide requests keep their last good response in shopData and shopGuidData. Once that
 * field is set, a later load skips the progress indicator, and a failure no longer replaces the
 * content with an error layout. The limited-sale and index requests keep no result, so their
 * network and system errors always show a full error layout. Every error layout carries a retry
 * callback that reissues the same request and so replaces the stored unit.
 */
package com.obnotor.golf.shop.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.shop.ShopHomeCallManager;
import com.obnotor.golf.shop.bean.MallCatHomeResp;
import com.obnotor.golf.shop.bean.ShopIndexBean;
import com.obnotor.golf.shop.bean.ShopLimitSaleBean;
import com.obnotor.golf.shop.bean.ShopResponseBean;
import com.obnotor.golf.shop.presenter.ShopHomePresenter;
import com.obnotor.golf.shop.view.ShopHomeView;

/**
 * Presenter for the shop home screen. Four requests (home data, category guide, limited sale, shop
 * index) each store their own unit, and cancelBiz cancels all of them.
 */
public class ShopHomePresenterImpl extends ShopHomePresenter<ShopHomeView> {

    /**
     * Handles returned by request(); each one is overwritten when its method runs again, so
     * cancelBiz reaches only the latest request of each kind.
     */
    private BeanNetUnit homeUnit;
    private BeanNetUnit guidUnit;
    private BeanNetUnit saleUnit;
    private BeanNetUnit indexUnit;
    /**
     * Last non-null home response, set in callBackHomeView. While it is null, showErr shows an
     * error layout and onLoadStart shows progress; once it is set, both stay quiet.
     */
    private ShopResponseBean shopData;
    /**
     * Last non-null category-guide response; it decides between a full error layout (null) and a
     * toast or nothing (set).
     */
    private MallCatHomeResp shopGuidData;

    @Override
    public void getHomeData() {
        // Each failure callback hands showErr a code for its kind, and showErr decides from
        // shopData whether anything is shown.
        homeUnit = new BeanNetUnit<ShopResponseBean>()
                .setCall(ShopHomeCallManager.getShopHomeCall())
                .request(new NetBeanListener<ShopResponseBean>() {
                    @Override
                    public void onSuc(ShopResponseBean bean) {
                        // A null body on success is ignored, so shopData keeps its previous value
                        // and no view call is made.
                        if (bean != null) {
                            callBackHomeView(bean);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        showErr(1);
                    }

                    @Override
                    public void onLoadStart() {
                        if (shopData == null) {
                            // Progress is shown only for the first load; a reload over existing
                            // home content runs without it.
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
                        showErr(3);
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        showErr(2);
                    }
                });
    }

    @Override
    public void getShopGuidData(final String cat_id) {
        // Asks for page "1" with size "10" of category cat_id; cat_id is final so the retry
        // callbacks can reissue the same call.
        guidUnit = new BeanNetUnit<MallCatHomeResp>()
                .setCall(ShopHomeCallManager.getShopHomeGuidCall(cat_id,"1","10"))
                .request(new NetBeanListener<MallCatHomeResp>() {
                    @Override
                    public void onSuc(MallCatHomeResp bean) {
                        if (bean != null) {
                            shopGuidData = bean;
                            v.onGuidNews(shopGuidData);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Uses the raw server message. With guide data already shown, a failure
                        // here makes no view call, unlike onNetErr and onSysErr, which toast.
                        if (shopGuidData == null) {
                            v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getShopGuidData(cat_id);
                                }
                            });
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        if (shopGuidData == null) {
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
                        if (shopGuidData == null) {
                            v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getShopGuidData(cat_id);
                                }
                            });
                        } else {
                            v.toast(context.getString(R.string.common_neterror_exc));
                        }


                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        // Maps code and message through ObnoTorUtils.getErrMsg, then picks a full
                        // layout when no guide data exists and a toast otherwise, the same split
                        // as onNetErr.
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        if (shopGuidData == null) {
                            v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                                @Override
                                public void onRetry() {
                                    getShopGuidData(cat_id);
                                }
                            });
                        } else {
                            v.toast(errMsg);
                        }

                    }
                });
    }

    @Override
    public void getShopSaleData() {
        // Always requests page 1 with size 5, so at most this one fixed page reaches onSaleNews;
        // the response is not kept.
        saleUnit = new BeanNetUnit<PageNBean<ShopLimitSaleBean>>()
                .setCall(ShopHomeCallManager.getShopLimmitCall(String.valueOf(1),String.valueOf(5)))
                .request(new NetBeanListener<PageNBean<ShopLimitSaleBean>>() {
                    @Override
                    public void onSuc(PageNBean<ShopLimitSaleBean> bean) {
                            // Passes bean.getList() straight through, with no emptiness check.
                            v.onSaleNews(bean.getList());
                    }

                    // A failure response makes no view call here.
                    @Override
                    public void onFail(String code, String msg) {

                    }

                    @Override
                    public void onLoadStart() {
                        // Progress is shown on every load, because no earlier sale data is
                        // tracked.
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        // Network and system errors show a full error layout even when other home
                        // sections already have content; retry reruns only this request.
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getShopSaleData();
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getShopSaleData();
                            }
                        });
                    }
                });
    }

    @Override
    public void getShopIndex() {
        // The index result goes to v.getShopIndex without a null check and is not stored, so every
        // load and every failure is handled as if nothing were shown.
        indexUnit = new BeanNetUnit<ShopIndexBean>()
                .setCall(ShopHomeCallManager.getShopIndex())
                .request(new NetBeanListener<ShopIndexBean>() {
                    @Override
                    public void onSuc(ShopIndexBean shopIndexBean) {
                        v.getShopIndex(shopIndexBean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        // Uses the raw server message, while onSysErr maps it through
                        // ObnoTorUtils.getErrMsg first.
                        v.showSysErrLayout(msg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getShopIndex();
                            }
                        });
                    }

                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        // Calls v.onLoadFinished before hideProgress, the reverse of the order
                        // used by the other three requests.
                        v.onLoadFinished();
                        v.hideProgress();
                    }

                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getShopIndex();
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int code, String msg) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, msg);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getShopIndex();
                            }
                        });
                    }
                });
    }

    /**
     * Stores the response before touching the view, so shopData is set even when both lists are
     * empty, and later errors are suppressed.
     */
    private void callBackHomeView(ShopResponseBean bean) {
        shopData = bean;
        // Banners are pushed only for a non-empty advert list, so an empty list gets no onBanners
        // call; the brand list is passed on whatever it holds.
        if (!CollectionUtil.isEmpty(bean.getAdvList())) {
            v.onBanners(bean.getAdvList());
        }
        v.onNews(bean.getBrandLIst());
    }

    // 1: request failed, 2: system error, 3: network error
    private void showErr(int errType) {
        // Once any home response has arrived, errors are swallowed and the content already on
        // screen stays.
        if (shopData != null) {
            return;
        }
        switch (errType) {
            case 3:
                v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // Retry reissues the whole home request, which overwrites homeUnit.
                        getHomeData();
                    }
                });
                break;
            case 1:
            case 2:
                // Codes 1 and 2 both show the generic common_syserror_exc text; the server's
                // message does not reach this method.
                v.showSysErrLayout(context.getString(R.string.common_syserror_exc), new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getHomeData();
                    }
                });
                break;
            default:
                v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getHomeData();
                    }
                });
        }
    }

    @Override
    public void cancelBiz() {
        // Cancels the units of all four requests.
        cancelRequest(homeUnit);
        cancelRequest(guidUnit);
        cancelRequest(saleUnit);
        cancelRequest(indexUnit);
    }
}
