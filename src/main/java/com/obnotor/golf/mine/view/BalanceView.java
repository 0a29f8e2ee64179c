/*
 * Declares IBaseView callbacks: onUserInfo carries no data, and the other three carry a
 * CollectionBean, a LimitedTimeBean or a PrestoreBean, one type each.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.mine.bean.LimitedTimeBean;
import com.obnotor.golf.mine.bean.PrestoreBean;
import com.obnotor.golf.shop.bean.CollectionBean;

public interface BalanceView extends IBaseView {
    void onUserInfo();
    void onBalanceSuc(CollectionBean collectionBean);

    void findActivityById(LimitedTimeBean data);

    void onBalanceYucunSuc(PrestoreBean data);
}
