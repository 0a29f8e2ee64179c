/*
 * Declares three abstract void calls a subclass provides: getPhoneBookList by search key, a
 * collect toggle by user and product ids, and inviteTeam with a team id and phone.
 */
package com.obnotor.golf.moments.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class PhoneInfoPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getPhoneBookList(String searchKey);

    public abstract void getPhoneBookcollectList(String userId, String productId, String isCollect);

    public abstract void inviteTeam(String teamId, String phone);
}
