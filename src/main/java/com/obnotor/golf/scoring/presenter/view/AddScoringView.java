/*
 * A callback contract whose two methods take the payloads of CourtService's getMatchGameList and
 * getDeleteGame requests.
 */
package com.obnotor.golf.scoring.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.scoring.bean.AddListBean;

public interface AddScoringView extends IBaseView {

    /**
     * 设置赛事比赛
     */
    void getMatchGameList(AddListBean bean);
    /**
     * 删除比赛
     */
    void getDeleteGame(String s);
}
