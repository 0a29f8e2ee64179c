/*
 * Defines the view callback that receives an AchievementBean and a list of its result entries for
 * the individual record page.
 */
package com.obnotor.golf.commission.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.commission.bean.AchievementBean;

import java.util.List;

public interface AchievementView extends IBaseLoadView {
    void individualRecordPage(AchievementBean achievementBean, List<AchievementBean.PageBeanBean.ResultListBean> mAllRecord);
}
