/*
 * Abstract presenter contract for a phone book: two list loads, adding a golfer and inviting a
 * friend to a team.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class StaffPhoneInfoPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getPhoneBookList(String userId);

    /**
     * Here pullToRefresh is a String, not a boolean.
     */
    public abstract void getPhoneBookcollectList(String pullToRefresh, String sessionId, String Id);

    public abstract void golfersAdd(String golfersId);

    public abstract void inviteTeam(String friendUserId, String teamId);
}
