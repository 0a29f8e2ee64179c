/*
 * Receives both payload shapes of the personMatch/update request, IntentBean through
 * getUpdateInsert and String through getUpdatel, and also the match detail.
 */
package com.obnotor.golf.scoring.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.scoring.bean.IntentBean;

public interface RecordScoringView extends IBaseView {

    /**
     * 修改比赛
     */
    void getUpdateInsert(IntentBean bean);

    /**
     * 详情
     */
    void getMatchDetail(IntentBean bean);

    /**
     * 修改比赛
     */
    void getUpdatel(String s);

}
