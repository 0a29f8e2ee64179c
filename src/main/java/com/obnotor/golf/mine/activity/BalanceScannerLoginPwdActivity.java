/*
 * Asks for a password to confirm a withdrawal and forwards it to the presenter. The confirm button
 * checks the input, then calls submitWithdrawal with the password and the "activityType" and
 * "amount" extras of the launching intent. Both success callbacks open
 * BalanceWithdrawalSufActivity with the returned bean as "bankInfo". The other
 * BalanceWithdrawalView callbacks do nothing here.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.StringUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.bean.BankBalanceMoney;
import com.obnotor.golf.mine.bean.BankRecordBean;
import com.obnotor.golf.mine.presenter.impl.BalanceWithdrawalPresenterImpl;
import com.obnotor.golf.mine.view.BalanceWithdrawalView;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

public class BalanceScannerLoginPwdActivity extends ObnoTorActivity<BalanceWithdrawalView, BalanceWithdrawalPresenterImpl> implements BalanceWithdrawalView {

    @BindView(R.id.tixianPwd)
    EditText tixianPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("输入登录密码");
        initGoBack();
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    protected void createPresenter() {
        presenter = new BalanceWithdrawalPresenterImpl();
    }

    @Override
    public void onBalanceWithdrawCheckSuc(BankBalanceMoney bankBalanceMoney) {

    }

    @Override
    public void onBalanceWithdrawCardSuc(CollectionBean bean) {

    }

    @Override
    public void onBalanceWithdrawLoginPwdSuc(BankBalanceMoney bean) {
        // Passing the bean as an extra requires BankBalanceMoney to be Serializable or Parcelable.
        // This callback and submitWithdrawal lead to the same screen.
        startActivity(new Intent(BalanceScannerLoginPwdActivity.this, BalanceWithdrawalSufActivity.class).putExtra("bankInfo", bean));
    }

    @Override
    public void onBanceWithdrawalListSuc(List<BankRecordBean> bankRecordBeans) {

    }

    @Override
    public void withdrawByType(List<BankRecordBean> bankRecordBeans) {

    }

    @Override
    public void submitWithdrawal(BankBalanceMoney bean) {
        startActivity(new Intent(BalanceScannerLoginPwdActivity.this, BalanceWithdrawalSufActivity.class).putExtra("bankInfo", bean));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_balance_scanner_login_pwd;
    }

    @OnClick({R.id.btn_quren})
    public void onClick(View view) {
        // Rejects empty input and anything longer than six characters, e.g. "1234567" is refused
        // and "12" passes.
        if (StringUtil.isEmpty(tixianPwd.getText().toString())
                || tixianPwd.getText().toString().length() > 6) {
            toast("请输入正确密码");
            return;
        }
        // The extras are forwarded as they are, so they are null when the launching intent did not
        // set them.
        presenter.submitWithdrawal(tixianPwd.getText().toString(),getIntent().getStringExtra("activityType"), getIntent().getStringExtra("amount"));

    }

}
