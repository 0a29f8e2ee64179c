/*
 * A single view callback taking the TeamBean list carried by CourtService's getTeamGolfers
 * response.
 */
package com.obnotor.golf.scoring.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.scoring.bean.TeamBean;

import java.util.List;

public interface TeamScoringView extends IBaseView {

    /**
     * 分组
     */
    void getTeamGolfers(List<TeamBean> list);

}
