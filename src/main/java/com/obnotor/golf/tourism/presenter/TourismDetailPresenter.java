/*
 * Abstract presenter for any IBaseView, declaring a detail load for one id and a record save for
 * an id with a consumer id.
 */
package com.obnotor.golf.tourism.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 类描述:────旅游的Presenter层的接口类
 */
public abstract class TourismDetailPresenter<V extends IBaseView> extends BasePresenter<V> {
    //获取详情页面的数据
    public abstract void getTourismDetaliData(String id);

    public abstract void getsaveSearchRecordData(String id, String consumerid);
}
