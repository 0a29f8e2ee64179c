/*
 * Declares the payment requests: starting payment for an order number, reading personal or team
 * balance and team password data, and checking a pay password against two order numbers and a
 * total, personally or for a team.
 */
package com.obnotor.golf.order.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class PayPresenter <V extends IBaseView> extends BasePresenter<V>{

    public abstract void initPay(String orderNo, String payType);
    public abstract void initSufPay(String orderNo);
    public abstract void balanceData();
    public abstract void isBalanceAvailable(String teamId);
    public abstract void teambalanceData(String teamId);
    public abstract void getTeamPasswordData(String teamId);
    public abstract void getCheckPayPwd(String payPwd, String orderNo1, String orderNo2, String totalAdmount);
    public abstract void getCheckPayTeamPwd(String teamId,String payPwd, String orderNo1, String orderNo2, String totalAdmount);
}
