/*
 * A single view callback taking the PersonnelBean list carried by CourtService's getFindAppUser
 * response.
 */
package com.obnotor.golf.scoring.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.scoring.bean.PersonnelBean;

import java.util.List;

public interface PeopleScoringView extends IBaseView {
    /**
     * 搜索用户
     */
    void getFindAppUser(List<PersonnelBean> list);
}
