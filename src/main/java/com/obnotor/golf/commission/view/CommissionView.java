/*
 * Defines the view callbacks for the commission screens. One receives a PersonalBean with a list
 * of its result entries, and one receives a TeamBean with its result entries. The third receives
 * the BankBalanceMoney from the balance withdraw check.
 */
package com.obnotor.golf.commission.view;

import com.jalsarex.rootlibs.mvp.view.IBaseLoadView;
import com.obnotor.golf.commission.bean.PersonalBean;
import com.obnotor.golf.commission.bean.TeamBean;
import com.obnotor.golf.mine.bean.BankBalanceMoney;

import java.util.List;

public interface CommissionView extends IBaseLoadView {
    void individualityPage(PersonalBean personalBean, List<PersonalBean.PageBeanBean.ResultListBean> mAllRecord);
    void teamPage(TeamBean teamBean, List<TeamBean.PageBeanBean.ResultListBean> mTwoRecord);
    void onBalanceWithdrawCheckSuc(BankBalanceMoney bankBalanceMoney);
}
