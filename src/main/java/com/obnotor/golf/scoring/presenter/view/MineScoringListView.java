/*
 * Extends IBaseLoadView rather than IBaseView, and takes the ListBean list of getJoin and the
 * String reply of getUpdatel.
 */
package com.obnotor.golf.scoring.presenter.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.scoring.bean.ListBean;

import java.util.List;

public interface MineScoringListView extends IBaseLoadView {

    /**
     * 比赛列表
     */
    void getJoin(List<ListBean> listBeanList);

    /**
     * 修改比赛
     */
    void getUpdatel(String s);

}
