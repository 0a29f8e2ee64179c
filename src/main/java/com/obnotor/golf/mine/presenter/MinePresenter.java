/*
 * Abstract presenter contract for the user's page: profile, common and ticket data, signing,
 * logout and a setting call taking a uri.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class MinePresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getUserInfo();

    public abstract void logout();

    public abstract void getTicketsMineData(String userId);

    public abstract void userSign();

    public abstract void getCommon();

    public abstract void setting(String uri);
}
