/*
 * Callbacks a presenter uses to report payment steps to the view: the pay-password check, balance
 * availability and lookups, pay info results, and team password and balance data as
 * CollectionBean.
 */
package com.obnotor.golf.order.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.shop.bean.CollectionBean;

public interface PayView extends IBaseView {
    void onCheckPayPwd(String flag);

    void isBalanceAvailable(String id);

    void onBalanceSuc(CollectionBean collectionBean);

    void onPayInfoSuc(String SuccessReq);

    void onPayInfoSucess(String sucess1);

    void onTeamsetpwdData(CollectionBean collectionBean);

    void onteamBalance(CollectionBean collectionBean);
}
