/*
 * Declares the abstract presenter contract for loading the individual record page from a date and
 * an isClear flag.
 */
package com.obnotor.golf.commission.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class AchievementPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void individualRecordPage(String date, boolean isClear);
}
