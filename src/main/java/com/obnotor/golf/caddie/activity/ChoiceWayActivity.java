/*
 * Lets the user pay an amount passed in through the launching Intent. The payment can come from a
 * personal or team balance, guarded by a pay password, or from an external channel run by Pingpp.
 * initData reads the Intent extras and maps the coach extra to a numeric type string. For payType
 * 0 it then asks the presenter whether balance payment is allowed, and a zero payMoney skips the
 * choice and submits a balance order at once. Clicks set selectedPayType, which initPay and
 * onBusinessPaySuc both turn into a channel through OrderUtil, so it must be set before any
 * request goes out. Presenter callbacks write balance and bean back into fields, and
 * commentSuccessful picks the result screen from coach.
 */
package com.obnotor.golf.caddie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrenor.imlib.common.IMUserData;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.LogUtils;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.pingplusplus.android.Pingpp;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.activity.TeamEnterPayPasswordActivity;
import com.obnotor.golf.business.activity.BusinessSuccessfulActivity;
import com.obnotor.golf.caddie.MarqueeText;
import com.obnotor.golf.caddie.presenter.impl.BusinessPayPresenterImpl;
import com.obnotor.golf.caddie.view.BusinessPayView;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.activity.BalanceRechargeActivity;
import com.obnotor.golf.mine.activity.EnterPayPasswordActivity;
import com.obnotor.golf.mine.activity.SupportSucActivity;
import com.obnotor.golf.mine.bean.TransferConfirmBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.order.OrderUtil;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.util.MD5;
import com.obnotor.golf.view.dialog.BaseDialog;
import com.obnotor.golf.view.dialog.PaySuccressDialog;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @categorry 支付方式
 */
public class ChoiceWayActivity extends ObnoTorActivity<BusinessPayView, BusinessPayPresenterImpl> implements BusinessPayView {

    /**
     * These fields are filled by ChoiceWayActivity_ViewBinding when the layout is bound, and the
     * clickable ones are routed to onClick.
     */
    @BindView(R.id.btn_recharge)
    MarqueeText btn_recharge;
    @BindView(R.id.yue_Money)
    TextView yue_Money;
    @BindView(R.id.tv_pay_team_charge)
    RelativeLayout tvPayTeamCharge;
    @BindView(R.id.tv_pay_charge)
    RelativeLayout tv_pay_charge;
    @BindView(R.id.tv_pay_wx)
    TextView tv_pay_wx;
    @BindView(R.id.view_3)
    View view_3;
    @BindView(R.id.view_2)
    View view_2;
    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.view_4)
    View view_4;
    @BindView(R.id.tv_pay_alipay)
    TextView tv_pay_alipay;
    @BindView(R.id.tv_pay_unipay)
    TextView tv_pay_unipay;
    @BindView(R.id.tv_teamName)
    TextView tvTeamName;
    @BindView(R.id.yue_teamMoney)
    TextView yueTeamMoney;
    @BindView(R.id.ll_open)
    LinearLayout llOpen;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    /**
     * 选择的支付类型
     */
    private int selectedPayType;

    /**
     * Amount in yuan as a decimal string. It is parsed with Double.valueOf in initData, onClick
     * and initPay, and converted to fen by multiplying by 100.
     */
    String payMoney = null;//支付的金额
    String oldMoney = null;//原价格
    String ticketId = null;//卡券ID
    /**
     * Chooses both the type string sent with every presenter request and which success screen
     * commentSuccessful opens.
     */
    String coach = null;//标记
    /**
     * Set to "1", "2", "3", "4" or "6" in initData, and left null when coach is empty or matches
     * none of the cases.
     */
    String type = null;
    String recipient = null;
    String hopeId = null;
    String nickName = null;
    String exclusiveNo = null;
    String siteAddress = null;
    String image = null;
    String remark = null;
    String projectType = null;
    String inviterId = null;
    /**
     * One dialog is shared by the personal and team password flows, and each show installs a fresh
     * listener.
     */
    PaySuccressDialog payDialog;
    UserInfoBean userInfoBean;
    /**
     * Written only by onBalanceSuc, and "0" when the server sends an empty balance. Until then a
     * balance click returns without doing anything.
     */
    String balance;
    String memberId;
    /**
     * Any value other than 0 hides the personal options and shows only the team balance block.
     */
    int payType;//0；个人 1：球队
    String payteamId;//球队ID
    String teamName;//球队名称
    String teamBalance;
    boolean teamIsSetting;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData uses the bound views and the presenter, so both must already be set when it
        // runs.
        super.onCreate(savedInstanceState);
        initGoBack();
        initData();
    }

    private void initData() {
        payDialog = new PaySuccressDialog(this);
        payMoney = getIntent().getStringExtra(Coachconfig.JIAOLIAN_MONEY);
        oldMoney = getIntent().getStringExtra("oldMoney");
        ticketId = getIntent().getStringExtra("ticketId");
        recipient = getIntent().getStringExtra("recipient");
        hopeId = getIntent().getStringExtra("hopeId");
        nickName = getIntent().getStringExtra("nickNames");
        exclusiveNo = getIntent().getStringExtra("exclusiveNo");
        payType = getIntent().getIntExtra("payType", 0);
        payteamId = getIntent().getStringExtra("payteamId");
        teamName = getIntent().getStringExtra("teamName");
        teamBalance = getIntent().getStringExtra("teamBalance");
        siteAddress = getIntent().getStringExtra("siteAddress");
        image = getIntent().getStringExtra("image");
        remark = getIntent().getStringExtra("Remark");
        projectType = getIntent().getStringExtra("projectType");
        inviterId = getIntent().getStringExtra("inviterId");
        settitle("选择支付方式");
        coach = getIntent().getStringExtra(Coachconfig.JIAOLIAN_COACH);
        // Example: a coach equal to Coachconfig.CADDIE gives type "1", and "redPacket" gives "6".
        // Any other value leaves type null, and null is still passed to the presenter.
        if (!StringUtil.isEmpty(coach)) {
            if (coach.equals(Coachconfig.COACH)) {//教练页面过来
                type = "2";
            } else if (coach.equals(Coachconfig.STORES)) {//门店
                type = "3";
            } else if (coach.equals("hope")) {
                type = "4";
            } else if (coach.equals(Coachconfig.CADDIE)) {//球童
                type = "1";
            } else if (coach.equals("redPacket")) {
                type = "6";
            }
        }
        // The personal mode asks whether balance payment is allowed, and the answer arrives in
        // isBalanceAvailable. The team mode hides every personal channel and divider and shows
        // only the team name and balance.
        if (payType == 0) {
            tvPayTeamCharge.setVisibility(View.GONE);
            presenter.isBalanceAvailable("", type);
        } else {
            tvPayTeamCharge.setVisibility(View.VISIBLE);
            view_1.setVisibility(View.GONE);
            view_2.setVisibility(View.GONE);
            view_3.setVisibility(View.GONE);
            view_4.setVisibility(View.GONE);
            tv_pay_charge.setVisibility(View.GONE);
            tv_pay_wx.setVisibility(View.GONE);
            tv_pay_alipay.setVisibility(View.GONE);
            tv_pay_unipay.setVisibility(View.GONE);
            llOpen.setVisibility(View.GONE);
            llOther.setVisibility(View.VISIBLE);
            settitle("队费余额");
            tvTeamName.setText(teamName + "余额");
            yueTeamMoney.setText(teamBalance);
        }
        // A zero amount is ordered straight away as a balance payment. selectedPayType is set
        // first so that onBusinessPaySuc looks up the same channel. The original price is still
        // sent in fen, for example oldMoney "12.5" becomes 1250.
        if (Double.valueOf(payMoney).doubleValue() == 0) {
            // 余额支付
            selectedPayType = 16388;
            presenter.getBusinessPayData("balance", "2", String.valueOf(0), type,
                    recipient, hopeId, ticketId, "" + BigDecimal.valueOf(Double.valueOf(oldMoney).doubleValue()).multiply(BigDecimal.valueOf(100L)).intValue(), payteamId, remark, inviterId);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume rather than once. In personal mode the balance is also reloaded,
        // so a recharge done on another screen shows up on return.
        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        if (payType == 0) {
            presenter.balanceData();
        }
    }

    /**
     * Every payment option stores selectedPayType before acting, because the later callbacks read
     * it to decide the channel.
     */
    @OnClick({R.id.btn_recharge, R.id.tv_pay_charge, R.id.tv_pay_wx, R.id.tv_pay_team_charge, R.id.tv_pay_alipay, R.id.tv_pay_unipay, R.id.ll_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_recharge:
                startActivity(new Intent(ChoiceWayActivity.this, BalanceRechargeActivity.class).putExtra("teamId", payteamId).putExtra("type", payType));
                break;
            case R.id.ll_open:
                llOpen.setVisibility(View.GONE);
                llOther.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_pay_charge:// 余额支付弹出密码框
                // If getIsSetting is "true", this opens EnterPayPasswordActivity instead of
                // paying. Otherwise the balance must be loaded and large enough, for example
                // balance "50" against payMoney "80" opens the recharge dialog.
                selectedPayType = 16388;
                if (userInfoBean != null) {
                    if (userInfoBean.getIsSetting().equals("true")) {
                        startActivity(new Intent(ChoiceWayActivity.this, EnterPayPasswordActivity.class).putExtra("firstSetBool", "true"));
                    } else {
                        if (StringUtil.isEmpty(balance)) {
                            return;
                        }
                        if (Double.valueOf(balance) < Double.valueOf(payMoney)) {
                            showCustomizeDialog();
                            return;
                        }
                        payDialog.show();
                        payDialog.setMoney(payMoney);
                        payDialog.setOnPwdListener(new PaySuccressDialog.DialogPwdOnclickListener() {
                            @Override
                            public void onLoadPwd(String Pwd) {
                                // The password is MD5-hashed between fixed prefix and suffix
                                // strings, together with the last five digits of the current
                                // millisecond time. If the time string ends in 12345, those digits
                                // go after a "+". The full time string is sent alongside, and the
                                // result comes back in onCheckPayPwd.
                                String unix = String.valueOf(System.currentTimeMillis());
                                //发请求 验证密码
                                presenter.getCheckPayPwd(userInfoBean.getUserId(), MD5.encode("SALT_PREFIX_" + Pwd + "+" + unix.substring(unix.length() - 5, unix.length()) + "*SALT_SUFFIX"), unix, null);

                            }
                        });


                    }
                }
                break;

            case R.id.tv_pay_team_charge://队费余额
                // The team path first asks whether a team password exists and continues in
                // onTeamsetpwdData.
                selectedPayType = 16388;
                presenter.getTeamPasswordData(payteamId);
                break;
            case R.id.tv_pay_alipay://支付宝支付
                // External channels go straight to initPay. The balance flows also end in initPay,
                // but only after the password has been checked.
                selectedPayType = 16386;
                initPay();
                break;
            case R.id.tv_pay_unipay://银联支付
                selectedPayType = 16387;
                initPay();
                break;
            case R.id.tv_pay_wx://微信支付
                selectedPayType = 16385;
                initPay();
                break;
            default:
                break;
        }
    }

    private void initPay() {
        // An empty channel for the stored selectedPayType shows a generic error and sends nothing.
        String channel = OrderUtil.getPayChanel(selectedPayType);
        if (!StringUtil.isEmpty(channel)) {
            // 元转分
            int amount = BigDecimal.valueOf(Double.valueOf(payMoney).doubleValue()).multiply(BigDecimal.valueOf(100L)).intValue();
            int ffmount = BigDecimal.valueOf(Double.valueOf(oldMoney).doubleValue()).multiply(BigDecimal.valueOf(100L)).intValue();
            // Both the paid amount and the original price go out in fen, and the response is
            // handled in onBusinessPaySuc.
            presenter.getBusinessPayData(channel, "2", String.valueOf(amount), type,
                    recipient, hopeId, ticketId, String.valueOf(ffmount), payteamId, remark, inviterId);
        } else {
            toast(getString(R.string.common_syserror_exc));
        }
    }


    @Override
    protected void createPresenter() {
        presenter = new BusinessPayPresenterImpl();
    }


    private void onPayResult(String result) {
        // A null or empty result is handled as "fail". "cancel" and "unknown" show the same
        // message as a failure, "invalid" shows its own hint, and any other string is ignored.
        if (StringUtil.isEmpty(result)) {
            result = "fail";
        }
        switch (result) {
            case "success":
                commentSuccessful();
                break;
            case "fail":
                toast(getString(R.string.pay_fail));
                break;
            case "cancel":
                toast(getString(R.string.pay_fail));
                break;
            case "invalid":
                toast(getString(R.string.pay_fail_hint1));
                break;
            case "unknown":
                toast(getString(R.string.pay_fail));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pingpp returns its outcome under this request code, and other request codes are ignored.
        // The result is acted on before the error details are logged.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            /**
             * 支付页面返回处理
             */
            String result = data.getExtras().getString("pay_result");
            onPayResult(result);
            String msg = result + " errorMsg :" + data.getExtras().getString("error_msg")
                    + " extraMsg :" + data.getExtras().getString("extra_msg");
            LogUtils.e("Pay ------ result : " + msg);

        }
    }


    @Override
    public void onBusinessPaySuc(String info) {

        // This exact response string opens the same recharge dialog as a short balance, and
        // nothing else in the response is read.
        if (info.equals("-111444")) {
            showCustomizeDialog();
            return;
        }
        CollectionBean collectionBean = JSONUtil.jsonToObject(info, CollectionBean.class);
        String channel = OrderUtil.getPayChanel(selectedPayType);
        // The order time is read from the "created" value. Any failure, including a failed cast to
        // Long, falls back to the current time.
        try {
            time = (Long) IMUserData.getInstance().setIMUserData(info).get("created");
        } catch (Exception e) {
            time = System.currentTimeMillis();
            e.toString();
        }

        // For the balance channel the order is already settled, so status 0 goes straight to the
        // success screen. For other channels the "recharge" JSON string is handed to Pingpp, and
        // its outcome returns through onActivityResult.
        if (channel.equals("balance")) {
            if (collectionBean.getStatus() == 0) {
                bean = collectionBean.getOrderDiscountInfoVO();
                commentSuccessful();
            } else {
                toast(collectionBean.getMessage());
            }
        } else {
            // 请求服务端拿到charge
            bean = collectionBean.getOrderDiscountInfoVO();
            try {
                JSONObject object = new JSONObject(info);
                String data = object.optString("recharge");
                if (data != null) {
                    Pingpp.createPayment(ChoiceWayActivity.this, data);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    long time;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideSoftKeyboard();
    }

    /**
     * Discount info from the last order response, forwarded as the "bean" extra to the store
     * success screen.
     */
    TransferConfirmBean bean;
    /**
     * Builds a new dialog on every call and shows payMoney in it. Recharge launches the same
     * screen with the same extras as btn_recharge, the mode option reveals the other methods, and
     * close only dismisses.
     */
    private void showCustomizeDialog() {
        final BaseDialog customizeDialog = new BaseDialog(ChoiceWayActivity.this);
        /*填充对话框的布局*/
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.input_pay_choice_dialog, null);
        /*将布局设置给Dialog*/
        customizeDialog.setContentView(view);
        TextView tv_money = view.findViewById(R.id.tv_money);
        tv_money.setText(payMoney);
        view.findViewById(R.id.tv_success).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ChoiceWayActivity.this, BalanceRechargeActivity.class).putExtra("teamId", payteamId).putExtra("type", payType));
                customizeDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llOpen.setVisibility(View.GONE);
                llOther.setVisibility(View.VISIBLE);
                customizeDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customizeDialog.dismiss();
            }
        });
        customizeDialog.show();
    }


    @Override
    public void onCheckPayPwd(String info) {
        // On status 0, payment starts only if the returned result matches an MD5 of fixed strings
        // around the last five digits of the returned time. A mismatch does nothing, and initPay
        // then uses the selectedPayType still set from the click.
        CollectionBean bean = JSONUtil.jsonToObject(info, CollectionBean.class);
        if (bean.getStatus() == 0) {
            if (!StringUtil.isEmpty(bean.getResult())) {//密码校验正确后发起支付
                if (bean.getResult().trim().equals(MD5.encode("SALT_PREFIX_" + bean.getUnix().substring(bean.getUnix().length() - 5, bean.getUnix().length()) + "+Correct+Pwd").trim())) {
                    initPay();

                }
            }
        } else {
            toast(bean.getMessage());
        }
    }

    @Override
    public void onBalanceSuc(CollectionBean info) {
        // An empty balance is shown and stored as "0", so any positive payMoney then opens the
        // recharge dialog.
        if (!StringUtil.isEmpty(info.getBalance())) {
            yue_Money.setText(info.getBalance());
            balance = info.getBalance();
        } else {
            yue_Money.setText("0");
            balance = "0";
        }
    }

    @Override
    public void onTeamsetpwdData(CollectionBean info) {
        // When teamIsSetting is true, the user is sent to TeamEnterPayPasswordActivity. Otherwise
        // the password is hashed as in the personal flow and checked together with the team id.
        teamIsSetting = info.isTeamIsSetting();
        if (teamIsSetting) {
            startActivity(new Intent(ChoiceWayActivity.this, TeamEnterPayPasswordActivity.class).putExtra("firstSetBool", teamIsSetting).putExtra("teamId", payteamId));
        } else if (userInfoBean != null) {
            payDialog.show();
            payDialog.setMoney(payMoney);
            payDialog.setOnPwdListener(new PaySuccressDialog.DialogPwdOnclickListener() {
                @Override
                public void onLoadPwd(String pwd) {
                    String unix = String.valueOf(System.currentTimeMillis());
                    //发请求 验证密码
                    presenter.getCheckPayTeamPwd(userInfoBean.getUserId(), MD5.encode("SALT_PREFIX_" + pwd + "+" + unix.substring(unix.length() - 5, unix.length())
                            + "*SALT_SUFFIX"), unix, memberId, payteamId);
                }
            });
        } else {
            toast("请登录");
        }
    }

    @Override
    public void isBalanceAvailable(String flag) {
        // Only the exact string "true" loads the balance. Any other flag removes the balance
        // option and expands the other methods.
        if (flag.equals("true")) {
            presenter.balanceData();
        } else {
            llOpen.setVisibility(View.GONE);
            llOther.setVisibility(View.VISIBLE);
            tv_pay_charge.setVisibility(View.GONE);
        }
    }

    //支付成功后跳转结果页
    public void commentSuccessful() {
        // With an empty coach nothing happens and the screen stays open. "hope" opens the support
        // screen, and STORES opens the business screen with the full order details. Any other
        // value opens ExceptionalSFActivity with fewer extras. The activity finishes after any of
        // the three launches.
        if (!StringUtil.isEmpty(coach)) {
            if ("hope".equals(coach)) {
                startActivity(new Intent(ChoiceWayActivity.this, SupportSucActivity.class));
            } else if (coach.equals(Coachconfig.STORES)) {//门店
                Intent intent = new Intent(ChoiceWayActivity.this, BusinessSuccessfulActivity.class);
                intent.putExtra(Coachconfig.JIAOLIAN_COACH, coach);
                intent.putExtra("money", payMoney);
                intent.putExtra("time", System.currentTimeMillis());
                intent.putExtra("exclusiveNo", exclusiveNo);
                intent.putExtra("nickName", nickName);
                intent.putExtra("image", image);
                intent.putExtra("bean", bean);
                intent.putExtra("oldMoney", oldMoney);
                intent.putExtra("siteAddress", siteAddress);
                intent.putExtra("Remark", remark);
                startActivity(intent);
            } else {
                Intent intent = new Intent(ChoiceWayActivity.this, ExceptionalSFActivity.class);
                intent.putExtra(Coachconfig.JIAOLIAN_COACH, coach);
                intent.putExtra("money", payMoney);
                intent.putExtra("time", System.currentTimeMillis());
                intent.putExtra("exclusiveNo", exclusiveNo);
                intent.putExtra("nickName", nickName);
                startActivity(intent);
            }
            finish();

        }
    }
}
