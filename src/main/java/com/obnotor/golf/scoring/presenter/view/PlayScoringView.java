/*
 * A single view callback taking the PlayScoringBean list carried by CourtService's getGameList
 * response, the same type getGameListForUser returns.
 */
package com.obnotor.golf.scoring.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.scoring.bean.PlayScoringBean;

import java.util.List;

public interface PlayScoringView extends IBaseView {

    /**
     * 比赛列表
     */
    void getGameList(List<PlayScoringBean> listBeanList);

}
