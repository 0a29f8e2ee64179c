/*
 * Abstract presenter contract: one void load by user id, and one void submit of topic content, a
 * path, a user id and an id.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class OderCenterComnentPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getOrderCenterCommentData(String userId);

    public abstract void getOrderCenterCommintData(String topicContent, String path, String userId, String id);
}
