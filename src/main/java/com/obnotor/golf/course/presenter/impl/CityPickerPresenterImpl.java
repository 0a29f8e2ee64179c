/*
 * Fetches the domestic and foreign city lists, stores each non-empty list in ACache as JSON, and
 * then posts an event notice through EventBusUtil. getCityList issues one request and shows
 * progress while it runs, and every failure kind opens a dialog whose first button repeats the
 * request. No city data is handed to the view directly, and cancelBiz cancels the pending request.
 */
package com.obnotor.golf.course.presenter.impl;

import android.content.DialogInterface;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.jalsarex.rootlibs.utils.ACache;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.common.net.netlisenter.NetBeanListener;
import com.obnotor.golf.common.net.netunti.BeanNetUnit;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.CourseCallManager;
import com.obnotor.golf.course.bean.CityListResponseBean;
import com.obnotor.golf.course.presenter.CityPickerPresenter;

public class CityPickerPresenterImpl extends CityPickerPresenter<IBaseView> {
    private BeanNetUnit cityListUnit;
    private CityListResponseBean resp;

    @Override
    public void getCityList() {
        cityListUnit = new BeanNetUnit<CityListResponseBean>().setCall(CourseCallManager.getCityList())
                .request(new NetBeanListener<CityListResponseBean>() {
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
                        // The first listener re-runs getCityList from scratch; no handler is
                        // supplied for the second button.
                        v.dialogShowNetError(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getCityList();
                            }
                        }, null);
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        // getErrMsg turns the code and server message into display text; onFail
                        // below does the same with a string code.
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode, errMsg), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getCityList();
                            }
                        }, null);
                    }

                    @Override
                    public void onFail(String errCode, String baseBean) {
                        v.dialogShowSystemError(ObnoTorUtils.getErrMsg(errCode, baseBean), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getCityList();
                            }
                        }, null);
                    }

                    @Override
                    public void onSuc(CityListResponseBean bean) {
                        // A null body skips caching but the event below is still posted, and an
                        // empty list leaves whatever its cache key held before, so earlier cached
                        // cities stay in place.
                        if (bean != null) {
                            ACache aCache = ACache.get(context);
                            if (!CollectionUtil.isEmpty(bean.getChinaCitys())) {
                                // Stored as JSON text, so a reader of this key has to parse it
                                // back into a list.
                                aCache.put(BaseConfig.CACHE_CITY_INNER, JSONUtil.objectToJSON(bean.getChinaCitys()));
                            }
                            if (!CollectionUtil.isEmpty(bean.getForeginCitys())) {
                                aCache.put(BaseConfig.CACHE_CITY_FOREIGN, JSONUtil.objectToJSON(bean.getForeginCitys()));
                            }
                        }
                        //发送事件
                        EventBusUtil.post(new EventNoticeBean(16386));
                    }
                });
    }


    @Override
    public void cancelBiz() {
        // Cancels the city-list request if it is still pending.
        cancelRequest(cityListUnit);
    }
}
