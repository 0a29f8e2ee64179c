/*
 * Declares one abstract void search a subclass provides, taking content, type and id strings plus
 * an isStartPage flag.
 */
package com.obnotor.golf.moments.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class MomentSearchPresenter<V extends IBaseView> extends BasePresenter<V> {

    /**
     * @param content
     * @param type
     * @param id
     * @param isStartPage
     */
    public abstract void search(String content,String type,String id,boolean isStartPage);

}
