/*
 * View callbacks taking the String payload of getCreateMatchGame and the IntentBean payload of
 * getMatchDetail from CourtService.
 */
package com.obnotor.golf.scoring.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.scoring.bean.IntentBean;

public interface PlayInstallView extends IBaseView {

    /**
     * 创建赛事比赛
     */
    void getCreateMatchGame(String s);

    /**
     * 赛事详情
     */
    void getMatchDetail(IntentBean bean);
}
