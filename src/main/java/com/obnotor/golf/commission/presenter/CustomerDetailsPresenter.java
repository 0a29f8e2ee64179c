/*
 * Declares the abstract presenter contract for loading the user record page by store id, date and
 * an isClear flag.
 */
package com.obnotor.golf.commission.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class CustomerDetailsPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void userRecordPage(String storeId, String date, boolean isClear);
}
