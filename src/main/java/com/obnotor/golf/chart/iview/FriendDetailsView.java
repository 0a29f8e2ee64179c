/*
 * Callback contract for a friend-details screen: applicationDetail receives a FriendDetailsBean,
 * and addFriend takes no data.
 */
package com.obnotor.golf.chart.iview;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.chart.bean.FriendDetailsBean;

public interface FriendDetailsView extends IBaseView {

    void applicationDetail(FriendDetailsBean bean);

    void addFriend();
}
