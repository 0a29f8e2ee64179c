/*
 * Declares IBaseView callbacks that take CollectionBean results, a message string, an available
 * balance string and, from onBusinessPaySuc, an order id.
 */
package com.obnotor.golf.caddie.view;

import com.jalsarex.rootlibs.mvp.view.IBaseView;
import com.obnotor.golf.shop.bean.CollectionBean;

public interface BusinessPayView extends IBaseView {

    void onBalanceSuc(CollectionBean bean);

    void onCheckPayPwd(String msg);

    void onTeamsetpwdData(CollectionBean data);

    void isBalanceAvailable(String availableBalance);

    void onBusinessPaySuc(String orderId);
}
