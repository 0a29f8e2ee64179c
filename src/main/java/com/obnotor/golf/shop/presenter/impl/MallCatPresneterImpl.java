/*
 * Loads the second-level categories under one category and hands them to the view with an extra
 * "all" entry in front. getGuidFirstHomeData builds a BeanNetUnit request, and its listener drives
 * the view: progress on start, the category list on success, and on errors a layout whose retry
 * calls getGuidFirstHomeData again with the same cat_id. The unit is kept in mallHomeUnit so
 * cancelBiz can cancel it.
 */
package com.obnotor.golf.shop.presenter.impl;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.shop.ShopHomeCallManager;
import com.obnotor.golf.shop.bean.MallCatBean;
import com.obnotor.golf.shop.bean.MallCatHomeResp;
import com.obnotor.golf.shop.presenter.MallCatPresenter;
import com.obnotor.golf.shop.view.MallHomeView;

import java.util.ArrayList;
import java.util.List;

public class MallCatPresneterImpl extends MallCatPresenter<MallHomeView> {

    /**
     * Rebuilt from scratch on every successful load, so entries never pile up across retries.
     */
    private List<MallCatBean> cats;
    private BeanNetUnit mallHomeUnit;

    @Override
    public void getGuidFirstHomeData(final String cat_id) {

        mallHomeUnit = new BeanNetUnit<MallCatHomeResp>()
                .setCall(ShopHomeCallManager.getShopHomeGuidCall(cat_id, "1", "10"))
                .request(new NetBeanListener<MallCatHomeResp>() {


                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onSuc(MallCatHomeResp data) {
                        // When the response has no second-level categories, onCats is not called,
                        // so the view keeps whatever categories it had.
                        if (CollectionUtil.isEmpty(data.getSecondeCatList())){

                        }else {
                            cats = new ArrayList<>();
                            MallCatBean bean = new MallCatBean();
                            bean.setName(context.getString(R.string.mall_cat_all));
                            // The "all" entry carries the parent id from cat_id and "all" as its
                            // both value; cat_id must parse as an int, or Integer.valueOf throws
                            // NumberFormatException.
                            bean.setCatId(Integer.valueOf(cat_id));
                            bean.setBoth("all");


                            cats.add(bean);
                            // Server entries follow the "all" entry, so with two subcategories the
                            // view receives three items, with "all" at index 0.
                            cats.addAll(data.getSecondeCatList());
                            v.onCats(cats);
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                        v.onLoadFinished();
                    }

                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getGuidFirstHomeData(cat_id);
                            }
                        });

                    }

                    @Override
                    public void onSysErr(int code, String err) {
                        String errMsg = ObnoTorUtils.getErrMsg(code, err);
                        v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getGuidFirstHomeData(cat_id);
                            }
                        });

                    }

                    @Override
                    public void onFail(String code, String err) {
                        // Unlike onSysErr, this shows the raw err text without passing it through
                        // ObnoTorUtils.getErrMsg.
                        v.showSysErrLayout(err, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getGuidFirstHomeData(cat_id);
                            }
                        });
                    }
                });
    }


    /**
     * Cancels only the unit from the latest getGuidFirstHomeData call, since each call overwrites
     * mallHomeUnit.
     */
    @Override
    public void cancelBiz() {
        cancelRequest(mallHomeUnit);
    }
}
