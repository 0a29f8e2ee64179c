/*
 * Abstract presenter contract for the merchant detail screen, bound to an IBaseView. Concrete
 * presenters implement Jubao, comment listing with pull-to-refresh and ordering, a paged collect
 * list per user, and detail loading.
 */
package com.obnotor.golf.detail;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class BusinessDetailPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void Jubao(String type,String reason,String content);
    public abstract void  commentList(boolean isPulldownToRefresh, String orderField, String orderType);
    public abstract void  getPhoneBookcollectList(String userId,String lastId ,String  size);
    public abstract void detail(String  merchantId);

}
