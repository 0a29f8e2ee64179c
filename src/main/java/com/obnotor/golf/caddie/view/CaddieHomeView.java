/*
 * Declares a single IBaseView callback that hands the implementing view a CoachResponseBean.
 */
package com.obnotor.golf.caddie.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.coach.bean.CoachResponseBean;

public interface CaddieHomeView extends IBaseView {
    void onCaddieHomeData(CoachResponseBean data);
}
