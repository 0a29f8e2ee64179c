/*
 * Load-aware view for a paged staff list; page receives each loaded batch of CoachingStaffListBean
 * items.
 */
package com.obnotor.golf.coach.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.coach.bean.CoachingStaffListBean;

import java.util.List;

public interface CoachingStaffListView extends IBaseLoadView {

    void page(List<CoachingStaffListBean> coachingStaffListBeans);
}
