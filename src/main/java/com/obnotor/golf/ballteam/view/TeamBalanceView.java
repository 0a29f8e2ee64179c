/*
 * Callback contract on IBaseView that receives balance data as CollectionBean, prestore data as
 * PrestoreBean and pay-password setting results.
 */
package com.obnotor.golf.ballteam.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.mine.bean.PrestoreBean;
import com.obnotor.golf.shop.bean.CollectionBean;

public interface TeamBalanceView extends IBaseView {
    void onBalanceSuc(CollectionBean bean);
    void onBalanceYucunSuc(PrestoreBean prestoreBean);
    void onTeamsetpwdData(CollectionBean tradingBean);

}
