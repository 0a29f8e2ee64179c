/*
 * Shows one booking order and runs the actions of its two bottom buttons. The order either comes
 * whole from the intent and is shown at once, or is fetched by orderSn and shown when orderDetail
 * delivers it; until then item is null and every click is ignored. showOrder fills the fields and
 * sets the button labels and visibility, and onButton maps a button's label text to a presenter
 * call, a confirm dialog first, or a jump to payment or sign-in. Each completed action reports
 * back through a callback that shows the server message and closes the page.
 */
package com.obnotor.golf.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obnotor.golf.R;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.mine.bean.OrderShopCenterTitle;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.OrderCenterPresneterImpl;
import com.obnotor.golf.mine.view.OrderCenterView;
import com.obnotor.golf.order.activity.ObnoTorPayActivity;
import com.obnotor.golf.shop.bean.CollectionBean;
import com.obnotor.golf.util.CommonUtil;

import java.util.List;

/**
 * 预约订单详情（球场、教练、球童）。订单来自列表页的"UserOrderCenterDetailBean"（带状态标题和两个按钮的文字），
 * 或者只带"orderSn"，由服务器查详情。底部两个按钮按文字执行与列表页相同的操作
 */
public class OrderCenterDetailActivity extends ObnoTorActivity<OrderCenterView, OrderCenterPresneterImpl> implements OrderCenterView {

    @BindView(R.id.jl_title)
    TextView jlTitle;
    @BindView(R.id.jl_content)
    TextView jlContent;
    @BindView(R.id.jl_name)
    TextView jlName;
    @BindView(R.id.total_class)
    TextView totalClass;
    @BindView(R.id.item_xc)
    LinearLayout itemXc;
    @BindView(R.id.class_chang)
    TextView class_chang;
    @BindView(R.id.ll_complite)
    LinearLayout ll_complite;
    @BindView(R.id.lv_sign)
    NoScrollListView lv_sign;
    @BindView(R.id.playName)
    TextView playName;
    @BindView(R.id.playPhone)
    TextView playPhone;
    @BindView(R.id.playY)
    TextView playYH;
    @BindView(R.id.playPrice)
    TextView playPrice;
    @BindView(R.id.playBack)
    TextView playBack;
    @BindView(R.id.detail_cancel_order)
    TextView detail_cancel_order;
    @BindView(R.id.detail_pay_order)
    TextView detail_pay_order;
    @BindView(R.id.iv_common_image_right)
    ImageView callPhone;
    @BindView(R.id.class_time)
    TextView classTime;
    @BindView(R.id.ll_course)
    LinearLayout ll_course;
    @BindView(R.id.ll_vip)
    LinearLayout ll_vip;
    @BindView(R.id.playVip)
    TextView playVipNaome;
    @BindView(R.id.contantPrice)
    LinearLayout contantPrice;
    @BindView(R.id.contantName)
    TextView contantName;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.ll_youhui)
    LinearLayout ll_youhui;
    @BindView(R.id.ll_youhuidan)
    LinearLayout ll_youhuidan;
    @BindView(R.id.playYdan)
    TextView playYdan;
    @BindView(R.id.ll_payMoney)
    LinearLayout ll_payMoney;
    @BindView(R.id.ll_Money)
    LinearLayout ll_Money;
    @BindView(R.id.cancelName)
    TextView cancelName;
    @BindView(R.id.cancelMoney)
    TextView cancelMoney;
    @BindView(R.id.toptip)
    TextView toptip;
    @BindView(R.id.ll_notify)
    LinearLayout ll_notify;
    @BindView(R.id.yy_detail)
    TextView yy_content_detail;
    @BindView(R.id.cancel_reserves)
    TextView cancel_reserve;
    @BindView(R.id.ll_ispayvisble)
    LinearLayout ll_ispayvisble;
    @BindView(R.id.text_name_order)
    TextView textNameOrder;
    @BindView(R.id.layout_agency)
    LinearLayout layoutAgency;
    @BindView(R.id.layout_agency_order)
    LinearLayout layoutAgencyOrder;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * The order on screen; null while a fetch by orderSn is pending.
     */
    CoachCourse item;
    /**
     * Order type sent with the cancel and confirm calls. The intent value wins, and showOrder
     * falls back to the order's own type only when none was passed.
     */
    String orderType;
    /**
     * Logged-in user, possibly null; onButton then sends an empty user id.
     */
    UserInfoBean userInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        settitle("订单详情");
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this);
        orderType = getIntent().getStringExtra("orderType");
        item = (CoachCourse) getIntent().getSerializableExtra("UserOrderCenterDetailBean");
        if (item != null) {
            showOrder(item);
        } else {
            String orderSn = getIntent().getStringExtra("orderSn");
            // With neither an order nor an order number there is nothing to show, so the page
            // closes at once; the return keeps the presenter from being called.
            if (TextUtils.isEmpty(orderSn)) {
                finish();
                return;
            }
            presenter.orderDetail(orderSn);
        }
    }

    /**
     * Fills the page from one order. The buttons keep the labels the list gave the order; an
     * order fetched by orderSn has none, so the bottom bar is hidden.
     */
    private void showOrder(CoachCourse course) {
        item = course;
        if (TextUtils.isEmpty(orderType)) {
            orderType = course.getOrderType();
        }
        toptip.setText(course.getOrdertitle());
        tvOrderNo.setText(course.getOrderNo());
        // An order with a course name is treated as a coach lesson: the lesson block is shown and
        // the coach name is used. Otherwise the site and caddie names fill the same fields.
        boolean coachOrder = !TextUtils.isEmpty(course.getCourseName());
        ll_course.setVisibility(coachOrder ? View.VISIBLE : View.GONE);
        jlTitle.setText(coachOrder ? course.getCourseName() : course.getSiteName());
        jlContent.setText(join(course.getPlayDate(), course.getPlayTime()));
        jlName.setText(coachOrder ? course.getCoachName() : course.getQiuTongName());
        totalClass.setText(course.getCourseNum());
        classTime.setText(join(course.getCourseDate(), course.getCourseTime()));
        class_chang.setText(course.getSiteName());
        playName.setText(course.getUserName());
        contantName.setText(course.getUserName());
        playPhone.setText(course.getContactsPhone());
        // A null amount shows as ¥0.
        playPrice.setText("¥" + (course.getOrderMoney() == null ? "0" : course.getOrderMoney()));
        playBack.setText(course.getRemark());
        textNameOrder.setText(course.getCreateUserName());
        String left = course.getBtn_left();
        String right = course.getBtn_right();
        detail_cancel_order.setText(left);
        detail_pay_order.setText(right);
        // A left label of "0" hides that button just as an empty label does. The bar is hidden
        // only when both buttons are hidden.
        detail_cancel_order.setVisibility(TextUtils.isEmpty(left) || "0".equals(left) ? View.GONE : View.VISIBLE);
        detail_pay_order.setVisibility(TextUtils.isEmpty(right) ? View.GONE : View.VISIBLE);
        llBottom.setVisibility(detail_cancel_order.getVisibility() == View.GONE
                && detail_pay_order.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
    }

    /**
     * Joins date and time with a space, turning null into empty text: join(null, "10:00") gives "
     * 10:00".
     */
    private static String join(String a, String b) {
        return (a == null ? "" : a) + " " + (b == null ? "" : b);
    }

    @OnClick({R.id.detail_cancel_order, R.id.detail_pay_order, R.id.iv_common_image_right, R.id.layout_wechat,
            R.id.layout_private_letter, R.id.layout_caddie})
    public void onClick(View view) {
        // Clicks that arrive before a fetched order is shown are ignored.
        if (item == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.detail_cancel_order:
                onButton(detail_cancel_order.getText().toString());
                break;
            case R.id.detail_pay_order:
                onButton(detail_pay_order.getText().toString());
                break;
            case R.id.iv_common_image_right:
                if (!TextUtils.isEmpty(item.getContactsPhone())) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getContactsPhone())));
                }
                break;
            // All three contact entries lead to the same customer service handler.
            case R.id.layout_wechat:
            case R.id.layout_private_letter:
            case R.id.layout_caddie:
                CommonUtil.setCustomerService(this);
                break;
        }
    }

    /**
     * The action comes from the button's label, as on the order list.
     */
    private void onButton(String str) {
        // The order id is sent as text in every action.
        final String orderId = String.valueOf(item.getOrderId());
        final String userId = userInfo == null ? "" : userInfo.getUserId();
        // Labels must match exactly, including the runs of spaces inside the delete and
        // unsubscribe labels; any other label does nothing.
        if (str.equals("取消支付")) {
            // Both cancel actions and the unsubscribe ask for confirmation first, while delete and
            // confirm-appointment are sent at once.
            dialogShowRemind(0, "订单", "您确定要取消订单么？", "确定", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    presenter.canclePayOrder(userId, orderId, orderType);
                }
            }, null);
        } else if (str.equals("取消预约")) {
            dialogShowRemind(0, "订单", "您确定要取消订单么？", "确定", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    presenter.cancleAppointmentOrder(userId, orderId, orderType);
                }
            }, null);
        } else if (str.equals("删    除")) {
            presenter.deleteOrder(orderId);
        } else if (str.equals("确认赴约")) {
            presenter.beSureAppointmentOrder(userId, orderId, orderType);
        } else if (str.equals("退    订")) {
            dialogShowRemind(0, "订单", "您确定要退订么？", "确定", "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    presenter.beSureUnsubscribeOrder(orderId);
                }
            }, null);
        } else if (str.equals("立即支付")) {
            // Payment uses the order's own type, not orderType, together with the amount, pay type
            // and team id.
            startActivity(new Intent(this, ObnoTorPayActivity.class)
                    .putExtra("orderId", orderId)
                    .putExtra("orderType", item.getOrderType())
                    .putExtra("orderCenter", "orderCenter")
                    .putExtra("money", Double.valueOf(item.getOrderMoney()))
                    .putExtra("payType", item.getPayType())
                    .putExtra("payTeamId", item.getTeamId()));
        } else if (str.equals("上课签到")) {
            // The label is stored on the order so that SignActivity shows it on the button of each
            // unsigned record.
            item.setOkStatus("上课签到");
            startActivity(new Intent(this, SignActivity.class).putExtra("UserClassBean", item));
        }
    }

    @Override
    public void orderDetail(CoachCourse data) {
        // A null result leaves the page empty.
        if (data != null) {
            showOrder(data);
        }
    }

    @Override
    public void ondeleteOrder(CollectionBean collectionBean) {
        // The finished action shows the server message and closes this page; the three callbacks
        // below do the same.
        toast(collectionBean.getMessage());
        finish();
    }

    @Override
    public void onUnsubscribe(CollectionBean collectionBean) {
        toast(collectionBean.getMessage());
        finish();
    }

    @Override
    public void onYesbeSureReserve(CollectionBean collectionBean) {
        toast(collectionBean.getMessage());
        finish();
    }

    @Override
    public void onCanclePayOrder(CollectionBean collectionBean) {
        toast(collectionBean.getMessage());
        finish();
    }

    @Override
    public void onOrderCenterListData(List<CoachCourse> coachCourseBeans) {

    }

    @Override
    public void onOrderShopCenterListData(List<OrderShopCenterTitle> coachCourseBeans) {

    }

    @Override
    public void onOrderShopDetailData(OrderShopCenterTitle data) {

    }

    @Override
    public void onShopAddCar(CollectionBean addCarSuccesBean) {

    }

    @Override
    public void onYesbeGoods(CollectionBean yesbeGoodsBean) {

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
    protected void createPresenter() {
        presenter = new OrderCenterPresneterImpl();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.act_order_center_detail;
    }
}
