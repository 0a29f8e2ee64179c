/*
 * Declares the payment-flow contract for a view: a request by team id, submitting a payment with
 * its order details, checking a personal or team pay password, reading the balance, and asking
 * whether balance payment is available for an order. Subclasses supply the network calls and
 * report results to the view.
 */
package com.obnotor.golf.caddie.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class BusinessPayPresenter<V extends IBaseView> extends BasePresenter<V>{

    public abstract void getTeamPasswordData(String teamId);

    public abstract void getBusinessPayData(String channel, String description, String money, String type, String recipient, String hopeId, String ticketId, String oldMoney, String payteamId, String remark,String inviterId);

    public abstract void getCheckPayPwd(String userId, String password, String unix, String memberId);

    public abstract void getCheckPayTeamPwd(String userId, String password, String unix, String memberId, String teamId);

    public abstract void balanceData();

    public abstract void isBalanceAvailable(String orderNum, String orderType);
}
