/*
 * Shows the withdrawable balance and checks a withdrawal amount before passing it to a card
 * activity. When the view is first built, init asks the presenter for the balance account with
 * type "2". The answer comes back through onBalanceWithdrawCheckSuc, which fills the labels and
 * keeps the BankBalanceMoney that the confirm button checks against. Until that answer arrives,
 * clicking confirm with an amount does nothing. Two rows open record activities, each passed
 * activityType "2".
 */
package com.obnotor.golf.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorFragment;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.mine.activity.BalanceBandCardActivity;
import com.obnotor.golf.mine.activity.BalanceRecordActivity;
import com.obnotor.golf.mine.activity.BalanceWithdrawalRecordActivity;
import com.obnotor.golf.mine.bean.BankBalanceMoney;
import com.obnotor.golf.mine.bean.BankRecordBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.BalanceWithdrawalPresenterImpl;
import com.obnotor.golf.mine.view.BalanceWithdrawalView;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most view callbacks here are left empty; only the balance check result changes the screen.
 */
public class IncomeFragment extends ObnoTorFragment<BalanceWithdrawalView, BalanceWithdrawalPresenterImpl> implements BalanceWithdrawalView {
    LinearLayout llMonth;
    TextView tixianMoney;
    TextView shouruMoney;
    Button BtnMoney;
    TextView tixianContent;
    private int REFRESH = 1001; //开启刷新
    EditText edit_amount; //提现的值
    View rootView;
    UserInfoBean user;  //用户信息
    TextView textRecord; //提现记录
    BankBalanceMoney bankBalanceMoney; //账户信息
    /**
     * Set from the input on each confirm click and then sent on as text, so an input of "50" is
     * sent as "50.0".
     */
    double Money = 0.00; // 用来记录提现的钱

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept when the view is created again. A later call reuses it and
        // only detaches it from its old parent, because a view cannot be added to a new container
        // while it still has one.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_income_manager,
                    null);
            throwLayout = (ThrowLayout) rootView.findViewById(R.id.throw_layout);
            init(rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Registered on every view creation, but unregistered only in onDestroy.
        EventBusUtil.register(this);
        return rootView;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.frag_income_manager;
    }

    /**
     * Needs a logged-in user, because the user id is read at once for the balance request.
     */
    protected void init(View view) {
        user = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(getActivity());
        //获取余额账户信息
        presenter.newTxBalance(user.getUserId(), "2");
        llMonth = (LinearLayout) view.findViewById(R.id.ll_month);
        tixianMoney = (TextView) view.findViewById(R.id.tixianMoney);
        shouruMoney = (TextView) view.findViewById(R.id.shouruMoney);
        BtnMoney = (Button) view.findViewById(R.id.btn_Money);
        tixianContent = (TextView) view.findViewById(R.id.tixianContent);
        edit_amount = (EditText) view.findViewById(R.id.edit_amount);
        //点击出现账户明细
        llMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), BalanceRecordActivity.class).putExtra("activityType", "2"));
            }
        });
        //限制输入的类型是只有数字，无字母，标点等等
        edit_amount.setKeyListener(new NumberKeyListener() {
            @Override

            @NonNull
            protected char[] getAcceptedChars() {
                char[] numberChars = {'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'};
                return numberChars;
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }

        });
        textRecord = (TextView) view.findViewById(R.id.text_record);
        //提现明细(点击进入提现订单)
        textRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().startActivity(new Intent(getActivity(), BalanceWithdrawalRecordActivity.class).putExtra("activityType", "2"));
            }
        });
        //点击确认提现
        BtnMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击确认提现按钮
                String amount = edit_amount.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    toast("请输入提现金额");
                    return;
                }
                Money = Double.valueOf(amount);
                // If no balance has loaded yet, the click is ignored and no message is shown.
                if (bankBalanceMoney == null) return;

                //判断提现的金额小于等于显示金额
                if (Float.valueOf(bankBalanceMoney.getCanTxBalance()) < Money) {
                    toast("提现的金额不能大于可提余额");
                    return;
                }
                // An input of "0" or "00" parses to 0.0 and falls into the else branch.
                if (Money > 0.00) {
                    startActivity(new Intent(getActivity(), BalanceBandCardActivity.class).putExtra("activityType", "2").putExtra("amount", Money + ""));
                } else {
                    toast("提现的金额不能为0");
                    return;
                }
            }
        });
    }

    // 查询余额提现记录
    @Override
    public void withdrawByType(List<BankRecordBean> recordBeen) {
    }

    //查询余额提现记录成功
    @Override
    public void onBanceWithdrawalListSuc(List<BankRecordBean> bankRecord) {
    }

    // 查询余额提现账户使用权限
    @Override
    public void onBalanceWithdrawCheckSuc(BankBalanceMoney bankBanalce) {
        // Kept so the confirm button can compare the amount against the withdrawable balance.
        this.bankBalanceMoney = bankBanalce;
        // The withdrawable balance is parsed and shown to two decimal places, so "12.5" reads
        // "12.50". The total is shown exactly as received.
        tixianMoney.setText(String.format("%.2f",Float.valueOf(bankBanalce.getCanTxBalance())));
        shouruMoney.setText(bankBanalce.getAllTxBalance());
        BtnMoney.setText("确认提现");
        // Built as HTML so the fee value appears in small red text. The day count and fee come
        // straight from the response.
        String s = "每笔收入余额" + bankBanalce.getDay() + "天后可提现,提现时将收取 <font color='#FF0000'><small>" + bankBanalce.getScale() + "</small></font>的服务费";
        tixianContent.setText(Html.fromHtml(s));
    }


    // 验证提现密码是否正确
    @Override
    public void onBalanceWithdrawLoginPwdSuc(BankBalanceMoney bankBalanceMoney) {
    }

    // 提交余额提现申请
    @Override
    public void submitWithdrawal(BankBalanceMoney bankBalanceMoney) {
    }

    @Override
    protected void createPresenter() {
        presenter = new BalanceWithdrawalPresenterImpl();
    }

    /**
     * Runs on the main thread for each posted EventNoticeBean while the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean eventNoticeBean) {
        if (eventNoticeBean != null) {
            eventNoticeBean.getTypeId();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onLoadAll() {
    }

    @Override
    public void onReload() {
    }

    @Override
    public void onBalanceWithdrawCardSuc(CollectionBean collectionBean) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBusUtil.unregister(this);
    }
}
