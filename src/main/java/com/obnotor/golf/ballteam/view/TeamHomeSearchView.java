/*
 * Callback contract on IBaseView that receives team search results as a list of MyTeamBean.
 */
package com.obnotor.golf.ballteam.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.ballteam.bean.MyTeamBean;

import java.util.List;

/** 球队首页搜索 */
public interface TeamHomeSearchView extends IBaseView {

    void teamSearchData(List<MyTeamBean> myTeamBeanList);
}
