/*
 * An order-confirmation screen for points-redeemable goods. It reads the cart items, total and
 * points settings from the launching Intent, lists the items, works out shipping from item weights
 * and the chosen address's rates, and lets the user apply a coupon and points. Pressing pay asks
 * the presenter about team-fund payment, and its reply leads either to a personal order or to a
 * team-account choice. The fields payMoney, payType and payteamId are set along that path and
 * handed to the payment screen once the presenter reports the order created.
 */
package com.obnotor.golf.integral.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.order.activity.ObnoTorPayActivity;
import com.obnotor.golf.shop.activity.AddressListActivity;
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
import java.util.regex.Pattern;

/**
 * 确认订单信息（积分商品）
 */
public class IntegralGoodInfoActivity extends ObnoTorActivity<GoodsInfoView, GoodsInfoPresenterImpl> implements GoodsInfoView {
    @BindView(R.id.address) TextView address;
    AddressBean addressBean;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.phone) TextView phone;
    @BindView(R.id.lv_goods) NoScrollListView lvGoods;
    @BindView(R.id.yunCost) TextView yunCost;
    @BindView(R.id.shop_price) TextView totalMoney;
    @BindView(R.id.ll_address) LinearLayout llAddress;
    @BindView(R.id.backup) EditText backup;
    @BindView(R.id.youhui) TextView youhui;
    @BindView(R.id.image_right) ImageView image_right;
    @BindView(R.id.btn_pay) TextView btnPay;
    @BindView(R.id.ll_NoAddress) LinearLayout llNoAddress;
    @BindView(R.id.ll_YesAddress) LinearLayout ll_YesAddress;
    @BindView(R.id.ll_bottom) LinearLayout llBottom;
    @BindView(R.id.rl_title) RelativeLayout rl_title;
    @BindView(R.id.image_integral) ImageView image_integral;
    @BindView(R.id.jifen) TextView jifen;
    @BindView(R.id.shop_cart_integral) LinearLayout shop_cart_integral;
    @BindView(R.id.shop_cart_you_hui) LinearLayout shop_cart_you_hui;
    @BindView(R.id.right) ImageView right;
    /**
     * Passed unchanged to getGoodsInfoData when the order is submitted.
     */
    private String jiesuanType;
    private List<ShopCarBean> shopCarBeanArrayList;
    /**
     * Total string from the Intent, handed to TicketMoneyUtil on every recalculation in
     * setShopTicket.
     */
    private String totalPrice;
    TicketsBean ticketsBean;
    /**
     * Replaced in onCreate by the Intent value; the points dialog opens only when it equals "1".
     */
    String usePointType = "0";//判断是否开启积分
    String usePointLimit;//积分可用最大值
    String pointsMoneyRatio;//积分和money转换比例
    UserInfoBean userInfo;//个人信息

    private String IsQiangGOU;

    /**
     * Request codes that tell the address and coupon results apart in onActivityResult.
     */
    private static final int ADDRESS_CODE = 0x1001;
    private static final int SHOP_YOUHUIJUAN_CODE = 0x1002;
    /**
     * Weight is the rounded-up sum rebuilt by refreshPrice, and mPrice is the shipping cost
     * derived from it.
     */
    double weight = 0;
    double mPrice = 0;
    /**
     * Rebuilt on each coupon-row click and sent to the coupon screen as JSON.
     */
    private List<CommentTicketBean> commentTicketBeanList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_good_info;
    }

    /**
     * Stays null until a team is picked in the team-cost popup; it is sent with the order and to
     * the payment screen.
     */
    String payteamId = null;
    /**
     * Amount passed to the payment screen; setShopTicket sets it and the points dialog reduces it.
     */
    double payMoney = 0;
    /**
     * Set to 0 on the personal-payment paths and to 1 when either dialog's positive button is
     * tapped; it is read only when the order result arrives.
     */
    int payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settitle("填写订单信息");
        initGoBack();
        jiesuanType = getIntent().getStringExtra("jiesuanType");
        shopCarBeanArrayList = (List<ShopCarBean>) getIntent().getSerializableExtra("ShopOrderBean");
        totalPrice = getIntent().getStringExtra("TotalMoney");

        IsQiangGOU = getIntent().getStringExtra("isQG");
        usePointType = getIntent().getStringExtra("usePointType");
        usePointLimit = getIntent().getStringExtra("usePointLimit");
        pointsMoneyRatio = getIntent().getStringExtra("pointsMoneyRatio");
        totalMoney.setText(totalPrice);
        // An empty address and ticket let setAddress show the no-address panel and let
        // setShopTicket compute the first payMoney. setShopTicket reruns refreshPrice itself, so
        // yunCost already holds a formatted number before it is parsed.
        ticketsBean = new TicketsBean();
        userInfo = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity);
        addressBean = new AddressBean();
        setAddress(addressBean);
        setShopTicket(ticketsBean);
        // The coupon row is hidden and the points row is shown; image_integral stays hidden until
        // points are accepted.
        shop_cart_you_hui.setVisibility(View.GONE);
        shop_cart_integral.setVisibility(View.VISIBLE);
        image_integral.setVisibility(View.GONE);
        image_right.setVisibility(View.VISIBLE);
        if (!CollectionUtil.isEmpty(shopCarBeanArrayList)) {
            CommonlyAdapter<ShopCarBean> adapter = new CommonlyAdapter<ShopCarBean>(shopCarBeanArrayList, this, R.layout.item_shop_info) {
                @Override
                public void convert(ViewHolderHelper helper, ShopCarBean item, int position) {
                    helper.setText(R.id.tv_shop_name, item.getName());
                    helper.setText(R.id.tv_qiangGouCount, "¥" + item.getPrice());
                    helper.setText(R.id.tv_shop_count, item.getSpecs());
                    TextView count = helper.getView(R.id.tv_shop_price);
                    count.setText("购买数量x" + item.getNum());
                    count.setTextSize(13);
                    count.setTextColor(getResources().getColor(R.color.txt_light_gray));
                    ImageView imageView = helper.getView(R.id.iv_shop_pic);
                    TextView juanXiShu = helper.getView(R.id.zengSongJuan_Name);
                    // Reduction 1 shows num × credit, e.g. num 3 and credit 2.5 give 7.5.
                    // Reduction 2 shows the row without setting its text, and reduction 0 hides
                    // it.
                    if (item.getReduction() == 1) {
                        helper.getView(R.id.ll_juanXs).setVisibility(View.VISIBLE);
                        juanXiShu.setText(String.format(getResources().getString(R.string.order_zhengsong_juan), Double.valueOf(item.getNum() * item.getCredit())));
                    } else if (item.getReduction() == 2) {
                        helper.getView(R.id.ll_juanXs).setVisibility(View.VISIBLE);
                    } else if (item.getReduction() == 0) {
                        helper.getView(R.id.ll_juanXs).setVisibility(View.GONE);
                    }
                    GlideApp.with(context).load(item.getThumbnail()).error(R.mipmap.ic_apks).into(imageView);
                }
            };
            lvGoods.setAdapter(adapter);
        }
        presenter.getUserInfo();//获取个人信息
    }

    @Override
    protected void createPresenter() {
        presenter = new GoodsInfoPresenterImpl();
    }

    @OnClick({R.id.btn_pay, R.id.ll_address, R.id.shop_cart_integral, R.id.shop_cart_you_hui})
    public void onClick(View v) {
        // Used only by the coupon branch; it sums num × price for every item and becomes the
        // coupon screen's totalMoney.
        int shopCount = 0;
        switch (v.getId()) {
            case R.id.btn_pay:
                // In this class jifen is written only by the points dialog's OK handler, so
                // payment is refused until points have been accepted there.
                if (jifen.getText().toString().equals("")){
                    Toast.makeText(this, "请输入需要使用的积分", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The reply arrives in onTeamMoneyManager, which picks the personal or team route.
                presenter.getUserTeamMoney(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(IntegralGoodInfoActivity.this).getUserId());//支付判断
                break;
            case R.id.ll_address:
                // The chosen address comes back through onActivityResult under ADDRESS_CODE.
                startActivityForResult(new Intent(activity, AddressListActivity.class).putExtra("address", addressBean).putExtra("type", "2"), ADDRESS_CODE);
                break;
            case R.id.shop_cart_integral:
                if (usePointType.equals("1")){ showDialog(); }
                break;
            case R.id.shop_cart_you_hui:
                // An empty id or "0" counts as no address; refreshPrice and setPersonMakeOrder use
                // the same test.
                if (StringUtil.isEmpty(addressBean.getAddr_id()) || "0".equals(addressBean.getAddr_id())) {
                    toast("请选择收货地址");
                    return;
                }
                commentTicketBeanList.clear();
                for (ShopCarBean bean : shopCarBeanArrayList) {
                    CommentTicketBean ticket = new CommentTicketBean();
                    ticket.setProductId(bean.getProduct_id());
                    ticket.setNum(bean.getNum());
                    commentTicketBeanList.add(ticket);
                    shopCount += bean.getNum() * bean.getPrice();
                }
                // The selected ticket returns under SHOP_YOUHUIJUAN_CODE and is applied by
                // setShopTicket.
                startActivityForResult(new Intent(activity, TicketModelActivity.class).putExtra("totalMoney", String.valueOf(shopCount)).putExtra("modelType", "8").putExtra("commentTicketBeanJson", JSONUtil.objectToJSON(commentTicketBeanList)), SHOP_YOUHUIJUAN_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is used only with RESULT_OK and non-null data, so backing out keeps the current
        // address.
        if (requestCode == ADDRESS_CODE && resultCode == RESULT_OK && data != null) {
            addressBean = (AddressBean) data.getSerializableExtra("address");
            setAddress(addressBean);
        }
        // A new ticket replaces the old one and triggers a full price recalculation.
        if (requestCode == SHOP_YOUHUIJUAN_CODE && resultCode == RESULT_OK && data != null) {
            ticketsBean = (TicketsBean) data.getSerializableExtra("ticket");
            setShopTicket(ticketsBean);
        }
    }

    private void setShopTicket(TicketsBean ticketsBean){
        // Shipping is refreshed first so that yunCost is current. payMoney is the TicketMoneyUtil
        // amount plus shipping; for example, 100 and "12.00" give 112.0.
        refreshPrice(addressBean, shopCarBeanArrayList);
        payMoney = TicketMoneyUtil.setCoachAndClassTicket(this, ticketsBean, totalPrice, youhui, totalMoney, 1) + Double.valueOf(yunCost.getText().toString());
    }

    /**
     * 设置地址信息
     *
     * @param addressBean 地址
     */
    private void setAddress(AddressBean addressBean) {
        // The bean is stored before it is displayed, so later coupon checks and order submission
        // read this address.
        this.addressBean = addressBean;
        name.setText(this.addressBean.getName());
        phone.setText(this.addressBean.getMobile());
        address.setText(this.addressBean.getProvince() + " " + addressBean.getCity() + " " + addressBean.getRegion() + " " + addressBean.getAddr());
        refreshPrice(this.addressBean, shopCarBeanArrayList);
    }

    /**
     * @param addressBean 已选择的地址信息
     * @param products    商品集合
     */
    public void refreshPrice(AddressBean addressBean, List<ShopCarBean> products) {

        // This sets which address panel is visible; an id of "0" counts as no address.
        boolean hasAddress = !StringUtil.isEmpty(addressBean.getAddr_id())
                && !"0".equals(addressBean.getAddr_id());
        ll_YesAddress.setVisibility(hasAddress ? View.VISIBLE : View.GONE);
        llNoAddress.setVisibility(hasAddress ? View.GONE : View.VISIBLE);
        weight = 0;
        for (int i = 0; i < products.size(); i++) {
            ShopCarBean shopCarBean = products.get(i);
            // Free-shipping items have their weight set to 0 on the bean itself, so the shared
            // list keeps that value for later calls.
            if (shopCarBean.getCarriage().equals("1")){//是否包邮（1：是）
                shopCarBean.setWeight(0);
            }
            // Each item adds ceil(weight × num / 1000). For example, 600 × 3 = 1800 gives 1.8,
            // which rounds up to 2. Rounding is per item, not on the total.
            weight = weight + Math.ceil(Double.valueOf(products.get(i).getWeight() * products.get(i).getNum() / 1000.0));
        }

        // Below the first unit the first price applies, otherwise the extra units are charged at
        // the continue price. With weight 5, firstunit 1, firstprice 10 and continueprice 4, the
        // cost is (5−1)×4+10 = 26. Weight equal to firstunit gives firstprice.
        if (weight > 0) {
            if (weight < addressBean.getFirstunit()) {
                mPrice = addressBean.getFirstprice();
            } else {
                mPrice = (weight - addressBean.getFirstunit()) * addressBean.getContinueprice() + addressBean.getFirstprice();
            }
        }
        // A zero weight, including an empty list or all free-shipping items, means no shipping
        // cost.
        if (weight == 0) {
            mPrice = 0;
        }

        // Locale.US keeps a dot as the decimal separator, which the Double.valueOf in
        // setShopTicket needs to parse this text.
        yunCost.setText(String.format(Locale.US, "%.2f", (float) mPrice));
    }

    @Override
    public void onGoodsInfoData(OderInfoBean oderInfoBean) {
        // Only these two exact messages are acted on; any other message does nothing.
        if (oderInfoBean.getMes().equals("订单生成成功")) {
            // The order id, the amount, the payment route and the chosen team are carried to the
            // payment screen.
            startActivity(new Intent(activity, ObnoTorPayActivity.class).putExtra("orderId", String.valueOf(oderInfoBean.getOrder().getOrderId())).putExtra("orderType", "shop").putExtra("money", payMoney).putExtra("payType",payType).putExtra("payTeamId",payteamId));
            // The event notice is posted before finishing, so listeners learn of the new order.
            EventBusUtil.post(new EventNoticeBean(262162));
            finish();
        } else if (oderInfoBean.getMes().equals("订单生成失败")){
            toast(oderInfoBean.getMes());
        }
    }
    @Override
    public void onAddress(AddressBean addressBean) {
        setAddress(addressBean);
    }
    @Override
    public void detail(BusinessDetailBean businessDetailBean) {

    }
    //队费支付
    @Override
    public void onTeamMoneyManager(String s) {
        // The reply "true" offers a choice of accounts; any other reply submits a personal order
        // at once with payteamId as it stands.
        if (s.equals("true")){
            setDialog("请选择支付账户", "队费支付");
        }else {
            setPersonMakeOrder(payteamId);
            payType = 0;
        }
    }
    private void setPersonMakeOrder(String payteamId){
        if (StringUtil.isEmpty(addressBean.getAddr_id()) || "0".equals(addressBean.getAddr_id())) {
            toast("请选择收货地址");
            return;
        } else {
            // Only the first cart item is sent. The displayed total, the remark text and the
            // points text go with the address and ticket ids.
            presenter.getGoodsInfoData(addressBean.getAddr_id(), String.valueOf(addressBean.getType_id()), String.valueOf(ticketsBean.getId())  , UserInfoManager.sharedInstance().getCurrentLoginUserInfo(this).getUserId(), jiesuanType, shopCarBeanArrayList.get(0), totalMoney.getText().toString(), backup.getText().toString(), payteamId,jifen.getText().toString());
        }
    }
    @Override
    public void onTeamMoneyList(List<MyTeamBean> myTeamBeanList) {
        // An empty or null team list only shows a toast.
        if (!CollectionUtil.isEmpty(myTeamBeanList)) {
            TeamCostUtil teamCostUtil = new TeamCostUtil();
            teamCostUtil.showPopupWindow(this, myTeamBeanList, rl_title);
            teamCostUtil.setMakeOrOrder();//下单
            teamCostUtil.setTeamCostListener(new TeamCostUtil.TeamCostInfoListener() {
                @Override
                public void setTeamCostInfo(MyTeamBean bean, PopupWindow window) {
                    teamCostUtil.dismiss(window);
                    payteamId = String.valueOf(bean.getTeamId());
                    // The amount is compared with the team balance as BigDecimal. For example,
                    // 112.0 against 100 leads to the recharge dialog. Equal or lower amounts
                    // submit the order with this team.
                    BigDecimal totalmoney = new BigDecimal(payMoney);
                    BigDecimal teamBalance = new BigDecimal(bean.getTeamBalance());
                    if (totalmoney.compareTo(teamBalance) <= 0) {
                        setPersonMakeOrder(payteamId);
                    }
                    if (totalmoney.compareTo(teamBalance) > 0) {
                        setDialog(bean.getTeamName() + "余额不足", "去充值");
                    }
                }
            });
        } else {
            toast("您还没有加入球队/没有使用队费的权限");
        }
    }
    /**
     * The same dialog serves two cases: the text argument selects the positive action, and the
     * negative button always places a personal order.
     */
    public void setDialog(String message, String text){
        CommonNoticeDialog dialog = new CommonNoticeDialog(this);
        dialog.setMessage(message);
        dialog.setNegText("个人支付");
        dialog.setPosiText(text);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setPositiveBtnListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                payType = 1;
                // "队费支付" loads the user's teams for the team-cost popup; any other text opens
                // recharge for payteamId.
                if (text.equals("队费支付")) {
                    presenter.getUserTeamMoneyList(UserInfoManager.sharedInstance().getCurrentLoginUserInfo(IntegralGoodInfoActivity.this).getUserId());
                } else {
                    startActivity(new Intent(IntegralGoodInfoActivity.this, BalanceRechargeActivity.class).putExtra("teamId", payteamId).putExtra("type", 1));
                }
            }
        });
        dialog.setCancelBtnListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // The order is submitted with payteamId as it stands, which is the last picked
                // team or null.
                payType = 0;
                setPersonMakeOrder(payteamId);
            }
        });
        // The dialog is not shown while the activity is finishing.
        if (!isFinishing()) {dialog.show();}

    }
    /**
     * The points-entry dialog is dismissed only by OK, close or back, because outside touches do
     * not cancel it.
     */
    public void showDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_booking_player, null);
        final Dialog dialog = new Dialog(this,R.style.DialogStyle1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        EditText ed_num = dialog.findViewById(R.id.ed_dialog);
        TextView ok = dialog.findViewById(R.id.tv_sure);
        TextView title = dialog.findViewById(R.id.tv_title);
        title.setText("请输入需要使用的积分");
        ed_num.setHint("最多不可大于"+usePointLimit);
        // Number input keeps the text parseable by the Double.valueOf calls below.
        ed_num.setInputType(InputType.TYPE_CLASS_NUMBER);
        ImageView close = dialog.findViewById(R.id.img_close);
        // Any inserted chunk that contains an emoji or symbol-range character is dropped whole by
        // returning "". Returning null keeps the input as typed.
        ed_num.setFilters(new InputFilter[]{new InputFilter() {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (emoji.matcher(source).find()){
                    Toast.makeText(IntegralGoodInfoActivity.this, "不支持输入表情", Toast.LENGTH_LONG).show();
                    return "";
                }
                return null;
            }
        }});
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ed_num.getText().toString().equals("")){
                    Toast.makeText(IntegralGoodInfoActivity.this, "请输入需要使用的积分", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The user's own points total is checked before the usage limit. With a total of
                // 500, a limit of 300 and an input of 400, the limit message is shown.
                double useJiFen  = Double.valueOf(ed_num.getText().toString());
                double limitJiFen = Double.valueOf(usePointLimit);
                if (useJiFen > Double.valueOf(userInfo.getScoreTotal())){
                    Toast.makeText(IntegralGoodInfoActivity.this, "您当前可用积分不足", Toast.LENGTH_SHORT).show();
                } else if (useJiFen > limitJiFen){
                    Toast.makeText(IntegralGoodInfoActivity.this, "积分最多可使用"+usePointLimit, Toast.LENGTH_SHORT).show();
                } else {//使用积分成功结算金额
                    jifen.setText(ed_num.getText().toString());
                    image_integral.setVisibility(View.VISIBLE);
                    image_right.setVisibility(View.GONE);
                    // setShopTicket reassigns payMoney first, so the deduction is not taken from
                    // an amount already reduced by earlier points. For example, 112 with 200
                    // points at a ratio of 0.1 gives 92.0.
                    setShopTicket(ticketsBean);
                    payMoney = payMoney - (useJiFen * Double.valueOf(pointsMoneyRatio));
                    totalMoney.setText(payMoney+"");
                    hideSoftKeyboard();
                    dialog.dismiss();
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftKeyboard();
                dialog.dismiss();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog1, int keyCode, KeyEvent event) {
                // Back dismisses the dialog; returning false leaves the key event unconsumed.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        dialog.show();
    }

}
