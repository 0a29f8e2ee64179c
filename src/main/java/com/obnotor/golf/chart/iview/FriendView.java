/*
 * Loading-view contract whose applicationList callback receives the list of FriendAddListBean
 * entries for friend applications.
 */
package com.obnotor.golf.chart.iview;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.chart.bean.FriendAddListBean;

import java.util.List;

public interface FriendView extends IBaseLoadView{

    void applicationList(List<FriendAddListBean> friendAddListBeans);
}
