/*
 * Shows the detail of one work order and turns its numeric state into button labels, button
 * visibility and the status codes sent when a button is pressed. onCreate reads the order number
 * and type from the intent extras, or from a deep-link URI, and asks WorkAreaImpl for the detail.
 * The presenter answers through getOrderDetail, which stores the bean, derives coachType and
 * orderState from it, reruns initView and fills the text fields. onClick then opens
 * CaddiePayActivity or SignActivity, or hands the chosen code to presenter.dealWorkOrder. onResume
 * fetches the detail again, so the view is rebuilt whenever the screen returns to the foreground.
 */
package com.obnotor.golf.mine.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.DateUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.activity.CaddiePayActivity;
import com.obnotor.golf.coach.Coachconfig;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.mine.TabUtils;
import com.obnotor.golf.mine.bean.OrderDetailBean;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.bean.WorkOrder;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.WorkAreaImpl;
import com.obnotor.golf.mine.view.WorkAreaView;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.view.CommonItem;

import java.util.Date;
import java.util.List;

/**
 * Serves as both the screen and the WorkAreaView that the presenter calls back; of those
 * callbacks, only getOrderDetail and getUserPay have bodies.
 */
public class WorkDetailActivity extends ObnoTorActivity<WorkAreaView, WorkAreaImpl> implements WorkAreaView {

    /**
     * tv[0] to tv[4] follow the id order tv_type, tv_tip, tv_time, tv_money, tv_explain, and the
     * code below addresses them only by index, so reordering the ids changes what each index
     * means.
     */
    @BindViews({R.id.tv_type, R.id.tv_tip, R.id.tv_time, R.id.tv_money, R.id.tv_explain})
    TextView[] tv;
    /**
     * item[0] is item_course and item[5] is item_order_time, in the listed order; each row's value
     * goes into its rightText.
     */
    @BindViews({R.id.item_course, R.id.item_golfer, R.id.item_phone, R.id.item_golf_link, R.id.item_remark, R.id.item_order_time})
    CommonItem[] item;
    /**
     * btn[0] is the cancel button, which sends cancelStatus, and btn[1] is the confirm button,
     * which sends sureStatus.
     */
    @BindViews({R.id.btn_cancel, R.id.btn_sure})
    Button[] btn;
    @BindView(R.id.tv2)
    TextView tvMoneyTip;
    @BindView(R.id.tv1)
    TextView tvTimeTip;

    /**
     * Both start from the intent extras and may be overwritten by deep-link parameters; they are
     * the key for every detail fetch.
     */
    String orderNo, orderType;
    /**
     * coachType 1 or 2 selects the layout, orderState picks the buttons in initView, and
     * cancelStatus and sureStatus are the codes onClick sends; a code keeps its last value when a
     * later initView branch does not set it.
     */
    int coachType, orderState, cancelStatus, sureStatus;
    /**
     * Null until getOrderDetail receives a non-null bean; while it is null, onClick does nothing
     * and initView leaves the date-based states 16 and 23 untouched.
     */
    OrderDetailBean orderDetailBean;
    /**
     * Read once in onCreate; its nickname becomes the coach name in the check-in bean.
     */
    UserInfoBean userInfo;


    @Override
    protected int attachLayoutRes() {
        return R.layout.act_work_detail;
    }

    @Override
    protected void createPresenter() {
        presenter = new WorkAreaImpl();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initView so that coachType and orderState from the intent are
        // set; getOrderDetail later reruns initView with values taken from the bean.
        initData();
        initGoBack();
        initView();
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        settitle("工单详情");
    }

    private void initData() {
        orderNo = getIntent().getStringExtra("orderNo");
        orderType = getIntent().getStringExtra("orderType");
        coachType = getIntent().getIntExtra("coachType", 1); //cType 1 陪打，2 课程
        // Defaults to 8, so without an extra the screen starts in the branch shared with 15 and 22
        // until the detail arrives.
        orderState = getIntent().getIntExtra("orderState", 8);

        // URI parameters override the extras only when they are non-empty: with an orderNo extra
        // of "A" and a URI billNo of "B", orderNo becomes "B", while an empty or missing billNo
        // keeps "A".
        Uri data = getIntent().getData();
        if (data != null) {
            String tpye = data.getQueryParameter(getString(R.string.param_work_detail_type));
            String billno = data.getQueryParameter(getString(R.string.param_work_detail_billNo));
            if (!TextUtils.isEmpty(tpye))
                orderType = tpye;
            if (!TextUtils.isEmpty(billno))
                orderNo = billno;
        }
        // The answer comes back through getOrderDetail; onResume sends the same request again.
        presenter.getOrderDetail(orderNo, orderType);
    }


    /**
     * Runs once per detail response as well as at start, and touches only the views and codes of
     * the chosen branch, so anything it leaves alone keeps what an earlier run set.
     */
    private void initView() {
        // coachType 1 hides the type label, the tip label and the course row; the money tip is
        // hidden for both types.
        if (coachType == 1) {
            tv[0].setVisibility(View.GONE);
            tv[1].setVisibility(View.GONE);
            item[0].setVisibility(View.GONE);
            tvMoneyTip.setVisibility(View.GONE);
        } else {
            tv[0].setVisibility(View.VISIBLE);
            tv[1].setVisibility(View.VISIBLE);
            item[0].setVisibility(View.VISIBLE);
            tvMoneyTip.setVisibility(View.GONE);
        }
        // An orderState outside the listed cases changes no button and no title.
        switch (orderState) {
            case 8:
            case 15:
            case 22:
                cancelStatus = 2;
                sureStatus = 1;
                btn[0].setText("不接受");
                btn[1].setText("接受");
                settitle("待回应");
                break;
            case 9:
            case 10:
                btn[0].setText("删  除");
                btn[1].setVisibility(View.INVISIBLE);
                cancelStatus = 4;
                settitle("成功预约");
                break;
            case 16://教练预约成功
                // Without the bean the play date is unknown, so this state leaves the buttons as
                // they are until getOrderDetail reruns initView.
                if (orderDetailBean == null) return;
                // Date and time are joined with a space and parsed with the pattern yy-MM-dd
                // HH:mm:ss; the boolean that DateUtil.compare1day returns for that instant chooses
                // between sure code 4 and sure code 5.
                Date date = DateUtil.str2Date(orderDetailBean.getCoachPlayDate() + " " + orderDetailBean.getCoachPlayTime(), "yy-MM-dd HH:mm:ss");
                boolean before24hour = DateUtil.compare1day(date);
                if (before24hour) {
                    btn[1].setText("取消赴约");
                    sureStatus = 4;
                    btn[0].setVisibility(View.INVISIBLE);
                    btn[1].setVisibility(View.VISIBLE);
                } else {
                    btn[1].setText("确定赴约");
                    sureStatus = 5;
                    btn[0].setVisibility(View.INVISIBLE);
                    btn[1].setVisibility(View.VISIBLE);
                }
                settitle("成功预约");
                break;
            case 11:
            case 18:
            case 25:
            case 24:
            case 17:
                btn[0].setVisibility(View.INVISIBLE);
                btn[1].setText("删除");
                sureStatus = 3;
                settitle("成功预约");
                break;
            case 12:
            case 19:
            case 26:

                btn[0].setVisibility(View.INVISIBLE);
                btn[1].setText("删除");
                sureStatus = 3;
                settitle("未接受");
                break;
            case 21://未支付
                // No sureStatus is set here, because onClick handles state 21 before it reads any
                // status code.
                btn[0].setVisibility(View.GONE);
                btn[1].setText("修改价格");
                settitle("待支付");
                break;
            case 13:
            case 20:
            case 27:
                btn[0].setVisibility(View.INVISIBLE);
                btn[1].setText("删除");
                sureStatus = 3;
                settitle("已取消");

                break;
            case 23: //课程成功预约
                if (orderDetailBean == null) return;
                // Uses the same date test as state 16, applied to the course date and time; the
                // second branch sets code 6, which onClick turns into the check-in screen instead
                // of a presenter call.
                Date coursedate = DateUtil.str2Date(orderDetailBean.getCourseDate() + " " + orderDetailBean.getCourseTime(), "yy-MM-dd HH:mm:ss");
                boolean before24Hour = DateUtil.compare1day(coursedate);
                if (before24Hour) {
                    btn[1].setText("取消赴约");
                    sureStatus = 4;
                    btn[0].setVisibility(View.INVISIBLE);
                    btn[1].setVisibility(View.VISIBLE);
                } else {
                    btn[1].setText("上课签到");
                    sureStatus = 6;
                    btn[0].setVisibility(View.INVISIBLE);
                    btn[1].setVisibility(View.VISIBLE);
                }
                settitle("成功预约");
                break;
        }
    }

    /**
     * Both buttons act only after the detail has loaded and while the pressed button is VISIBLE,
     * so a GONE or INVISIBLE button never sends a code.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                if (orderDetailBean == null || btn[0].getVisibility() != View.VISIBLE) return;
                // The cancel code is sent as a decimal string, together with the order id, the
                // order number and the coach play time from the bean.
                presenter.dealWorkOrder(String.valueOf(orderDetailBean.getOrderId()), orderDetailBean.getOrderNo(), String.valueOf(cancelStatus), orderDetailBean.getCoachPlayTime());
                break;
            case R.id.btn_sure:
                if (orderDetailBean == null || btn[1].getVisibility() != View.VISIBLE) return;
                // State 21 skips sureStatus and opens CaddiePayActivity with the order id as a
                // string; onResume refreshes the detail when the user comes back.
                if (orderState == 21) {//去支付
                    startActivity(new Intent(this, CaddiePayActivity.class)
                            .putExtra(Coachconfig.JIAOLIAN_WAYS, Coachconfig.ORDER)
                            .putExtra("orderId", String.valueOf(orderDetailBean.getOrderId()))
                    );
                    return;
                }
                // Code 6 is set only in state 23. courseCoachId must be a decimal integer string,
                // or Integer.valueOf throws NumberFormatException, and okStatus carries the
                // button's current label.
                if (sureStatus == 6) {//上课签到
                    CoachCourse bean = new CoachCourse();
                    bean.setCoachId(Integer.valueOf(orderDetailBean.getCourseCoachId()));
                    bean.setCoachName(userInfo.getNickName());
                    bean.setCourseName(orderDetailBean.getCourseName());
                    bean.setCourseDate(orderDetailBean.getCourseDate());
                    bean.setContactsPhone(orderDetailBean.getCoachContactsPhone());
                    bean.setCourseNum(orderDetailBean.getCourseNum());
                    bean.setSiteName(orderDetailBean.getSiteName());
                    bean.setCourseType(orderDetailBean.getCourseType());
                    bean.setCourseTime(orderDetailBean.getCourseTime());
                    bean.setOkStatus(btn[1].getText().toString());
                    bean.setOrderId(orderDetailBean.getOrderId());
                    startActivity(new Intent(this, SignActivity.class).putExtra("UserClassBean", bean));
                } else
                    presenter.dealWorkOrder(String.valueOf(orderDetailBean.getOrderId()), orderDetailBean.getOrderNo(), String.valueOf(sureStatus), orderDetailBean.getCoachPlayTime());
                break;
        }
    }


    @Override
    public void getOrderDetail(OrderDetailBean bean) {
        if (bean != null) {
            orderDetailBean = bean;
            coachType = TextUtils.isEmpty(bean.getCourseType()) ? 1 : 2;
            orderState = Integer.valueOf(bean.getOrderState());
            // initView runs before the text is filled, so the buttons and title follow the bean's
            // state and not the intent's.
            initView();
            // The caddie layout needs coachType 1 and an orderType equal to "3"; getOrderType must
            // be non-null at this point.
            if (coachType == 1 && bean.getOrderType().equals("3")) {//球童
                tvTimeTip.setText("预约打球时间");
                tv[2].setText(bean.getQiuTongPlayDate() + " " + bean.getQiuTongPlayTime());
                tv[3].setVisibility(View.GONE);
                item[1].rightText.setText(bean.getQiuTongPlayName());
                item[2].rightText.setText(bean.getQiuTongContactsPhone());
                item[3].setVisibility(View.GONE);
                item[4].rightText.setText(bean.getQiuTongRemark());
                item[5].rightText.setText(DateUtil.timedate(bean.getCreateTime()));
            } else if (coachType == 2) {//课程
                tvTimeTip.setText("预约上课时间");
                // The type label's background must be a GradientDrawable; its fill color shows
                // whether courseType equals "单次课".
                GradientDrawable myGrad = (GradientDrawable) tv[0].getBackground();
                if (bean.getCourseType().equals("单次课")) {
                    myGrad.setColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    myGrad.setColor(getResources().getColor(R.color.taocike));
                }
                tv[2].setText(bean.getCourseDate() + " " + bean.getCourseTime());
                item[0].rightText.setText(bean.getCourseNum());
                item[1].rightText.setText(bean.getReserveName());
                item[2].rightText.setText(bean.getCourseContactsPhone());
                item[4].rightText.setText(bean.getCourseRemark());
                item[3].rightText.setText(bean.getSiteName());
                // Course and play orders format createTime with timedateSeconds, while the caddie
                // branch uses timedate.
                item[5].rightText.setText(DateUtil.timedateSeconds(bean.getCreateTime()));

                tv[0].setText(bean.getCourseType());
                tv[1].setText(bean.getCourseName());
                tv[3].setText("¥" + bean.getCoachOrderMoney());
            } else {//陪打
                tvTimeTip.setText("预约打球时间");
                tv[2].setText(bean.getCoachPlayDate() + " " + bean.getCoachPlayTime());
                item[4].rightText.setText(bean.getCoachRemark());
                item[3].rightText.setText(bean.getCoachQiuHuiName());
                item[1].rightText.setText(bean.getCoachPlayName());
                item[2].rightText.setText(bean.getCoachContactsPhone());
                item[5].rightText.setText(DateUtil.timedateSeconds(bean.getCreateTime()));
                tv[0].setText(bean.getCourseType());
                tv[1].setText(bean.getCourseName());
                tv[3].setText("¥" + bean.getCoachOrderMoney());
            }
            // The explanation text comes from TabUtils for the numeric state and is shared by all
            // three branches.
            tv[4].setText(TabUtils.getWorkIntroduce(Integer.valueOf(bean.getOrderState())));
        }
    }

    @Override
    public void onLoadAll() {

    }

    @Override
    public void getOrders(String status, List<WorkOrder> infos) {
    }

    @Override
    public void addCourse() {

    }

    /**
     * A non-empty message is shown, and then the screen finishes with RESULT_OK for its caller; an
     * empty or null message changes nothing.
     */
    @Override
    public void getUserPay(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            toast(msg);
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void getCoachCourse(List<CoachCourse> coachCourses) {

    }

    @Override
    public void getImgUrls(String json) {

    }

    @Override
    public void onYesbeSureReserve(CollectionBean bean) {

    }

    @Override
    public void onCancleAppointmentOrder(CollectionBean bean) {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onReload() {

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.getOrderDetail(orderNo, orderType);
    }
}
