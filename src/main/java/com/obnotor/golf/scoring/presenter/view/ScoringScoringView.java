/*
 * View callbacks taking the ScoringBean payload of CourtService's getAchievement and the
 * IntentBean payload of getMatchDetail.
 */
package com.obnotor.golf.scoring.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.scoring.bean.IntentBean;
import com.obnotor.golf.scoring.bean.ScoringBean;

public interface ScoringScoringView extends IBaseView {

    /**
     * 成绩
     */
    void getAchievement(ScoringBean bean);

    /**
     * 详情
     */
    void getMatchDetail(IntentBean bean);


}
