/*
 * Abstract presenter contract for recharging a balance, with three void methods for a subclass to
 * implement.
 */
package com.obnotor.golf.mine.presenter;

import com.jalsarex.rootlibs.mvp.presenter.impl.BasePresenter;
import com.jalsarex.rootlibs.mvp.view.IBaseView;

public abstract class BalanceRechargePresenter<V extends IBaseView> extends BasePresenter<V> {

    public abstract void balanceRechargeData(String amount, String name, String accountNo, String bankName, String payPwd, String code, String type);

    /**
     * Same arguments as balanceRechargeData plus an id placed before type.
     */
    public abstract void newRecharge(String amount, String name, String accountNo, String bankName, String payPwd, String code, String id, String type);

    public abstract void paySuccess(String id);
}
