/*
 * A single view callback taking the FieldBean list that CourtService's getHalf response carries.
 */
package com.obnotor.golf.scoring.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.scoring.bean.FieldBean;

import java.util.List;

public interface FieldScoringView extends IBaseView {

    /**
     * 半场成绩
     */
    void getHalf(List<FieldBean> beanList);

}
