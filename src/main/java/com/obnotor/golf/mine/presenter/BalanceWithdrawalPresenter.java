/*
 * Abstract presenter contract for withdrawing a balance: card details, a pay password check,
 * withdrawal lists and submission are each a void method for a subclass.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class BalanceWithdrawalPresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void balanceWithdrawalCardData(String cardName, String idNo, String cardNo, String phone, String code);

    public abstract void balanceWithdrawalCheckData(String isNextStep);

    public abstract void balanceWithdrawalListData(boolean pullToRefresh);

    public abstract void balanceWithdrawalLoginPwdData(String payPassword);

    public abstract void newTxBalance(String balance, String accountId);

    /**
     * Like balanceWithdrawalListData it takes pullToRefresh, with an added type argument.
     */
    public abstract void withdrawByType(boolean pullToRefresh, String type);

    public abstract void submitWithdrawal(String withdrawNumber, String accountId, String balance);
}
