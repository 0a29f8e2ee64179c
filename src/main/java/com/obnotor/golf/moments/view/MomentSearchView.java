/*
 * Extends IBaseLoadView with one callback, search, which takes a list of MomentsNewBean.
 */
package com.obnotor.golf.moments.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.moments.bean.MomentsNewBean;

import java.util.List;

public interface MomentSearchView  extends IBaseLoadView {

    void search(List<MomentsNewBean> momentsBeans);
}
