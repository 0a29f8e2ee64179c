/*
 * Abstract presenter that commits team settings as a parameter map with an image URL, and loads
 * address data.
 */
package com.obnotor.golf.ballteam.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

import java.util.Map;

public abstract class TeamSettingPresenter<V extends IBaseView> extends BasePresenter<V> {
	public abstract void getTeamSettingCommitInfoData(Map<String,String> param, String imgUrl);
	public abstract void getAddressThree();
}
