/*
 * Declares IBaseView callbacks: applicationClubList delivers a List of CaddieJoinListBean, while
 * switchClubs and exitClub carry no data and only signal.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.mine.bean.CaddieJoinListBean;

import java.util.List;

public interface CaddieJoinListView extends IBaseView {
    void applicationClubList(List<CaddieJoinListBean> list);

    void switchClubs();

    void exitClub();

}
