/*
 * Concrete address presenter that sends three requests through BeanNetUnit and maps each listener
 * callback to progress, data or error layouts. Each error layout's retry reissues the same request
 * with the same arguments. AddressThree data takes its own path. A non-null result is written as
 * JSON to ACache under CACHE_CITY_THREE and then kept in the addressThreeBean field, and
 * loadCityThreeCacheData can fill that same field from the cache. Once the field is set, showErr
 * returns early, so later errors leave loaded data on screen. Every request overwrites
 * addressListNetUnit, which cancelBiz hands to cancelRequest.
 */
package com.obnotor.golf.shop.presenter.impl;

import com.jalsarex.rootlibs.utils.ACache;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.shop.ShopHomeCallManager;
import com.obnotor.golf.shop.bean.AddressBean;
import com.obnotor.golf.shop.bean.AddressThreeBean;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.shop.presenter.AddressListPresenter;
import com.obnotor.golf.shop.view.AddressListView;

import java.util.List;

public class AddressListPresneterImpl extends AddressListPresenter<AddressListView> {
    /**
     * Holds the unit of whichever request started last, because each method overwrites it.
     */
    private BeanNetUnit addressListNetUnit;
    /**
     * Last AddressThree data delivered, from the network or the cache; while non-null it
     * suppresses the reload progress indicator and every showErr layout.
     */
    AddressThreeBean addressThreeBean;

    @Override
    public void getAddressList(final String userId) {
        // Each retry below calls getAddressList with the captured userId, which starts a fresh
        // request and replaces this unit.
        addressListNetUnit = new BeanNetUnit<List<AddressBean>>()
                .setCall(ShopHomeCallManager.getAddressCall(userId))
                .request(new NetBeanListener<List<AddressBean>>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onFail(String err_code, String err_desc) {
                        // An empty server description falls back to the common_syserror_exc
                        // string.
                        String errstr = StringUtil.isEmpty(err_desc)
                                ? context.getString(R.string.common_syserror_exc) : err_desc;
                        v.showSysErrLayout(errstr, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getAddressList(userId);
                            }
                        });
                    }

                    @Override
                    public void onSuc(List<AddressBean> o) {
                        // The list is passed on as received, with no null check, unlike the
                        // AddressThree path.
                        v.onAddressList(o);
                    }

                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getAddressList(userId);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int err_code, String err_desc) {
                        // System errors take their text from ObnoTorUtils.getErrMsg using the
                        // numeric code, instead of the fallback used in onFail.
                        String errstr = ObnoTorUtils.getErrMsg(err_code, err_desc);
                        v.showSysErrLayout(errstr, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getAddressList(userId);
                            }
                        });
                    }
                });
    }

    @Override
    public void getAddressThree() {
        // Failures here are reduced to the status codes handled by showErr, so the server's code
        // and description are dropped.
        addressListNetUnit = new BeanNetUnit<AddressThreeBean>()
                .setCall(ShopHomeCallManager.getAddressThree())
                .request(new NetBeanListener<AddressThreeBean>() {
                    @Override
                    public void onSuc(AddressThreeBean o) {
                        // A null result is ignored: nothing is cached, the field stays unchanged,
                        // and no error layout is shown.
                        if (o != null) {
                            ACache mCache = ACache.get(context);
                            // Caching before the callback lets loadCityThreeCacheData rebuild the
                            // same object from CACHE_CITY_THREE later.
                            mCache.put(BaseConfig.CACHE_CITY_THREE, JSONUtil.objectToJSON(o));
                            callBackCityThreeView(o);
                        }
                    }

                    @Override
                    public void onLoadStart() {
                        // Progress is shown only while no data is held, so a reload after a
                        // success runs without it; onLoadFinished still hides it every time.
                        if (addressThreeBean == null)
                            v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onFail(String err_code, String err_desc) {
                        showErr(1);
                    }

                    @Override
                    public void onNetErr() {
                        showErr(3);
                    }

                    @Override
                    public void onSysErr(int err_code, String err_desc) {
                        // Status 2 shares the system-error layout with status 1, and onNetErr's
                        // status 3 gets the network-error layout.
                        showErr(2);
                    }
                });
    }

    /**
     * Storing and delivering in one place keeps the field equal to what onAddressThreeList last
     * received.
     */
    private void callBackCityThreeView(AddressThreeBean data) {
        addressThreeBean = data;
        v.onAddressThreeList(data);
    }

    //加载缓存
    public void loadCityThreeCacheData(int netStatus) {
        // netStatus is used only when the cache cannot supply data, and is then forwarded to
        // showErr; for example, loadCityThreeCacheData(3) with an empty cache shows the
        // network-error layout unless addressThreeBean is already set.
        ACache mCache = ACache.get(context);
        String tempcache = mCache.get(BaseConfig.CACHE_CITY_THREE);
        if (!StringUtil.isEmpty(tempcache)) {
            // This local shadows the field; the field changes only through callBackCityThreeView,
            // and only when parsing yields a non-null object.
            AddressThreeBean addressThreeBean = JSONUtil.jsonToObject(tempcache, AddressThreeBean.class);
            if (addressThreeBean != null)
                callBackCityThreeView(addressThreeBean);
            else
                showErr(netStatus);
        } else {
            showErr(netStatus);
        }
    }

    // 1: request failed, 2: system error, 3: network error
    private void showErr(int netStatus) {
        // Data already held wins over any error, so a failed refresh after a success changes
        // nothing on screen.
        if (addressThreeBean != null) {
            return;
        }
        // Every branch's retry calls getAddressThree, so a retry goes to the network even when the
        // error came from loadCityThreeCacheData.
        switch (netStatus) {
            case 3:
                v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getAddressThree();
                    }
                });
                break;
            case 1:
            case 2:
                // Statuses 1 and 2 both show the fixed generic message rather than any server
                // text.
                v.showSysErrLayout(context.getString(R.string.common_syserror_exc), new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getAddressThree();
                    }
                });
                break;
            // Any other status, such as showErr(0), falls through to the empty-message layout.
            default:
                v.showNullMessageLayout(new ThrowLayout.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        getAddressThree();
                    }
                });
                break;
        }
    }

    @Override
    public void getChangeAddress(final String userId, final String form, final String memberAddress) {
        // Uses the same progress, error and retry handling as getAddressList, with retries
        // replaying all three captured arguments; success passes the CollectionBean to
        // onChangeAddressSuc.
        addressListNetUnit = new BeanNetUnit<CollectionBean>()
                .setCall(ShopHomeCallManager.getChangeAddress(userId, form, memberAddress))
                .request(new NetBeanListener<CollectionBean>() {
                    @Override
                    public void onLoadStart() {
                        v.showProgress();
                    }

                    @Override
                    public void onLoadFinished() {
                        v.hideProgress();
                    }

                    @Override
                    public void onFail(String err_code, String err_desc) {
                        String errstr = StringUtil.isEmpty(err_desc)
                                ? context.getString(R.string.common_syserror_exc) : err_desc;
                        v.showSysErrLayout(errstr, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getChangeAddress(userId, form, memberAddress);
                            }
                        });
                    }

                    @Override
                    public void onSuc(CollectionBean o) {
                        v.onChangeAddressSuc(o);
                    }

                    @Override
                    public void onNetErr() {
                        v.showNetErrorLayout(new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getChangeAddress(userId, form, memberAddress);
                            }
                        });
                    }

                    @Override
                    public void onSysErr(int err_code, String err_desc) {
                        String errstr = ObnoTorUtils.getErrMsg(err_code, err_desc);
                        v.showSysErrLayout(errstr, new ThrowLayout.OnRetryListener() {
                            @Override
                            public void onRetry() {
                                getChangeAddress(userId, form, memberAddress);
                            }
                        });
                    }
                });
    }

    @Override
    public void cancelBiz() {
        // Only the latest request's unit is passed on; earlier requests from this presenter are no
        // longer referenced.
        cancelRequest(this.addressListNetUnit);
    }
}
