/*
 * Declares one abstract join operation taking a QR data string and a second string named trim.
 */
package com.obnotor.golf.coach.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class InvitationCoachPresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void join(String qrData, String trim);
}
