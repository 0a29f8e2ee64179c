/*
 * Abstract presenter bound to an IBaseView, declaring eight requests: two take a parameter map
 * plus an image path, one a map alone, and the rest take an id, a team id with a finish flag, a
 * user id, or nothing.
 */
package com.obnotor.golf.ballteam.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.Map;

public abstract class TeamCreatePresenter<V extends IBaseView> extends BasePresenter<V> {
    public abstract void getTeamCreateData(Map<String, String> params, String imgPath);
    public abstract void getcommitTeamUserInfo(Map<String, String> params, String imgPath);
    public abstract void getCheckAddTeamData();
    public abstract void getApplayAddTeamData(Map<String, String> params);

    public abstract void getApplyInfo(String id);
    public abstract void getAddressThree();
    public abstract void verifyJoinTeam(String teamId,boolean isFinish);
    public abstract  void persionTeamInfo(String userId);
}
