/*
 * Shares getMatchGameList with AddScoringView and adds getChangeJuan, whose String matches the
 * reply payload of CourtService's changeJuan request.
 */
package com.obnotor.golf.scoring.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.scoring.bean.AddListBean;

public interface DonateScoringView extends IBaseView {

    /**
     * 设置赛事比赛
     */
    void getMatchGameList(AddListBean bean);

    /**
     * 切换卷
     */
    void getChangeJuan(String s);
}
