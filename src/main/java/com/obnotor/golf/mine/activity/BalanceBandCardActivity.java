/*
 * Activity that checks the bank card form in a fixed order and sends the card details through
 * BalanceWithdrawalPresenterImpl. The presenter replies through the BalanceWithdrawalView
 * callbacks, and this screen only acts on onBalanceWithdrawCardSuc. The other callbacks are empty
 * here, because the view interface is shared with the other withdrawal steps.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.bean.BankBalanceMoney;
import com.obnotor.golf.mine.bean.BankRecordBean;
import com.obnotor.golf.mine.presenter.impl.BalanceWithdrawalPresenterImpl;
import com.obnotor.golf.mine.view.BalanceWithdrawalView;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.util.MobileCheckUtil;

import java.util.List;

/**
 * Withdrawal step two: the bank card form. The card is checked by the server (authenticationBank);
 * when it passes, BalanceMessageVerificationActivity sends an SMS code to the card's phone. The
 * "activityType" and "amount" extras are passed on unchanged.
 */
public class BalanceBandCardActivity extends ObnoTorActivity<BalanceWithdrawalView, BalanceWithdrawalPresenterImpl> implements BalanceWithdrawalView {

    /**
     * Each field is bound by ButterKnife from the layout that attachLayoutRes returns, so the ids
     * must exist in act_balance_band_card.
     */
    @BindView(R.id.bankNo)
    EditText bankNo;            //银行卡号
    @BindView(R.id.bankNanme)
    EditText bankNanme;         //银行名称
    @BindView(R.id.PersonName)
    EditText personName;        //持卡人姓名
    @BindView(R.id.PersonRecordNo)
    EditText personRecordNo;    //身份证号
    @BindView(R.id.PersonPhone)
    EditText personPhone;       //预留手机号
    @BindView(R.id.bankAllNanme)
    EditText bankAllNanme;      //开户行全称

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title asks the user to fill in the bank card details.
        settitle("填写银行卡信息");
        initGoBack();
    }

    @OnClick({R.id.btn_next})
    public void onClick(View view) {
        // Every field is trimmed, so input made only of spaces counts as empty.
        String no = bankNo.getText().toString().trim();
        String name = personName.getText().toString().trim();
        String idNo = personRecordNo.getText().toString().trim();
        String phone = personPhone.getText().toString().trim();
        String bank = bankAllNanme.getText().toString().trim();
        // The checks run in order and the first failure shows a message and returns, so only one
        // message appears per tap.
        if (TextUtils.isEmpty(no)) {
            toast("请输入银行卡号");
            return;
        }
        // Both the bank name and the full branch name must be filled in, but only the full branch
        // name is sent.
        if (TextUtils.isEmpty(bankNanme.getText().toString().trim()) || TextUtils.isEmpty(bank)) {
            toast("请输入开户银行");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            toast("请输入持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(idNo)) {
            toast("请输入身份证号");
            return;
        }
        // The phone is checked with MobileCheckUtil, while the ID number is only checked for being
        // non-empty.
        if (!MobileCheckUtil.isChinaPhoneLegal(phone)) {
            toast("请输入正确的手机号");
            return;
        }
        hideSoftKeyboard();
        // The arguments go in the order card number, holder name, ID number, phone, bank.
        presenter.balanceWithdrawalCardData(no, name, idNo, phone, bank);
    }

    @Override
    public void onBalanceWithdrawCardSuc(CollectionBean collectionBean) {
        // Status 0 means the card passed the check; anything else shows the server's message.
        if (collectionBean != null && collectionBean.getStatus() == 0) {
            // The phone is read from the field again when the reply arrives, so an edit made
            // during the request is the number that gets passed on.
            startActivity(new Intent(this, BalanceMessageVerificationActivity.class)
                    .putExtra("bankPhone", personPhone.getText().toString().trim())
                    .putExtra("activityType", getIntent().getStringExtra("activityType"))
                    .putExtra("amount", getIntent().getStringExtra("amount")));
        } else if (collectionBean != null) {
            // A null reply shows nothing and stays on this screen.
            toast(collectionBean.getMessage());
        }
    }

    /**
     * Not used on this screen; the list and withdrawal steps use it.
     */
    @Override
    public void onBanceWithdrawalListSuc(List<BankRecordBean> userLoveClass) {

    }

    @Override
    public void withdrawByType(List<BankRecordBean> userLoveClass) {

    }

    @Override
    public void submitWithdrawal(BankBalanceMoney userLoveClass) {

    }

    @Override
    public void onBalanceWithdrawLoginPwdSuc(BankBalanceMoney userLoveClass) {

    }

    @Override
    public void onBalanceWithdrawCheckSuc(BankBalanceMoney userLoveClass) {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void onLoadFinished() {

    }

    /**
     * Called by the base activity to create the presenter that onClick uses.
     */
    @Override
    protected void createPresenter() {
        presenter = new BalanceWithdrawalPresenterImpl();
    }

    /**
     * The layout that supplies every view bound above.
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.act_balance_band_card;
    }
}
