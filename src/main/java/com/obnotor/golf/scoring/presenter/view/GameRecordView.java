/*
 * View callbacks for a game's result and its detail, matching the GameRecordBean and IntentBean
 * payloads in CourtService.
 */
package com.obnotor.golf.scoring.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.scoring.bean.GameRecordBean;
import com.obnotor.golf.scoring.bean.IntentBean;

public interface GameRecordView extends IBaseView {

    /**
     * 获取比赛结果
     */
    void getGameResult(GameRecordBean bean);

    /**
     * 比赛详情
     */
    void getMatchDetail(IntentBean bean);

}
