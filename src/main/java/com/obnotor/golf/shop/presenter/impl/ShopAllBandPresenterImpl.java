/*
 * Loads brand data for one brand category id and passes the response's voList to the view.
 * Network, system and failure errors each show a layout whose retry calls getShopBrandData again
 * with the same id. cancelBiz cancels the unit last stored in homeUnit.
 */
package com.obnotor.golf.shop.presenter.impl;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.shop.ShopHomeCallManager;
import com.obnotor.golf.shop.bean.ShopAllRes;
import com.obnotor.golf.shop.presenter.ShopAllBandPresenter;
import com.obnotor.golf.shop.view.ShopBrandView;

public class ShopAllBandPresenterImpl extends ShopAllBandPresenter<ShopBrandView> {


    private BeanNetUnit homeUnit;

    @Override
    public void cancelBiz() {
        cancelRequest(homeUnit);
    }

    @Override
    public void getShopBrandData(final String BrandCatId) {
        homeUnit = new BeanNetUnit<ShopAllRes>().setCall(ShopHomeCallManager.getShopBrandCall(BrandCatId)).request(new NetBeanListener<ShopAllRes>() {
            @Override
            public void onSuc(ShopAllRes data) {
                // The voList is passed on as received, empty or not, whereas getGeneralProduct
                // skips empty lists.
                v.onShopBrandData(data.getVoList());
            }

            @Override
            public void onLoadStart() {
                v.showProgress();
            }

            @Override
            public void onLoadFinished() {
                // Only progress is hidden here; the view's onLoadFinished, which the product
                // presenters call, is not called.
                v.hideProgress();
            }

            @Override
            public void onNetErr() {
                v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getShopBrandData(BrandCatId);
                    }
                });
            }

            @Override
            public void onSysErr(int code, String err) {
                String errMsg = ObnoTorUtils.getErrMsg(code, err);
                v.showSysErrLayout(errMsg, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getShopBrandData(BrandCatId);
                    }
                });
            }

            @Override
            public void onFail(String code, String err) {
                // The raw err text is shown here, while onSysErr first maps its code and text
                // through ObnoTorUtils.getErrMsg.
                v.showSysErrLayout(err, new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getShopBrandData(BrandCatId);
                    }
                });
            }
        });
    }


}
