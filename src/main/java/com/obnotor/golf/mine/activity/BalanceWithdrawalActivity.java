/*
 * Withdrawal entry screen: it loads the withdrawable balance, shows it, and sends a valid typed
 * amount to BalanceBandCardActivity. With an "activityType" extra, onCreate calls
 * newTxBalance(userId, type); without it, balanceWithdrawalCheckData(userId).
 * onBalanceWithdrawCheckSuc stores the returned bankBalanceMoney, and the amount check in onClick
 * depends on it. The amount and the "activityType" extra are passed on to the next screen as
 * string extras.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.bean.BankBalanceMoney;
import com.obnotor.golf.mine.bean.BankRecordBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.BalanceWithdrawalPresenterImpl;
import com.obnotor.golf.mine.view.BalanceWithdrawalView;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

public class BalanceWithdrawalActivity extends ObnoTorActivity<BalanceWithdrawalView, BalanceWithdrawalPresenterImpl> implements BalanceWithdrawalView {
    @BindView(R.id.tixianContent)
    TextView tixianContent;
    @BindView(R.id.tixianMoney)
    TextView tixianMoney;      //可提现余额
    @BindView(R.id.shouruMoney)
    TextView shouruMoney;
    @BindView(R.id.btn_Money)
    Button BtnMoney;
    @BindView(R.id.ll_userType)
    LinearLayout llUserType;
    @BindView(R.id.edit_amount)
    EditText editAmount;

    /**
     * Null until onBalanceWithdrawCheckSuc runs; until then the withdraw button does nothing after
     * parsing.
     */
    BankBalanceMoney bankBalanceMoney;

    /**
     * Holds the last amount parsed in onClick.
     */
    double Money = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("余额提现");

        // The right button opens the record screen with this screen's activityType, so the records
        // listed match the same type.
        enableRightButton("提现记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BalanceWithdrawalActivity.this, BalanceWithdrawalRecordActivity.class).putExtra("activityType", getIntent().getStringExtra("activityType")));
            }
        }, true);

        initGoBack();
        // Only digits are accepted, so no decimal point or minus sign can be typed and the amounts
        // entered are whole numbers; TYPE_CLASS_PHONE brings up the phone keypad.
        editAmount.setKeyListener(new NumberKeyListener() {
            @Override
            @NonNull
            protected char[] getAcceptedChars() {
                char[] numberChars = {
                        '1', '2', '3', '4', '5', '6', '7', '8', '9',
                        '0',
                };
                return numberChars;
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }

        });
        // A user type of "0" hides the ll_userType block.
        if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getUserType().equals("0")) {
            llUserType.setVisibility(View.GONE);
        }
        if (null != getIntent().getStringExtra("activityType")) {
            if (getIntent().getStringExtra("activityType").equals("2")) {
                settitle("余额提现");
            }
            presenter.newTxBalance(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getUserId(), getIntent().getStringExtra("activityType"));
        } else {
            presenter.balanceWithdrawalCheckData(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getUserId());
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new BalanceWithdrawalPresenterImpl();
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
    public void onBalanceWithdrawCardSuc(CollectionBean collectionBean) {

    }

    @Override
    public void onBalanceWithdrawCheckSuc(BankBalanceMoney mbankBalanceMoney) {
        this.bankBalanceMoney = mbankBalanceMoney;
        // canTxBalance is parsed as a Float and shown with two decimals, e.g. "12.5" becomes
        // "12.50"; a non-numeric string throws NumberFormatException.
        tixianMoney.setText(String.format("%.2f", Float.valueOf(mbankBalanceMoney.getCanTxBalance())));
        shouruMoney.setText(mbankBalanceMoney.getAllTxBalance());
        // The day count and fee scale are put into an HTML string, and the scale is drawn red and
        // small once Html.fromHtml renders the font tags.
        String ab = "每笔收入余额" + mbankBalanceMoney.getDay() + "天后可提现,提现时将收取 <font color='#FF0000'><small>" + mbankBalanceMoney.getScale() + "</small>" + "</font>的服务费";
        tixianContent.setText(Html.fromHtml(ab));
    }

    @Override
    public void onBanceWithdrawalListSuc(List<BankRecordBean> bankRecordBeans) {

    }

    @Override
    public void onBalanceWithdrawLoginPwdSuc(BankBalanceMoney bankBalanceMoney) {

    }

    @Override
    public void withdrawByType(List<BankRecordBean> bankRecordBeans) {

    }

    @Override
    public void submitWithdrawal(BankBalanceMoney bean) {
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_balance_withdrawal;
    }

    @OnClick({R.id.btn_Money, R.id.btn_Record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_Money:
                if (TextUtils.isEmpty(editAmount.getText().toString())) {
                    toast("请输入提现金额");
                    return;
                }
                // The text is digits only, so it parses directly, e.g. "50" becomes 50.0; parsing
                // happens before the balance null check.
                Money = Double.valueOf(editAmount.getText().toString());
                if (null == bankBalanceMoney) {
                    return;
                }
                // The balance is compared as a float against the double amount, e.g. a balance of
                // "30.00" rejects an amount of 50.
                if (Float.valueOf(bankBalanceMoney.getCanTxBalance()) < Money) {
                    toast("提现的金额不能大于可提余额");
                    return;
                }
                // Zero is refused, e.g. "0" or "00". A positive amount is passed as Money + "", so
                // 50 becomes "50.0".
                if (Money > 0) {
                    startActivity(new Intent(BalanceWithdrawalActivity.this, BalanceBandCardActivity.class).
                            putExtra("activityType", getIntent().getStringExtra("activityType")).
                            putExtra("amount", Money + ""));
                } else {
                    toast("提现的金额不能为0");
                }
                break;
            case R.id.btn_Record:
                // This launch sends no activityType, so the record screen uses the untyped list
                // request.
                startActivity(new Intent(BalanceWithdrawalActivity.this, BalanceWithdrawalRecordActivity.class));
                break;
        }
    }
}
