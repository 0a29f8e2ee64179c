/*
 * View callbacks taking the String payload of CourtService's getUpdateRef and the IntentBean
 * payload of getMatchDetail.
 */
package com.obnotor.golf.scoring.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.scoring.bean.IntentBean;

public interface PlayUpdateView extends IBaseView {

    /**
     * 修改比赛裁判
     */
    void getUpdateRef(String string);

    /**
     * 比赛详情
     */
    void getMatchDetail(IntentBean bean);


}
