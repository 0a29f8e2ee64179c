/*
 * Declares a load view whose six callbacks deliver two Lists of BankRecordBean, three
 * BankBalanceMoney values and one CollectionBean.
 */
package com.obnotor.golf.mine.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.mine.bean.BankBalanceMoney;
import com.obnotor.golf.mine.bean.BankRecordBean;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

public interface BalanceWithdrawalView extends IBaseLoadView {
    void onBanceWithdrawalListSuc(List<BankRecordBean> userLoveClass);

    void withdrawByType(List<BankRecordBean> userLoveClass);

    void submitWithdrawal(BankBalanceMoney userLoveClass);

    /**
     * onBalanceWithdrawLoginPwdSuc, onBalanceWithdrawCheckSuc and submitWithdrawal all share the
     * BankBalanceMoney type, so the method called is the only thing that tells the implementer
     * which step finished.
     */
    void onBalanceWithdrawLoginPwdSuc(BankBalanceMoney userLoveClass);

    void onBalanceWithdrawCheckSuc(BankBalanceMoney userLoveClass);

    void onBalanceWithdrawCardSuc(CollectionBean userLoveClass);
}
