/*
 * Declares three abstract void calls a subclass provides: a refreshable moment list taking an int
 * s, a refreshable contact list, and friendDelete by id.
 */
package com.obnotor.golf.moments.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class MomentNewPresenter<V extends IBaseView> extends BasePresenter<V> {

    /**
     * 回复列表
     *
     * @param isRefresh
     * @param s
     */
    public abstract void getMomentList(boolean isRefresh, int s);

    /**
     * 最近联系人
     *
     * @param isRefresh
     */
    public abstract void contactList(boolean isRefresh);

    public abstract void friendDelete(String id);


}
