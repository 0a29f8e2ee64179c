/*
 * Fills in an order for cart items passed in the starting intent, works out shipping and the
 * payable amount, and places the order through the presenter. The address comes from the presenter
 * via onAddress or from AddressListActivity, and a coupon comes from TicketModelActivity. Each
 * change runs refreshPrice and then setShopTicket, which recomputes payMoney from the coupon
 * result plus the shipping text. Pressing pay asks the presenter whether the user may use team
 * funds; if so, a dialog and a team popup lead to a balance check, a recharge or personal payment,
 * and setPersonMakeOrder submits the order. A successful reply opens the payment screen with
 * payMoney, payType and payteamId.
 */
package com.obnotor.golf.shop.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.adapter.CommonlyAdapter;
import com.jalsarex.rootlibs.adapter.ViewHolderHelper;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.CollectionUtil;
import com.jalsarex.rootlibs.utils.JSONUtil;
import com.jalsarex.rootlibs.utils.StringUtil;
import com.jalsarex.rootlibs.widget.common.CommonNoticeDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.ballteam.bean.MyTeamBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.detail.bean.BusinessDetailBean;
import com.obnotor.golf.mine.activity.BalanceRechargeActivity;
import com.obnotor.golf.mine.activity.TicketModelActivity;
import com.obnotor.golf.mine.bean.CommentTicketBean;
import com.obnotor.golf.mine.bean.TicketsBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.order.activity.ObnoTorPayActivity;
import com.obnotor.golf.shop.bean.AddressBean;
import com.obnotor.golf.shop.bean.OderInfoBean;
import com.obnotor.golf.shop.bean.ShopCarBean;
import com.obnotor.golf.shop.presenter.impl.GoodsInfoPresenterImpl;
import com.obnotor.golf.shop.view.GoodsInfoView;
import com.obnotor.golf.util.TeamCostUtil;
import com.obnotor.golf.util.TicketMoneyUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Describe: 商品订单详情页
 */

public class GoodInfoActivity extends ObnoTorActivity<GoodsInfoView, GoodsInfoPresenterImpl> implements GoodsInfoView {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.lv_goods)
    NoScrollListView lvGoods;
    @BindView(R.id.backup)
    EditText backup;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.ll_NoAddress)
    LinearLayout llNoAddress;
    @BindView(R.id.ll_YesAddress)
    LinearLayout ll_YesAddress;
    @BindView(R.id.yunCost)
    TextView yunCost;
    @BindView(R.id.shop_price)
    TextView totalMoney;
    @BindView(R.id.youhui)
    TextView youhui;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.shop_cart_you_hui)
    LinearLayout shop_cart_you_hui;
    /**
     * Request codes that let onActivityResult tell an address pick apart from a coupon pick.
     */
    private static final int ADDRESS_CODE = 0x1001;
    private static final int SHOP_YOUHUIJUAN_CODE = 0x1002;
    private List<ShopCarBean> shopCarBeanArrayList;
    private String totalPrice;
    private String jiesuanType;
    private String IsQiangGOU;
    /**
     * Rounded-up weight units that refreshPrice sums over the cart; this is the input to the
     * shipping tariff.
     */
    double weight = 0;
    AddressBean addressBean;
    /**
     * Shipping cost from the last refreshPrice, also shown in yunCost.
     */
    double mPrice = 0;
    TicketsBean ticketsBean;
    private List<CommentTicketBean> commentTicketBeanList = new ArrayList<>();

    String payteamId = null;
    /**
     * Coupon-adjusted amount plus shipping. It is passed to the payment screen and compared
     * against a chosen team's balance.
     */
    double payMoney = 0;
    /**
     * Set to 0 on the direct and cancel-button personal paths and to 1 when the dialog's right
     * button is pressed; it is forwarded to the payment screen.
     */
    int payType;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_good_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("填写订单信息");
        initGoBack();
        jiesuanType = getIntent().getStringExtra("jiesuanType");
        // refreshPrice, the coupon entry and setPersonMakeOrder all read this list, so the intent
        // has to carry it.
        shopCarBeanArrayList = (List<ShopCarBean>) getIntent().getSerializableExtra("ShopOrderBean");
        totalPrice = getIntent().getStringExtra("TotalMoney");
        IsQiangGOU = getIntent().getStringExtra("isQG");
        totalMoney.setText(totalPrice);
        // Empty beans let the first setAddress show the no-address panel, since there is no
        // addr_id. They also let setShopTicket compute an initial payMoney before any address or
        // coupon exists.
        ticketsBean = new TicketsBean();
        addressBean = new AddressBean();
        setAddress(addressBean);
        setShopTicket(ticketsBean);
        // Flag "QG" hides the coupon row and "NoQG" shows it; any other value keeps the layout's
        // own visibility.
        if (!StringUtil.isEmpty(IsQiangGOU) && IsQiangGOU.equals("QG")) {
            shop_cart_you_hui.setVisibility(View.GONE);
        } else if (!StringUtil.isEmpty(IsQiangGOU) && IsQiangGOU.equals("NoQG")) {
            shop_cart_you_hui.setVisibility(View.VISIBLE);
        }
        if (!CollectionUtil.isEmpty(shopCarBeanArrayList)) {
            CommonlyAdapter shopAdapter = new CommonlyAdapter<ShopCarBean>(shopCarBeanArrayList, this, R.layout.item_shop_info) {
                @Override
                public void convert(ViewHolderHelper helper, ShopCarBean item, int position) {
                    helper.setText(R.id.tv_shop_name, item.getName());
                    helper.setText(R.id.tv_qiangGouCount,"¥"+item.getPrice()+"");
                    helper.setText(R.id.tv_shop_count, item.getSpecs());
                    TextView tv_shop_price = helper.getView(R.id.tv_shop_price);
                    tv_shop_price.setText("购买数量x" + item.getNum());
                    tv_shop_price.setTextSize(13);
                    tv_shop_price.setTextColor(getResources().getColor(R.color.txt_light_gray));
                    ImageView iv_shop_pic = helper.getView(R.id.iv_shop_pic);
                    TextView zengSongJuan_Name = helper.getView(R.id.zengSongJuan_Name);
                    // Reduction 1 shows the voucher line with quantity times credit, so 3 × 5
                    // gives 15. Reduction 2 shows the line without setting its text, and 0 hides
                    // it.
                    if(item.getReduction()==1){
                        helper.getView(R.id.ll_juanXs).setVisibility(View.VISIBLE);
                        zengSongJuan_Name.setText(String.format(getResources().getString(R.string.order_zhengsong_juan),item.getNum() * item.getCredit()));
                    } else if(item.getReduction()==2){
                        helper.getView(R.id.ll_juanXs).setVisibility(View.VISIBLE);
                    }else  if(item.getReduction()==0){
                        helper.getView(R.id.ll_juanXs).setVisibility(View.GONE);
                    }
                    GlideApp.with(context).load(item.getThumbnail()).error(R.mipmap.ic_apks).into(iv_shop_pic);
                }
            };
            lvGoods.setAdapter(shopAdapter);
        }
        presenter.getUserInfo();
    }

    @Override
    protected void createPresenter() {
        presenter = new GoodsInfoPresenterImpl();
    }

    @Override
    public void detail(BusinessDetailBean data) {

    }

    @Override
    public void onGoodsInfoData(OderInfoBean object) {
        // Branches on the exact reply message; any other message is ignored without notice.
        if (object.getMes().equals("订单生成成功")) {
            startActivity(new Intent(activity, ObnoTorPayActivity.class)
                    .putExtra("orderId", String.valueOf(object.getOrder().getOrderId()))
                    .putExtra("orderType", "shop")
                    .putExtra("money", payMoney)
                    .putExtra("payType", payType)
                    .putExtra("payTeamId", payteamId));
            EventBusUtil.post(new EventNoticeBean(262162));
            finish();
        } else if (object.getMes().equals("订单生成失败")) {
            toast(object.getMes());
        }
    }

    @Override
    public void onAddress(AddressBean addressBean) {
        // A new address changes shipping, so payMoney is recomputed with the current coupon.
        setAddress(addressBean);
        setShopTicket(ticketsBean);
    }

    @Override
    public void onTeamMoneyManager(String teamMoneyManager) {
        // The string "true" leads to the payment-account dialog; any other value places the order
        // at once as a personal payment with the current payteamId.
        if (teamMoneyManager.equals("true")) {
            setDialog("请选择支付账户","队费支付");
        }else {
            setPersonMakeOrder(payteamId);
            payType = 0;
        }
    }

    @OnClick({R.id.ll_address, R.id.shop_cart_you_hui, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_address:
                startActivityForResult(new Intent(activity, AddressListActivity.class).putExtra("address", addressBean).putExtra("type", "2"), ADDRESS_CODE);

                break;
            case R.id.shop_cart_you_hui:
                // Coupons are offered only once a real address is set, using the same addr_id rule
                // as refreshPrice.
                if(StringUtil.isEmpty(addressBean.getAddr_id()) || "0".equals(addressBean.getAddr_id())){
                    toast("请选择收货地址");
                    return;
                }
                // Sums quantity times price over the cart, so 2 × 50 plus 1 × 30 gives 130. The
                // total is sent with the product ids and quantities as JSON.
                int totalMoneyCount = 0;
                commentTicketBeanList.clear();
                for(ShopCarBean shopCarBean : shopCarBeanArrayList){
                    CommentTicketBean commentTicketBean = new CommentTicketBean();
                    commentTicketBean.setProductId(shopCarBean.getProduct_id());
                    commentTicketBean.setNum(shopCarBean.getNum());
                    commentTicketBeanList.add(commentTicketBean);
                    totalMoneyCount += shopCarBean.getNum()*shopCarBean.getPrice();
                }
                startActivityForResult(new Intent(activity, TicketModelActivity.class)
                    .putExtra("totalMoney",String.valueOf(totalMoneyCount))
                    .putExtra("modelType", "8")
                    .putExtra("commentTicketBeanJson", JSONUtil.objectToJSON(commentTicketBeanList)), SHOP_YOUHUIJUAN_CODE);

                break;
            case R.id.btn_pay:
                // The presenter answers in onTeamMoneyManager.
                presenter.getUserTeamMoney(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getUserId());
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data leaves the address and coupon unchanged.
        if (requestCode == ADDRESS_CODE && resultCode == RESULT_OK && data != null) {
            addressBean = (AddressBean) data.getSerializableExtra("address");
            setAddress(addressBean);
            setShopTicket(ticketsBean);
        }
        if (requestCode == SHOP_YOUHUIJUAN_CODE && resultCode == RESULT_OK && data != null) {
            ticketsBean = (TicketsBean) data.getSerializableExtra("ticket");
            setShopTicket(ticketsBean);

        }
    }
    /**
     * refreshPrice must run first because payMoney adds the shipping read back from yunCost's
     * text. The parameter shadows the field of the same name.
     */
    private void setShopTicket(TicketsBean ticketsBean) {
        refreshPrice(addressBean,shopCarBeanArrayList);
        payMoney = TicketMoneyUtil.setCoachAndClassTicket(this, ticketsBean, totalPrice, youhui, totalMoney,1)
                + Double.valueOf(yunCost.getText().toString());
    }
    private void setAddress(AddressBean addr) {
        // Stores the bean as the current address, then refreshes the labels and shipping; which
        // panel shows depends on whether it has an addr_id.
        addressBean = addr;
        name.setText(addressBean.getName());
        phone.setText(addressBean.getMobile());
        address.setText(addr.getProvince() + " " + addr.getCity() + " " + addr.getRegion() + " " + addr.getAddr());
        refreshPrice(addressBean, shopCarBeanArrayList);
    }
    //刷新价格
    public void refreshPrice(AddressBean address, List<ShopCarBean> shopcars) {
        // An address counts as set only when addr_id is non-empty and not "0"; otherwise the
        // no-address panel shows.
        boolean hasAddress = !StringUtil.isEmpty(address.getAddr_id())
                && !"0".equals(address.getAddr_id());
        ll_YesAddress.setVisibility(hasAddress ? View.VISIBLE : View.GONE);
        llNoAddress.setVisibility(hasAddress ? View.GONE : View.VISIBLE);
        weight = 0;
        for (int i = 0; i < shopcars.size(); i++) {
            ShopCarBean carBean = shopcars.get(i);
            // Carriage "1" zeroes the cart bean's own weight, so that item adds nothing now or on
            // any later refresh.
            if(carBean.getCarriage().equals("1")){
                carBean.setWeight(0);
            }
            // Each line adds weight times quantity over 1000, rounded up, so 300 × 3 / 1000 = 0.9
            // becomes 1.
            weight += Math.ceil(Double.valueOf(shopcars.get(i).getWeight() * shopcars.get(i).getNum() / 1000.0));
        }
        // Below firstunit the flat firstprice applies; otherwise each unit beyond it adds
        // continueprice. For example, firstunit 1, firstprice 10, continueprice 5 and weight 3
        // give 10 + 2 × 5 = 20.
        if (weight > 0) {
            if (weight < address.getFirstunit()) {
                mPrice = address.getFirstprice();
            } else {
                mPrice = address.getFirstprice() + (weight - address.getFirstunit()) * address.getContinueprice();
            }
        }
        // A cart whose lines all weigh zero, such as free-carriage ones, gets no shipping charge.
        if(weight == 0){
            mPrice = 0;
        }
        // Locale.US keeps a dot as the decimal separator, so setShopTicket can parse this text
        // back with Double.valueOf.
        yunCost.setText(String.format(Locale.US, "%.2f",(float)mPrice));
    }

    /**
     * An empty list stops here with a notice. Choosing a team stores its id; when payMoney exceeds
     * that team's balance, a dialog offers recharge or personal payment; otherwise the order is
     * placed.
     */
    @Override
    public void onTeamMoneyList(List<MyTeamBean> myTeamBeanList) {
        if (CollectionUtil.isEmpty(myTeamBeanList)) {
            toast("您还没有加入球队/没有使用队费的权限");
            return;
        }
        final TeamCostUtil teamCostUtil = new TeamCostUtil();
        teamCostUtil.showPopupWindow(GoodInfoActivity.this, myTeamBeanList, rl_title);
        teamCostUtil.setMakeOrOrder();
        teamCostUtil.setTeamCostListener(new TeamCostUtil.TeamCostInfoListener() {
            @Override
            public void setTeamCostInfo(MyTeamBean myTeamBean, PopupWindow popupWindow) {
                teamCostUtil.dismiss(popupWindow);
                payteamId = String.valueOf(myTeamBean.getTeamId());
                // Compared as BigDecimal, a payMoney of 100.5 against a balance of 100 is greater,
                // so the insufficient-balance dialog appears instead of placing the order.
                BigDecimal payMoneys =new BigDecimal(payMoney);
                BigDecimal teamBalance = new BigDecimal(myTeamBean.getTeamBalance());
                if(payMoneys.compareTo(teamBalance) > 0){
                    setDialog(myTeamBean.getTeamName()+"余额不足","去充值");
                } else {
                    setPersonMakeOrder(payteamId);
                }
            }
        });

    }
    /**
     * Both buttons close the dialog. The left one pays personally with payType 0. The right one
     * sets payType 1 and, depending on its label, either loads the user's teams or opens recharge
     * for payteamId.
     */
    public void setDialog(String content, final String rightMsg) {
        final CommonNoticeDialog dialog = new CommonNoticeDialog(this);
        dialog.setMessage(content);
        dialog.setNegText("个人支付");
        dialog.setPosiText(rightMsg);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                payType = 1;
                // The label passed in decides the action: "队费支付" comes from onTeamMoneyManager,
                // and any other label comes from the balance check.
                if(rightMsg.equals("队费支付")){
                    presenter.getUserTeamMoneyList(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(GoodInfoActivity.this).getUserId());
                }else {
                    startActivity(new Intent(GoodInfoActivity.this, BalanceRechargeActivity.class).putExtra("teamId",payteamId).putExtra("type",1));
                }
            }
        });
        dialog.setCancelBtnListener(new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                payType = 0;
                setPersonMakeOrder(payteamId);
            }
        });
        // Showing a dialog over a finishing activity can fail, so the dialog is skipped then.
        if(!isFinishing()){
            dialog.show();
        }

    }
    private void setPersonMakeOrder(String payteamId) {
        // An order needs a set address. The request carries the address, coupon id, user id,
        // settlement type, first cart entry, displayed total, note text and team id, and the reply
        // arrives in onGoodsInfoData.
        if (!StringUtil.isEmpty(addressBean.getAddr_id()) && !"0".equals(addressBean.getAddr_id())) {
            presenter.getGoodsInfoData(addressBean.getAddr_id(), String.valueOf(addressBean.getType_id()), String.valueOf(ticketsBean.getId()), UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getUserId(), jiesuanType, shopCarBeanArrayList.get(0), totalMoney.getText().toString(), backup.getText().toString(),payteamId,"0");
        } else {
            toast("请选择收货地址");
        }
    }
}
