/*
 * Callback contract on IBaseLoadView that receives a list of teams as MyTeamBean.
 */
package com.obnotor.golf.ballteam.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.ballteam.bean.MyTeamBean;

import java.util.List;

/** 球队列表 */
public interface TeamListView extends IBaseLoadView {
    void onListSuc(List<MyTeamBean> list);
}
