/*
 * View contract the presenter calls with the loaded item so the screen can show it.
 */
package com.obnotor.golf.butler_details.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.housekeep.bean.FindListByCategoryIdBean;

/**
 *@Desc 管家详情
 */

public interface ButlerDetailsView extends IBaseView{
    void findById(FindListByCategoryIdBean bean);

}
