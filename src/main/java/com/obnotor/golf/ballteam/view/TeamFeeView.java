/*
 * Callback contract on IBaseLoadView, not IBaseView, that receives team trading records as a list.
 */
package com.obnotor.golf.ballteam.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.ballteam.bean.TeamTradingRecordBean;

import java.util.List;

/** 球队流水 */
public interface TeamFeeView extends IBaseLoadView {
    void getTeamTradingRecord(List<TeamTradingRecordBean> cityListsBean);
}
