/*
 * Abstract presenter pairing an argument-free member list load with a commit that sends a string
 * parameter map.
 */
package com.obnotor.golf.ballteam.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.Map;

public abstract class TeamPersonPermissionPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void getTeamMemberShenFenListData();
	public abstract void getTeamShenFenCommitManagerData(Map<String,String> param);
}
