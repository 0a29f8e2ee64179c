/*
 * Abstract presenter contract with one void load taking user, rights and type strings plus a
 * SearchAgencyBean from the course package.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.course.bean.SearchAgencyBean;

public abstract class TicketModelPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getTicketsModelData(String userId, String rightsId, String type, SearchAgencyBean bean);
}
