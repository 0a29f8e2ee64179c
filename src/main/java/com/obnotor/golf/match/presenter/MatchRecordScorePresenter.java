/*
 * Abstract presenter for score recording. It declares calls to load players by id, to call
 * checkSecKey with a match id and a key, and to submit the chosen members as one string with a
 * type and an allowance.
 */
package com.obnotor.golf.match.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

/**
 * File descripition:
 * @ 记分的接口
 */

public abstract class MatchRecordScorePresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getPlayer(String id);
    public abstract void checkSecKey(String macthid,String key);
    public abstract void chooseMember(String  id,String members,String type,String allowance);
}
