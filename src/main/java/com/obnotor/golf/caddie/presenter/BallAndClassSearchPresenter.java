/*
 * Declares two searches, each taking a content string, for subclasses to run and report to a view
 * extending IBaseView.
 */
package com.obnotor.golf.caddie.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class BallAndClassSearchPresenter<V extends IBaseView> extends BasePresenter<V>{

    public abstract void getBallParkSeach(String content);
    public abstract void getCoachCalssSeach(String content);
}
