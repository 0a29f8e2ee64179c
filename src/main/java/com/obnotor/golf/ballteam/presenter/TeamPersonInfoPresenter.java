/*
 * Abstract presenter with one request that loads a person's info by id.
 */
package com.obnotor.golf.ballteam.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class TeamPersonInfoPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getPersonInfoData(String id);

}
