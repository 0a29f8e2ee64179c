/*
 * Lets the user pay a recharge amount through one of three payment channels via the Ping++ SDK.
 * The intent extras teamId, activityId, isCumulativeRecharge and rechargeMoney are read in
 * initView, and tapping a channel sets selectedPayType before initPay asks the presenter to create
 * a charge. The presenter calls back newRecharge or onBalanceRechargeSuc with the charge text. Its
 * id is kept in the id field and in default shared preferences before Pingpp.createPayment starts
 * the payment. The SDK result comes back through onActivityResult into onPayResult, which on
 * success posts an event and closes the screen shortly after.
 */
package com.obnotor.golf.order.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrenor.imlib.common.IMUserData;
import com.jalsarex.rootlibs.utils.LogUtils;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.pingplusplus.android.Pingpp;
import com.obnotor.golf.R;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.mine.presenter.impl.BalanceRechargePresenterImpl;
import com.obnotor.golf.mine.view.BalanceRechargeView;
import com.obnotor.golf.order.OrderUtil;
import com.yuntongxun.plugin.common.common.utils.TextUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

public class ObnoTorRechargeActivity extends ObnoTorActivity<BalanceRechargeView, BalanceRechargePresenterImpl> implements BalanceRechargeView {

    /**
     * Default shared preferences. The "OrderId" key written by the recharge callbacks lets
     * onPayResult recover the order id when the id field is empty.
     */
    SharedPreferences sp;
    String id;

    /**
     * Amount in the main currency unit, as a decimal string from the intent; initPay converts it
     * to the smallest unit.
     */
    String rechargeMoney = null;

    @BindView(R.id.btn_recharge) TextView btn_recharge;

    @BindView(R.id.tv_pay_unipay) TextView tv_pay_unipay;

    @BindView(R.id.tv_pay_charge) RelativeLayout tv_pay_charge;

    @BindView(R.id.tv_pay_team_charge) RelativeLayout rl_Pay_team_charge;

    String teamId;
    String activityId;
    String isCumulativeRecharge;

    @BindView(R.id.ll_open) LinearLayout llOpen;

    @BindView(R.id.ll_other) LinearLayout llOther;

    /**
     * Code handed to OrderUtil.getPayChanel to get the channel name; onClick sets it just before
     * calling initPay.
     */
    private int selectedPayType;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        settitle(getString(R.string.pay_title));

        initGoBack();
        sp = PreferenceManager.getDefaultSharedPreferences(ObnoTorRechargeActivity.this);

        teamId = getIntent().getStringExtra("teamId");
        activityId = getIntent().getStringExtra("activityId");
        isCumulativeRecharge = getIntent().getStringExtra("isCumulativeRecharge");


                // These four visibility changes run on every launch: the charge row, the recharge
                // button and the ll_open section are hidden, and ll_other is shown.
                tv_pay_charge.setVisibility(View.GONE);
                btn_recharge.setVisibility(View.GONE);
                llOpen.setVisibility(View.GONE);
                llOther.setVisibility(View.VISIBLE);


        // The team charge row shows only when no team id was passed.
        if (!StringUtil.isEmpty(teamId)){
            rl_Pay_team_charge.setVisibility(View.GONE);
        }
        rechargeMoney = getIntent().getStringExtra("rechargeMoney");
    }


    @OnClick({R.id.tv_pay_wx,R.id.tv_pay_alipay,R.id.tv_pay_unipay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_wx:
                selectedPayType = 16385;
                initPay();
                break;
            case R.id.tv_pay_alipay:
                selectedPayType = 16386;
                initPay();
                break;
            case R.id.tv_pay_unipay:
                selectedPayType = 16387;
                initPay();
                break;

        }
    }

    private void initPay() {
        String chanel = OrderUtil.getPayChanel(selectedPayType);
        // An empty channel string means the code had no channel mapping, so no charge is requested
        // and an error toast is shown instead.
        if (!StringUtil.isEmpty(chanel)) {
            // 金额转换为分
            double paymoneyDouble = BigDecimal.valueOf(Double.parseDouble(rechargeMoney)).movePointRight(2).setScale(0, RoundingMode.DOWN).doubleValue();

            // A non-null activity id selects the newRecharge request, which also sends that id;
            // without one the plain balance recharge is used. Both requests pass the same fixed
            // text and the team id, which may be null.
            if (activityId != null){
                presenter.newRecharge(chanel, "充值", String.valueOf((int) paymoneyDouble), "充值", "充值", teamId, activityId, isCumulativeRecharge);
            }else{
                presenter.balanceRechargeData(chanel, "充值", String.valueOf((int) paymoneyDouble), "充值", "充值", teamId, isCumulativeRecharge);

            }
        } else {
            toast(getString(R.string.common_syserror_exc));
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_pay;
    }

    @Override
    protected void createPresenter() {
        presenter = new BalanceRechargePresenterImpl();
    }



    /**
     * A null or empty result is handled as "fail". "cancel", "fail" and "unknown" share one
     * failure toast, "invalid" gets its own message, and any other string does nothing.
     */
    private void onPayResult(String result) {
        if (StringUtil.isEmpty(result)) {
            result = "fail";
        }
        switch (result) {
            case "success":
                // Falls back to the order id saved by the recharge callbacks when the field has
                // none.
                if (TextUtils.isEmpty(id)) {
                    id = sp.getString("OrderId","");
                }
                EventBusUtil.post(new EventNoticeBean(262165));

                // Finishing is delayed by 300 ms after the notice event is posted. The Handler
                // posts to the looper of the thread that created it, here the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 300);
                break;
            case "cancel":
                ObnoTorRechargeActivity.this.toast(getString(R.string.pay_fail));
                break;
            case "fail":
                ObnoTorRechargeActivity.this.toast(getString(R.string.pay_fail));
                break;
            case "invalid":
                ObnoTorRechargeActivity.this.toast(getString(R.string.pay_fail_hint1));
                break;
            case "unknown":
                ObnoTorRechargeActivity.this.toast(getString(R.string.pay_fail));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results of the payment screen started by Pingpp.createPayment are handled. The
        // error and extra messages in the same extras are only logged, after the result has been
        // acted on.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
                /* 处理返回值
                 * "success" - payment succeed
                 * "fail"    - payment failed
                 * "cancel"  - user canceld
                 * "invalid" - payment plugin not installed
                 * */
            String result = data.getExtras().getString("pay_result");
            onPayResult(result);

            String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
            String extraMsg = data.getExtras().getString("extra_msg"); // 附加信息
            LogUtils.e("Pay ------ result : " + result + " errorMsg :" + errorMsg + " extraMsg :" + extraMsg);
        }
    }

    @Override
    public void onBalanceRechargeSuc(String info) {
        // The charge text is parsed into a map, and its "id" entry is stored both in the field and
        // under "OrderId" before the payment starts, so onPayResult can find it afterwards.
        Map<String,Object> map = IMUserData.getInstance().setIMUserData(info);
        SharedPreferences.Editor edit = sp.edit();
        id = (String) map.get("id");
        edit.putString("OrderId", id);
        edit.apply();


        Log.e("pay","info = " + info);
        // Without charge text no payment is launched. Otherwise the Ping++ SDK opens its payment
        // screen and answers in onActivityResult.
        if (TextUtil.isEmpty(info)){
            return;
        }
        Pingpp.createPayment(this, info);

    }

    @Override
    public void newRecharge(String info) {

        // Same steps as onBalanceRechargeSuc, for charges created through the activity-based
        // request.
        Map<String,Object> map = IMUserData.getInstance().setIMUserData(info);
        SharedPreferences.Editor edit =  sp.edit();
        id = (String) map.get("id");
        edit.putString("OrderId", id);
        edit.apply();


        Log.e("pay","info = " + info);
        if (TextUtil.isEmpty(info)){
            return;
        }
        Pingpp.createPayment(this, info);

    }
}
