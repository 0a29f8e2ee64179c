/*
 * A load-capable view with one callback, which takes the ListBean list of CourtService's
 * getForConceal response.
 */
package com.obnotor.golf.scoring.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.scoring.bean.ListBean;

import java.util.List;

public interface ScoringListView extends IBaseLoadView {

    /**
     * 比赛列表
     */
    void getForConceal(List<ListBean> listBeanList);

}
