/*
 * Shows the detail of one shop order and turns its status into two action buttons. onCreate takes
 * the bill number from the launching URI's query parameter, or else from the "billNo" extra, asks
 * the presenter for the detail, then sends users who are not logged in to LoginActivity. The
 * presenter answers through onOrderShopDetailData, which runs setState to map the numeric status
 * to a title and left and right button labels, then initView to fill the views. onClick branches
 * on those label strings, so the text set in setState and the text compared in onClick must match
 * exactly, including the padded spaces. Results of delete, cancel, re-buy and confirm-receipt come
 * back through the matching callbacks, which toast the server message and usually finish the
 * screen.
 */
package com.obnotor.golf.mine.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jalsarex.rootlibs.activity.RootActivity;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.chart.common.IMContants;
import com.obnotor.golf.coach.bean.CoachCourse;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.mine.activity.login.LoginActivity;
import com.obnotor.golf.mine.bean.OrderShopCenterBean;
import com.obnotor.golf.mine.bean.OrderShopCenterTitle;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.mine.presenter.impl.OrderCenterPresneterImpl;
import com.obnotor.golf.mine.view.OrderCenterView;
import com.obnotor.golf.order.activity.ObnoTorPayActivity;
import com.obnotor.golf.shop.activity.ShopCarActivity;
import com.obnotor.golf.shop.adpter.ShopCenterItemAdapter;
import com.obnotor.golf.shop.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 商城订单详情
 */
public class ShopMallCenterDetailActivity extends ObnoTorActivity<OrderCenterView, OrderCenterPresneterImpl> implements OrderCenterView {


    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.lv_goods)
    NoScrollListView lvGoods;
    @BindView(R.id.next_time)
    TextView nextTime;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.yunCost)
    TextView yunCost;
    @BindView(R.id.youhui)
    TextView youhui;
    @BindView(R.id.payMoney)
    TextView payMoney;
    @BindView(R.id.btn_tuihuo)
    Button btnTuihuo;
    @BindView(R.id.btn_wuliu)
    Button btnWuliu;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.address_name)
    TextView addressName;
    @BindView(R.id.address_phone)
    TextView addressPhone;
    @BindView(R.id.ll_kefu)
    LinearLayout llKefu;
    @BindView(R.id.phone_kefu)
    LinearLayout phoneKefu;

    /**
     * userId is assigned only once a logged-in user is found in onCreate, and is then sent with
     * the cancel-payment and add-to-cart requests.
     */
    String billNo, userId;
    List<OrderShopCenterBean> goods;
    /**
     * Starts as an empty bean and is replaced by the presenter's result; setState writes its title
     * and button labels, and every onClick branch reads them.
     */
    OrderShopCenterTitle userShopOrderCenterDetailBean;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_shop_mall_center_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        goods = new ArrayList<>();
        // A URI is present when the screen is opened through a link, in which case the bill number
        // is a query parameter whose key comes from a string resource; otherwise it is read from
        // the intent extra.
        Uri uri = getIntent().getData();
        userShopOrderCenterDetailBean = new OrderShopCenterTitle();
        if (uri != null) {
            billNo = uri.getQueryParameter(getString(R.string.param_bill_no));
        } else {
            billNo = getIntent().getStringExtra("billNo");
        }
        // The detail request goes out before the login check below, so a logged-out user is still
        // sent to LoginActivity and this screen is finished.
        presenter.getShopOrderDetail(billNo);
        if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) == null) {
            toast(R.string.un_login);
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        userId = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getUserId();
    }

    /**
     * Needs setState to have run first, because the title and both button texts come from the
     * labels it writes; a status outside 28 to 36 leaves whatever labels the bean arrived with.
     */
    private void initView() {
        settitle(userShopOrderCenterDetailBean.getTitleName());
        btnWuliu.setText(userShopOrderCenterDetailBean.getLeftName());
        btnPay.setText(userShopOrderCenterDetailBean.getRightName());
        addressName.setText(userShopOrderCenterDetailBean.getName());
        addressPhone.setText(userShopOrderCenterDetailBean.getTel());
        address.setText(userShopOrderCenterDetailBean.getAddress());
        // Only the shipped, completed and awaiting-review states make the return button visible;
        // this code never hides it again.
        if (userShopOrderCenterDetailBean.getTitleName().equals("已发货") ||
                userShopOrderCenterDetailBean.getTitleName().equals("已完成") ||
                userShopOrderCenterDetailBean.getTitleName().equals("待评价")) {
            btnTuihuo.setVisibility(View.VISIBLE);
            btnTuihuo.setText("申请退货");
        }
        nextTime.setText(userShopOrderCenterDetailBean.getCreateTime());
        orderNo.setText(userShopOrderCenterDetailBean.getSn());
        // This format uses the device's default locale, so the decimal separator may differ from
        // the order total below.
        yunCost.setText(String.format("%.2f", userShopOrderCenterDetailBean.getShippingAmount()));
        youhui.setText(userShopOrderCenterDetailBean.getTicketName());
        back.setText(userShopOrderCenterDetailBean.getRemark());
        // Locale.US forces a dot separator, which matters because the pay button later parses this
        // text back with Double.valueOf; for example 12.5 is shown as "12.50" and read back as
        // 12.5.
        payMoney.setText(String.format(Locale.US, "%.2f", Double.valueOf(userShopOrderCenterDetailBean.getOrderMoney())));
        // The list rows are built straight from the order's item list, each inflated from the
        // item_shop_order_center_zi layout.
        ShopCenterItemAdapter shopCenterItemAdapter = new ShopCenterItemAdapter(userShopOrderCenterDetailBean.getOrderItemVoList(), ShopMallCenterDetailActivity.this, R.layout.item_shop_order_center_zi);
        lvGoods.setAdapter(shopCenterItemAdapter);
    }


    @Override
    protected void createPresenter() {
        presenter = new OrderCenterPresneterImpl();
    }


    @OnClick({R.id.btn_wuliu, R.id.btn_tuihuo, R.id.btn_pay, R.id.ll_kefu, R.id.phone_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_wuliu:
                // The left button's action is picked by its current label text, which setState
                // derived from the order status.
                if (userShopOrderCenterDetailBean.getLeftName().equals("查看物流")) {
                    startActivity(new Intent(ShopMallCenterDetailActivity.this, CheckGoodLiuActivity.class).putExtra("WuliuBean", userShopOrderCenterDetailBean));
                } else if (userShopOrderCenterDetailBean.getLeftName().equals("再次购买")) {
                    // Each item is flagged with is_check 3 before the whole list is serialised
                    // with fastjson into one JSON array string for the add-to-cart request; the
                    // flag is set on the order's own item objects.
                    List<OrderShopCenterBean> shopList = new ArrayList<>();
                    for (OrderShopCenterBean goodsBean : userShopOrderCenterDetailBean.getOrderItemVoList()) {
                        goodsBean.setIs_check(3);
                        shopList.add(goodsBean);
                    }
                    String jsongroup = JSON.toJSONString(shopList);
                    presenter.getShopAddCarData(userId, jsongroup);
                } else if (userShopOrderCenterDetailBean.getLeftName().equals("删    除")) {
                    // Deleting asks for confirmation first; only the positive button sends the
                    // delete request with the order id, and the outcome arrives in ondeleteOrder.
                    CommonNoticeDialog dialog = new CommonNoticeDialog(this);
                    dialog.setTitle("订单" + userShopOrderCenterDetailBean.getSn());
                    dialog.setMessage("您确定要删除订单么？");
                    dialog.setNegText("取消");
                    dialog.setPosiText("确定");
                    dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            presenter.deleteOrder(String.valueOf(userShopOrderCenterDetailBean.getEfOrderId()));
                        }
                    });
                    dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else if (userShopOrderCenterDetailBean.getLeftName().equals("取消支付")) {
                    CommonNoticeDialog dialog = new CommonNoticeDialog(this);
                    dialog.setTitle("订单" + userShopOrderCenterDetailBean.getSn());
                    dialog.setMessage("您确定要取消支付订单么？");
                    dialog.setNegText("取消");
                    dialog.setPosiText("确定");
                    dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Cancelling payment sends the user id, order id and the order's user
                            // type; onCanclePayOrder then closes the screen whatever message comes
                            // back.
                            presenter.canclePayOrder(userId, String.valueOf(userShopOrderCenterDetailBean.getEfOrderId()), userShopOrderCenterDetailBean.getUserType());
                        }
                    });
                    dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else if (userShopOrderCenterDetailBean.getLeftName().equals("取消订单")) {
                    try {
                        // ACTION_DIAL only opens the dialer with the service number filled in, so
                        // no call is placed without the user; any failure to start it, such as no
                        // dialer app, is caught and shown as a toast.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + IMContants.Online_Order_Service(ShopMallCenterDetailActivity.this, 1));
                        intent.setData(data);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        toast("糟糕，出了点小状况");
                    }
                } else if (userShopOrderCenterDetailBean.getLeftName().equals("确认收货")) {
                    // Confirming receipt sends both the order id and the shop order id; the reply
                    // is handled in onYesbeGoods.
                    presenter.beSureGoodsOrder(String.valueOf(userShopOrderCenterDetailBean.getEfOrderId()), String.valueOf(userShopOrderCenterDetailBean.getShopOrderId()));
                }
                break;

            case R.id.btn_pay:
                if (userShopOrderCenterDetailBean.getRightName().equals("立即支付")) {
                    startActivity(new Intent(ShopMallCenterDetailActivity.this, ObnoTorPayActivity.class)
                            .putExtra("orderId", String.valueOf(userShopOrderCenterDetailBean.getEfOrderId()))
                            .putExtra("orderType", "shop")
                            .putExtra("money", Double.valueOf(payMoney.getText().toString()))
                            .putExtra("orderCenter", "orderCenter")
                            .putExtra("payType", userShopOrderCenterDetailBean.getPayType())
                            .putExtra("payTeamId", userShopOrderCenterDetailBean.getTeamId()));
                } else if (userShopOrderCenterDetailBean.getRightName().equals("评    价")) {
                    // Review is opened with order type "8" and the whole order bean as an extra.
                    startActivity(new Intent(ShopMallCenterDetailActivity.this, OrderCenterCommentActivity.class)
                            .putExtra("orderType", "8")
                            .putExtra("shopBean", userShopOrderCenterDetailBean));
                } else if (userShopOrderCenterDetailBean.getRightName().equals("再次购买")) {
                    List<OrderShopCenterBean> shopList = new ArrayList<>();
                    for (OrderShopCenterBean goodsBean : userShopOrderCenterDetailBean.getOrderItemVoList()) {
                        goodsBean.setIs_check(3);
                        shopList.add(goodsBean);
                    }
                    String jsongroup = JSON.toJSONString(shopList);
                    presenter.getShopAddCarData(userId, jsongroup);
                } else if (userShopOrderCenterDetailBean.getRightName().equals("退货寄送")) {
                    // The return-shipping screen gets only the shop order id, while the
                    // return-info screen below gets the whole bean.
                    startActivity(new Intent(ShopMallCenterDetailActivity.this, BackInformationActivity.class).putExtra("shopId", userShopOrderCenterDetailBean.getShopOrderId()));
                } else if (userShopOrderCenterDetailBean.getRightName().equals("退货信息")) {
                    startActivity(new Intent(ShopMallCenterDetailActivity.this, BackGoodsInfoActivity.class).putExtra("UserShopOrderCenterDetailBean", userShopOrderCenterDetailBean));
                } else if (userShopOrderCenterDetailBean.getRightName().equals("查看物流")) {
                    startActivity(new Intent(ShopMallCenterDetailActivity.this, CheckGoodLiuActivity.class).putExtra("WuliuBean", userShopOrderCenterDetailBean));
                } else if (userShopOrderCenterDetailBean.getRightName().equals("取消支付")) {
                    CommonNoticeDialog dialog = new CommonNoticeDialog(this);
                    dialog.setTitle("订单" + userShopOrderCenterDetailBean.getSn());
                    dialog.setMessage("您确定要取消支付订单么？");
                    dialog.setNegText("取消");
                    dialog.setPosiText("确定");
                    dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            presenter.canclePayOrder(userId, String.valueOf(userShopOrderCenterDetailBean.getEfOrderId()), userShopOrderCenterDetailBean.getUserType());
                        }
                    });
                    dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else if (userShopOrderCenterDetailBean.getRightName().equals("确认收货")) {
                    presenter.beSureGoodsOrder(String.valueOf(userShopOrderCenterDetailBean.getEfOrderId()), String.valueOf(userShopOrderCenterDetailBean.getShopOrderId()));
                }
                break;

            case R.id.btn_tuihuo:
                // The return button does not file a return here; after confirmation it opens the
                // dialer with the order service number.
                CommonNoticeDialog dialog = new CommonNoticeDialog(this);
                dialog.setTitle("提示");
                dialog.setMessage("你确定要拨打客服电话吗？");
                dialog.setNegText("取消");
                dialog.setPosiText("确定");
                dialog.setCanceledOnTouchOutside(true);
                dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        try {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            // The number lookup here takes the static activity held by
                            // RootActivity as its context, unlike the other dial paths, which pass
                            // this screen.
                            Uri data = Uri.parse("tel:" + IMContants.Online_Order_Service(RootActivity.activity, 1));
                            intent.setData(data);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception e) {
                            toast("糟糕，出了点小状况");
                        }
                    }
                });
                dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            // This only redirects a logged-out user to login; a logged-in user gets no further
            // action from this case.
            case R.id.ll_kefu:
                if (UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this) == null) {
                    toast(R.string.un_login);
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                break;
            case R.id.phone_kefu:
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + IMContants.Online_Order_Service(this, 1));
                    intent.setData(data);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    toast("糟糕，出了点小状况");
                }
                break;

        }
    }

    /**
     * A null result is ignored, leaving the screen unfilled.
     */
    @Override
    public void onOrderShopDetailData(OrderShopCenterTitle bean) {
        if (bean != null) {
            userShopOrderCenterDetailBean = bean;
            setState(userShopOrderCenterDetailBean);
            initView();
        }

    }

    /**
     * This screen shows a single shop order, so the list and course callbacks required by the view
     * interface do nothing.
     */
    @Override
    public void onOrderShopCenterListData(List<OrderShopCenterTitle> dataList) {

    }

    @Override
    public void ondeleteOrder(CollectionBean collectionBean) {
        // The screen closes and posts the event only when the message equals the success text; the
        // toast is shown in both cases.
        if (collectionBean.getMessage().equals("成功")) {
            EventBusUtil.post(new EventNoticeBean(16392));
            finish();
        }
        toast(collectionBean.getMessage());
    }

    /**
     * Unlike delete, this closes the screen and posts the refresh event without checking the
     * message.
     */
    @Override
    public void onCanclePayOrder(CollectionBean collectionBean) {
        toast(collectionBean.getMessage());
        EventBusUtil.post(new EventNoticeBean(16392));
        finish();
    }

    /**
     * Add-to-cart results are read from getMes rather than getMessage; on the success text the
     * cart screen opens and this one closes.
     */
    @Override
    public void onShopAddCar(CollectionBean collectionBean) {
        if (collectionBean.getMes().equals("添加成功")) {
            startActivity(new Intent(ShopMallCenterDetailActivity.this, ShopCarActivity.class));
            finish();
        }
        toast(collectionBean.getMes());
    }

    @Override
    public void onYesbeSureReserve(CollectionBean collectionBean) {

    }

    /**
     * Closes only on the confirm-success text; unlike delete and cancel, no event is posted here.
     */
    @Override
    public void onYesbeGoods(CollectionBean collectionBean) {
        if (collectionBean.getMes().equals("确认成功")) {
            finish();
        }
        toast(collectionBean.getMes());
    }

    @Override
    public void onUnsubscribe(CollectionBean bean) {

    }


    @Override
    public void onOrderCenterListData(List<CoachCourse> dataList) {

    }


    @Override
    public void orderDetail(CoachCourse bean) {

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

    /**
     * Maps statuses 28 to 36 to a title and two button labels by mutating the bean in place; any
     * other status changes nothing.
     */
    public void setState(OrderShopCenterTitle bean) {
        if (bean.getStatus() == 28) {
            bean.setTitleName("待支付");
            bean.setLeftName("取消支付");
            bean.setRightName("立即支付");
        } else if (bean.getStatus() == 29) {
            bean.setTitleName("待发货");
            bean.setLeftName("取消订单");
            bean.setRightName("再次购买");
        } else if (bean.getStatus() == 30) {
            bean.setTitleName("已发货");
            bean.setLeftName("确认收货");
            bean.setRightName("查看物流");
        } else if (bean.getStatus() == 31) {
            bean.setTitleName("待评价");
            bean.setLeftName("再次购买");
            bean.setRightName("评    价");
        } else if (bean.getStatus() == 32) {
            // Statuses 32 and 36 share the same title but differ in the right button, which opens
            // return shipping for 32 and return info for 36.
            bean.setTitleName("退货中");
            bean.setLeftName("查看物流");
            bean.setRightName("退货寄送");
        } else if (bean.getStatus() == 33) {
            bean.setTitleName("已退货");
            bean.setLeftName("查看物流");
            bean.setRightName("退货信息");
        } else if (bean.getStatus() == 34) {
            bean.setTitleName("已取消");
            // The inner spaces are part of the label and must match the string compared in
            // onClick, as with the review label.
            bean.setLeftName("删    除");
            bean.setRightName("再次购买");
        } else if (bean.getStatus() == 35) {
            bean.setTitleName("已完成");
            bean.setLeftName("查看物流");
            bean.setRightName("再次购买");
        } else if (bean.getStatus() == 36) {
            bean.setTitleName("退货中");
            bean.setLeftName("查看物流");
            bean.setRightName("退货信息");
        }

    }
}
