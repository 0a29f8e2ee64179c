/*
 * Load-view contract whose one callback delivers a MatchBean list together with a string named
 * show.
 */
package com.obnotor.golf.match.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.match.bean.MatchBean;

import java.util.List;

/**
 * 赛事页面View接口
 */
public interface MatchListView extends IBaseLoadView {


    void onListSuc(List<MatchBean> list, String show);
}
