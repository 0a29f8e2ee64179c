/*
 * Declares six golfer operations: golfersList takes no argument, golfersUpdate takes id, name and
 * mobile, and the other four take a golfer id.
 */
package com.obnotor.golf.order.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class AddStaffPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void golfersList();

    public abstract void golfersAdd(String golferId);

    public abstract void golfersDelete(String golferId);

    public abstract void golfersSetDefault(String golferId);

    public abstract void golfersUpdate(String id,String name ,String mobile);
    public abstract void golfersCancelDefault(String golferId);
}
