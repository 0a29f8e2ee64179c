/*
 * Abstract presenter contract to submit feedback text and to make a report taking a user id and a
 * reported user id.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class SettingPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void commitFeedBack(String content);

    public abstract void report(String userId, String reportUserId);
}
