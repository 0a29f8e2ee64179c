/*
 * Load-view contract that delivers MatchInformationBean lists, plus the same no-argument
 * onPariseSuc callback that the detail contract declares.
 */
package com.obnotor.golf.match.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.match.bean.MatchInformationBean;

import java.util.List;

public interface MatchInformationListView extends IBaseLoadView {

    void onMatchInfornationListData(List<MatchInformationBean> bean);
    void onPariseSuc();
}
