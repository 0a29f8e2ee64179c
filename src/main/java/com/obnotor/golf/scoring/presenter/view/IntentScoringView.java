/*
 * View callbacks taking the IntentBean returned by CourtService's getInsert and the PlatformBean
 * list returned by getPlatform.
 */
package com.obnotor.golf.scoring.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.scoring.bean.IntentBean;
import com.obnotor.golf.scoring.bean.PlatformBean;

import java.util.List;

public interface IntentScoringView extends IBaseView {

    /**
     * 创建比赛
     */
    void getInsert(IntentBean bean);

    /**
     * 平台和球童
     */
    void getPlatform(List<PlatformBean> beanList);

}
