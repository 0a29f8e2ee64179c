/*
 * Abstract presenter contract whose single void method, bandInvitationCode, takes a user id.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class SingleEditPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void bandInvitationCode(String userId);
}
