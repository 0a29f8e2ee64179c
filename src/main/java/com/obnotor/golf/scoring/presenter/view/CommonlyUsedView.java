/*
 * A single view callback taking the PlayScoringBean list that CourtService's getGameListForUser
 * response carries as its payload.
 */
package com.obnotor.golf.scoring.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.scoring.bean.PlayScoringBean;

import java.util.List;

public interface CommonlyUsedView extends IBaseView {

    /**
     * 比赛列表
     */
    void getGameListForUser(List<PlayScoringBean> beanList);

}
