/*
 * Abstract presenter for any IBaseView, declaring two parameterless loads: the tourism home
 * content and the consult data.
 */
package com.obnotor.golf.tourism.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 类描述:────旅游的Presenter层的接口类
 */
public abstract class TourismHomePresenter<V extends IBaseView> extends BasePresenter<V> {
    //获取旅游页面的数据
    public abstract void getTourismHomeData();

    public abstract void getTourismConsultData();
}
