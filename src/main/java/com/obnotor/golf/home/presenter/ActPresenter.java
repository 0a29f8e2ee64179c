package com.obnotor.golf.home.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * Both requests are keyed by the same actId and actUserId pair.
 */
public abstract  class ActPresenter<V extends IBaseView> extends BasePresenter<V> {

    /**
     * 获取活动详情
     * @param actId
     * @param actUserId
     */
    public abstract void getActDetail(String actId,String actUserId);
    /**
     * 获取门票详情
     * @param actId
     * @param actUserId
     */
    public abstract void getTickets(String actId, String actUserId);

}
