/*
 * Declares a load view that delivers a List of BlackBean, and through onRemoveListItem the String
 * id of one entry.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.mine.bean.BlackBean;

import java.util.List;

public interface BlackListView extends IBaseLoadView {
    void onBlackListSuc(List<BlackBean> axiDateBeans);

    void onRemoveListItem(String id);
}
