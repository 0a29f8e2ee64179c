/*
 * Abstract presenter contract for listing club applications, and for switching to or exiting a
 * club identified by clubId.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class CaddieJoinListPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void applicationClubList();

    public abstract void switchClubs(String clubId);

    public abstract void exitClub(String clubId);
}
