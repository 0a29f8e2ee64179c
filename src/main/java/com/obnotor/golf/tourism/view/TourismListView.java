/*
 * Callback that hands a list screen one page of TourismBean items and a HasNextPage string.
 */
package com.obnotor.golf.tourism.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.tourism.bean.TourismBean;

import java.util.List;

public interface TourismListView extends IBaseLoadView {
    void onListSuc(List<TourismBean> d, String HasNextPage);
}
