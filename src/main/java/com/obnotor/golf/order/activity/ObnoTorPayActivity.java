/*
 * Runs the payment screen for one order. It reads the order id, amount, order kind and context
 * from the launching Intent, and shows personal-balance, team-balance or third-party channels to
 * match. Each payment click goes to PayPresenterImpl, which answers through the PayView callbacks.
 * selectedPayType links a click to the channel that initPay and onPayInfoSuc use. Balance payments
 * must pass a payment-password check before initPay runs. A Ping++ charge id kept in the id field
 * is used to confirm the order once the SDK result arrives in onActivityResult. The type extra
 * then decides which result or order-list screen opens.
 */
package com.obnotor.golf.order.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.activity.RootActivity;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.LogUtils;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.pingplusplus.android.Pingpp;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.activity.TeamEnterPayPasswordActivity;
import com.obnotor.golf.caddie.PayUtils;
import com.obnotor.golf.caddie.activity.CoddieSFActivity;
import com.obnotor.golf.caddie.activity.SiteOrderSucActivity;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.common.CommonResultActivity;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.course.bean.CourseDetailBean;
import com.obnotor.golf.match.activity.MatchEnrollActivity;
import com.obnotor.golf.mine.activity.BalanceRechargeActivity;
import com.obnotor.golf.mine.activity.EnterPayPasswordActivity;
import com.obnotor.golf.mine.activity.OrderCenterActivity;
import com.obnotor.golf.mine.activity.OrderShopCenterActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.order.OrderUtil;
import com.obnotor.golf.order.presenter.impl.PayPresenterImpl;
import com.obnotor.golf.order.view.PayView;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.util.MD5;
import com.obnotor.golf.view.dialog.BaseDialog;
import com.obnotor.golf.view.dialog.PaySuccressDialog;

import java.util.Date;

public class ObnoTorPayActivity extends ObnoTorActivity<PayView, PayPresenterImpl> implements PayView {


    @BindView(R.id.tv_pay_wx)
    TextView tv_pay_wx;
    @BindView(R.id.tv_pay_alipay)
    TextView tv_pay_alipay;
    @BindView(R.id.tv_pay_unipay)
    TextView tv_pay_unipay;
    /**
     * Filled from the "orderId" extra in initView; initPay stops with an error toast while it is
     * empty.
     */
    private String orderId = null;
    @BindView(R.id.yue_Money)
    TextView yue_Money;
    @BindView(R.id.rl_left)
    RelativeLayout rl_left;
    @BindView(R.id.ll_open)
    LinearLayout llOpen;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.btn_recharge)
    TextView btn_recharge;
    @BindView(R.id.yue_teamMoney)
    TextView yue_teamMoney;
    @BindView(R.id.tv_teamName)
    TextView tv_teamName;
    @BindView(R.id.view_1)
    View view_1;
    @BindView(R.id.view_2)
    View view_2;
    @BindView(R.id.view_4)
    View view_4;
    @BindView(R.id.view_3)
    View view_3;

    /**
     * Order kind from the "orderType" extra. finishDialog and onPayInfoSucess route on its values,
     * such as "shop", "match", "0", "1", "2", "3", "course" and "matchType".
     */
    private String type=null;
    private String webType=null;
    String memberId;
    @BindView(R.id.tv_pay_charge)
    RelativeLayout tv_pay_charge;
    @BindView(R.id.tv_pay_team_charge)
    RelativeLayout tvPayTeamCharge;
    /**
     * Charge id taken from the presenter's pay-info JSON in onPayInfoSuc; onPayResult passes it to
     * initSufPay when the SDK reports "success".
     */
    String id = null;
    String payTeamId;
     PaySuccressDialog payDialog=null;
    long millis;
    /**
     * 0 selects the personal layout with every channel; any other value switches to the
     * team-balance-only layout in initView and skips the balance refresh in onResume.
     */
    int payType;
    UserInfoBean userInfoBean=null;
    int ballNum;
    CourseDetailBean site;
    Date mDate;
    String teetime;
    private String orderCenter;
    /**
     * Personal balance as text, set only by onBalanceSuc ("0" when the server sends none); while
     * it is still null, a balance-payment click does nothing.
     */
    String balance;
    private String newtype =null;
    /**
     * Amount due, from the "money" extra, defaulting to 0. It is compared against balance and
     * shown in the password and top-up dialogs.
     */
    double finalMoney;
    boolean teamIsSetting;
    String subject;

    /**
     * Numeric code turned into a channel name by OrderUtil.getPayChanel whenever a charge is
     * requested.
     */
    private int selectedPayType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Initial visibility is decided twice. The memberId check sets the team option first, then the
     * payType branch overrides it, so payType alone decides it in the end.
     */
    private void initView() {
        settitle(getString(R.string.pay_title));
         payDialog=new PaySuccressDialog(this);
        ballNum = getIntent().getIntExtra("car", 0);
        site = (CourseDetailBean) getIntent().getSerializableExtra("site");
        type=getIntent().getStringExtra("orderType");
        orderId = getIntent().getStringExtra("orderId");
        webType=getIntent().getStringExtra("webType");
        orderCenter=getIntent().getStringExtra("orderCenter");
        finalMoney=getIntent().getDoubleExtra("money",0);
        memberId= UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getMemberId();
        payType=getIntent().getIntExtra("payType",0);
        payTeamId=getIntent().getStringExtra("payTeamId");
        mDate = (Date) getIntent().getSerializableExtra("playDate");
        teetime = getIntent().getStringExtra("teetime");
        subject=getIntent().getStringExtra("subject");
        // A subject equal to "赛事报名" hides the personal-balance option for this order.
        if (subject!=null&&subject.equals("赛事报名")){
            tv_pay_charge.setVisibility(View.GONE);
        }
        if (StringUtil.isEmpty(memberId)){
            tvPayTeamCharge.setVisibility(View.GONE);
        }else {
            tvPayTeamCharge.setVisibility(View.VISIBLE);
        }
        // The personal path first asks the server whether balance may be used; the answer arrives
        // in isBalanceAvailable, which may then load the balance.
        if (payType==0) {
            tvPayTeamCharge.setVisibility(View.GONE);
            presenter.isBalanceAvailable(orderId);
        }else {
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
            presenter.teambalanceData(orderId);
        }
        // nothing to pay: settle directly through the balance channel
        if (Double.valueOf(finalMoney) == 0) {
            selectedPayType = 16388;
            presenter.initPay(orderId, OrderUtil.getPayChanel(selectedPayType));
        }
    }

    /**
     * The three third-party codes are stored and handed to initPay. The two balance options set
     * 16388 but take a password step first, and the remaining ids only change the layout or
     * navigate.
     */
    @OnClick({R.id.tv_pay_wx, R.id.tv_pay_alipay, R.id.tv_pay_unipay, R.id.tv_pay_charge,R.id.rl_left,R.id.ll_open,R.id.btn_recharge,R.id.tv_pay_team_charge})
    public void onClick(View v) {
        switch (v.getId()) {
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
            case R.id.tv_pay_charge:
                selectedPayType = 16388;
               // User info is read fresh at click time, since the password flag can change after
               // returning from the password activity.
               userInfoBean= UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
                if (userInfoBean!=null) {
                    // An isSetting of "true" sends the user to EnterPayPasswordActivity with that
                    // flag, and no payment is made from this click. Only other values reach the
                    // balance check and the password dialog.
                    if (userInfoBean.getIsSetting().equals("true")) {
                        Intent intent1 = new Intent(ObnoTorPayActivity.this, EnterPayPasswordActivity.class);
                        intent1.putExtra("firstSetBool", userInfoBean.getIsSetting());
                        startActivity(intent1);
                    } else {
                        // A null or empty balance means onBalanceSuc has not reported yet, so the
                        // click is ignored.
                        if(StringUtil.isEmpty(balance)){
                            break;
                        }
                        // Example: balance "50" with finalMoney 80.0 gives 50.0 < 80.0, so the
                        // top-up/other-channel dialog opens and the password dialog does not.
                        if(Double.valueOf(balance)<finalMoney){
                          showCustomizeDialog();
                        }else {
                            payDialog.show();
                            payDialog.setMoney(String.valueOf(finalMoney));
                            payDialog.setOnPwdListener(new PaySuccressDialog.DialogPwdOnclickListener() {
                                @Override
                                public void onLoadPwd(String str) {
                                    // The raw password is never sent. It is MD5-hashed with fixed
                                    // text, a "+" and the last five digits of the current
                                    // millisecond timestamp, and the full timestamp string goes
                                    // along with the hash. For example, a timestamp ending in
                                    // 98765 adds "98765" to the hashed text.
                                    millis = System.currentTimeMillis();
                                    String millis2 = String.valueOf(millis);
                                    // password is hashed with the last five digits of the timestamp
                                    presenter.getCheckPayPwd(userInfoBean.getUserId(), MD5.encode("<SALT_PREFIX>"+str+"+"+millis2.substring(millis2.length() - 5, millis2.length())+"<SALT_SUFFIX>"),millis2, null);
                                }
                            });
                     }

                    }
                }
                break;
            case R.id.tv_pay_team_charge:
                // The team flow first asks whether the team has a payment password; it continues
                // in onTeamsetpwdData.
                selectedPayType = 16388;
                presenter.getTeamPasswordData(payTeamId);
                break;
            case R.id.rl_left:
                finishDialog();
                break;
            case R.id.ll_open:
                llOpen.setVisibility(View.GONE);
                llOther.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_recharge:
                Intent intent = new Intent(this, BalanceRechargeActivity.class);
                // teamId and payType let the recharge screen tell a team top-up from a personal
                // one.
                intent.putExtra("teamId",payTeamId);
                intent.putExtra("type",payType);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Shown when the personal balance is below the amount due. It offers a top-up (same extras as
     * the recharge button), a switch to the other channels, or a close. Every button dismisses the
     * dialog.
     */
    private void showCustomizeDialog() {
        final BaseDialog customizeDialog = new BaseDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.input_pay_choice_dialog, null);
        customizeDialog.setContentView(dialogView);
        TextView tv_money = (TextView) dialogView.findViewById(R.id.tv_money);
        tv_money.setText(""+finalMoney);
        dialogView.findViewById(R.id.tv_success).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ObnoTorPayActivity.this, BalanceRechargeActivity.class);
                intent.putExtra("teamId",payTeamId);
                intent.putExtra("type",payType);
                startActivity(intent);
                customizeDialog.dismiss();
            }});
        dialogView.findViewById(R.id.tv_mode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llOpen.setVisibility(View.GONE);
                llOther.setVisibility(View.VISIBLE);
                customizeDialog.dismiss();
            }});
        dialogView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customizeDialog.dismiss();
            }});
        customizeDialog.show();
    }

    /**
     * Back is routed through finishDialog, and super is skipped for this key, so the framework's
     * default back handling is not started here and finishDialog alone decides whether the screen
     * closes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * With no order type, or when opened from the order center (orderCenter equal to
     * "orderCenter"), the screen just closes. Otherwise the user must confirm cancelling the
     * payment.
     */
    private void finishDialog() {
        if (TextUtils.isEmpty(type)){
            finish();
        }else {
            if (!TextUtils.isEmpty(orderCenter)&&orderCenter.equals("orderCenter")){
                finish();
            }else {
                final CommonNoticeDialog dialog = new CommonNoticeDialog(this);
                dialog.setTitle("订单");
                dialog.setMessage("确认取消付款吗？");
                dialog.setNegText("取消");
                dialog.setPosiText("确定");
                dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Shop orders open the shop order list, or post event 18022 when opened
                        // with webType "webview". Types "0" and "3" open the order list with
                        // orderType 0, "1" opens it with 3, and "course" with 2. "match" and any
                        // other value just close.
                        if (!TextUtils.isEmpty(type)&&type.equals("shop")) {
                            if (webType==null){
                                startActivity(new Intent(RootActivity.activity, OrderShopCenterActivity.class));
                            }else {
                                if (webType.equals("webview")){
                                    EventBusUtil.post(new EventNoticeBean(18022));
                                }
                            }
                        }else if (!TextUtils.isEmpty(type)&&type.equals("match")) {
                            finish();
                        } else if (!TextUtils.isEmpty(type)&&type.equals("0")) {
                            newtype="0";
                            startActivity(new Intent(RootActivity.activity, OrderCenterActivity.class).putExtra("orderType",Integer.valueOf(newtype)));
                        } else if (!TextUtils.isEmpty(type)&&type.equals("1")) {
                            newtype="3";
                            startActivity(new Intent(RootActivity.activity, OrderCenterActivity.class).putExtra("orderType",Integer.valueOf(newtype)));
                        }else if(!TextUtils.isEmpty(type)&&type.equals("3")){
                            newtype="0";
                            Intent intent2= new Intent(RootActivity.activity, OrderCenterActivity.class).putExtra("orderType",Integer.valueOf(newtype));
                            startActivity(intent2);
                        }else if (!TextUtils.isEmpty(type)&&type.equals("course")){
                            newtype="2";
                            startActivity(new Intent(RootActivity.activity, OrderCenterActivity.class).putExtra("orderType",Integer.valueOf(newtype)));
                        }
                        // Runs after every branch, so confirming always closes this screen, even
                        // when a list screen was opened.
                        ObnoTorPayActivity.this.finish();
                    }
                });
                dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * Shared entry for every channel. It needs a non-empty orderId and a channel name for
     * selectedPayType, and reports a system error toast when either is missing.
     */
    private void initPay() {
        if (StringUtil.isEmpty(orderId)) {
            toast(getString(R.string.common_syserror_exc));
            return;
        }
        String payChanel = OrderUtil.getPayChanel(selectedPayType);
        if (!StringUtil.isEmpty(payChanel)) {
            presenter.initPay(orderId, OrderUtil.getPayChanel(selectedPayType));
        }else {
            toast(getString(R.string.common_syserror_exc));
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_pay;
    }

    @Override
    protected void createPresenter() {
        presenter = new PayPresenterImpl();
    }

    /**
     * The response decides the next step. A JSON with "id" is a charge handed to the Ping++ SDK,
     * whose result returns in onActivityResult. A bare "orderId" on the balance channel is
     * confirmed directly with initSufPay. Otherwise the server message, or a generic error, is
     * toasted.
     */
    @Override
    public void onPayInfoSuc(String res) {
        id = JSONUtil.getOneOfJsonValue(res, "id");
        // This local orderId shadows the field and holds the id from the response, which is the
        // one passed to initSufPay.
        String orderId = JSONUtil.getOneOfJsonValue(res, "orderId");
        if (!StringUtil.isEmpty(id)) {
            Pingpp.createPayment(activity, res);
        } else if (!StringUtil.isEmpty(orderId)&& OrderUtil.getPayChanel(selectedPayType).equals("balance")) {
            presenter.initSufPay(orderId);
        }else if(!StringUtil.isEmpty(JSONUtil.getOneOfJsonValue(res, "message"))){
            toast(JSONUtil.getOneOfJsonValue(res, "message"));
        }else {
            toast("数据异常");
        }
    }

    /**
     * Called after initSufPay. A true "paid" flag picks the success screen by type, and the screen
     * then finishes.
     */
    @Override
    public void onPayInfoSucess(String res) {
        if (JSONUtil.getOneOfJsBooleanValue(res, "paid")) {
            // Types "0", "1" and "3" open CoddieSFActivity with the type passed under the coach
            // config key.
            if ("1".equals(type)||"3".equals(type)||"0".equals(type)) {
                startActivity(new Intent(this, CoddieSFActivity.class).putExtra(Coachconfig.JIAOLIAN_COACH, type));
                finish();
            }else if ("match".equals(type)) {
                startActivity(new Intent(ObnoTorPayActivity.this, CommonResultActivity.class)
                        .putExtra("strSuc", "报名成功")
                        .putExtra("strTip", getString(R.string.event_apply_suc_tip))
                        .putExtra("strOk", "查看我的报名")
                        .putExtra("strOkClick", MatchEnrollActivity.class.getName()));
                finish();
            } else if (!TextUtils.isEmpty(type)&&type.equals("course")||"2".equals(type)) {
                startActivity(new Intent(ObnoTorPayActivity.this, SiteOrderSucActivity.class)
                    .putExtra("orderId", orderId).putExtra("orderType", PayUtils.ORDER_SITE)
                    .putExtra("money", finalMoney)
                    .putExtra("car", ballNum)
                    .putExtra("payTeamId", payTeamId)
                    .putExtra("site", site)
                    .putExtra("date", mDate)
                    .putExtra("teetime", teetime)
                    .putExtra("time", System.currentTimeMillis())
                            .putExtra("remark", getIntent().getStringExtra("remark"))
                            .putExtra("isCar", getIntent().getBooleanExtra("isCar", false)));
                finish();
            } else if (!TextUtils.isEmpty(type)&&type.equals("matchType")) {
                EventBusUtil.post(new EventNoticeBean(262149));
                startActivity(new Intent(ObnoTorPayActivity.this, CommonResultActivity.class)
                        .putExtra("strSuc", "报名成功")
                        .putExtra("strTip", getString(R.string.event_apply_suc_tip))
                        .putExtra("strOk", "查看我的报名")
                        .putExtra("strOkClick", MatchEnrollActivity.class.getName()));
                finish();
            } else{
                EventBusUtil.post(new EventNoticeBean(18295));
                startActivity(new Intent(ObnoTorPayActivity.this, ObnoTorPayResultActivity.class).putExtra("webType",webType).putExtra("type", type));
                finish();
            }
        }
        // A server message is toasted even after a successful payment. The generic error appears
        // only when there is no message and "paid" is false.
        if(!StringUtil.isEmpty(JSONUtil.getOneOfJsonValue(res, "message"))){
            toast(JSONUtil.getOneOfJsonValue(res, "message"));
        }else if (!JSONUtil.getOneOfJsBooleanValue(res, "paid")) {
            toast("数据异常");
        }
    }

    /**
     * Refreshes the user info and, on the personal path, the balance every time the screen
     * returns, for example after a top-up or a password setup.
     */
    @Override
    public void onResume() {
        super.onResume();
        userInfoBean= UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        if (payType==0) {
            tvPayTeamCharge.setVisibility(View.GONE);
            presenter.balanceData();
        }
    }

    /**
     * A status of 0 is not enough by itself. The returned result must equal the MD5 of fixed text,
     * the last five digits of the returned "unix" value and another fixed suffix, and only then
     * does initPay run. A mismatch does nothing, and a non-zero status toasts the server message.
     */
    @Override
    public void onCheckPayPwd(String result) {
        CollectionBean bean= JSONUtil.jsonToObject(result,CollectionBean.class);
        if (bean.getStatus()==0){
            if(!StringUtil.isEmpty(bean.getResult())&&bean.getResult().trim()
                    .equals(MD5.encode("<SALT_PREFIX>"+bean.getUnix().substring(bean.getUnix().length()-5,bean.getUnix().length())+"<CHECK_SUFFIX>").trim())) {
                initPay();
            }

        } else {
            toast(bean.getMessage());
        }
    }

    /**
     * A missing team balance hides the team option, even when it was shown earlier.
     */
    @Override
    public void onBalanceSuc(CollectionBean bean) {
        if (!StringUtil.isEmpty(bean.getBalance())){
            yue_Money.setText(bean.getBalance());
            balance =bean.getBalance();
        }else {
            yue_Money.setText("0");
            balance ="0";
        }
        if (!StringUtil.isEmpty(bean.getTeamBalance())){
            yue_teamMoney.setText(bean.getTeamBalance());
        }else {
            tvPayTeamCharge.setVisibility(View.GONE);
        }

    }

    /**
     * Team-path callback. It shows the team balance under a label built from the team name, and
     * hides the team option when no data comes back.
     */
    @Override
    public void onteamBalance(CollectionBean bean) {
        if (bean!=null){
           yue_teamMoney.setText(bean.getBalance());
            tv_teamName.setText(bean.getTeamName()+"余额");
        }else {
            tvPayTeamCharge.setVisibility(View.GONE);
        }
    }

    /**
     * A teamIsSetting of true opens the team password activity with the team id, and no payment is
     * made from this callback. Otherwise the same dialog and hashing scheme as the personal
     * balance run, and memberId and payTeamId are sent with the check.
     */
    @Override
    public void onTeamsetpwdData(CollectionBean bean) {
        teamIsSetting=bean.isTeamIsSetting();
        if (teamIsSetting){
            Intent intent1= new Intent(ObnoTorPayActivity.this,TeamEnterPayPasswordActivity.class);
            intent1.putExtra("firstSetBool", teamIsSetting);
            intent1.putExtra("teamId",payTeamId);
            startActivity(intent1);

        } else {
            payDialog.show();
            payDialog.setMoney(String.valueOf(finalMoney));
            payDialog.setOnPwdListener(new PaySuccressDialog.DialogPwdOnclickListener() {
                @Override
                public void onLoadPwd(String str) {
                    String millis2 = String.valueOf(System.currentTimeMillis());
                    presenter.getCheckPayTeamPwd(userInfoBean.getUserId(), MD5.encode("<SALT_PREFIX>"+str+"+"+millis2.substring(millis2.length() - 5, millis2.length())+"<SALT_SUFFIX>"),millis2, memberId,payTeamId);
                }
            });
        }

    }

    /**
     * Only the exact string "true" loads the balance. Any other answer removes the balance option
     * and expands the other channels.
     */
    @Override
    public void isBalanceAvailable(String result) {
        if(result.equals("true")){
            presenter.balanceData();
        }else {
         llOpen.setVisibility(View.GONE);
         llOther.setVisibility(View.VISIBLE);
            tv_pay_charge.setVisibility(View.GONE);
        }

    }

    /**
     * A null or empty result counts as "fail". Only "success" goes on to confirm the order with
     * the charge id. "fail", "cancel" and "unknown" share one message, "invalid" has its own, and
     * any other value is ignored.
     */
    private void onPayResult(String result) {
        if (StringUtil.isEmpty(result)) {
            result = "fail";
        }
        switch (result) {
            case "success":
                presenter.initSufPay(id);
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
        }
    }

    /**
     * Only the Ping++ payment request code is handled here. Its "pay_result" extra drives
     * onPayResult, and the error and extra messages are only logged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**
         * 处理返回的支付结果
         */
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            String result = data.getExtras().getString("pay_result");
            onPayResult(result);
            LogUtils.e("Pay ------ result : " + result
                    + " errorMsg :" + data.getExtras().getString("error_msg")
                    + " extraMsg :" + data.getExtras().getString("extra_msg"));
        }
    }
}
