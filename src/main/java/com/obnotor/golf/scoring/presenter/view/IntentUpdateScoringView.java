/*
 * View callbacks for the IntentBean payloads of CourtService's getUpdateInsert and getMatchDetail,
 * so both methods take the same type.
 */
package com.obnotor.golf.scoring.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.scoring.bean.IntentBean;

public interface IntentUpdateScoringView extends IBaseView {

    /**
     * 修改比赛
     */
    void getUpdateInsert(IntentBean bean);

    /**
     * 详情
     */
    void getMatchDetail(IntentBean bean);

}
