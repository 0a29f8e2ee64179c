/*
 * Callbacks for a coach home screen without load-state hooks: one delivers the banner list, the
 * other a CoachResponseBean.
 */
package com.obnotor.golf.coach.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.coach.bean.CoachResponseBean;
import com.obnotor.golf.home.bean.BannerBean;

import java.util.List;

public interface CoachHomeView extends IBaseView{

    void onCoachBannerData(List<BannerBean> item);
    void onCoachHomeData(CoachResponseBean item);
}
