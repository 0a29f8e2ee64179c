/*
 * Load-view contract whose one callback hands over a MatchHomeBean, a PageNBean page of
 * MatchHomeListBean items and the resetData flag, all in a single call.
 */
package com.obnotor.golf.match.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.common.bean.PageNBean;
import com.obnotor.golf.match.bean.MatchHomeBean;
import com.obnotor.golf.match.bean.MatchHomeListBean;

/**
 * 赛事页面View接口
 */
public interface MatchView extends IBaseLoadView {

    void onMatchData(MatchHomeBean resData, PageNBean<MatchHomeListBean> data, boolean resetData);
}
