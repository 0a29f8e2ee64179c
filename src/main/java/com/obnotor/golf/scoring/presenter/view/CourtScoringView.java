/*
 * A single view callback taking the CourtBean list carried by CourtService's getSite response.
 */
package com.obnotor.golf.scoring.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.scoring.bean.CourtBean;

import java.util.List;

public interface CourtScoringView extends IBaseView {
    /**
     * 场地
     */
    void getSite(List<CourtBean> list);

}
