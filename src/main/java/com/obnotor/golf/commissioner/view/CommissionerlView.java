/*
 * View callbacks for commissioner screens: one receives a loaded circle response bean, the other
 * the caddie unbind result.
 */
package com.obnotor.golf.commissioner.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.caddie.bean.CircleResponseBean;

public interface CommissionerlView extends IBaseView {

    void onListSuc(CircleResponseBean data);

    /**
     * 解绑球童
     *
     */
    void unBind(String data);
}
