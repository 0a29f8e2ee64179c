/*
 * Drives one booking form for three kinds of appointment: a coach ("1"), a caddie ("2") or a
 * course ("3"), chosen by the JIAOLIAN_COACH intent extra held in nocoachClass. initData sets up
 * labels and price for the mode and defaults the date to tomorrow. Picker screens return date,
 * period, coupon and club through onActivityResult. Submitting checks the form and the 24-hour
 * rule, then either orders at once or asks the presenter whether team funds can pay;
 * onTeamMoneyManager, setDialog and onTeamMoneyList settle payType and payteamId before
 * setPersonMakeOrder sends the order. The order callbacks open a success or payment screen,
 * reading the amount from the tt_price text that the coupon logic rewrites.
 */
package com.obnotor.golf.coach.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.DateUtil;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.caddie.PayUtils;
import com.obnotor.golf.caddie.activity.CoddieSFActivity;
import com.obnotor.golf.caddie.activity.SiteOrderSucActivity;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.coach.presenter.impl.CoachAppiontPresenterImpl;
import com.obnotor.golf.coach.view.CoachAppiontView;
import com.obnotor.golf.common.CommonResultActivity;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.activity.CourseDatePickerCaddieActivity;
import com.obnotor.golf.course.activity.SearchClubActivity;
import com.obnotor.golf.course.activity.TimePeriodPickCaddieActivity;
import com.obnotor.golf.course.bean.ClubBean;
import com.obnotor.golf.match.activity.MatchEnrollActivity;
import com.obnotor.golf.mine.activity.BalanceRechargeActivity;
import com.obnotor.golf.mine.activity.TicketModelActivity;
import com.obnotor.golf.mine.bean.CommentTicketBean;
import com.obnotor.golf.mine.bean.TicketsBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.order.activity.ObnoTorPayActivity;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.util.MobileCheckUtil;
import com.obnotor.golf.util.TeamCostUtil;
import com.obnotor.golf.util.TicketMoneyUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the presenter's view: createPresenter supplies the presenter, attachLayoutRes the
 * layout, and the presenter answers through the overridden view callbacks below.
 */
public class CoachAppointActivity  extends ObnoTorActivity<CoachAppiontView, CoachAppiontPresenterImpl> implements CoachAppiontView {
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.text_prompt)
    TextView       textPrompt;
    @BindView(R.id.jl_content)
    TextView       tv_content;
    @BindView(R.id.jl_title)
    TextView       tv_tao;
    @BindView(R.id.tv_yh_code)
    TextView       tv_yh_code;
    @BindView(R.id.notice)
    TextView       notice;
    @BindView(R.id.tv_name)
    TextView       tv_name;
    @BindView(R.id.tv_qiu_chang)
    TextView       qc_name;
    @BindView(R.id.qiuchangName)
    TextView       qiuchangName;
    @BindView(R.id.tv_caddie_name)
    TextView       caddie_name;
    @BindView(R.id.total_class)
    TextView       total_class;
    @BindView(R.id.upClass_date)
    TextView       upClass_date;
    @BindView(R.id.upClass_time)
    TextView       upClass_time;
    @BindView(R.id.ke_yuyue)
    TextView       kc_yuyue;
    @BindView(R.id.line_danci)
    TextView       line_danci;
    @BindView(R.id.tt_price)
    TextView       tt_price;
    @BindView(R.id.et_yy_name)
    EditText       yy_name;
    @BindView(R.id.et_yy_phone)
    EditText       yy_phone;
    @BindView(R.id.et_yy_back)
    EditText       yy_back;
    @BindView(R.id.tv_caddie_search_date)
    TextView       dateTv;
    @BindView(R.id.tv_caddie_search_period)
    TextView       periodTv;
    @BindView(R.id.comment_content)
    TextView       comment_content;
    @BindView(R.id.youhuiJuan)
    LinearLayout youhuiJuan;
    @BindView(R.id.is_class)
    LinearLayout is_class;
    @BindView(R.id.is_caddie)
    LinearLayout is_caddie;
    @BindView(R.id.ll_caddie_yy_btn)
    LinearLayout ll_caddie_yy_btn;
    @BindView(R.id.ll_coach_yy_btn)
    LinearLayout ll_coach_yy_btn;
    @BindView(R.id.select_qiuhuiName)
    LinearLayout select_qiuhuiName;
    /**
     * Coach or caddie being booked, read from the "qiuHui" extra in modes 1 and 2; its usePay is
     * overwritten with the shown price before an order is sent.
     */
    private CaddieListBean commentItem;
    /**
     * Selected booking date; starts as tomorrow and only changes to a non-null date.
     */
    private Date           mCurrDate;
    /**
     * Selected time period; stays null until the period picker returns, and both submit paths
     * refuse to go on while it is empty.
     */
    private String         mCurrPeriod;
    /**
     * Products sent to the coupon picker as JSON; cleared on every coupon click, so it holds at
     * most one entry.
     */
    private List<CommentTicketBean> commentTicketBeanList = new ArrayList<>();
    /**
     * Chosen coupon; empty until the coupon picker returns one, and passed to refreshPrice to
     * recompute the price.
     */
    TicketsBean      ticketsBean;
    /**
     * Course being booked in mode 3, read from the JIAOLIAN_BEAN extra; its price is overwritten
     * with the shown price on submit.
     */
    CoachCourse      bean;
    /*选择优惠劵id*/
    String           ticketId = null;
    UserInfoBean     userInfo;
    /**
     * Mode string; compared with "1", "2" and "3" when building the form, and also with "0",
     * "match" and "course" in the order callbacks.
     */
    String           nocoachClass;
    String           inviterId;
    /**
     * Amount to pay; recomputed from the coupon helper or re-read from the tt_price text before
     * each decision on it.
     */
    double           payMoney;
    /**
     * 0 when paying personally, 1 once a team account has been chosen; passed to the payment
     * screen.
     */
    int              payType;
    /**
     * Team whose funds pay the order; set when a team is picked in the popup and passed into the
     * order and payment screens.
     */
    String           payteamId;
    String           AppiontName;
    String           AppiontPhone;
    String           AppiontBackup;
    /**
     * Submit button label, captured on each click; it reads "教练预约" only in coach mode, which is
     * how the submit handler tells coach from course.
     */
    String           btn_checkAppiont;
    /**
     * Coupon type, set only by the coupon click: "3" for a coach, "0" for a course; while null,
     * refreshPrice leaves the price alone.
     */
    String type = null;  //优惠券的类型

    CollectionBean collectionBean;
    /**
     * Original course price, kept so the coupon click can put it back into bean after a discount
     * has lowered the shown price.
     */
    double totalPice;  //课程的总金额
    /**
     * Original coach price, kept for the same reason as totalPice: the coupon click restores it
     * before the picker opens.
     */
    String coachPrice;

    /**
     * Request codes that tell the four picker results apart in onActivityResult.
     */
    private static final int REQ_CODE_DATEPICK = 0x1001;
    private static final int REQ_CODE_PEROID = 0x1002;
    private static final int REQ_CODE_YOUHUIJUAN = 0x1003;
    private static final int REQ_CODE_BALL_CLUB = 0x1004;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        initData();
    }

    /**
     * Builds the form for the mode and fills the contact fields from the logged-in user; other
     * fields then keep their defaults until a picker returns.
     */
    private void initData() {
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        nocoachClass = getIntent().getStringExtra(Coachconfig.JIAOLIAN_COACH);
        inviterId = getIntent().getStringExtra("inviterId");

        textPrompt.setVisibility(View.GONE);

        ticketsBean = new TicketsBean();

        // Modes 1 and 2 share the coach/caddie data from the "qiuHui" extra; the notice is only
        // shown for courses.
        if ("1".equals(nocoachClass) || "2".equals(nocoachClass)) {    //1-预约教练；2-预约球童
            notice.setVisibility(View.GONE);
            commentItem = (CaddieListBean) getIntent().getSerializableExtra("qiuHui");
            if (commentItem != null) {
                qc_name.setText(commentItem.getQiuHuiName());
                caddie_name.setText(commentItem.getNickName());
            }
            if ("1".equals(nocoachClass)) {
                settitle("预约教练");
                tv_name.setText("预约教练");
                kc_yuyue.setText("教练预约");
                upClass_date.setText("预约日期");
                upClass_time.setText("预约时间");
                youhuiJuan.setVisibility(View.VISIBLE);
                // The shown price is also cached in coachPrice, because later coupon discounts
                // overwrite both the text and commentItem's usePay.
                tt_price.setText(commentItem.getUsePay());
                coachPrice = commentItem.getUsePay();
                comment_content.setText(getString(R.string.coach_content_detail));
            } else if ("2".equals(nocoachClass)) {
                settitle("预约球童");
                tv_name.setText("预约球童");
                is_caddie.setVisibility(View.GONE);
                ll_caddie_yy_btn.setVisibility(View.VISIBLE);
                // The prompt is hidden only when the caddie's approve status is exactly "1"; an
                // empty or other status shows it.
                if (!StringUtil.isEmpty(commentItem.getApproveStatus()) && commentItem.getApproveStatus().equals("1"))
                    textPrompt.setVisibility(View.GONE);
                else
                    textPrompt.setVisibility(View.VISIBLE);

                ll_coach_yy_btn.setVisibility(View.GONE);
                upClass_date.setText("预约日期");
                upClass_time.setText("预约时间");
                comment_content.setText(getString(R.string.caddie_content_detail));
            }
        } else if ("3".equals(nocoachClass)) {    //预约课程
            bean = (CoachCourse) getIntent().getSerializableExtra(Coachconfig.JIAOLIAN_BEAN);
            // The course price is saved in totalPice before any coupon can change it.
            totalPice = bean.getPrice();
            settitle("课程预约");
            if (bean != null) {
                // Single-lesson courses get the single badge; any other course type gets the
                // package badge.
                if (bean.getCourseType().equals("单次课")) {
                    tv_tao.setBackgroundResource(R.mipmap.img_dan);
                } else {
                    tv_tao.setBackgroundResource(R.mipmap.img_tao);
                }
                tv_tao.setText(bean.getCourseType());
                tv_content.setText(bean.getCourseName());
                total_class.setText("共" + bean.getCourseNum() + "次课时");
                tt_price.setText(bean.getPrice() + "");
                caddie_name.setText(bean.getCoachName());
                qc_name.setText(bean.getSiteName());
                upClass_date.setText("首次上课日期");
                upClass_time.setText("首次上课时间");

                notice.setVisibility(View.VISIBLE);
                line_danci.setVisibility(View.GONE);
                is_class.setVisibility(View.VISIBLE);
                youhuiJuan.setVisibility(View.VISIBLE);
            }
            comment_content.setText(getString(R.string.class_content_detail));
            kc_yuyue.setText("确认预约");
        }

        // The date starts one day ahead, e.g. opened today it shows tomorrow's date as yyyy-MM-dd.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, 1);
        setDate(calendar.getTime());

        // 获取优惠劵
        refreshPrice(ticketsBean);

        // Falls back to the phone number as the booking name when the nickname is empty.
        yy_name.setText(TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getPhone() : userInfo.getNickName());
        yy_phone.setText(userInfo.getPhone());
    }

    /**
     * A null date keeps the previous one, so the text is always redrawn from mCurrDate; the date
     * is shown as yyyy-MM-dd.
     */
    private void setDate(Date date) {
        if (date != null) {
            mCurrDate = date;
        }

        String datewk = ObnoTorUtils.getSpecialDateStrs(activity, mCurrDate);
        String strDate = "";
        if (!StringUtil.isEmpty(datewk)) {
            strDate = "（" + datewk + "）";
        }

        dateTv.setText(DateUtil.date2Str(mCurrDate, "yyyy-MM-dd"));
    }

    /**
     * Name, phone, note and button label are copied into fields on every click, so a later
     * setPersonMakeOrder sends the values from the latest click.
     */
    @OnClick({R.id.tv_caddie_search_date, R.id.tv_caddie_search_period, R.id.ke_yuyue, R.id.ll_caddie_yy_btn, R.id.youhuiJuan, R.id.select_qiuhuiName})
    public void onClick(View view) {
        AppiontName = yy_name.getText().toString().trim();
        AppiontPhone = yy_phone.getText().toString().trim();
        AppiontBackup = yy_back.getText().toString().trim();
        btn_checkAppiont = kc_yuyue.getText().toString();
        switch (view.getId()) {
            // Checks run in order (period, club, name, phone present, phone format) and the first
            // failure shows a toast and stops the submit.
            case R.id.ke_yuyue:    //课程预约按钮
                if (mCurrDate == null || StringUtil.isEmpty(mCurrPeriod)) {
                    toast("请选择" + upClass_time.getText().toString());
                    return;
                }
                if (StringUtil.isEmpty(qc_name.getText().toString().trim())) {
                    toast("请选择球场名字");
                    return;
                }
                if (StringUtil.isEmpty(yy_name.getText().toString().trim())) {
                    toast("预约人姓名不能为空");
                    return;
                }
                if (StringUtil.isEmpty(yy_phone.getText().toString())) {
                    toast("手机号不能为空");
                    return;
                }
                if (!MobileCheckUtil.isChinaPhoneLegal(yy_phone.getText().toString())) {
                    toast("请输入正确的手机号");
                    return;
                }

                // 预约时间在24小时内，不可预约
                if (btn_checkAppiont.equals("教练预约")) {
                    try {
                        if (Math.ceil(getTwoDecimal((DateUtil.timeToTimeMillis(dateTv.getText().toString() + " " + periodTv.getText().toString() + ":00") - System.currentTimeMillis()) / (60 * 60 * 1000d))) > 24) {
                            // The shown price, which may already include a coupon, is written back
                            // into commentItem so the order carries it.
                            commentItem.setUsePay(tt_price.getText().toString());
                            payMoney = Double.valueOf(tt_price.getText().toString());
                            // A free booking skips the team-payment question and places the order
                            // at once with whatever payteamId is already set.
                            if (payMoney == 0) {
                                setPersonMakeOrder(payteamId);
                                return;
                            }
                            // For a paid booking, the presenter is asked whether the user can use
                            // team funds; the answer arrives in onTeamMoneyManager.
                            presenter.getUserTeamMoney(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getUserId());
                        } else {
                            toast(getString(R.string.course_period_pick_warn1, 24));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        if (Math.ceil(getTwoDecimal((DateUtil.timeToTimeMillis(dateTv.getText().toString() + " " + periodTv.getText().toString() + ":00") - System.currentTimeMillis()) / (60 * 60 * 1000d))) > 24) {
                            // The discounted shown price replaces bean's price; totalPice still
                            // holds the original for the next coupon click.
                            bean.setPrice(Double.valueOf(tt_price.getText().toString()));
                            payMoney = bean.getPrice();
                            if (payMoney == 0) {
                                setPersonMakeOrder(payteamId);
                                return;
                            }
                            presenter.getUserTeamMoney(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getUserId());
                        } else {
                            toast(getString(R.string.course_period_pick_warn1, 24));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Caddie bookings apply the same checks and 24-hour rule but never ask about team
            // funds; the order goes straight to the presenter with the chosen coupon id and
            // inviter.
            case R.id.ll_caddie_yy_btn: //球童预约
                if (StringUtil.isEmpty(qc_name.getText().toString().trim())) {
                    toast("请选择球场名字");
                    return;
                }
                if (mCurrDate == null || StringUtil.isEmpty(mCurrPeriod)) {
                    toast("请选择" + upClass_time.getText().toString());
                    return;
                }
                if (StringUtil.isEmpty(yy_name.getText().toString().trim())) {
                    toast("预约人姓名不能为空");
                    return;
                }
                if (StringUtil.isEmpty(yy_phone.getText().toString())) {
                    toast("手机号不能为空");
                    return;
                }
                if (!MobileCheckUtil.isChinaPhoneLegal(yy_phone.getText().toString())) {
                    toast("请输入正确的手机号");
                    return;
                }
                try {
                    // 预约时间在24小时内，不可预约
                    if (Math.ceil(getTwoDecimal((DateUtil.timeToTimeMillis(dateTv.getText().toString() + " " + periodTv.getText().toString() + ":00") - System.currentTimeMillis()) / (60 * 60 * 1000d))) > 24) {
                        commentItem.setUsePay(tt_price.getText().toString());
                        presenter.getCaddieAppiontData(commentItem, dateTv.getText().toString(), periodTv.getText().toString(), AppiontName, AppiontPhone, AppiontBackup, ticketId, inviterId);
                    } else {
                        toast(getString(R.string.course_period_pick_warn1, 24));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            // The current date is passed so the picker can start from it; the result returns under
            // REQ_CODE_DATEPICK.
            case R.id.tv_caddie_search_date:
                startActivityForResult(new Intent(activity, CourseDatePickerCaddieActivity.class)
                        .putExtra("date", mCurrDate), REQ_CODE_DATEPICK);
                break;
            // The picker gets both the current period and date, as the available periods may
            // depend on the day.
            case R.id.tv_caddie_search_period:
                startActivityForResult(new Intent(activity, TimePeriodPickCaddieActivity.class)
                        .putExtra("period", mCurrPeriod).putExtra("date", mCurrDate), REQ_CODE_PEROID);
                break;
            // Rebuilds a one-item product list and resets the price to the original, so the coupon
            // picker always sees the full amount. E.g. a coach price of 200 shown as 150 after a
            // coupon goes back to 200 as totalMoney. In mode 2 the list stays empty and type keeps
            // its previous value.
            case R.id.youhuiJuan:   //优惠券
                commentTicketBeanList.clear();
                CommentTicketBean commentTicketBean = new CommentTicketBean();
                if ("1".equals(nocoachClass)) {//教练预约
                    type = "3";
                    // The coach's user id is parsed as an int product id with a count of 1; a
                    // non-numeric id throws NumberFormatException.
                    commentTicketBean.setProductId(Integer.valueOf(commentItem.getUserId()));
                    commentTicketBean.setNum(1);
                    commentItem.setUsePay(coachPrice);
                    ticketsBean.setPayMoney(commentItem.getUsePay());
                    commentTicketBeanList.add(commentTicketBean);
                } else if("3".equals(nocoachClass)){//课程预约
                    type = "0";
                    // A course is sent as its id with its number of lessons as the count.
                    commentTicketBean.setProductId(bean.getId());
                    commentTicketBean.setNum(Integer.valueOf(bean.getCourseNum()));
                    bean.setPrice(totalPice);
                    ticketsBean.setPayMoney(String.valueOf(bean.getPrice()));
                    commentTicketBeanList.add(commentTicketBean);
                }
                startActivityForResult(new Intent(activity, TicketModelActivity.class)
                        .putExtra("totalMoney", ticketsBean.getPayMoney())
                        .putExtra("commentTicketBeanJson", JSONUtil.objectToJSON(commentTicketBeanList))
                        .putExtra("modelType", type), REQ_CODE_YOUHUIJUAN);
                break;
            // The club picker returns a ClubBean whose name fills the course field.
            case R.id.select_qiuhuiName://选择球场
                startActivityForResult(new Intent(activity, SearchClubActivity.class), REQ_CODE_BALL_CLUB);
                break;

        }
    }

    /**
     * Rounds to two decimals through text, e.g. 24.456 → "24.46" → 24.46. Locale.US forces '.' as
     * the separator, so Double.valueOf can parse the text whatever the device locale. Values below
     * one format as ".50", which still parses.
     */
    private double getTwoDecimal(double num) {
        DecimalFormat dFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(dFormat.format(num));
    }

    @Override
    protected void createPresenter() {
        presenter = new CoachAppiontPresenterImpl();
    }

    /**
     * Each result is used only when it matches its code, is RESULT_OK and carries data; a
     * cancelled picker leaves the state as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_CODE_DATEPICK && resultCode == RESULT_OK
                && data != null) {
            Date date = (Date) data.getSerializableExtra("date");
            setDate(date);
        }
        if (requestCode == REQ_CODE_PEROID && resultCode == RESULT_OK
                && data != null) {
            mCurrPeriod = data.getStringExtra("period");
            periodTv.setText(mCurrPeriod);
        }
        if (requestCode == REQ_CODE_YOUHUIJUAN && resultCode == RESULT_OK
                && data != null) {
            // The returned coupon replaces the current one and the price is recomputed against it.
            ticketsBean = (TicketsBean) data.getSerializableExtra("ticket");
            refreshPrice(ticketsBean);
        }
        if (requestCode == REQ_CODE_BALL_CLUB && resultCode == RESULT_OK
                && data != null) {
            ClubBean club = (ClubBean) data.getSerializableExtra("club");
            // A missing club shows a toast and returns early, so super.onActivityResult is not
            // reached on this path.
            if (club == null) {
                toast("数据有误，请重新选择");
                return;
            }
            qc_name.setText(club.getClubName());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 刷新优惠券
    public void refreshPrice(TicketsBean bean0) {
        if (StringUtil.isEmpty(String.valueOf(bean0.getTicketId()))) {
            ticketId = "";
        } else {
            ticketId = String.valueOf(bean0.getId());
        }
        // 教练预约的类型
        if (!StringUtil.isEmpty(type) && type.equals("3")) {
            payMoney = TicketMoneyUtil.setCoachAndClassTicket(this, bean0, commentItem.getUsePay(), tv_yh_code, tt_price, 1);
        } else if (!StringUtil.isEmpty(type) && type.equals("0")) {   //课程的类型
            payMoney = TicketMoneyUtil.setCoachAndClassTicket(this, bean0, String.valueOf(bean.getPrice()), tv_yh_code, tt_price, 1);
        }
    }

    /**
     * Handles the created coach order. The amount is re-read from the tt_price text: zero opens a
     * success screen chosen by mode, any other amount opens the payment screen with the order id,
     * payType and payteamId. The activity finishes whenever a screen is started.
     */
    @Override
    public void onCoachAppiontData(CollectionBean bean) {
        payMoney = Double.valueOf(tt_price.getText().toString());
        collectionBean = bean;
        if (payMoney == 0) {    //支付金额为0，免费，直接跳转到下单成功
            if (nocoachClass.equals("1") || nocoachClass.equals("3") || nocoachClass.equals("0")) {
                startActivity(new Intent(CoachAppointActivity.this, CoddieSFActivity.class)
                        .putExtra(Coachconfig.JIAOLIAN_COACH, nocoachClass));
                finish();
            } else if (nocoachClass.equals("match")) {
                startActivity(new Intent(activity, CommonResultActivity.class)
                        .putExtra("strSuc", "报名成功")
                        .putExtra("strTip", getString(R.string.event_apply_suc_tip))
                        .putExtra("strOk", "查看我的报名")
                        .putExtra("strOkClick", MatchEnrollActivity.class.getName()));
                finish();
            } else if (!TextUtils.isEmpty(nocoachClass) && nocoachClass.equals("course") || nocoachClass.equals("2")) {//其他
                startActivity(new Intent(CoachAppointActivity.this, SiteOrderSucActivity.class)
                        .putExtra("orderId", collectionBean.getOrderId())
                        .putExtra("orderType", PayUtils.ORDER_SITE)
                        .putExtra("money", payMoney)
                        .putExtra("car", 0)
                        .putExtra("payTeamId", payteamId)
                        .putExtra("site", collectionBean)
                        .putExtra("time", System.currentTimeMillis())
                        .putExtra("remark", getIntent().getStringExtra("remark"))
                        .putExtra("isCar", getIntent().getBooleanExtra("isCar", false)));
                finish();
            }
            // Returns so a free order never reaches the payment screen; a mode that matches none
            // of the branches starts nothing and stays open.
            return;
        }
        // 支付
        startActivity(new Intent(CoachAppointActivity.this, ObnoTorPayActivity.class)
                .putExtra("orderType", nocoachClass)
                .putExtra("orderId", collectionBean.getOrderId())
                .putExtra("money", payMoney)
                .putExtra("payType",payType)
                .putExtra("payTeamId",payteamId));
        finish();
    }

    /**
     * Handles the created course order with the same free-or-pay routing as onCoachAppiontData.
     */
    @Override
    public void onCoachClassAppiontData(CollectionBean bean) {
        payMoney = Double.valueOf(tt_price.getText().toString());
        collectionBean = bean;
        if (payMoney == 0) {//支付金额为0，免费，直接跳转到下单成功
            if (nocoachClass.equals("1") || nocoachClass.equals("3") || nocoachClass.equals("0")) {
                startActivity(new Intent(CoachAppointActivity.this, CoddieSFActivity.class)
                        .putExtra(Coachconfig.JIAOLIAN_COACH, nocoachClass));
                finish();
            } else if (nocoachClass.equals("match")) {
                startActivity(new Intent(activity, CommonResultActivity.class)
                        .putExtra("strSuc", "报名成功")
                        .putExtra("strTip", getString(R.string.event_apply_suc_tip))
                        .putExtra("strOk", "查看我的报名")
                        .putExtra("strOkClick", MatchEnrollActivity.class.getName()));
                finish();
            } else if (!TextUtils.isEmpty(nocoachClass) && nocoachClass.equals("course") || nocoachClass.equals("2")) {//其他
                startActivity(new Intent(CoachAppointActivity.this, SiteOrderSucActivity.class)
                        .putExtra("orderId", collectionBean.getOrderId())
                        .putExtra("orderType", PayUtils.ORDER_SITE)
                        .putExtra("money", payMoney)
                        .putExtra("car", 0)
                        .putExtra("payTeamId", payteamId)
                        .putExtra("site", collectionBean)
                        .putExtra("time", System.currentTimeMillis())
                        .putExtra("remark", getIntent().getStringExtra("remark"))
                        .putExtra("isCar", getIntent().getBooleanExtra("isCar", false)));
                finish();
            }
            return;
        }
        //支付
        startActivity(new Intent(CoachAppointActivity.this, ObnoTorPayActivity.class)
                .putExtra("orderType", nocoachClass)
                .putExtra("orderId", collectionBean.getOrderId())
                .putExtra("money", payMoney)
                .putExtra("payType",payType)
                .putExtra("payTeamId",payteamId));
        finish();
    }

    @Override
    public void onPayInfoSucess(String object) {
    }

    @Override
    public void onPayInfoSuc(String object) {
        JSONUtil.getOneOfJsonValue(object, "id");
        JSONUtil.getOneOfJsonValue(object, "orderId");
    }

    /**
     * Caddie orders have no payment step here: the server message is shown and the caddie result
     * screen opens.
     */
    @Override
    public void onCaddieAppiontData(CollectionBean bean) {
        toast(bean.getMessage());
        startActivity(new Intent(CoachAppointActivity.this, CoddieSFActivity.class).putExtra(Coachconfig.JIAOLIAN_COACH, "caddie"));
        finish();

    }

    /**
     * Shows the user's teams in a popup anchored to the title bar. Picking a team sets payType to
     * 1, stores its id and compares the shown price with its balance: e.g. 150 against 200 places
     * the order, 300 against 250 opens the dialog offering a recharge. An empty list only shows a
     * toast.
     */
    @Override
    public void onTeamMoneyList(List<MyTeamBean> list) {
        if (!CollectionUtil.isEmpty(list)) {
            TeamCostUtil teamCostUtil = new TeamCostUtil();
            teamCostUtil.showPopupWindow(this, list, rl_title);
            teamCostUtil.setMakeOrOrder();    //设置是下单
            teamCostUtil.setTeamCostListener(new TeamCostUtil.TeamCostInfoListener() {
                @Override
                public void setTeamCostInfo(final MyTeamBean bean, PopupWindow popupWindow) {
                    teamCostUtil.dismiss(popupWindow);
                    payType = 1;
                    payteamId = String.valueOf(bean.getTeamId());
                    // BigDecimal from doubles is used only for comparing, so a price equal to the
                    // balance counts as enough.
                    BigDecimal b1 = new BigDecimal(Double.valueOf(tt_price.getText().toString()));
                    BigDecimal b2 = new BigDecimal(bean.getTeamBalance());
                    if (b1.compareTo(b2) <= 0) {
                        setPersonMakeOrder(payteamId);
                    }
                    if (b1.compareTo(b2) > 0) {
                        setDialog(bean.getTeamName() + "余额不足", "去充值");
                    }
                }
            });
        } else {
            toast("您还没有加入球队/没有使用队费的权限");
        }
    }

    /**
     * Sends the order for course (mode 3) or coach (mode 1) using the fields captured on the last
     * click; other modes send nothing here.
     */
    private void setPersonMakeOrder(String payTeamId) {
        if (nocoachClass.equals("3")) {  //课程预约
            presenter.getClassAppiontData(bean, dateTv.getText().toString(), periodTv.getText().toString(),
                    AppiontName, AppiontPhone, AppiontBackup, ticketId, payTeamId, inviterId);
        } else if (nocoachClass.equals("1")) {  //教练预约
            presenter.getCoachAppiontData(commentItem, dateTv.getText().toString(), periodTv.getText().toString(),
                    AppiontName, AppiontPhone, AppiontBackup, ticketId, payTeamId, inviterId);
        }
    }

    /**
     * "true" means team funds may be used, so the user chooses the account in a dialog; any other
     * reply orders at once as personal payment.
     */
    @Override
    public void onTeamMoneyManager(String s) {
        if (s.equals("true")) {
            setDialog("请选择支付账户", "队费支付");
        } else {
            setPersonMakeOrder(payteamId);
            payType = 0;
        }
    }

    /**
     * Serves two prompts: choosing the account ("队费支付" as the positive button) and low team
     * balance ("去充值"). The negative button always means personal payment.
     */
    private void setDialog(String content, final String payName) {
        CommonNoticeDialog dialog = new CommonNoticeDialog(this);
        dialog.setMessage(content);
        dialog.setNegText("个人支付");
        dialog.setPosiText(payName);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                payType = 1;
                toast(payName);
                // The positive action depends on the label text: the team option fetches the team
                // list, which leads to onTeamMoneyList; the recharge option opens recharging for
                // the current payteamId and does not place the order.
                if (payName.equals("队费支付")) {
                    presenter.getUserTeamMoneyList(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(CoachAppointActivity.this).getUserId());
                } else {
                    startActivity(new Intent(CoachAppointActivity.this, BalanceRechargeActivity.class).putExtra("teamId", payteamId).putExtra("type", 1));
                }
            }
        });
        dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                //个人支付
                payType = 0;
                // Personal payment drops any team picked earlier in this screen, so neither the
                // order nor the payment screen gets a team id.
                payteamId = null;
                setPersonMakeOrder(payteamId);
            }
        });
        dialog.show();
    }

    /**
     * Layout that holds every view bound by the fields above.
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_coach_appoint;
    }
}
