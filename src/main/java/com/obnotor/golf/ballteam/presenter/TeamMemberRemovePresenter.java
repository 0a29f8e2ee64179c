/*
 * Abstract presenter that loads a team's member list, and removes managers given a team id and an
 * ids string.
 */
package com.obnotor.golf.ballteam.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class TeamMemberRemovePresenter<V extends IBaseView> extends BasePresenter<V> {


    public abstract void getTeamMemberListData(String teamId);
	public abstract void getTeamRemoveManagerData(String teamId,String ids);
}
