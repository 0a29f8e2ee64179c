/*
 * Declares a load view with one callback, onSoreListSuc, which delivers a List of ScoreBean to the
 * implementer.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.mine.bean.ScoreBean;

import java.util.List;

public interface BondspointDetailView extends IBaseLoadView {

    void onSoreListSuc(List<ScoreBean> axiDateBeans);
}
