/*
 * Shows the result of a balance withdrawal by reading the BankBalanceMoney passed in the intent
 * under "bankInfo" and filling in the amount, bank card, holder name and withdrawal time once the
 * layout views are bound.
 */
package com.obnotor.golf.mine.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.bean.BankBalanceMoney;

public class BalanceWithdrawalSufActivity extends ObnoTorActivity {


    @BindView(R.id.PersonName)
    TextView PersonName;
    @BindView(R.id.bankNo)
    TextView bankNo;
    @BindView(R.id.tixianTime)
    TextView tixianTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    BankBalanceMoney bankInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The starting intent must carry a serializable BankBalanceMoney under "bankInfo", because
        // every following line reads from it.
        bankInfo = (BankBalanceMoney) getIntent().getSerializableExtra("bankInfo");
        // "%.2f" always shows two decimals, so 100.5 appears as "100.50".
        tvMoney.setText(String.format("%.2f", bankInfo.getLastTxBalance()));
        bankNo.setText(bankInfo.getBankCard());
        PersonName.setText(bankInfo.getIderName());
        tixianTime.setText(DateUtil.timedates(bankInfo.getTxTime()));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_balance_withdrawal_suf;
    }
}
