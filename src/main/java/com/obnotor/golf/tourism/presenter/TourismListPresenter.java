/*
 * Abstract presenter declaring two paged list loads, one by category id and one by subject id,
 * each taking an isRefresh flag that restarts paging.
 */
package com.obnotor.golf.tourism.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * 类描述:────旅游的Presenter层的接口类
 */
public abstract class TourismListPresenter<V extends IBaseView> extends BasePresenter<V> {
    //获取旅游页面的数据
    public abstract void getTourismListData(String cateId,boolean isRefresh);

    public abstract void getTourismSubjectListData(String subjectId,boolean isRefresh);
}
