/*
 * Declares the same two IntentBean callbacks as IntentUpdateScoringView, for the getUpdateInsert
 * and getMatchDetail payloads.
 */
package com.obnotor.golf.scoring.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.scoring.bean.IntentBean;

public interface UpdateWeChatScoringView extends IBaseView {

    /**
     * 修改比赛
     */
    void getUpdateInsert(IntentBean bean);

    /**
     * 详情
     */
    void getMatchDetail(IntentBean bean);

}
