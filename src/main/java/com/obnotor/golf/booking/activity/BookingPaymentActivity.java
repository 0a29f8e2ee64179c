/*
 * Records payment for the golfers of one booking order. The user selects people in a list, opens
 * one input section per payment method, fills in amounts and remarks (and, for the card and remit
 * sections, uploaded voucher images), and submits everything through the presenter. The order
 * data, hotBeans, comes either from the launching intent or from the presenter's orderDetail
 * callback, and every button except back does nothing until it is set. Each method's flag,
 * inflated view and two edit fields are added to viewList, moneyList and remarksList together and
 * removed together. Picked images come back through onActivityResult, are uploaded, and the
 * resulting URLs arrive in getImgUrls, where the type field routes them.
 */
package com.obnotor.golf.booking.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalsarex.rootlibs.activity.RootActivity;
import com.jalsarex.rootlibs.permission.RequestPermissionListener;
import com.yanzhenjie.alertdialog.AlertDialog;
import com.obnotor.golf.R;
import com.obnotor.golf.booking.adapter.BookingPaymentAdapter;
import com.obnotor.golf.booking.bean.BookingCompleteBean;
import com.obnotor.golf.booking.bean.PayTypeMoneyBean;
import com.obnotor.golf.booking.presenter.impl.BookingPaymentImpl;
import com.obnotor.golf.booking.presenter.view.BookingPaymentView;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.moments.adapter.FullyGridLayoutManager;
import com.obnotor.golf.moments.adapter.GridImageAdapter;
import com.obnotor.golf.view.CommonEditTextItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 预订-支付
 */
public class BookingPaymentActivity extends ObnoTorActivity<BookingPaymentView, BookingPaymentImpl> implements BookingPaymentView {
    /**
     * List of the order's golfers. Each person's selection lives in that person's isType field,
     * where "1" means selected; every total and check in this class reads that field.
     */
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    /**
     * In the intent path this adapter is built over playGolfPeoplesBeanList, which holds the same
     * person objects as hotBeans, so isType changes made here show up in the rows after
     * notifyDataSetChanged.
     */
    BookingPaymentAdapter bookingPaymentAdapter;
    /**
     * Each payment-method button toggles its own input section in llIntent and is drawn
     * highlighted while that section is open.
     */
    @BindView(R.id.tv_payment_cash)
    TextView tvPaymentCash;
    @BindView(R.id.tv_payment_card)
    TextView tvPaymentCard;
    @BindView(R.id.tv_payment_remit)
    TextView tvPaymentRemit;
    @BindView(R.id.tv_payment_account)
    TextView tvPaymentAccount;
    @BindView(R.id.tv_payment_merchant)
    TextView tvPaymentMerchant;
    @BindView(R.id.tv_payment_offline)
    TextView tvPaymentOffline;
    @BindView(R.id.tv_payment_other)
    TextView tvPaymentOther;
    /**
     * Shown only when the order's personOrCar is not "0"; tvPrice then shows the order's carMoney.
     */
    @BindView(R.id.llCar)
    LinearLayout llCar;
    /**
     * The button's label doubles as the select-all state: while it reads "全选" a tap selects
     * everyone who still owes money, otherwise a tap clears every selection.
     */
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    /**
     * Shows the outstanding total of the selected people as "实付：¥" followed by Java's double
     * formatting, for example 550.0; getEditText writes a "小计" subtotal into this same view.
     */
    @BindView(R.id.tv_actually_paid)
    TextView tvActuallyPaid;
    /**
     * Submit button; its click runs the validation and payOrder path in onViewClicked.
     */
    @BindView(R.id.tv_overbooking)
    TextView tvOverbooking;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * When onActivityResult receives this request code, it runs initAuthority again so the
     * permission check and card picker are retried.
     */
    int SETTING_CODE = 0x1211;//权限
    @BindView(R.id.tv_payment_match)
    TextView tvPaymentMatch;
    @BindView(R.id.tv_entertain)
    TextView tvPaymentEntertain;
    /**
     * Each flag is true while its method's section is on screen: the matching getXxx method sets
     * it and the toggle branch clears it after getRemove. booEntertain has the same role and is
     * declared separately.
     */
    boolean booCash, booCard, booAccount, booMerchant, booOffline, booOther, booMatch,booRemit;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    /**
     * Container for the opened payment sections, stacked in the order they were opened.
     */
    @BindView(R.id.ll_intent)
    LinearLayout llIntent;
    /**
     * Null until the order is loaded. onViewClicked ignores every button except back while it is
     * null.
     */
    BookingCompleteBean hotBeans;

    /**
     * One inflated section per method, replaced each time the section is reopened; submit tells
     * sections apart by comparing viewList entries against these references.
     */
    View vwMerchant, vwCash, vwCard, vwAccount, vwOffline, vwOther, vwMatch,vwRemit, vwEntertain;
    /**
     * Amount and remark fields of each section; their text is read through each item's edClear
     * field.
     */
    CommonEditTextItem moneyCash, remarksCash, moneyCard, remarksCard, moneyRemit, remarksRemit, moneyMerchant, remarksMerchant,
            moneyAccount, remarksAccount, moneyOffline, remarksOffline, moneyOther, remarksOther, moneyMatch, remarksMatch, moneyEntertain, remarksEntertain;
    /**
     * While the 招待 section is open, submit skips the zero-total, ceiling and exact-match checks on
     * the amounts.
     */
    boolean booEntertain = false;
    /**
     * Open sections in the order they were opened; submit builds one PayTypeMoneyBean per entry in
     * this same order.
     */
    List<View> viewList = new ArrayList<>();
    /**
     * Amount and remark fields of the open sections, kept in step with viewList; submit sums
     * moneyList to get the amount it sends.
     */
    List<CommonEditTextItem> moneyList = new ArrayList<>(), remarksList = new ArrayList<>();
    /**
     * Ids of the selected people, rebuilt on every submit and sent comma-joined.
     */
    List<String> idList = new ArrayList<>();
    /**
     * One entry per open section, rebuilt on every submit before it is sent.
     */
    List<PayTypeMoneyBean> payTypeMoneyBeanList = new ArrayList<>();
    /**
     * Backing list of the adapter in the intent path, filled from the bean passed in the intent.
     */
    List<BookingCompleteBean.PlayGolfPeoplesBean> playGolfPeoplesBeanList = new ArrayList<>();

    /**
     * Layout resource for this screen, handed to the base activity.
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_booking_payment;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature has to be called before the window content is created, so both
        // window calls come ahead of super.onCreate. The translucent-status flag lets the content
        // draw under the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        //根据资源ID获取响应的尺寸值
        int statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
        // Because the content sits under the translucent status bar, the title bar is padded down
        // by the system's status_bar_height dimension so it does not overlap the bar.
        rlCommonTitle.setPadding(0, statusBarHeight1, 0, 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvPersonnel.setLayoutManager(layoutManager);
        bookingPaymentAdapter = new BookingPaymentAdapter(this, R.layout.item_adapter_booking_payment, playGolfPeoplesBeanList);
        rvPersonnel.setAdapter(bookingPaymentAdapter);
        // Without a serialized bean in the intent, the order is fetched by its siteOrderId and
        // arrives later in orderDetail; until then hotBeans stays null.
        if (getIntent().getSerializableExtra("resultDate") == null) {
            presenter.orderDetail(getIntent().getStringExtra("siteOrderId"));
        } else {

            hotBeans = (BookingCompleteBean) getIntent().getSerializableExtra("resultDate");
            // Copies the bean's people into the adapter's list. They are the same objects, so
            // later isType changes on hotBeans are seen by the adapter.
            playGolfPeoplesBeanList.addAll(hotBeans.getPlayGolfPeoples());
            if (hotBeans.getPersonOrCar().equals("0")) {
                llCar.setVisibility(View.GONE);
            } else {
                llCar.setVisibility(View.VISIBLE);
                tvPrice.setText(hotBeans.getCarMoney());
            }
            // Gives the adapter the whole order bean alongside the people list.
            bookingPaymentAdapter.getBookingCompleteBean(hotBeans);
        }

        // Called when a row's selector is tapped; recomputes the outstanding total of everyone now
        // selected and shows it.
        bookingPaymentAdapter.setOnClickMyTextView(new BookingPaymentAdapter.OnClickMyTextView() {
            @Override
            public void myTextViewClick(ViewHolder viewHolder) {
                // Outstanding per selected person depends on entertainType: "0" owes golfMoney +
                // golfCarMoney + otherMoney, "1" owes otherMoney, "2" owes golfMoney +
                // golfCarMoney, each minus payAmount. Example with golf 200, car 100, other 50 and
                // paid 20: type "0" gives 330, "1" gives 30, "2" gives 280. Any other type adds
                // nothing.
                double manger = 0;
                for (int i = 0; i < hotBeans.getPlayGolfPeoples().size(); i++) {
                    if (hotBeans.getPlayGolfPeoples().get(i).getIsType().equals("1")) {
                        if (hotBeans.getPlayGolfPeoples().get(i).getEntertainType().equals("0")){
                            manger = manger + Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getGolfMoney()) + Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getGolfCarMoney()) + Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getOtherMoney())
                                    - Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getPayAmount());
                        }else if (hotBeans.getPlayGolfPeoples().get(i).getEntertainType().equals("1")){
                            manger = manger +Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getOtherMoney()) - Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getPayAmount());

                        }else if (hotBeans.getPlayGolfPeoples().get(i).getEntertainType().equals("2")){
                            manger = manger + Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getGolfMoney())
                                    + Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getGolfCarMoney()) - Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getPayAmount());

                        }

                    }
                }
                // Uses plain string concatenation of a double, so 330 is shown as 330.0.
                tvActuallyPaid.setText("实付：¥" + manger);
                if (viewList.size() == 0) {
                    return;
                }
            }
        });
    }

    /**
     * Single handler for the back button, select-all, submit, and the toggle buttons of the nine
     * payment methods.
     */
    @OnClick({R.id.iv_common_back, R.id.tv_choice, R.id.tv_overbooking, R.id.tv_payment_cash, R.id.tv_payment_card, R.id.tv_payment_remit
            , R.id.tv_payment_account, R.id.tv_payment_merchant, R.id.tv_payment_offline, R.id.tv_payment_other, R.id.iv_check,R.id.tv_payment_match,R.id.tv_entertain})
    public void onViewClicked(View view) {
        // boo becomes true in the submit branch once at least one selected person is found; manger
        // accumulates their outstanding total.
        boolean boo = false;
        double manger = 0;
        // Until the order bean is loaded, every button except back is ignored, so the branches
        // below can read hotBeans without a null check.
        if (hotBeans == null && view.getId() != R.id.iv_common_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_common_back:
                finish();
                break;
            case R.id.tv_choice:
                if (hotBeans != null) {
                    // Select-all path: a person is marked only if the amount due for their
                    // entertainType exceeds what they have already paid.
                    if (tvChoice.getText().toString().equals("全选")) {
                        for (int i = 0; i < hotBeans.getPlayGolfPeoples().size(); i++) {
                            double ma = 0;
                            // The amount due before payments uses the same per-type rule as the
                            // row-tap total; an unknown entertainType leaves ma at 0, so that
                            // person is never marked.
                            if (hotBeans.getPlayGolfPeoples().get(i).getEntertainType().equals("0")){
                                ma=Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getGolfMoney()) + Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getGolfCarMoney()) + Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getOtherMoney());
                            }else if (hotBeans.getPlayGolfPeoples().get(i).getEntertainType().equals("1")){
                                ma=Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getOtherMoney());
                            }else if (hotBeans.getPlayGolfPeoples().get(i).getEntertainType().equals("2")){
                                ma= Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getGolfMoney())
                                        + Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getGolfCarMoney());

                            }
                            // Example: ma 300 and payAmount 300 gives 0, so a fully paid person
                            // stays unselected, while payAmount 100 gives 200 and the person is
                            // selected.
                            if (ma-Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getPayAmount())>0){
                                hotBeans.getPlayGolfPeoples().get(i).setIsType("1");
                            }
                        }
                        bookingPaymentAdapter.notifyDataSetChanged();
                        tvChoice.setText("取消全选");
                    } else {
                        // Deselect path: clears every person, including any that were selected by
                        // hand.
                        for (int i = 0; i < hotBeans.getPlayGolfPeoples().size(); i++) {
                            hotBeans.getPlayGolfPeoples().get(i).setIsType("0");
                        }
                        bookingPaymentAdapter.notifyDataSetChanged();
                        tvChoice.setText("全选");
                    }
                    // After either path, the shown total is recomputed from the new selection,
                    // using the same per-type rule as the row-tap listener.
                    for (int i = 0; i < hotBeans.getPlayGolfPeoples().size(); i++) {
                        if (hotBeans.getPlayGolfPeoples().get(i).getIsType().equals("1")) {
                            if (hotBeans.getPlayGolfPeoples().get(i).getEntertainType().equals("0")){
                                manger = manger + Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getGolfMoney()) + Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getGolfCarMoney()) + Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getOtherMoney())
                                        - Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getPayAmount());
                            }else if (hotBeans.getPlayGolfPeoples().get(i).getEntertainType().equals("1")){
                                manger = manger +Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getOtherMoney()) - Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getPayAmount());

                            }else if (hotBeans.getPlayGolfPeoples().get(i).getEntertainType().equals("2")){
                                manger = manger + Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getGolfMoney())
                                        + Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getGolfCarMoney()) - Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getPayAmount());

                            }

                        }
                    }
                    tvActuallyPaid.setText("实付：¥" + manger);

                    if (viewList.size() == 0) {
                        return;
                    }
                }
                break;
            case R.id.tv_overbooking:
                // Both lists are cleared first because a submit can be repeated after a failed
                // check, and stale entries would otherwise be sent twice.
                payTypeMoneyBeanList.clear();
                idList.clear();
                for (int i = 0; i < hotBeans.getPlayGolfPeoples().size(); i++) {
                    // Each selected person contributes their id to the request and their
                    // outstanding amount to manger.
                    if (hotBeans.getPlayGolfPeoples().get(i).getIsType().equals("1")) {
                        boo = true;
                        idList.add(hotBeans.getPlayGolfPeoples().get(i).getId());

                        if (hotBeans.getPlayGolfPeoples().get(i).getIsType().equals("1")) {
                            if (hotBeans.getPlayGolfPeoples().get(i).getEntertainType().equals("0")){
                                manger = manger + Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getGolfMoney()) + Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getGolfCarMoney()) + Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getOtherMoney())
                                        - Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getPayAmount());
                            }else if (hotBeans.getPlayGolfPeoples().get(i).getEntertainType().equals("1")){
                                manger = manger +Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getOtherMoney()) - Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getPayAmount());

                            }else if (hotBeans.getPlayGolfPeoples().get(i).getEntertainType().equals("2")){
                                manger = manger + Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getGolfMoney())
                                        + Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getGolfCarMoney()) - Double.valueOf(hotBeans.getPlayGolfPeoples().get(i).getPayAmount());

                            }
                        }
                    }
                }
                // totalAmount is the sum of the amounts entered across all open sections, parsed
                // one by one so that a bad number is caught.
                double totalAmount = 0;
                for (int i = 0; i < viewList.size(); i++) {
                    PayTypeMoneyBean payTypeMoneyBean = new PayTypeMoneyBean();
                    // Sections are matched by reference. The pay type codes set are cash "0", card
                    // "1", merchant "2", offline "3", remit "4", account "5", other "6", match "7"
                    // and entertain "8".
                    if (viewList.get(i) == vwCash) {
                        payTypeMoneyBean.setPayType("0");
                        payTypeMoneyBean.setPayBeizhu(remarksCash.edClear.getText().toString());
                        payTypeMoneyBean.setPayAmount((moneyCash.edClear.getText().toString()));
                    } else if (viewList.get(i) == vwCard) {
                        // A card payment needs at least one uploaded voucher URL. MeadiaList is
                        // filled by getImgUrls only once the upload has answered, so picking
                        // images alone is not enough.
                        if (MeadiaList.size() == 0) {
                            toast("请上传刷卡凭证");
                            return;
                        }
                        payTypeMoneyBean.setPayType("1");
                        payTypeMoneyBean.setPayBeizhu(remarksCard.edClear.getText().toString());
                        payTypeMoneyBean.setPayAmount((moneyCard.edClear.getText().toString()));
                        // Joins the voucher URLs by stripping the list's brackets: ["u1", "u2"]
                        // becomes "u1, u2", keeping the space after each comma.
                        payTypeMoneyBean.setPayCertificate((MeadiaList.toString().replace("[", "").replace("]", "")));
                    } else if (viewList.get(i) == vwRemit) {
                        payTypeMoneyBean.setPayType("4");
                        payTypeMoneyBean.setPayBeizhu(remarksRemit.edClear.getText().toString());
                        payTypeMoneyBean.setPayAmount((moneyRemit.edClear.getText().toString()));
                        // Remit vouchers are joined the same way, but an empty RemitList is
                        // accepted and gives an empty string.
                        payTypeMoneyBean.setPayCertificate((RemitList.toString().replace("[", "").replace("]", "")));
                        // The remit, account, offline and entertain sections each require a
                        // remark; the first section in viewList order that fails stops the submit.
                        if (payTypeMoneyBean.getPayBeizhu().equals("")){
                            toast("请输入备注");
                            return;
                        }
                    } else if (viewList.get(i) == vwAccount) {
                        payTypeMoneyBean.setPayType("5");
                        payTypeMoneyBean.setPayBeizhu(remarksAccount.edClear.getText().toString());
                        payTypeMoneyBean.setPayAmount((moneyAccount.edClear.getText().toString()));
                        if (payTypeMoneyBean.getPayBeizhu().equals("")){
                            toast("请输入备注");
                            return;
                        }
                    } else if (viewList.get(i) == vwMerchant) {
                        payTypeMoneyBean.setPayType("2");
                        payTypeMoneyBean.setPayBeizhu(remarksMerchant.edClear.getText().toString());
                        payTypeMoneyBean.setPayAmount((moneyMerchant.edClear.getText().toString()));
                        // The merchant section's remark field is retitled in getMerchant to hold
                        // the merchant order number, which must not be empty.
                        if (payTypeMoneyBean.getPayBeizhu().equals("")){
                            toast("请输入商家订单号");
                            return;
                        }
                    } else if (viewList.get(i) == vwOffline) {
                        payTypeMoneyBean.setPayType("3");
                        payTypeMoneyBean.setPayBeizhu(remarksOffline.edClear.getText().toString());
                        payTypeMoneyBean.setPayAmount((moneyOffline.edClear.getText().toString()));
                        if (payTypeMoneyBean.getPayBeizhu().equals("")){
                            toast("请输入备注");
                            return;
                        }
                    } else if (viewList.get(i) == vwOther) {
                        // The other and cash sections accept an empty remark.
                        payTypeMoneyBean.setPayType("6");
                        payTypeMoneyBean.setPayBeizhu(remarksOther.edClear.getText().toString());
                        payTypeMoneyBean.setPayAmount((moneyOther.edClear.getText().toString()));
                    }else if (viewList.get(i) == vwMatch){
                        payTypeMoneyBean.setPayType("7");
                        payTypeMoneyBean.setPayBeizhu(remarksMatch.edClear.getText().toString());
                        payTypeMoneyBean.setPayAmount((moneyMatch.edClear.getText().toString()));
                        // The match section's remark field holds the event order number, retitled
                        // in getMatch, and must not be empty.
                        if (payTypeMoneyBean.getPayBeizhu().equals("")){
                            toast("请输入赛事订单号");
                            return;
                        }
                    }else if (viewList.get(i) == vwEntertain){
                        payTypeMoneyBean.setPayType("8");
                        payTypeMoneyBean.setPayBeizhu(remarksEntertain.edClear.getText().toString());
                        payTypeMoneyBean.setPayAmount((moneyEntertain.edClear.getText().toString()));
                        if (payTypeMoneyBean.getPayBeizhu().equals("")){
                            toast("请输入备注");
                            return;
                        }
                    }
                    // A blank amount counts as 0, so it passes parsing but adds nothing to
                    // totalAmount.
                    String money="0";
                    if (payTypeMoneyBean.getPayAmount().equals("")){
                        money="0";
                    }else {
                        money=payTypeMoneyBean.getPayAmount();
                    }
                    // Text that Double.valueOf cannot parse, such as "1.2.3", aborts the submit
                    // with a toast and sends nothing.
                    try {
                        totalAmount+=Double.valueOf(money);
                    } catch (NumberFormatException e) {
                        toast("订单金额有误请重新输入");
                        return;
                    }
                    payTypeMoneyBeanList.add(payTypeMoneyBean);
                }
                // This check runs after the section loop, so a missing remark or voucher is
                // reported before a missing selection.
                if (!boo) {
                    toast("请选择需要支付的人员");
                    return;
                }
                if (viewList.size() == 0) {
                    toast("请选择支付方式");
                    return;
                }
                // Without 招待, the entered total must be nonzero and no more than payMoney minus
                // realPayMoney. For example, with payMoney 1000 and realPayMoney 400, entries up
                // to 600 pass and 600.01 is rejected.
                if (!booEntertain){
                    if (totalAmount == 0) {
                    toast("订单金额有误请重新输入");
                    return;
                    }
                    if (totalAmount > (Double.valueOf(hotBeans.getPayMoney()) - Double.valueOf(hotBeans.getRealPayMoney()))) {
                        toast("订单金额有误请重新输入");
                        return;
                    }
                }


                // moneyList holds exactly the amount fields of the sections in viewList, so every
                // nonblank value here has already parsed in the loop above.
                double money = 0;
                for (int i = 0; i < moneyList.size(); i++) {
                    if (!TextUtils.isEmpty(moneyList.get(i).edClear.getText().toString())) {
                        money = money + Double.valueOf(moneyList.get(i).edClear.getText().toString());
                    }
                }
                if (!booEntertain){
                    // Unless 招待 is among the chosen methods, the sum of all amount fields must
                    // equal exactly the outstanding total of the selected people computed above.
                    // They are compared after rounding to cents. Example: people owing 300
                    // and 250 give 550, so 500 cash plus 50 card passes, while 500 alone is
                    // rejected.
                    if (Math.round(manger * 100) != Math.round(money * 100)) {
                        toast("订单金额有误请重新输入");
                        return;
                    }
                }

                // The ids are sent comma-joined with spaces removed, so [a, b] becomes "a,b". The
                // payment list is sent as its toString, whose element format comes from
                // PayTypeMoneyBean. The amount is sent as a double string such as "550.0".
                presenter.payOrder(hotBeans.getSiteOrderId(), idList.toString().replace("[", "").replace("]", "").replace(" ", ""), payTypeMoneyBeanList.toString(), money + "");
                break;
            case R.id.tv_payment_cash:
                // Each method button first requires at least one selected person; the same pattern
                // repeats for every method below.
                boolean boo1 = false;
                for (int i = 0; i < hotBeans.getPlayGolfPeoples().size(); i++) {
                    if (hotBeans.getPlayGolfPeoples().get(i).getIsType().equals("1")) {
                        boo1 = true;
                    }
                }
                if (!boo1) {
                    toast("请选择需要支付的人员");
                    return;
                }
                // Opening a method highlights the button and builds its section; closing restores
                // the plain style, removes the section and its fields from all three lists, and
                // clears the flag.
                if (!booCash) {
                    getTextColorTrue(tvPaymentCash);
                    getCash();
                } else {
                    getTextColor(tvPaymentCash);
                    getRemove(vwCash, moneyCash, remarksCash);
                    booCash = false;
                }
                break;
            case R.id.tv_payment_card:
                boolean boo2 = false;
                for (int i = 0; i < hotBeans.getPlayGolfPeoples().size(); i++) {
                    if (hotBeans.getPlayGolfPeoples().get(i).getIsType().equals("1")) {
                        boo2 = true;
                    }
                }
                if (!boo2) {
                    toast("请选择需要支付的人员");
                    return;
                }
                if (!booCard) {
                    getTextColorTrue(tvPaymentCard);
                    getCard();
                } else {
                    getTextColor(tvPaymentCard);
                    getRemove(vwCard, moneyCard, remarksCard);
                    booCard = false;
                }
                break;
            case R.id.tv_payment_remit:
                boolean boo3 = false;
                for (int i = 0; i < hotBeans.getPlayGolfPeoples().size(); i++) {
                    if (hotBeans.getPlayGolfPeoples().get(i).getIsType().equals("1")) {
                        boo3 = true;
                    }
                }
                if (!boo3) {
                    toast("请选择需要支付的人员");
                    return;
                }
                if (!booRemit) {
                    getTextColorTrue(tvPaymentRemit);
                    getRemit();
                } else {
                    getTextColor(tvPaymentRemit);
                    getRemove(vwRemit, moneyRemit, remarksRemit);
                    booRemit = false;
                }
                break;
            case R.id.tv_payment_account:
                boolean boo4 = false;
                for (int i = 0; i < hotBeans.getPlayGolfPeoples().size(); i++) {
                    if (hotBeans.getPlayGolfPeoples().get(i).getIsType().equals("1")) {
                        boo4 = true;
                    }
                }
                if (!boo4) {
                    toast("请选择需要支付的人员");
                    return;
                }
                if (!booAccount) {
                    getTextColorTrue(tvPaymentAccount);
                    getAccount();
                } else {
                    getTextColor(tvPaymentAccount);
                    getRemove(vwAccount, moneyAccount, remarksAccount);
                    booAccount = false;
                }
                break;
            case R.id.tv_payment_merchant:
                boolean boo5 = false;
                for (int i = 0; i < hotBeans.getPlayGolfPeoples().size(); i++) {
                    if (hotBeans.getPlayGolfPeoples().get(i).getIsType().equals("1")) {
                        boo5 = true;
                    }
                }
                if (!boo5) {
                    toast("请选择需要支付的人员");
                    return;
                }
                if (!booMerchant) {
                    getTextColorTrue(tvPaymentMerchant);
                    getMerchant();
                } else {
                    getTextColor(tvPaymentMerchant);
                    getRemove(vwMerchant, moneyMerchant, remarksMerchant);
                    booMerchant = false;
                }
                break;
            case R.id.tv_payment_offline:
                boolean boo6 = false;
                for (int i = 0; i < hotBeans.getPlayGolfPeoples().size(); i++) {
                    if (hotBeans.getPlayGolfPeoples().get(i).getIsType().equals("1")) {
                        boo6 = true;
                    }
                }
                if (!boo6) {
                    toast("请选择需要支付的人员");
                    return;
                }
                if (!booOffline) {
                    getTextColorTrue(tvPaymentOffline);
                    getOffline();
                } else {
                    getTextColor(tvPaymentOffline);
                    getRemove(vwOffline, moneyOffline, remarksOffline);
                    booOffline = false;
                }
                break;
            case R.id.tv_payment_other:
                boolean boo7 = false;
                for (int i = 0; i < hotBeans.getPlayGolfPeoples().size(); i++) {
                    if (hotBeans.getPlayGolfPeoples().get(i).getIsType().equals("1")) {
                        boo7 = true;
                    }
                }
                if (!boo7) {
                    toast("请选择需要支付的人员");
                    return;
                }
                if (!booOther) {
                    getTextColorTrue(tvPaymentOther);
                    getOther();
                } else {
                    getTextColor(tvPaymentOther);
                    getRemove(vwOther, moneyOther, remarksOther);
                    booOther = false;
                }
                break;
            case R.id.tv_payment_match:
                boolean boo8 = false;
                for (int i = 0; i < hotBeans.getPlayGolfPeoples().size(); i++) {
                    if (hotBeans.getPlayGolfPeoples().get(i).getIsType().equals("1")) {
                        boo8 = true;
                    }
                }
                if (!boo8) {
                    toast("请选择需要支付的人员");
                    return;
                }
                if (!booMatch) {
                    getTextColorTrue(tvPaymentMatch);
                    getMatch();
                } else {
                    getTextColor(tvPaymentMatch);
                    getRemove(vwMatch, moneyMatch, remarksMatch);
                    booMatch = false;
                }
                break;
            case R.id.tv_entertain:
                boolean boo9 = false;
                for (int i = 0; i < hotBeans.getPlayGolfPeoples().size(); i++) {
                    if (hotBeans.getPlayGolfPeoples().get(i).getIsType().equals("1")) {
                        boo9 = true;
                    }
                }
                if (!boo9) {
                    toast("请选择需要支付的人员");
                    return;
                }
                if (!booEntertain) {
                    getTextColorTrue(tvPaymentEntertain);
                    getEntertain();
                } else {
                    getTextColor(tvPaymentEntertain);
                    getRemove(vwEntertain, moneyEntertain, remarksEntertain);
                    booEntertain = false;
                }
                break;
            case R.id.iv_check:
                break;
        }
    }

    /**
     * Unselected style for a method button: the booking background with dark text.
     */
    public void getTextColor(TextView tv) {
        tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_tv_booking));
        tv.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * Selected style for a method button: the filled background with white text.
     */
    public void getTextColorTrue(TextView tv) {
        tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.x_bg_booking));
        tv.setTextColor(Color.parseColor("#ffffff"));
    }

    // 现金
    public void getCash() {
        // Each opening inflates a fresh section. With a null parent, the section's root layout
        // parameters are not applied at inflation, and addView gives it the container's defaults.
        booCash = true;
        vwCash = mInflater.inflate(R.layout.item_booking_payment, null);
        ((TextView) vwCash.findViewById(R.id.tv_title)).setText("现金");
        moneyCash = (CommonEditTextItem) vwCash.findViewById(R.id.ctv_money);
        // Restricts the amount field to decimal numbers, which keeps most input parseable by
        // Double.valueOf at submit.
        moneyCash.edClear.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        remarksCash = (CommonEditTextItem) vwCash.findViewById(R.id.ctv_remarks);
        // Registered in all three lists so that getRemove and submit see the same set of sections.
        moneyList.add(moneyCash);
        remarksList.add(remarksCash);
        llIntent.addView(vwCash);
        viewList.add(vwCash);
    }

    /**
     * Card section: like cash, plus a three-column voucher grid. A new adapter is built on each
     * opening and shown over the current selectList, so earlier picks reappear.
     */
    public void getCard() {
        booCard = true;
        vwCard = mInflater.inflate(R.layout.item_booking_payment_pos, null);
        ((TextView) vwCard.findViewById(R.id.tv_title)).setText("刷卡");
        FullyGridLayoutManager manager = new FullyGridLayoutManager(BookingPaymentActivity.this, 3, GridLayoutManager.VERTICAL, false);
        ((RecyclerView) vwCard.findViewById(R.id.gv_photo)).setLayoutManager(manager);
        // Tapping the add tile calls onAddPicClickListener, which sets type "1" so that picker
        // results and uploaded URLs go to the card lists.
        adapter = new GridImageAdapter(BookingPaymentActivity.this, onAddPicClickListener, "1");
        adapter.setList(selectList);
        ((RecyclerView) vwCard.findViewById(R.id.gv_photo)).setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Tapping a thumbnail opens the picture library's preview that matches the item's
                // media kind; with no picks, nothing happens.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(BookingPaymentActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(BookingPaymentActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(BookingPaymentActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        moneyCard = (CommonEditTextItem) vwCard.findViewById(R.id.ctv_money);
        moneyCard.edClear.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        remarksCard = (CommonEditTextItem) vwCard.findViewById(R.id.ctv_remarks);
        moneyList.add(moneyCard);
        remarksList.add(remarksCard);
        llIntent.addView(vwCard);
        viewList.add(vwCard);
    }

    /**
     * Remit section: same layout and flow as the card section but backed by RemitListselectList
     * and adapterRemit, and its add tile sets type "2".
     */
    public void getRemit() {
        booRemit = true;
        vwRemit = mInflater.inflate(R.layout.item_booking_payment_pos, null);
        ((TextView) vwRemit.findViewById(R.id.tv_title)).setText("电汇");
        FullyGridLayoutManager manager = new FullyGridLayoutManager(BookingPaymentActivity.this, 3, GridLayoutManager.VERTICAL, false);
        ((RecyclerView) vwRemit.findViewById(R.id.gv_photo)).setLayoutManager(manager);
        adapterRemit = new GridImageAdapter(BookingPaymentActivity.this, onRemitAddPicClickListener, "1");
        adapterRemit.setList(RemitListselectList);
        ((RecyclerView) vwRemit.findViewById(R.id.gv_photo)).setAdapter(adapterRemit);
        adapterRemit.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (RemitListselectList.size() > 0) {
                    LocalMedia media = RemitListselectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(BookingPaymentActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, RemitListselectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(BookingPaymentActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(BookingPaymentActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        moneyRemit = (CommonEditTextItem) vwRemit.findViewById(R.id.ctv_money);
        moneyRemit.edClear.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        remarksRemit = (CommonEditTextItem) vwRemit.findViewById(R.id.ctv_remarks);
        moneyList.add(moneyRemit);
        remarksList.add(remarksRemit);
        llIntent.addView(vwRemit);
        viewList.add(vwRemit);
    }


    /**
     * Account section: a plain amount-and-remark form whose remark is required at submit.
     */
    public void getAccount() {
        booAccount = true;
        vwAccount = mInflater.inflate(R.layout.item_booking_payment, null);
        ((TextView) vwAccount.findViewById(R.id.tv_title)).setText("挂账");
        moneyAccount = (CommonEditTextItem) vwAccount.findViewById(R.id.ctv_money);
        moneyAccount.edClear.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        remarksAccount = (CommonEditTextItem) vwAccount.findViewById(R.id.ctv_remarks);
        moneyList.add(moneyAccount);
        remarksList.add(remarksAccount);
        llIntent.addView(vwAccount);
        viewList.add(vwAccount);
    }

    /**
     * Merchant section: the remark field is retitled to the merchant order number, which submit
     * requires.
     */
    public void getMerchant() {
        booMerchant = true;
        vwMerchant = mInflater.inflate(R.layout.item_booking_payment, null);
        ((TextView) vwMerchant.findViewById(R.id.tv_title)).setText("商家买单");
        moneyMerchant = (CommonEditTextItem) vwMerchant.findViewById(R.id.ctv_money);
        remarksMerchant = (CommonEditTextItem) vwMerchant.findViewById(R.id.ctv_remarks);
        moneyMerchant.edClear.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        remarksMerchant.titleTv.setText("商家订单号");
        moneyList.add(moneyMerchant);
        remarksList.add(remarksMerchant);
        llIntent.addView(vwMerchant);
        viewList.add(vwMerchant);
    }

    /**
     * Offline section: a plain form whose remark is required at submit.
     */
    public void getOffline() {
        booOffline = true;
        vwOffline = mInflater.inflate(R.layout.item_booking_payment, null);
        ((TextView) vwOffline.findViewById(R.id.tv_title)).setText("线下预存");
        moneyOffline = (CommonEditTextItem) vwOffline.findViewById(R.id.ctv_money);
        moneyOffline.edClear.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        remarksOffline = (CommonEditTextItem) vwOffline.findViewById(R.id.ctv_remarks);
        moneyList.add(moneyOffline);
        remarksList.add(remarksOffline);
        llIntent.addView(vwOffline);
        viewList.add(vwOffline);
    }

    /**
     * Other section: a plain form with no required remark.
     */
    public void getOther() {
        booOther = true;
        vwOther = mInflater.inflate(R.layout.item_booking_payment, null);
        ((TextView) vwOther.findViewById(R.id.tv_title)).setText("其他");
        moneyOther = (CommonEditTextItem) vwOther.findViewById(R.id.ctv_money);
        moneyOther.edClear.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        remarksOther = (CommonEditTextItem) vwOther.findViewById(R.id.ctv_remarks);
        moneyList.add(moneyOther);
        remarksList.add(remarksOther);
        llIntent.addView(vwOther);
        viewList.add(vwOther);
    }

    /**
     * Match section: the remark field is retitled to the event order number, which submit
     * requires.
     */
    public void getMatch() {
        booMatch = true;
        vwMatch = mInflater.inflate(R.layout.item_booking_payment, null);
        ((TextView) vwMatch.findViewById(R.id.tv_title)).setText("赛事订单");
        moneyMatch = (CommonEditTextItem) vwMatch.findViewById(R.id.ctv_money);
        moneyMatch.edClear.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        remarksMatch = (CommonEditTextItem) vwMatch.findViewById(R.id.ctv_remarks);
        remarksMatch.titleTv.setText("赛事订单号");
        moneyList.add(moneyMatch);
        remarksList.add(remarksMatch);
        llIntent.addView(vwMatch);
        viewList.add(vwMatch);
    }
    /**
     * Entertain section: opening it sets booEntertain, which disables the amount checks at submit,
     * and its remark is required.
     */
    public void getEntertain() {
        booEntertain = true;
        vwEntertain = mInflater.inflate(R.layout.item_booking_payment, null);
        ((TextView) vwEntertain.findViewById(R.id.tv_title)).setText("招待");
        moneyEntertain = (CommonEditTextItem) vwEntertain.findViewById(R.id.ctv_money);
        moneyEntertain.edClear.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        remarksEntertain = (CommonEditTextItem) vwEntertain.findViewById(R.id.ctv_remarks);
        moneyList.add(moneyEntertain);
        remarksList.add(remarksEntertain);
        llIntent.addView(vwEntertain);
        viewList.add(vwEntertain);
    }

    /**
     * Removes a section from the container and from all three lists by reference, keeping them in
     * step. The caller resets the method's flag and button style.
     */
    public void getRemove(View vww, CommonEditTextItem money, CommonEditTextItem remarks) {
        llIntent.removeView(vww);
        moneyList.remove(money);
        remarksList.remove(remarks);
        viewList.remove(vww);
    }

    /**
     * Sums the nonblank amount fields and shows the result as a "小计" subtotal; for example, 500
     * and 50 show 550.0. A nonnumeric value throws here, because this sum has no try.
     */
    public void getEditText() {
        double money = 0;
        for (int i = 0; i < moneyList.size(); i++) {
            if (!TextUtils.isEmpty(moneyList.get(i).edClear.getText().toString())) {
                money = money + Double.valueOf(moneyList.get(i).edClear.getText().toString());
            }
        }
        double finalManger = money;
        // The text is set through post, so it is applied from the view's message queue rather than
        // immediately.
        tvActuallyPaid.post(new Runnable() {
            @Override
            public void run() {
                tvActuallyPaid.setText("小计：¥" + finalManger);
            }
        });
    }

    public void getCalculation(View vw) {
        if (viewList.get(0) == vwCash || viewList.get(0) == vwCard || viewList.get(0) == vwRemit || viewList.get(0) == vwAccount || viewList.get(0) == vwMerchant || viewList.get(0) == vwOffline || viewList.get(0) == vwOther) {
        }
    }

    /**
     * Presenter callback after a successful payment. It opens the completion screen with the
     * returned data and finishes this screen, so back does not return to the paid form.
     */
    @Override
    public void payOrder(String resultDate) {
        Intent intent = new Intent(this, BookingCompleteActivity.class);
        intent.putExtra("resultDate", resultDate);
        intent.putExtra("common_title", "完成");
        intent.putExtra("title", "支付成功");
        startActivity(intent);
        finish();
    }

    /**
     * Presenter callback for the fetched order. It stores the bean, which enables the buttons, and
     * applies the same car-row rule as the intent path.
     */
    @Override
    public void orderDetail(BookingCompleteBean hotBeans) {
        this.hotBeans = hotBeans;
        if (hotBeans.getPersonOrCar().equals("0")) {
            llCar.setVisibility(View.GONE);
        } else {
            llCar.setVisibility(View.VISIBLE);
            tvPrice.setText(hotBeans.getCarMoney());
        }
        bookingPaymentAdapter.getBookingCompleteBean(hotBeans);
        // The adapter is given the bean's own people list here, so selection changes on hotBeans
        // reach the rows directly.
        bookingPaymentAdapter.setDatas(hotBeans.getPlayGolfPeoples());
        bookingPaymentAdapter.notifyDataSetChanged();
    }

    /**
     * Assigned after the base call, so the presenter field holds this implementation for the
     * orderDetail, payOrder and uploadImages calls.
     */
    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new BookingPaymentImpl();
    }

    /**
     * Voucher grids of the card and remit sections, recreated each time a section opens.
     */
    private GridImageAdapter adapter, adapterRemit;
    /**
     * Current image picks per section. Each is replaced by the picker's result list and passed
     * back to the picker as preselected media.
     */
    private List<LocalMedia> selectList = new ArrayList<>(), RemitListselectList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results are routed by type: "1" goes to the card grid, and any other value, in
        // practice "2" from the remit add tile, goes to the remit grid.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (type.equals("1")) {
                selectList = PictureSelector.obtainMultipleResult(data);
                // The picker enforces a minimum of one image, so get(0) reads the first chosen
                // item.
                Log.e("----", "compressed --- " + selectList.get(0).getCompressPath());
                adapter.setList(selectList);
                // The old URLs are cleared before the new upload, because getImgUrls appends and
                // the full selection is uploaded again each time.
                MeadiaList.clear();
                presenter.uploadImages(adapter.getselelctList());
                adapter.notifyDataSetChanged();
            } else {
                RemitListselectList = PictureSelector.obtainMultipleResult(data);
                adapterRemit.setList(RemitListselectList);
                RemitList.clear();
                presenter.uploadImages(adapterRemit.getselelctList());
                adapterRemit.notifyDataSetChanged();
            }

        }
        // Handled separately from the picker result, so this runs whatever the result code is.
        if (requestCode == SETTING_CODE) {
            initAuthority();
        }
        // The base class also receives every result, after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets type before the permission check, so the picker result and the upload callback both go
     * to the remit lists.
     */
    private GridImageAdapter.onAddPicClickListener onRemitAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            type = "2";
            initRemitAuthority();

        }
    };
    /**
     * Card counterpart: sets type "1" before checking permissions and opening the picker.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            type = "1";
            initAuthority();

        }
    };
    /**
     * Uploaded voucher URLs for the card and remit sections, filled by getImgUrls and read at
     * submit.
     */
    private List<String> MeadiaList = new ArrayList<>(), RemitList = new ArrayList<>();
    /**
     * Which section the current pick and upload belong to: "1" for card, "2" for remit, "0" before
     * any add tile is tapped.
     */
    String type = "0";

    /**
     * Splits the uploaded URLs on commas and appends them to the card or remit list. This relies
     * on type still holding the value set by the last add-picture tap.
     */
    @Override
    public void getImgUrls(String urls) {
        String[] split = urls.split(",");
        for (int i = 0; i < split.length; i++) {
            if (type.equals("1")) {
                MeadiaList.add(split[i]);
            } else {
                RemitList.add(split[i]);
            }

        }
    }

    /**
     * Asks for storage and camera permissions, then opens a multi-select image picker for the
     * remit section with up to nine images.
     */
    private void initRemitAuthority() {
        requestPermission("xiangjixiangce", new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        }, new RequestPermissionListener() {
            @Override
            public void onPass(String[] perms) {
                // The picker opens once when read-storage is among the granted permissions; other
                // granted entries do nothing.
                for (int i = 0; i < perms.length; i++) {
                    if (perms[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // Keeps the grid's limit equal to the picker's maxSelectNum of nine.
                        adapterRemit.setSelectMax(9);
                        PictureSelector.create(RootActivity.activity)
                                .openGallery(PictureMimeType.ofImage())
                                .theme(R.style.picture_default_style)//主题样式设置 具体参考 values/styles
                                .maxSelectNum(9)// 最大图片选择数量 int
                                .minSelectNum(1)// 最小选择数量 int
                                .imageSpanCount(4)// 每行显示个数 int
                                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                .previewImage(true)// 是否可预览图片 true or false
                                .isCamera(true)// 是否显示拍照按钮 true or false
                                .sizeMultiplier(0.5f)
                                .compress(true)// 是否压缩 true or false
                                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                .isGif(true)// 是否显示gif图片 true or false
                                .selectionMedia(RemitListselectList)// 是否传入已选图片 List<LocalMedia> list
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .synOrAsy(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                    }
                }
            }

            @Override
            public void onUnPass(String[] perms) {
                // When permissions are refused, a dialog that cannot be dismissed by tapping
                // outside offers a settings button or cancel.
                AlertDialog.newBuilder(BookingPaymentActivity.this).setCancelable(false).setTitle(R.string.permission_title_permission_failed).setMessage(R.string.permission_message_permission_failed).setPositiveButton(R.string.permission_setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The settings button opens MallHomeWebActivity with type "12" and closes
                        // the dialog.
                        startActivity(new Intent(BookingPaymentActivity.this, MallHomeWebActivity.class)
                                .putExtra("type", "12"));
                        dialog.dismiss();
                    }
                }).setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        }, "开启存储、相机权限后，用于图片上传功能使用！");
    }

    /**
     * Card counterpart of initRemitAuthority, using adapter and selectList. It is also re-run from
     * onActivityResult for SETTING_CODE.
     */
    private void initAuthority() {
        requestPermission("xiangjixiangce", new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        }, new RequestPermissionListener() {
            @Override
            public void onPass(String[] perms) {
                for (int i = 0; i < perms.length; i++) {
                    // As in the remit path, the gallery opens only when read-storage was granted.
                    if (perms[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        adapter.setSelectMax(9);
                        PictureSelector.create(RootActivity.activity)
                                .openGallery(PictureMimeType.ofImage())
                                .theme(R.style.picture_default_style)//主题样式设置 具体参考 values/styles
                                .maxSelectNum(9)// 最大图片选择数量 int
                                .minSelectNum(1)// 最小选择数量 int
                                .imageSpanCount(4)// 每行显示个数 int
                                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                .previewImage(true)// 是否可预览图片 true or false
                                .isCamera(true)// 是否显示拍照按钮 true or false
                                .sizeMultiplier(0.5f)
                                .compress(true)// 是否压缩 true or false
                                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                .isGif(true)// 是否显示gif图片 true or false
                                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                .synOrAsy(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                    }
                }
            }

            @Override
            public void onUnPass(String[] perms) {
                // Same refusal dialog as in the remit path.
                AlertDialog.newBuilder(BookingPaymentActivity.this).setCancelable(false).setTitle(R.string.permission_title_permission_failed).setMessage(R.string.permission_message_permission_failed).setPositiveButton(R.string.permission_setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(BookingPaymentActivity.this, MallHomeWebActivity.class)
                                .putExtra("type", "12"));
                        dialog.dismiss();
                    }
                }).setNegativeButton(R.string.permission_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }
        }, "开启存储、相机权限后，用于图片上传功能使用！");
    }
}
