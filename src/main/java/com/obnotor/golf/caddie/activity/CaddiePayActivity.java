/*
 * Collects an amount and completes one of several payment flows chosen by the `info` value: a tip,
 * a coach settlement, a store or club bill with coupons and discounts, or an order price change.
 * The flow and display values come from intent extras, or from URI query parameters when the
 * intent carries data. Typing into `pay_money` resets the coupon and redraws the `¥` total in
 * `tv_money`. For store bills, a global-layout listener and coupon results ask the presenter for a
 * server quote, and `transferConfirm` writes the quoted total into `oldMoney`. The confirm button
 * then pays straight from balance, changes the order, or asks the presenter about team funds,
 * whose callbacks lead to dialogs and `ChoiceWayActivity`.
 */
package com.obnotor.golf.caddie.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.pingplusplus.android.Pingpp;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.business.activity.BusinessSuccessfulActivity;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.EditTextUtils;
import com.obnotor.golf.mine.activity.BalanceRechargeActivity;
import com.obnotor.golf.mine.activity.SupportSucActivity;
import com.obnotor.golf.mine.activity.TicketModelActivity;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.CommentTicketBean;
import com.obnotor.golf.mine.bean.TicketsBean;
import com.obnotor.golf.mine.bean.TransferConfirmBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.moments.bean.HopeGiftBean;
import com.obnotor.golf.moments.bean.SupportBean;
import com.obnotor.golf.moments.bean.SupporterBean;
import com.obnotor.golf.moments.presenter.impl.SupportPresenterImpl;
import com.obnotor.golf.moments.view.SupportView;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.util.SpannableStringUtil;
import com.obnotor.golf.util.TeamCostUtil;
import com.obnotor.golf.util.TicketMoneyUtil;
import com.obnotor.golf.view.CommonItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小费，结算 标识 CaddiePayActivity
 */
public class CaddiePayActivity extends ObnoTorActivity<SupportView, SupportPresenterImpl>
        implements SupportView {
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_money)
    TextView tv_money;
    /**
     * Flow selector read in `initData`; compared against `Coachconfig` constants and the literals
     * "hope" and "redPacket" throughout the class.
     */
    String info;
    @BindView(R.id.input_money)
    TextView input_money;

    @BindView(R.id.zhu_yi)
    TextView Tsinfo;

    @BindView(R.id.pay_money)
    EditText pay_money;

    @BindView(R.id.besure_ds)
    TextView BeSure_ds;

    /**
     * `projectType` keeps its default only when neither the extra nor the URI supplies one; a URI
     * without that parameter sets it to null.
     */
    String recipient, money, nickName = null, image = null, projectType = "1000010001", exclusiveNo = null, siteAddress = null;
    @BindView(R.id.youhui)
    CommonItem ImageRight;

    @BindView(R.id.div)
    View div;

    @BindView(R.id.ll_ticket)
    LinearLayout ll_ticket;
    UserInfoBean userInfoBean;

    @BindView(R.id.layout_discount)
    LinearLayout layoutDiscount;

    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;

    @BindView(R.id.ed_input)
    EditText ed_input;

    /**
     * Selected coupon; a fresh `TicketsBean` stands for "none", and an id of 0 is sent as an empty
     * id to `transferConfirm`.
     */
    TicketsBean currentTicket;
    /**
     * Amount actually charged after coupons or a store quote; a value of 0 sends the confirm
     * button down the direct balance-payment path.
     */
    float oldMoney = 0;

    SpannableString string = null;

    /**
     * Request code for `TicketModelActivity`, matched again in `onActivityResult`.
     */
    int RESULT_TIKET = 1;

    /**
     * Character limit for the remark box; 0 would skip attaching the limiter in `initBackResion`.
     */
    int maxLength = 50;

    /**
     * True once a store quote has been requested for the current keyboard-closed state; the layout
     * listener clears it whenever the keyboard reopens, so each close triggers at most one
     * request.
     */
    boolean input = false;

    TransferConfirmBean bean;
    private List<CommentTicketBean> commentTicketBeanList = new ArrayList<>();

    /**
     * Team chosen for team-fee payment; these values are forwarded to `ChoiceWayActivity` and the
     * recharge screen.
     */
    String exclusiveId, teamName, teamBalance;
    /**
     * 1 when paying from team funds, 0 for personal payment; set by the team popup and the dialog
     * buttons.
     */
    int payType;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_caddie_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // `initData` runs before the remark limiter and before the initial `¥ 0.00` label, so the
        // views bound by the base class must already exist here.
        initData();
        initBackResion();

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The span range 0 to 1 passed here covers the leading `¥` character of the label.
        string = SpannableStringUtil.getSpannableTopSpan(this, 0, 1, "¥ " +
                "0.00");
        tv_money.setText(string);

        inviterId = getIntent().getStringExtra("inviterId");

        pay_money.requestFocus();
        final View rootView = getWindow().getDecorView();
        // Infers whether the soft keyboard is open from how much of the root view the visible
        // frame leaves uncovered, and drives the confirm button and store quote from that.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Root height from the previous pass; -1 until the first layout finishes.
            private int screenHeight = -1;

            @Override
            public void onGlobalLayout() {
                int keypadHeight;
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                // Height hidden below the visible frame, e.g. a root of 2000 px with the frame
                // ending at 1300 gives 700.
                keypadHeight = rootView.getRootView().getHeight() - r.bottom;

                // Keyboard counts as open above 15% of the last root height, e.g. 700 > 0.15 ×
                // 2000 = 300. On the first pass the threshold is -0.15, so this branch is taken
                // unless `keypadHeight` is negative.
                if (keypadHeight > screenHeight * 0.15) {
                    BeSure_ds.setBackgroundResource(R.drawable.bg_btn_caddie_unpay);
                    BeSure_ds.setEnabled(false);
                    if (screenHeight != -1) {
                        BeSure_ds.setEnabled(false);
                        BeSure_ds.setBackgroundResource(R.drawable.bg_btn_caddie_unpay);
                    }
                    // Reopening the keyboard allows one new store quote after it closes again.
                    input = false;
                } else {
                    String money = "0.0";
                    if (!TextUtils.isEmpty(pay_money.getText().toString())) {
                        money = pay_money.getText().toString();
                    }

                    // An empty field counts as "0.0" and keeps the button disabled;
                    // `Double.valueOf` needs the field to hold a parseable number.
                    if (!StringUtil.isEmpty(money) && Double.valueOf(money) <= 0) {
                        BeSure_ds.setEnabled(false);
                        BeSure_ds.setBackgroundResource(R.drawable.bg_btn_caddie_unpay);
                    } else {
                        BeSure_ds.setEnabled(true);
                        BeSure_ds.setBackgroundResource(R.drawable.bg_btn_caddie_pay);
                    }
                    if (!StringUtil.isEmpty(money) && Double.valueOf(money) > 0) {
                        // Only the STORES flow asks for a server quote here, and only once per
                        // keyboard close thanks to `input`.
                        if (info.equals(Coachconfig.STORES) && !input) {
                            String id = currentTicket.getId() == 0 ? "" : String.valueOf(currentTicket.getId());
                            // The amount is sent in cents: "12.34" becomes 12.34 × 100 = 1234 via
                            // `BigDecimal` before `intValue()`; the trailing "3" matches the
                            // STORES pay-way code used elsewhere.
                            presenter.transferConfirm(recipient, BigDecimal.valueOf(Double.valueOf(pay_money.getText().toString())).multiply(BigDecimal.valueOf(100)).intValue() + "", id, "3");
                            input = true;
                        }
                    }
                }
                // Recorded after the check, so each pass compares against the height seen on the
                // previous one.
                screenHeight = rootView.getRootView().getHeight();
            }

        });
    }

    /**
     * Keeps the remark at most `maxLength` characters by cutting it back and moving the cursor to
     * the end.
     */
    private void initBackResion() {
        if (maxLength != 0) {
            ed_input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > maxLength) {
                        // Calling `setText` inside `onTextChanged` fires this watcher again, but
                        // the shortened text is exactly `maxLength` long, so the second call does
                        // nothing.
                        ed_input.setText(s.toString().substring(0, maxLength));
                        ed_input.setSelection(maxLength);
                        toast("您最多能输入" + maxLength + "个字");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    @Override
    public void onResume() {
        // Read before `super.onResume()` on every resume, so returning from the login screen picks
        // up the newly signed-in user; a null value means nobody is logged in.
        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        super.onResume();
    }

    @Override
    protected void createPresenter() {
        presenter = new SupportPresenterImpl();
    }

    private void initData() {
        // Confirm starts disabled until the layout listener or the text watcher sees a positive
        // amount.
        BeSure_ds.setEnabled(false);
        BeSure_ds.setBackgroundResource(R.drawable.bg_btn_caddie_unpay);
        currentTicket = new TicketsBean();
        recipient = getIntent().getStringExtra("recipient");
        money = getIntent().getStringExtra(Coachconfig.JIAOLIAN_MONEY);
        info = getIntent().getStringExtra(Coachconfig.JIAOLIAN_WAYS);
        nickName = getIntent().getStringExtra("nickName");
        exclusiveNo = getIntent().getStringExtra("exclusiveNo");
        siteAddress = getIntent().getStringExtra("siteAddress");
        image = getIntent().getStringExtra("image");
        if (getIntent().getStringExtra("projectType") != null) {
            projectType = getIntent().getStringExtra("projectType");
        }

        // URI parameters, when present, replace the extras read above, including `info`, which
        // decides the whole flow.
        Uri uri = getIntent().getData();
        if (uri != null) {
            info = uri.getQueryParameter(getString(R.string.param_comment_info));
            nickName = uri.getQueryParameter(getString(R.string.param_comment_title));
            siteAddress = uri.getQueryParameter(getString(R.string.param_comment_siteAdderess));
            image = uri.getQueryParameter(getString(R.string.param_comment_image_ulr));
            recipient = uri.getQueryParameter(getString(R.string.param_comment_recipient));
            projectType = uri.getQueryParameter("projectType");
        }

        tvName.setText(nickName);

        // Unknown or null `info` leaves the default layout and title untouched.
        if (info != null) {
            if (info.equals(Coachconfig.COACH)) {
                input_money.setText("输入结算金额");
                Tsinfo.setVisibility(View.GONE);
                // The preset amount is written before the text watcher below is attached, so it
                // does not pass through that watcher.
                pay_money.setText(money);
                settitle("结算");
                ll_ticket.setVisibility(View.GONE);
                ImageRight.setVisibility(View.GONE);
                BeSure_ds.setText("确认结算");
            } else if (info.equals(Coachconfig.STORES) || info.equals(Coachconfig.CLUB)) {
                settitle("买单");
                Tsinfo.setText("请与商家确认买单金额，确认无误后再支付");
                ll_remark.setVisibility(View.VISIBLE);
                Tsinfo.setVisibility(View.GONE);
                div.setVisibility(View.VISIBLE);
                BeSure_ds.setText("确认买单");
                ImageRight.titleTv.setText("优惠券");
            } else if (info.equals(Coachconfig.CADDIE)) {
                settitle("小费");
                ll_ticket.setVisibility(View.GONE);
                Tsinfo.setVisibility(View.VISIBLE);
                ImageRight.setVisibility(View.GONE);
            } else if (info.equals(Coachconfig.ORDER)) {
                settitle("修改价格");
                ll_ticket.setVisibility(View.GONE);
                Tsinfo.setVisibility(View.GONE);
                BeSure_ds.setText("确认修改");
                ImageRight.setVisibility(View.GONE);
            }
        }

        // 两位小数
        EditTextUtils.afterDotTwo(pay_money);
        // Decimal numeric keyboard; the two-decimal limit comes from `afterDotTwo` above.
        pay_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        pay_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit discards the chosen coupon and its label, because a coupon is priced
                // against a specific amount.
                currentTicket = new TicketsBean();
                ImageRight.rightText.setHint("请选择");
                ImageRight.rightText.setText("");
                BeSure_ds.setBackgroundResource(R.drawable.bg_btn_caddie_pay);
                // Recomputes the payable amount with the empty coupon and keeps the result in
                // `oldMoney`.
                Double ticket = TicketMoneyUtil.setTicket(activity, currentTicket, pay_money, ImageRight.rightText, tv_money);
                oldMoney = Float.valueOf(String.valueOf(ticket));
                String money = "0.0";
                if (!TextUtils.isEmpty(s.toString())) {
                    money = s.toString();
                }
                // The label shows the typed text as-is, e.g. "8.5" displays as "¥ 8.5", while an
                // empty field shows "¥ 0.0".
                string = SpannableStringUtil.getSpannableTopSpan(activity, 0, 1, "¥ " + money);
                tv_money.setText(string);
                pay_money.setCursorVisible(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        pay_money.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done hides the keyboard, which in turn lets the layout listener enable the
                // button and request a store quote.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * On a press outside the focused text field, hides the keyboard and the cursor before normal
     * dispatch; other actions go to the window first and fall back to `onTouchEvent`.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                pay_money.setCursorVisible(false);
            }
            return super.dispatchTouchEvent(event);
        }
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Returns true when the focused view is an `EditText` and the touch lies outside its on-window
     * bounds; edges count as outside because the comparisons are strict. Any other view, or none,
     * returns false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];

            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }

        return false;
    }

    /**
     * The confirm button validates and routes payment; the coupon row opens coupon selection for
     * the COACH and STORES flows.
     */
    @OnClick({R.id.besure_ds, R.id.youhui})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.besure_ds:
                // Without a logged-in user, the login screen opens unless the `Login_Activity`
                // preference flag is already set.
                if (userInfoBean != null) {
                    // Only the literal spellings "0", "0.0" and "0.00" are rejected as zero; other
                    // text goes on to the checks below.
                    if (!StringUtil.isEmpty(pay_money.getText().toString()) && !pay_money.getText().toString().equals("0") && !pay_money.getText().toString().equals("0.0") && !pay_money.getText().toString().equals("0.00")) {

                        // STORES keeps the server-quoted total from `transferConfirm`; every other
                        // flow charges the typed amount.
                        if (info != null && !info.equals(Coachconfig.STORES)) {
                            oldMoney = Float.valueOf(pay_money.getText().toString());
                        }

                        // Tips are capped at 200, e.g. 250 is refused while 200 passes.
                        if (info != null && info.equals(Coachconfig.CADDIE) && oldMoney > 200) {
                            toast("您输入的金额大于200，请重新输入");
                            return;
                        }

                        if (info != null && info.equals(Coachconfig.ORDER)) {
                            // Order price changes send the amount as a decimal string in yuan, not
                            // cents, and the result arrives in `updateOrder`.
                            presenter.updateOrder(getIntent().getStringExtra("orderId"), oldMoney + "");
                        } else {
                            // A payable total of 0, e.g. after a coupon covers the bill, is paid
                            // straight from balance; otherwise the presenter is asked about team
                            // funds and answers in `onTeamMoneyManager`.
                            if (oldMoney == 0) {
                                oldMoney = 0f;

                                // Pay-way codes: COACH 2, STORES 3, hope 4, CADDIE 1, redPacket 6,
                                // anything else 0.
                                String payway = "0";
                                if (!(StringUtil.isEmpty(info))) {
                                    if (info.equals(Coachconfig.COACH)) {
                                        payway = "2";
                                    } else if (info.equals(Coachconfig.STORES)) {
                                        payway = "3";
                                    } else if (info.equals("hope")) {
                                        payway = "4";
                                    } else if (info.equals(Coachconfig.CADDIE)) {
                                        payway = "1";
                                    } else if (info.equals("redPacket")) {
                                        payway = "6";
                                    } else {
                                        payway = "0";
                                    }
                                }

                                // The amount argument is the typed amount in cents, not
                                // `oldMoney`; the result arrives in `onBusinessPaySuc`.
                                presenter.getBusinessPayData("balance", "2", String.valueOf(0),
                                        payway, recipient, "", currentTicket.getId() + "",
                                        BigDecimal.valueOf(Double.valueOf(pay_money.getText().toString())).multiply(BigDecimal.valueOf(100)).intValue() + "", exclusiveId, ed_input.getText().toString(), inviterId);
                            } else {
                                presenter.getUserTeamMoney(userInfoBean.getUserId());
                            }
                        }

                    } else {
                        toast("请您输入有效金额");
                    }
                } else {
                    if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean(IMContants.Login_Activity, false)) {
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                }
                break;
            // Coupon selection; `recipient` must parse as an integer product id. Flows other than
            // COACH and STORES do nothing here.
            case R.id.youhui:
                if (userInfoBean != null) {
                    commentTicketBeanList.clear();
                    // `info` is dereferenced directly, so this branch requires a non-null flow
                    // value.
                    if (info.equals(Coachconfig.COACH)) {
                        commentTicketBeanList.clear();
                        CommentTicketBean commentTicketBean = new CommentTicketBean();
                        commentTicketBean.setProductId(Integer.valueOf(recipient));
                        commentTicketBean.setNum(1);
                        commentTicketBeanList.add(commentTicketBean);

                        // COACH opens coupon selection with model type "3"; the result returns
                        // with `RESULT_TIKET`.
                        startActivityForResult(new Intent(activity, TicketModelActivity.class)
                                .putExtra("totalMoney", pay_money.getText().toString())
                                .putExtra("commentTicketBeanJson", JSONUtil.objectToJSON(commentTicketBeanList))
                                .putExtra("modelType", "3"), RESULT_TIKET);
                    } else if (info.equals(Coachconfig.STORES)) {
                        commentTicketBeanList.clear();
                        if (!StringUtil.isEmpty(pay_money.getText().toString()) && !pay_money.getText().toString().equals("0") && !pay_money.getText().toString().equals("0.0") && !pay_money.getText().toString().equals("0.00")) {
                            CommentTicketBean commentTicketBean = new CommentTicketBean();
                            commentTicketBean.setProductId(Integer.valueOf(recipient));
                            commentTicketBean.setNum(1);
                            commentTicketBeanList.add(commentTicketBean);

                            // STORES opens coupon selection with model type "7", and only once a
                            // non-zero amount has been typed.
                            startActivityForResult(new Intent(activity, TicketModelActivity.class)
                                    .putExtra("totalMoney", pay_money.getText().toString())
                                    .putExtra("commentTicketBeanJson", JSONUtil.objectToJSON(commentTicketBeanList))
                                    .putExtra("modelType", "7"), RESULT_TIKET);
                        } else {
                            toast("请输入支付金额");
                        }
                    }

                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Set from the launching intent in `onCreate` and forwarded with every payment request.
     */
    String inviterId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RESULT_TIKET && resultCode == Activity.RESULT_OK && data != null) {
            // For STORES, the server re-quotes with the chosen coupon. Other flows price the
            // coupon locally and keep `oldMoney` from that result.
            currentTicket = (TicketsBean) data.getSerializableExtra("ticket");

            if (info.equals(Coachconfig.STORES)) {
                String id = currentTicket.getId() == 0 ? "" : String.valueOf(currentTicket.getId());
                presenter.transferConfirm(recipient, BigDecimal.valueOf(Double.valueOf(pay_money.getText().toString())).multiply(BigDecimal.valueOf(100)).intValue() + "", id, "3");
                // Marks the quote as done so the layout listener does not request it a second time
                // when the keyboard closes.
                input = true;
            } else {
                Double ticket = TicketMoneyUtil.setTicket(this, currentTicket, pay_money, ImageRight.rightText, tv_money);
                oldMoney = Float.valueOf(String.valueOf(ticket));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden after `super.onDestroy()`.
        super.onDestroy();
        hideSoftKeyboard();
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

    @Override
    public void onSupportData(List<SupporterBean> beanList) {

    }

    @Override
    public void onSupportDetail(SupportBean supportBean) {

    }

    /**
     * Shows the team-selection popup, or a toast when the list is empty or null; a chosen team is
     * paid from only if its balance covers `oldMoney`.
     */
    @Override
    public void onTeamMoneyList(List<MyTeamBean> teamBeans) {
        if (!CollectionUtil.isEmpty(teamBeans)) {
            TeamCostUtil teamCostUtil = new TeamCostUtil();
            teamCostUtil.showPopupWindow(this, teamBeans, tvName);
            teamCostUtil.setMakeOrOrder();
            teamCostUtil.setTeamCostListener(new TeamCostUtil.TeamCostInfoListener() {
                @Override
                public void setTeamCostInfo(MyTeamBean myTeamBean, PopupWindow popupWindow) {
                    teamCostUtil.dismiss(popupWindow);
                    payType = 1;
                    exclusiveId = String.valueOf(myTeamBean.getTeamId());
                    teamName = myTeamBean.getTeamName();
                    teamBalance = myTeamBean.getTeamBalance();
                    // Compares exact decimals, e.g. 120.5 against a balance of "100.00" is
                    // greater, which leads to the recharge dialog instead of payment.
                    BigDecimal oLdBigMoney = new BigDecimal(String.valueOf(oldMoney));
                    BigDecimal TeaBigMoney = new BigDecimal(myTeamBean.getTeamBalance());
                    if (oLdBigMoney.compareTo(TeaBigMoney) <= 0) {
                        setPersonMakeOrder(exclusiveId);
                    }

                    if (oLdBigMoney.compareTo(TeaBigMoney) > 0) {
                        setDialog(myTeamBean.getTeamName() + "余额不足", "去充值");
                    }
                }
            });
        } else {
            toast("您还没有加入球队/没有使用队费的权限");
        }
    }


    /**
     * Pays directly from balance when `oldMoney` is 0; otherwise hands every collected value to
     * `ChoiceWayActivity`, where the payment method is chosen.
     */
    private void setPersonMakeOrder(String exclusiveId) {
        if (oldMoney == 0) {
            oldMoney = 0f;

            String payway = "0";
            if (!(StringUtil.isEmpty(info))) {
                if (info.equals(Coachconfig.COACH)) {
                    payway = "2";
                } else if (info.equals(Coachconfig.STORES)) {
                    payway = "3";
                } else if (info.equals("hope")) {
                    payway = "4";
                } else if (info.equals(Coachconfig.CADDIE)) {
                    payway = "1";
                } else if (info.equals("redPacket")) {
                    payway = "6";
                } else {
                    payway = "0";
                }
            }

            // Same balance request as the confirm button, but with the team id passed in
            // `exclusiveId`.
            presenter.getBusinessPayData("balance", "2", String.valueOf(0),
                    payway, recipient, "", currentTicket.getId() + "",
                    BigDecimal.valueOf(Double.valueOf(pay_money.getText().toString())).multiply(BigDecimal.valueOf(100)).intValue() + "", exclusiveId, ed_input.getText().toString(), inviterId);
        } else {
            startActivity(new Intent(this, ChoiceWayActivity.class)
                    .putExtra(Coachconfig.JIAOLIAN_MONEY, oldMoney + "")
                    .putExtra("ticketId", String.valueOf(currentTicket.getId()))
                    .putExtra("oldMoney", pay_money.getText().toString())
                    .putExtra(Coachconfig.JIAOLIAN_COACH, info)
                    .putExtra("nickNames", nickName)
                    .putExtra("recipient", recipient)
                    .putExtra("exclusiveNo", exclusiveNo)
                    .putExtra("payType", payType)
                    .putExtra("payteamId", exclusiveId)
                    .putExtra("teamName", teamName)
                    .putExtra("inviterId", inviterId)
                    .putExtra("teamBalance", teamBalance)
                    .putExtra("projectType", projectType)
                    .putExtra("image", image)
                    .putExtra("siteAddress", siteAddress)
                    .putExtra("Remark", ed_input.getText().toString())
            );

        }
    }

    @Override
    public void onTeamMoneyManager(String isManager) {
        if (isManager.equals("true")) {
            setDialog("请选择支付账户", "队费支付");
        } else {
            setPersonMakeOrder(exclusiveId);
            payType = 0;
        }
    }

    @Override
    public void onBusinessPaySuc(String collectionBean) {
        CollectionBean bean = JSONUtil.jsonToObject(collectionBean, CollectionBean.class);
        if ("balance".equals("balance")) {
            // Only status 0 keeps the discount info and opens a success screen. Any other status
            // shows the server's message.
            if (bean.getStatus() == 0) {
                this.bean = bean.getOrderDiscountInfoVO();
                commentSuccessful();
            } else {
                toast(bean.getMessage());
            }
        } else {
            this.bean = bean.getOrderDiscountInfoVO();
            try {
                JSONObject object = new JSONObject(info);
                String recharge = object.optString("recharge");
                if (recharge != null) {
                    Pingpp.createPayment(this, recharge);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onGetGiftMsg(HopeGiftBean hopeGiftBean) {

    }

    @Override
    public void onGetHopeMsg(CollectionBean collectionBean) {

    }

    @Override
    public void updateOrder(String bean) {
        toast("修改成功");
        finish();
    }

    @Override
    public void transferConfirm(TransferConfirmBean bean) {
        // Old rows are cleared first, so repeated quotes do not stack up.
        layoutDiscount.removeAllViews();
        if (bean.getDiscountDescriptionVOList() != null && bean.getDiscountDescriptionVOList().size() > 0) {
            for (int i = 0; i < bean.getDiscountDescriptionVOList().size(); i++) {
                TransferConfirmBean.DiscountDescriptionVOListBean discountDescriptionVOListBean = bean.getDiscountDescriptionVOList().get(i);
                View view = mInflater.inflate(R.layout.item_item_business_discount, null);
                TextView text_name = view.findViewById(R.id.text_name);
                TextView text_number = view.findViewById(R.id.text_number);

                SpannableStringBuilder different_name = new SpannableStringBuilder(discountDescriptionVOListBean.getDescription());

                AbsoluteSizeSpan colorSpan = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.dp_14));
                different_name.setSpan(colorSpan, 0, different_name.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan foregroundColor_name = new ForegroundColorSpan(Color.parseColor("#666666"));
                // 33 is the value of `Spannable.SPAN_EXCLUSIVE_EXCLUSIVE`, so both spans use the
                // same flags.
                different_name.setSpan(foregroundColor_name, 0, different_name.length(), 33);
                text_name.setText(different_name);

                // Each discount amount is shown as a deduction, e.g. 5 becomes "- ¥5".
                SpannableStringBuilder different_number = new SpannableStringBuilder("- ¥"+ discountDescriptionVOListBean.getDiscountAmount());
                AbsoluteSizeSpan colorSpan_number = new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.dp_14));
                different_number.setSpan(colorSpan_number, 0, different_number.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan foregroundColor = new ForegroundColorSpan(Color.parseColor("#FE5401"));
                different_number.setSpan(foregroundColor, 0, different_number.length(), 33);
                text_number.setText(different_number);
                layoutDiscount.addView(view);
            }
        }
        ImageRight.rightText.setText(currentTicket.getTicketName());

        String total = "0.0";
        // `getTotalAmount()` must not be null; an empty string form falls back to "0.0".
        if (!TextUtils.isEmpty(bean.getTotalAmount().toString())) {
            total = bean.getTotalAmount().toString();
        }
        string = SpannableStringUtil.getSpannableTopSpan(this, 0, 1, "¥ " + total);
        tv_money.setText(string);
        // Later payment steps charge this quoted total, not the typed amount.
        oldMoney = Float.valueOf(total);
    }

    /**
     * Opens a success screen for the current flow after a status-0 payment; nothing happens when
     * `info` is empty.
     */
    public void commentSuccessful() {
        if (!StringUtil.isEmpty(info)) {
            if ("hope".equals(info)) {
                startActivity(new Intent(this, SupportSucActivity.class));
            } else {
                if (info.equals(Coachconfig.STORES)) {
                    Intent intent = new Intent(this, BusinessSuccessfulActivity.class);
                    intent.putExtra(Coachconfig.JIAOLIAN_COACH, info);
                    intent.putExtra("money", oldMoney + "");
                    intent.putExtra("time", System.currentTimeMillis());
                    intent.putExtra("exclusiveNo", exclusiveNo);
                    intent.putExtra("oldMoney", pay_money.getText().toString());
                    intent.putExtra("nickName", nickName);
                    intent.putExtra("bean", bean);
                    intent.putExtra("image", image);
                    intent.putExtra("siteAddress", siteAddress);
                    intent.putExtra("Remark", ed_input.getText().toString());

                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, ExceptionalSFActivity.class);
                    intent.putExtra(Coachconfig.JIAOLIAN_COACH, info);
                    intent.putExtra("money", oldMoney + "");
                    intent.putExtra("time", System.currentTimeMillis());
                    intent.putExtra("exclusiveNo", exclusiveNo);
                    intent.putExtra("nickName", nickName);

                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Two-button dialog whose negative button always means personal payment; the positive button
     * loads team funds when labelled "队费支付" and opens team recharge for any other label.
     */
    private void setDialog(String message, final String rightText) {
        final CommonNoticeDialog cd = new CommonNoticeDialog(this);
        cd.setMessage(message);
        cd.setNegText("个人支付");
        cd.setPosiText(rightText);
        cd.setCanceledOnTouchOutside(true);
        cd.setPositiveBtnListener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                payType = 1;
                if (rightText.equals("队费支付")) {
                    // The team list comes back through `onTeamMoneyList`, which opens the team
                    // popup.
                    presenter.getUserTeamMoneyList(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(CaddiePayActivity.this).getUserId());
                } else {
                    startActivity(new Intent(CaddiePayActivity.this, BalanceRechargeActivity.class)
                            .putExtra("teamId", exclusiveId)
                            .putExtra("type", 1));
                }
            }
        });
        cd.setCancelBtnListener(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The personal-payment choice resets `payType` before building the order.
                payType = 0;
                setPersonMakeOrder(exclusiveId);
            }
        });
        cd.show();
    }

}
