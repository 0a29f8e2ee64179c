/*
 * Extends IBaseLoadView with callbacks for a MomentsNewBean list, a FriendHomeListBean list passed
 * to contactList, and friendDelete, which carries no data.
 */
package com.obnotor.golf.moments.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.moments.bean.FriendHomeListBean;
import com.obnotor.golf.moments.bean.MomentsNewBean;

import java.util.List;

public interface MomentsNewView extends IBaseLoadView{

    void onMomentData(List<MomentsNewBean> momentsBeans);
    void contactList(List<FriendHomeListBean> momentsBeans);
    void friendDelete();
}
