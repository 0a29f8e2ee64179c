/*
 * A single view callback taking the PersonnelBean list that CourtService's getGolfers response
 * carries.
 */
package com.obnotor.golf.scoring.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.scoring.bean.PersonnelBean;

import java.util.List;

public interface GolfersScoringView extends IBaseView {

    /**
     * 高尔夫球手
     */
    void getGolfers(List<PersonnelBean> list);

}
