/*
 * Load-view contract whose one callback hands the implementer a list of MatchHomeListBean items.
 */
package com.obnotor.golf.match.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.match.bean.MatchHomeListBean;

import java.util.List;

public interface MatchEntrollListView extends IBaseLoadView {
    void onMatchEntrollListData(List<MatchHomeListBean> bean);
}
