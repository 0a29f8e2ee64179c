/*
 * Edits an existing golf course booking by loading the site settings, then the saved order, then
 * the day's course prices, and rebuilding the order's players into tee-time groups held in
 * siteList. Each view callback issues the next presenter request: getHotWords asks for the order
 * detail, and orderDetail asks for the price calendar. Because of that order, bookingPositionBean,
 * hotBeans and coursePriceBean are filled one after another before the groups exist. siteList is
 * shared with ManagerPersonnelAdapter, and each path that edits it ends in notifyDataSetChanged
 * and mostly in getJiaGe, which recomputes cart count, cart fee and the total label. Submitting
 * turns siteList into one BookingIntentBean with per-player cart shares.
 */
package com.obnotor.golf.booking.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.booking.adapter.ManagerPersonnelAdapter;
import com.obnotor.golf.booking.bean.BookingCompleteBean;
import com.obnotor.golf.booking.bean.BookingIntentBean;
import com.obnotor.golf.booking.bean.BookingOrderDetailsBean;
import com.obnotor.golf.booking.bean.BookingPositionBean;
import com.obnotor.golf.booking.bean.IntentPersonnelBean;
import com.obnotor.golf.booking.bean.ManagerSourceBean;
import com.obnotor.golf.booking.bean.PlayGolfPeoplesBean;
import com.obnotor.golf.booking.presenter.impl.BookingUpdateImpl;
import com.obnotor.golf.booking.presenter.view.BookingUpdateView;
import com.obnotor.golf.calander.CoursePriceBean;
import com.obnotor.golf.common.ObnoTorActivity;
import com.obnotor.golf.common.adapter.ViewHolder;
import com.obnotor.golf.util.NotificationUtil;
import com.obnotor.golf.view.CommonEditTextItem;
import com.obnotor.golf.view.CommonItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Behaviour forks on the "isState" Intent extra, which is compared with equals throughout and so
 * must be present. With "1", players are repriced from current course prices, the cart fee is
 * derived from the players, and every control stays editable. Any other value keeps the stored
 * prices and cart amounts, locks the cart switch, add-player button and remark, and leaves only
 * the cart-count dialog for changing the fee. Totals show the order amount under "1" and, under
 * "2", the amount still payable after recorded payments are subtracted.
 */
public class ManagerUpdateActivity extends ObnoTorActivity<BookingUpdateView, BookingUpdateImpl> implements BookingUpdateView {


    /**
     * The whole title bar is the back target; tapping anywhere on it finishes the activity without
     * sending anything.
     */
    @BindView(R.id.rl_title)
    RelativeLayout imgBack;

    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_synopsis)
    TextView tvSynopsis;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    @BindView(R.id.ci_car)
    CommonItem ciCar;
    @BindView(R.id.iv_intent_teetime)
    ImageView iv_intent_teetime;
    @BindView(R.id.ci_remark)
    CommonEditTextItem ciRemark;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_carnum)
    TextView tvCarnum;
    @BindView(R.id.tv_carmoney)
    TextView tvCarmoney;
    @BindView(R.id.tv_actually_paid)
    TextView tvActuallyPaid;
    /**
     * Created in onCreate but attached to rvPersonnel only in getHotWords, once site data exists.
     * It holds the same siteList this activity mutates, so edits made here appear after
     * notifyDataSetChanged.
     */
    ManagerPersonnelAdapter intentPersonnelAdapter;
    @BindView(R.id.ll_fare)
    LinearLayout llFare;
    /**
     * Site settings from getHotWords. This class reads getCarMoney, getPersonOrCar,
     * getSiteMemberIncludeCar, getNeedName, getSiteId and the notice texts from it, so it must be
     * set before any pricing or submit code runs.
     */
    BookingPositionBean bookingPositionBean;
    /**
     * The saved order from orderDetail. Its players seed siteList, its cart count steers
     * getManger, and the payments in its pay list are subtracted in the "2" totals.
     */
    BookingOrderDetailsBean hotBeans;
    /**
     * Submit button. onCreate relabels it "确认修改", and a click on it runs the submission branch of
     * onViewClicked.
     */
    @BindView(R.id.tv_overbooking)
    TextView tv_overbooking;

    /**
     * Tee-time groups. Each IntentPersonnelBean is one group with its play time, date, source id
     * and discount, and its getDate() list holds that group's player records. A group's list index
     * is sent as its players' group number. Many checks read index 0 as the first group, so the
     * list must hold at least one group when they run.
     */
    List<IntentPersonnelBean> siteList = new ArrayList<IntentPersonnelBean>();


    //时间选择返回
    private final static int REQ_CODE_DATEPICK = 0x1001;
    /**
     * Null until onPriceCalendar or a date-picker result sets it. The cart switch and the
     * add-player click check for null before anything reads its price or include-car flag.
     */
    private CoursePriceBean coursePriceBean;
    CoursePriceBean datas = new CoursePriceBean();

    //打球人返回
    private final static int REQ_CODE_DATEPICK_BOOKING = 0x1003;

    //追加打球人返回
    private final static int REQ_CODE_DATEPICK_BOOKING_ACTIVITY = 0x1006;

    //来源选择返回
    private final static int REQ_CODE_DATEPICK_MANAGER_SOURCE = 0x1008;


    /**
     * Server ids of players deleted in the adapter. The delete callback collects them, and they
     * are sent on submit as one comma-joined delIds string; repeated ids are kept as they arrive.
     */
    List<String> stringList = new ArrayList<>();

    /**
     * Layout resource for this screen, handed to the base activity. onCreate then relabels its
     * submit button and title for editing.
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_bookingposition;
    }

    /**
     * Sets up the window, title, player list, adapter callbacks and remark filter, and starts the
     * loading chain by asking for site data.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content view is set, so it and the
        // translucent status flag come before super.onCreate. Bound views are touched only after
        // super.onCreate returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        tv_overbooking.setText("确认修改");

        initGoBack();

        // With a translucent status bar the content starts underneath it. The platform dimension
        // "status_bar_height" is therefore looked up by name and used as the title bar's top
        // padding.
        int statusBarHeight = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
        rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);
        // First link of the loading chain. The siteId extra is needed again for the price request
        // in orderDetail and on submit.
        presenter.getHotWords(getIntent().getStringExtra("siteId"));
        // A single empty placeholder group keeps siteList.get(0) valid before the order arrives.
        // orderDetail clears it before the groups are rebuilt.
        siteList.add(new IntentPersonnelBean("0"));
        // Only "1" gets the modify-order title; every other isState value shows the assign-order
        // title.
        if (getIntent().getStringExtra("isState").equals("1")) {
            tvCommonTitle.setText("修改订单");
        } else {
            tvCommonTitle.setText("分配订单");
        }

        // The player list does not scroll vertically on its own.
        LinearLayoutManager linearLayout = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvPersonnel.setLayoutManager(linearLayout);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter receives siteList itself, the literal "1" and the isState extra. Later edits
        // to the list therefore reach it through notifyDataSetChanged rather than a new list.
        intentPersonnelAdapter = new ManagerPersonnelAdapter(this, R.layout.item_manager_personnel, siteList, "1", getIntent().getStringExtra("isState"));
        // Turning the cart switch on requires a chosen play time and at least one player in the
        // first group; otherwise the switch is forced back off. When allowed, getJiaGe("2") reads
        // the new checked state. It then either shows the fare block with a computed count or,
        // after an uncheck, hides it and zeroes every player's cart money.
        ciCar.switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coursePriceBean == null) {
                    toast("请选择打球时间");
                    ciCar.switchBtn.setChecked(false);
                    return;
                }
                if (siteList.get(0).getDate().size() == 0) {
                    toast("请选择打球人");
                    ciCar.switchBtn.setChecked(false);
                    return;
                }
                getJiaGe("2");
            }
        });

        // The adapter reports removed players here. Only non-null ids are kept, so a removed
        // player without an id adds nothing to delIds.
        intentPersonnelAdapter.setDeleteView(new ManagerPersonnelAdapter.OnDeleteView() {
            @Override
            public void myDeleteView(String id) {
                if (id != null) {
                    stringList.add(id);
                }
            }
        });

        // Called by the adapter after a row changes. Groups left with no players are dropped
        // first. The i-- after remove keeps the loop on the element that slid into index i: sizes
        // [2,0,0,1] remove index 1, recheck the new index 1 (old 2), remove it, and end as [2,1].
        // getJiaGe then recomputes using the state string the adapter passes in.
        intentPersonnelAdapter.setTextView(new ManagerPersonnelAdapter.OnTextView() {
            @Override
            public void myTextView(ViewHolder holder, String isState) {

                for (int i = 0; i < siteList.size(); i++) {
                    if (siteList.get(i).getDate().size() == 0) {
                        siteList.remove(i);
                        i--;
                    }
                }
                // The adapter is refreshed before getJiaGe so it sees the pruned list; getJiaGe
                // refreshes it again at its end.
                intentPersonnelAdapter.notifyDataSetChanged();
                getJiaGe(isState);
            }
        });
        // Opens the channel source picker for this site and the first group's play date. The
        // choice comes back through onActivityResult under REQ_CODE_DATEPICK_MANAGER_SOURCE and
        // reprices identity "0" players.
        intentPersonnelAdapter.setClickView(new ManagerPersonnelAdapter.OnClickView() {
            @Override
            public void myClickView() {
                startActivityForResult(new Intent(ManagerUpdateActivity.this, ManagerSourceActivity.class).putExtra("siteId", bookingPositionBean.getSiteId()).putExtra("playDate", siteList.get(0).getPlayDate()), REQ_CODE_DATEPICK_MANAGER_SOURCE);
            }
        });


        // Rejects any insertion containing a character in the listed ranges: three surrogate-pair
        // blocks, or the single-unit block U+2600 to U+27FF. A match drops the whole inserted
        // text, not only the matching character, and shows a toast. Returning null keeps the typed
        // text as it is.
        InputFilter emojiFilter = new InputFilter() {

            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                       int dend) {
                Matcher emojiMatcher = emoji.matcher(source);

                if (emojiMatcher.find()) {

                    Toast.makeText(ManagerUpdateActivity.this, "不支持输入表情", Toast.LENGTH_LONG).show();
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces the remark field's filter array, so this is the only filter left on
        // it.
        ciRemark.edClear.setFilters(new InputFilter[]{emojiFilter});
    }

    /**
     * Second link of the loading chain: stores the order, drops the placeholder group, and
     * requests prices for the order's play date so onPriceCalendar can rebuild the groups. In mode
     * "1" it presets the cart switch from the saved cart count and then sets the order's cart
     * count to "0". getManger reads that count, so in mode "1" a chargeable player is charged the
     * site cart price instead of any stored per-player cart amount.
     */
    @Override
    public void orderDetail(BookingOrderDetailsBean beans) {
        //订单详情数据
        hotBeans = beans;
        siteList.clear();
        if (getIntent().getStringExtra("isState").equals("1")) {
            // A saved count above zero shows the fare block with the switch on; zero or less hides
            // it with the switch off.
            if (Double.valueOf(beans.getCarNumber()) > 0) {
                ciCar.switchBtn.setChecked(true);
                llFare.setVisibility(View.VISIBLE);

            } else {
                ciCar.switchBtn.setChecked(false);
                llFare.setVisibility(View.GONE);
            }
            beans.setCarNumber("0");
        }
        presenter.getCoursePrices(getIntent().getStringExtra("siteId"), beans.getPlayDate());

    }


    /**
     * First callback of the chain. Site data fills the header texts, the adapter is attached and
     * given the site bean, and only then is the order detail requested. This guarantees
     * bookingPositionBean is set when onPriceCalendar and getManger read it.
     */
    @Override
    public void getHotWords(BookingPositionBean beans) {
        bookingPositionBean = beans;
        tvName.setText(beans.getSiteName());
        tvSynopsis.setText(beans.getSiteParam());
        tvNotice.setText(beans.getCancleOrderNotice());
        rvPersonnel.setAdapter(intentPersonnelAdapter);
        intentPersonnelAdapter.getBean(bookingPositionBean);

        presenter.orderDetail(getIntent().getStringExtra("siteOrderId"));

    }

    /**
     * Current channel source. onPriceCalendar builds it from the order's source fields and the
     * source picker replaces it. The recompute paths copy its id, account name and discount onto
     * every group whenever it is non-null.
     */
    ManagerSourceBean managerSourceBean;

    /**
     * Last link of the chain. It keeps the prices, restores the remark and rebuilds siteList from
     * the order's players. It then either recomputes the cart fee from the players (mode "1") or
     * shows the stored cart count, fee and totals. It needs hotBeans and bookingPositionBean from
     * the earlier callbacks and an empty siteList from orderDetail, because the grouping test
     * compares against the list size.
     */
    @Override
    public void onPriceCalendar(CoursePriceBean beans) {
        datas = beans;
        // The remark is restored here rather than in orderDetail, so it appears together with the
        // rebuilt groups.
        ciRemark.edClear.setText(hotBeans.getRemark());
        coursePriceBean = beans;
        intentPersonnelAdapter.getCoursePriceBean(beans);
        intentPersonnelAdapter.notifyDataSetChanged();
        // Each pass builds a fresh group bean and player record from one saved player; the group
        // bean is kept only when this player opens a new group. managerSourceBean is rebuilt from
        // the order on every pass, so after at least one player it holds the order's own source.
        for (int i = 0; i < hotBeans.getPlayGolfPeoples().size(); i++) {
            IntentPersonnelBean peoplesBean = new IntentPersonnelBean(hotBeans.getPlayGolfPeoples().get(i).getPlayTime());
            IntentPersonnelBean.DateBean dateBean = new IntentPersonnelBean.DateBean();
            peoplesBean.setId(hotBeans.getChannelFromId());
            peoplesBean.setAccountName(hotBeans.getFromName());
            peoplesBean.setCheap(hotBeans.getCheap());
            peoplesBean.setCoursePriceBean(coursePriceBean);
            peoplesBean.setBooHide(false);
            managerSourceBean = new ManagerSourceBean();
            managerSourceBean.setId(hotBeans.getChannelFromId());
            managerSourceBean.setAccountName(hotBeans.getFromName());
            managerSourceBean.setCheap(hotBeans.getCheap());
            managerSourceBean.setBoo(false);
            // A player opens a new group when the list size equals its group number, and otherwise
            // joins the group at that index. Players must therefore come sorted by group, numbered
            // 0, 1, 2 without gaps. Example with groups "0","0","1": size 0 equals 0, so a new
            // group; size 1 differs from 0, so it joins group 0; size 1 equals 1, so new group 1.
            // A new group takes its first player's play time and play date.
            if (siteList.size() == Integer.valueOf(hotBeans.getPlayGolfPeoples().get(i).getGroup())) {
                peoplesBean.setPlayDate(hotBeans.getPlayGolfPeoples().get(i).getPlayDate());
                dateBean.setAmountSum(hotBeans.getPlayGolfPeoples().get(i).getAmountSum());
                dateBean.setEntertainMoneySum(hotBeans.getPlayGolfPeoples().get(i).getEntertainMoneySum());
                dateBean.setId(hotBeans.getPlayGolfPeoples().get(i).getId());
                dateBean.setIdentityType(hotBeans.getPlayGolfPeoples().get(i).getIdentityType());
                dateBean.setName(hotBeans.getPlayGolfPeoples().get(i).getName());
                dateBean.setIsType("1");
                dateBean.setOtherMoneyExplain(hotBeans.getPlayGolfPeoples().get(i).getOtherMoneyExplain());
                dateBean.setPayMoneyState(hotBeans.getPlayGolfPeoples().get(i).getPayMoneyState());
                dateBean.setRealMoney(hotBeans.getPlayGolfPeoples().get(i).getRealMoney());
                dateBean.setEntertainType(hotBeans.getPlayGolfPeoples().get(i).getEntertainType());
                dateBean.setPayHount(hotBeans.getPlayGolfPeoples().get(i).getPayAmount());
                // Mode "1" clears cart, entertainment and other money and reprices golf money by
                // identity type. Type "0" pays the day's price minus the order's discount, so 800
                // and 100 give "700.0". Type "1" pays the site's weekday member price, "2" the
                // young price and "3" the full day price. Other types get no golf money set here.
                if (getIntent().getStringExtra("isState").equals("1")) {
                    dateBean.setGolfCarMoney("0");
                    dateBean.setEntertainType("0");
                    dateBean.setOtherMoney("0");
                    if (dateBean.getIdentityType().equals("0")) {

                        dateBean.setGolfMoney(Double.valueOf(beans.getPrice()) - Double.valueOf(hotBeans.getCheap()) + "");
                    } else if (dateBean.getIdentityType().equals("1")) {
                        dateBean.setGolfMoney(bookingPositionBean.getWeekdaysSiteMemberPrice());
                    } else if (dateBean.getIdentityType().equals("2")) {
                        dateBean.setGolfMoney(coursePriceBean.getYoungPrice());
                    } else if (dateBean.getIdentityType().equals("3")) {
                        dateBean.setGolfMoney(coursePriceBean.getPrice());
                    }
                } else {
                    // Modes other than "1" keep the saved golf, cart and other money and the saved
                    // entertainment type.
                    dateBean.setGolfMoney(hotBeans.getPlayGolfPeoples().get(i).getGolfMoney());
                    dateBean.setGolfCarMoney(hotBeans.getPlayGolfPeoples().get(i).getGolfCarMoney());
                    dateBean.setOtherMoney(hotBeans.getPlayGolfPeoples().get(i).getOtherMoney());
                    dateBean.setEntertainType(hotBeans.getPlayGolfPeoples().get(i).getEntertainType());
                }
                peoplesBean.getDate().add(dateBean);

                siteList.add(peoplesBean);
            } else {
                // A joining player gets the same fields and the same mode-dependent pricing as
                // above, but is added to the existing group at its group index.
                dateBean.setAmountSum(hotBeans.getPlayGolfPeoples().get(i).getAmountSum());
                dateBean.setEntertainMoneySum(hotBeans.getPlayGolfPeoples().get(i).getEntertainMoneySum());
                dateBean.setId(hotBeans.getPlayGolfPeoples().get(i).getId());
                dateBean.setIdentityType(hotBeans.getPlayGolfPeoples().get(i).getIdentityType());
                dateBean.setName(hotBeans.getPlayGolfPeoples().get(i).getName());
                dateBean.setIsType("1");
                dateBean.setOtherMoneyExplain(hotBeans.getPlayGolfPeoples().get(i).getOtherMoneyExplain());
                dateBean.setPayMoneyState(hotBeans.getPlayGolfPeoples().get(i).getPayMoneyState());
                dateBean.setRealMoney(hotBeans.getPlayGolfPeoples().get(i).getRealMoney());
                dateBean.setPayHount(hotBeans.getPlayGolfPeoples().get(i).getPayAmount());
                if (getIntent().getStringExtra("isState").equals("1")) {
                    dateBean.setGolfCarMoney("0");
                    dateBean.setEntertainType("0");
                    dateBean.setOtherMoney("0");
                    if (dateBean.getIdentityType().equals("0")) {

                        dateBean.setGolfMoney(Double.valueOf(beans.getPrice()) - Double.valueOf(hotBeans.getCheap()) + "");
                    } else if (dateBean.getIdentityType().equals("1")) {
                        dateBean.setGolfMoney(bookingPositionBean.getWeekdaysSiteMemberPrice());
                    } else if (dateBean.getIdentityType().equals("2")) {
                        dateBean.setGolfMoney(coursePriceBean.getYoungPrice());
                    } else if (dateBean.getIdentityType().equals("3")) {
                        dateBean.setGolfMoney(beans.getPrice());
                    }
                } else {
                    dateBean.setGolfMoney(hotBeans.getPlayGolfPeoples().get(i).getGolfMoney());
                    dateBean.setGolfCarMoney(hotBeans.getPlayGolfPeoples().get(i).getGolfCarMoney());
                    dateBean.setOtherMoney(hotBeans.getPlayGolfPeoples().get(i).getOtherMoney());
                    dateBean.setEntertainType(hotBeans.getPlayGolfPeoples().get(i).getEntertainType());
                }
                // The target index comes from the player's group number, so that group must
                // already have been opened by an earlier player.
                siteList.get(Integer.valueOf(hotBeans.getPlayGolfPeoples().get(i).getGroup())).getDate().add(dateBean);
            }
            intentPersonnelAdapter.getBean(bookingPositionBean);
        }
        // Mode "1" ignores the saved cart figures and derives count and fee from the rebuilt
        // players through getJiaGe. The switch state for this mode was already set in orderDetail.
        if (getIntent().getStringExtra("isState").equals("1")) {
            getJiaGe("1");
        } else {
            // A positive saved cart count turns the switch on and displays the saved count and fee
            // as they are, without recomputing them.
            if (Double.valueOf(hotBeans.getCarNumber()) > 0) {
                ciCar.switchBtn.setChecked(true);
                llFare.setVisibility(View.VISIBLE);

                double charge = 0;
                for (int i = 0; i < siteList.size(); i++) {
                    siteList.get(i).getDate().size();
                    charge = Math.ceil(Double.valueOf(siteList.get(i).getDate().size()) / 2.0);
                }
                // Order sums: playAmounts is all golf money and payAmounts all other money.
                // PlayCarAmounts is the part covered as entertainment, by type: "1" golf plus
                // cart, "2" other money, "3" golf plus other plus cart, "0" nothing.
                double playAmounts = 0;
                double PlayCarAmounts = 0;
                double payAmounts = 0;
                for (int i = 0; i < siteList.size(); i++) {
                    for (int j = 0; j < siteList.get(i).getDate().size(); j++) {
                        playAmounts = playAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                        if (siteList.get(i).getDate().get(j).getEntertainType().equals("0")) {

                        } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("1")) {
                            PlayCarAmounts = PlayCarAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getGolfCarMoney());
                        } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("2")) {
                            PlayCarAmounts = PlayCarAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney());
                        } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("3")) {
                            PlayCarAmounts = PlayCarAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getGolfCarMoney());
                        }
                        payAmounts = payAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney());
                    }
                }
                // Paid so far: every payment amount in every pay-list entry added together.
                double amounts = 0;
                for (int i = 0; i < hotBeans.getPayList().size(); i++) {
                    for (int j = 0; j < hotBeans.getPayList().get(i).getPayTypeMonies().size(); j++) {
                        amounts = amounts + Double.valueOf(hotBeans.getPayList().get(i).getPayTypeMonies().get(j).getPayAmount());
                    }
                }
                // A per-person fee setting ("0") labels the count in people; any other value
                // labels it in carts.
                if (bookingPositionBean.getPersonOrCar().equals("0")) {
                    tvCompany.setText("人");
                } else {
                    tvCompany.setText("辆");
                }

                // Count and fee come straight from the saved order here, not from the players.
                tvCarnum.setText(hotBeans.getCarNumber() + "");
                tvCarmoney.setText("¥" + hotBeans.getCarMoney());
                // This branch runs only when isState is not "1", so only the "2" label is written.
                // Example: golf 1000, saved cart fee 400, other 0, entertainment 0 and paid 600
                // give a remaining 800.0.
                if (getIntent().getStringExtra("isState").equals("1")) {
                    tvActuallyPaid.setText("订单额：¥" + (playAmounts + Double.valueOf(hotBeans.getCarMoney()) + payAmounts - PlayCarAmounts));
                } else if (getIntent().getStringExtra("isState").equals("2")) {
                    tvActuallyPaid.setText("剩余应付：¥" + (playAmounts + Double.valueOf(hotBeans.getCarMoney()) + payAmounts - PlayCarAmounts - amounts));
                }

            } else {

                // With no saved carts the fare block is hidden and the totals leave out any cart
                // fee.
                ciCar.switchBtn.setChecked(false);
                llFare.setVisibility(View.GONE);

                double playAmounts = 0;
                double PlayCarAmounts = 0;
                double payAmounts = 0;
                for (int i = 0; i < siteList.size(); i++) {
                    for (int j = 0; j < siteList.get(i).getDate().size(); j++) {
                        playAmounts = playAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                        if (siteList.get(i).getDate().get(j).getEntertainType().equals("0")) {

                        } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("1")) {
                            PlayCarAmounts = PlayCarAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getGolfCarMoney());
                        } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("2")) {
                            PlayCarAmounts = PlayCarAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney());
                        } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("3")) {
                            PlayCarAmounts = PlayCarAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getGolfCarMoney());
                        }
                        payAmounts = payAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney());
                    }
                }
                double amounts = 0;
                for (int i = 0; i < hotBeans.getPayList().size(); i++) {
                    for (int j = 0; j < hotBeans.getPayList().get(i).getPayTypeMonies().size(); j++) {
                        amounts = amounts + Double.valueOf(hotBeans.getPayList().get(i).getPayTypeMonies().get(j).getPayAmount());
                    }
                }
                // Totals without a cart fee; as in the branch above, only isState "2" writes the
                // label here.
                if (getIntent().getStringExtra("isState").equals("1")) {
                    tvActuallyPaid.setText("订单额：¥" + (playAmounts + payAmounts - PlayCarAmounts));
                } else if (getIntent().getStringExtra("isState").equals("2")) {
                    tvActuallyPaid.setText("剩余应付：¥" + (playAmounts + payAmounts - PlayCarAmounts - amounts));
                }

            }
            intentPersonnelAdapter.notifyDataSetChanged();
        }

        // Outside mode "1" the cart switch, add-player button and remark are disabled, and the
        // switch also loses its click listener.
        if (!getIntent().getStringExtra("isState").equals("1")) {
            ciCar.switchBtn.setEnabled(false);
            ciCar.switchBtn.setOnClickListener(null);
            ciCar.setEnabled(false);
            iv_intent_teetime.setEnabled(false);
            ciRemark.edClear.setEnabled(false);
        }

    }

    /**
     * Reply to a successful update. It adds the site's fee unit to the returned bean, opens the
     * completion screen with a done title and the success text, and finishes this screen so going
     * back does not reopen the edited form.
     */
    @Override
    public void updateSiteOrder(BookingCompleteBean bean) {
        bean.setPersonOrCar(bookingPositionBean.getPersonOrCar());
        Intent intent = new Intent(this, BookingCompleteActivity.class);
        intent.putExtra("resultDate", bean);
        intent.putExtra("common_title", "完成");
        intent.putExtra("title", "修改成功");
        startActivity(intent);
        finish();
    }

    // 选择页面结果返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches picker results by request code. Each branch needs RESULT_OK and non-null
        // data, so a cancelled picker changes nothing. Both player branches and the source branch
        // end in getJiaGe("2") to refresh the cart count and totals.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_DATEPICK && resultCode == Activity.RESULT_OK && data != null) {
            //时间选择页面返回
            coursePriceBean = (CoursePriceBean) data.getSerializableExtra("resultDate");
            // coursePriceBean has already been replaced at this point, so even a tag of "0"
            // changes the prices that later code reads. Any other tag also stamps the new
            // formatted date and price bean on every group, plus the current source when one is
            // set.
            if (!coursePriceBean.getFomartTag().equals("0")) {
                for (int i = 0; i < siteList.size(); i++) {
                    if (managerSourceBean != null) {
                        siteList.get(i).setId(managerSourceBean.getId());
                        siteList.get(i).setAccountName(managerSourceBean.getAccountName());
                        siteList.get(i).setCheap(managerSourceBean.getCheap());
                    }
                    siteList.get(i).setPlayDate(coursePriceBean.getFomartGang());
                    siteList.get(i).setCoursePriceBean(coursePriceBean);
                }

                intentPersonnelAdapter.notifyDataSetChanged();
                intentPersonnelAdapter.getCoursePriceBean(coursePriceBean);
            }
        } else if (requestCode == REQ_CODE_DATEPICK_BOOKING && resultCode == Activity.RESULT_OK && data != null) {
            // Replaces all groups with the picker's list. The unchecked cast requires the extra to
            // be a List of IntentPersonnelBean.
            siteList.clear();
            //打球人返回
            siteList.addAll((List) data.getSerializableExtra("resultDate"));
            double playAmounts = 0;
            for (int k = 0; k < siteList.size(); k++) {
                if (managerSourceBean != null) {
                    siteList.get(k).setId(managerSourceBean.getId());
                    siteList.get(k).setAccountName(managerSourceBean.getAccountName());
                    siteList.get(k).setCheap(managerSourceBean.getCheap());
                }

                // Every group gets the current formatted date and price bean, so coursePriceBean
                // must already be set.
                siteList.get(k).setPlayDate(coursePriceBean.getFomartGang());
                siteList.get(k).setCoursePriceBean(coursePriceBean);

                for (int i = 0; i < siteList.get(k).getDate().size(); i++) {
                    // Players without an identity type are treated as type "0" from here on.
                    if (siteList.get(k).getDate().get(i).getIdentityType() == null) {
                        siteList.get(k).getDate().get(i).setIdentityType("0");
                    }

                    // A player whose golf money is "0" is marked isType "1". If that player is
                    // type "0", it is priced at the day's price minus the source discount, so 800
                    // and 150 give "650.0". The discount is read from managerSourceBean, which
                    // must be non-null here.
                    if (siteList.get(k).getDate().get(i).getGolfMoney().equals("0")) {
                        siteList.get(k).getDate().get(i).setIsType("1");
                        if (siteList.get(k).getDate().get(i).getIdentityType().equals("0")) {

                            siteList.get(k).getDate().get(i).setGolfMoney(Double.valueOf(coursePriceBean.getPrice()) - Double.valueOf(managerSourceBean.getCheap()) + "");
                        }
                    }
                    // Golf money is summed after repricing, so the provisional total below already
                    // uses the new prices.
                    playAmounts = playAmounts + Double.valueOf(siteList.get(k).getDate().get(i).getGolfMoney());
                    if (managerSourceBean != null) {
                        siteList.get(k).setId(managerSourceBean.getId());
                        siteList.get(k).setAccountName(managerSourceBean.getAccountName());
                    }

                }

            }

            double amounts1 = 0;
            for (int i = 0; i < hotBeans.getPayList().size(); i++) {
                for (int j = 0; j < hotBeans.getPayList().get(i).getPayTypeMonies().size(); j++) {
                    amounts1 = amounts1 + Double.valueOf(hotBeans.getPayList().get(i).getPayTypeMonies().get(j).getPayAmount());
                }
            }
            if (getIntent().getStringExtra("isState").equals("1")) {
                // Provisional total from golf money only; getJiaGe("2") below rewrites this label
                // with the cart, other-money and entertainment terms.
                tvActuallyPaid.setText("订单额：¥" + playAmounts);
            } else if (getIntent().getStringExtra("isState").equals("2")) {
                tvActuallyPaid.setText("剩余应付：¥" + (playAmounts - amounts1));
            }
            intentPersonnelAdapter.notifyDataSetChanged();
            getJiaGe("2");
        } else if (requestCode == REQ_CODE_DATEPICK_BOOKING_ACTIVITY && resultCode == Activity.RESULT_OK && data != null) {
            //追加打球人返回
            siteList.addAll((List) data.getSerializableExtra("resultDate"));
            double playAmounts = 0;
            for (int k = 0; k < siteList.size(); k++) {
                if (managerSourceBean != null) {
                    siteList.get(k).setId(managerSourceBean.getId());
                    siteList.get(k).setAccountName(managerSourceBean.getAccountName());
                    siteList.get(k).setCheap(managerSourceBean.getCheap());
                }

                siteList.get(k).setPlayDate(coursePriceBean.getFomartGang());
                siteList.get(k).setCoursePriceBean(coursePriceBean);

                for (int i = 0; i < siteList.get(k).getDate().size(); i++) {
                    if (siteList.get(k).getDate().get(i).getIdentityType() == null) {
                        siteList.get(k).getDate().get(i).setIdentityType("0");
                    }

                    if (siteList.get(k).getDate().get(i).getGolfMoney().equals("0")) {
                        siteList.get(k).getDate().get(i).setIsType("1");
                        if (siteList.get(k).getDate().get(i).getIdentityType().equals("0")) {

                            siteList.get(k).getDate().get(i).setGolfMoney(Double.valueOf(coursePriceBean.getPrice()) - Double.valueOf(managerSourceBean.getCheap()) + "");
                        }
                    }
                    playAmounts = playAmounts + Double.valueOf(siteList.get(k).getDate().get(i).getGolfMoney());
                    if (managerSourceBean != null) {
                        siteList.get(k).setId(managerSourceBean.getId());
                        siteList.get(k).setAccountName(managerSourceBean.getAccountName());
                    }

                }


            }

            double amounts1 = 0;
            for (int i = 0; i < hotBeans.getPayList().size(); i++) {
                for (int j = 0; j < hotBeans.getPayList().get(i).getPayTypeMonies().size(); j++) {
                    amounts1 = amounts1 + Double.valueOf(hotBeans.getPayList().get(i).getPayTypeMonies().get(j).getPayAmount());
                }
            }
            if (getIntent().getStringExtra("isState").equals("1")) {
                tvActuallyPaid.setText("订单额：¥" + playAmounts);
            } else if (getIntent().getStringExtra("isState").equals("2")) {
                tvActuallyPaid.setText("剩余应付：¥" + (playAmounts - amounts1));
            }
            intentPersonnelAdapter.notifyDataSetChanged();
            getJiaGe("2");
        } else if (requestCode == REQ_CODE_DATEPICK_MANAGER_SOURCE && resultCode == Activity.RESULT_OK && data != null) {
            // New source: each group takes its id, name and discount, and every player is marked
            // isType "1". Type "0" players are repriced at the day's price minus the new discount;
            // other types keep their golf money. Example: price 800, new discount 50 gives
            // "750.0".
            managerSourceBean = (ManagerSourceBean) data.getSerializableExtra("playDay");
            for (int i = 0; i < siteList.size(); i++) {

                siteList.get(i).setId(managerSourceBean.getId());
                siteList.get(i).setAccountName(managerSourceBean.getAccountName());
                siteList.get(i).setCheap(managerSourceBean.getCheap());
                for (int j = 0; j < siteList.get(i).getDate().size(); j++) {
                    siteList.get(i).getDate().get(j).setIsType("1");
                    if (siteList.get(i).getDate().get(j).getIdentityType().equals("0")) {
                        siteList.get(i).getDate().get(j).setGolfMoney(Double.valueOf(coursePriceBean.getPrice()) - Double.valueOf(managerSourceBean.getCheap()) + "");
                    }
                }
            }
            // The adapter is refreshed first, then getJiaGe("2") recomputes the totals from the
            // new prices and refreshes it again.
            intentPersonnelAdapter.notifyDataSetChanged();
            getJiaGe("2");
        }
    }

    /**
     * The base class runs first. presenter is then set to a new BookingUpdateImpl, replacing
     * anything the base assigned.
     */
    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new BookingUpdateImpl();
    }

    /**
     * Click dispatch for the bound views. The submit branch validates the groups, builds the
     * update request with per-player cart shares and hands it to the presenter.
     */
    @OnClick({R.id.llXuZhi, R.id.tv_overbooking, R.id.iv_intent_teetime, R.id.ll_fare, R.id.tv_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_intent_teetime://追加打球人
                // Adding players requires a play time and a filled first group. The switch reset
                // mirrors the cart-switch checks in onCreate.
                if (coursePriceBean == null) {
                    toast("请完善第一组打球时间");
                    ciCar.switchBtn.setChecked(false);
                    return;
                }
                if (siteList.get(0).getDate().size() == 0) {
                    //没有选择
                    toast("请完善第一组打球人");
                    ciCar.switchBtn.setChecked(false);
                    return;
                }
                // The picker receives the first group's formatted date, the site id and the
                // current groups; siteList is an ArrayList, so the Serializable cast holds. Its
                // result is appended under REQ_CODE_DATEPICK_BOOKING_ACTIVITY.
                startActivityForResult(new Intent(this, BookingChoiceActicity.class).putExtra("playDay", siteList.get(0).getCoursePriceBean().getFomartGang()).putExtra("siteId", bookingPositionBean.getSiteId())
                        .putExtra("date", (Serializable) siteList), REQ_CODE_DATEPICK_BOOKING_ACTIVITY);

                break;
            case R.id.llXuZhi:
                // Shows the site's pre-order and cancellation notices in the shared notice dialog.
                NotificationUtil.noticeSiteDialog(ManagerUpdateActivity.this, bookingPositionBean.getPreOrderNotice(), bookingPositionBean.getCancleOrderNotice(), true, null);
                break;
            case R.id.ll_fare:
                // In mode "1" the cart count comes from the players only, so the manual count
                // dialog is not offered.
                if (getIntent().getStringExtra("isState").equals("1")) {
                    return;
                }
                showDialogManger();
                break;
            case R.id.tv_detail:
                // Shows the fee breakdown built from the current groups.
                getDistinguishWindow();
                break;
            case R.id.tv_overbooking: {//确认修改
                // Submission first requires a player in the first group.
                if (siteList.get(0).getDate().size() == 0) {
                    //没选打球人
                    toast("请选择打球人");
                    return;
                }
                // With getNeedName "0" only the first player of the first group must have a name;
                // any other value requires a name for every player in every group.
                if (bookingPositionBean.getNeedName().equals("0")) {
                    //只需第一位打球人姓名
                    if (siteList.get(0).getDate().get(0).getName().equals("")) {
                        toast("请输入打球人姓名");
                        return;
                    }
                } else {
                    for (int j = 0; j < siteList.size(); j++) {
                        for (int i = 0; i < siteList.get(j).getDate().size(); i++) {
                            if (siteList.get(j).getDate().get(i).getName().equals("")) {
                                toast("请输入所有打球人姓名");
                                return;
                            }
                        }
                    }
                }
                // Counters by identity type: "0" adds to potentialNum, "1" to vipNum, "2" to
                // generalNum and "3" to specialNum. maxPerson counts every player.
                BookingIntentBean bookingIntent = new BookingIntentBean();
                bookingIntent.setSiteId(getIntent().getStringExtra("siteId"));
                int vipNum = 0;
                int potentialNum = 0;

                int generalNum = 0;
                int specialNum = 0;
                int maxPerson = 0;
                PlayGolfPeoplesBean playGolfPeoplesBean;
                double carSum = 0;
                // Per group, length counts flagged players and number0 to number3 mark which of
                // the first four positions are flagged. A player can be flagged only when
                // getSiteMemberIncludeCar is not "0": with course includeCar "0" that means
                // identity "1" players, otherwise players not of identity "1". In both cases
                // getManger returns "0" for that player, so a full share for a flagged player is
                // zero.
                for (int h = 0; h < siteList.size(); h++) {//组
                    int length = 0;
                    int number0 = 0;
                    int number1 = 0;
                    int number2 = 0;
                    int number3 = 0;

                    for (int j = 0; j < siteList.get(h).getDate().size(); j++) {
                        if (coursePriceBean.getIncludeCar().equals("0")) {
                            if (!bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {
                                if (siteList.get(h).getDate().get(j).getIdentityType().equals("1")) {

                                    if (j == 0) {
                                        number0 = 1;
                                    } else if (j == 1) {
                                        number1 = 1;
                                    } else if (j == 2) {
                                        number2 = 1;
                                    } else if (j == 3) {
                                        number3 = 1;
                                    }
                                    length = length + 1;
                                }
                            }
                        } else {
                            if (!bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {
                                if (!siteList.get(h).getDate().get(j).getIdentityType().equals("1")) {
                                    if (j == 0) {
                                        number0 = 1;
                                    } else if (j == 1) {
                                        number1 = 1;
                                    } else if (j == 2) {
                                        number2 = 1;
                                    } else if (j == 3) {
                                        number3 = 1;
                                    }

                                    length = length + 1;
                                }
                            }
                        }
                    }
                    // A second pass over the same group builds one request player per record,
                    // carrying the group index as its group number and the chosen formatted date
                    // as its play date.
                    for (int j = 0; j < siteList.get(h).getDate().size(); j++) {
                        maxPerson = maxPerson + 1;

                        if (siteList.get(h).getDate().get(j).getIdentityType().equals("0")) {
                            potentialNum = potentialNum + 1;
                            Float.valueOf(siteList.get(h).getDate().get(j).getGolfMoney());
                        } else if (siteList.get(h).getDate().get(j).getIdentityType().equals("1")) {
                            Float.valueOf(siteList.get(h).getDate().get(j).getGolfMoney());
                            vipNum = vipNum + 1;
                        } else if (siteList.get(h).getDate().get(j).getIdentityType().equals("2")) {
                            Float.valueOf(siteList.get(h).getDate().get(j).getGolfMoney());
                            generalNum = generalNum + 1;
                        } else if (siteList.get(h).getDate().get(j).getIdentityType().equals("3")) {
                            Float.valueOf(siteList.get(h).getDate().get(j).getGolfMoney());
                            specialNum = specialNum + 1;
                        }

                        playGolfPeoplesBean = new PlayGolfPeoplesBean();
                        // A null name is sent as an empty string.
                        if (siteList.get(h).getDate().get(j).getName() == null) {
                            playGolfPeoplesBean.setName("");
                        } else {
                            playGolfPeoplesBean.setName(siteList.get(h).getDate().get(j).getName());
                        }
                        playGolfPeoplesBean.setId(siteList.get(h).getDate().get(j).getId());
                        playGolfPeoplesBean.setIdentityType(siteList.get(h).getDate().get(j).getIdentityType());
                        playGolfPeoplesBean.setGroup(h + "");
                        playGolfPeoplesBean.setPlayDate(coursePriceBean.getFomartGang());
                        playGolfPeoplesBean.setPlayTime(siteList.get(h).getPlayTime());
                        playGolfPeoplesBean.setGolfMoney(siteList.get(h).getDate().get(j).getGolfMoney());
                        // Cart share per player. Switch off gives "0". With a per-person fee, mode
                        // "1" charges the getManger value and other modes keep the stored amount.
                        // With a per-cart fee, mode "1" splits by group size below and other modes
                        // keep the stored amount. Each computed share is written back to the
                        // player record as well, so the totals after this loop use it.
                        if (ciCar.switchBtn.isChecked()) {
                            if (bookingPositionBean.getPersonOrCar().equals("0")) {
                                if (getIntent().getStringExtra("isState").equals("1")) {
                                    playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                } else {
                                    playGolfPeoplesBean.setGolfCarMoney(siteList.get(h).getDate().get(j).getGolfCarMoney());
                                }
                            } else if (getIntent().getStringExtra("isState").equals("1")) {
                                // A lone player pays a whole cart.
                                if (Double.valueOf(siteList.get(h).getDate().size()) == 1) {
                                    playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                    siteList.get(h).getDate().get(j).setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                } else if (Double.valueOf(siteList.get(h).getDate().size()) == 3) {
                                    if (length == 0) {
                                        if (j == 2) {
                                            playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                            siteList.get(h).getDate().get(j).setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                        } else {
                                            playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                            siteList.get(h).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                        }

                                    } else if (length == 1) {
                                        if (number0 != 0) {
                                            if (j == 0) {
                                                playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                                siteList.get(h).getDate().get(j).setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                            }
                                        } else {
                                            playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                            siteList.get(h).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                        }

                                        if (number1 != 0) {
                                            if (j == 1) {
                                                playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                                siteList.get(h).getDate().get(j).setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                            }
                                        } else {
                                            playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                            siteList.get(h).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                        }

                                        if (number2 != 0) {
                                            if (j == 2) {
                                                playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                                siteList.get(h).getDate().get(j).setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                            }
                                        } else {
                                            playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                            siteList.get(h).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                        }
                                    } else if (length == 2) {
                                        playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                        siteList.get(h).getDate().get(j).setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                    } else {
                                        playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                        siteList.get(h).getDate().get(j).setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                    }
                                } else if (siteList.get(h).getDate().size() == 4) {
                                    if (length == 0) {
                                        playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                        siteList.get(h).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                    } else if (length == 1) {

                                        if (number0 != 0) {
                                            if (j == 0) {
                                                playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                                siteList.get(h).getDate().get(j).setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                            }

                                        } else {
                                            if (j == 0) {
                                                playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                                siteList.get(h).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                            }
                                        }


                                        if (number1 != 0) {
                                            if (j == 1) {
                                                playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                                siteList.get(h).getDate().get(j).setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                            }

                                        } else {
                                            if (j == 1) {
                                                playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                                siteList.get(h).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                            }
                                        }


                                        if (number2 != 0) {
                                            if (j == 2) {
                                                playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                                siteList.get(h).getDate().get(j).setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                            }

                                        } else {
                                            if (j == 2) {
                                                if (number3 != 0) {
                                                    playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                                    siteList.get(h).getDate().get(j).setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                                } else {
                                                    playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                                    siteList.get(h).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                                }
                                            }
                                        }

                                        if (number3 != 0) {
                                            if (j == 3) {
                                                playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                                siteList.get(h).getDate().get(j).setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                            }

                                        } else {
                                            if (j == 3) {
                                                playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                                siteList.get(h).getDate().get(j).setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                            }
                                        }

                                    } else if (length == 2) {
                                        if (number0 != 0) {
                                            if (j == 0) {
                                                playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                                siteList.get(h).getDate().get(j).setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                            }
                                        } else {
                                            if (j == 0) {
                                                playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                                siteList.get(h).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                            }

                                        }

                                        if (number1 != 0) {
                                            if (j == 1) {
                                                playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                                siteList.get(h).getDate().get(j).setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                            }
                                        } else {
                                            if (j == 1) {
                                                playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                                siteList.get(h).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                            }

                                        }

                                        if (number2 != 0) {
                                            if (j == 2) {
                                                playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                                siteList.get(h).getDate().get(j).setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                            }
                                        } else {
                                            if (j == 2) {
                                                playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                                siteList.get(h).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                            }

                                        }

                                        if (number3 != 0) {
                                            if (j == 3) {
                                                playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                                siteList.get(h).getDate().get(j).setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                            }
                                        } else {
                                            if (j == 3) {
                                                playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                                siteList.get(h).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                            }
                                        }
                                    } else {
                                        playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                        siteList.get(h).getDate().get(j).setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));

                                    }
                                } else if (siteList.get(h).getDate().size() == 2) {
                                    if (length == 0) {
                                        playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                        siteList.get(h).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                    } else if (length == 1) {


                                        if (number0 != 0) {
                                            if (j == 0) {
                                                playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                                siteList.get(h).getDate().get(j).setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                            }
                                        } else {
                                            if (j == 0) {
                                                if (number1 != 0) {
                                                    playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                                    siteList.get(h).getDate().get(j).setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                                } else {
                                                    playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                                    siteList.get(h).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(h).getDate().get(j))) / 2.0 + "");
                                                }
                                            }
                                        }
                                        if (number1 != 0) {
                                            if (j == 1) {
                                                playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                                siteList.get(h).getDate().get(j).setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));

                                            }
                                        } else {
                                            if (j == 1) {
                                                playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                                siteList.get(h).getDate().get(j).setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                            }
                                        }

                                    } else {
                                        playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                        siteList.get(h).getDate().get(j).setGolfCarMoney(getManger(siteList.get(h).getDate().get(j)));
                                    }
                                }
                            } else {
                                // A per-cart fee outside mode "1" keeps the cart amount already on
                                // the player.
                                playGolfPeoplesBean.setGolfCarMoney(siteList.get(h).getDate().get(j).getGolfCarMoney());
                            }
                        } else {
                            playGolfPeoplesBean.setGolfCarMoney("0");
                        }

                        // payHount is parsed and turned back into text, so "300" is sent as
                        // "300.0"; a non-numeric value throws here.
                        playGolfPeoplesBean.setPayAmount(Double.valueOf(siteList.get(h).getDate().get(j).getPayHount()) + "");
                        playGolfPeoplesBean.setOtherMoney(siteList.get(h).getDate().get(j).getOtherMoney());
                        playGolfPeoplesBean.setEntertainType(siteList.get(h).getDate().get(j).getEntertainType());
                        playGolfPeoplesBean.setOtherMoneyExplain(siteList.get(h).getDate().get(j).getOtherMoneyExplain());
                        playGolfPeoplesBean.setPayMoneyState(siteList.get(h).getDate().get(j).getPayMoneyState());
                        // carSum adds up every cart share sent. In mode "2" it must equal the
                        // total cart fee before the request goes out.
                        carSum = carSum + Double.valueOf(playGolfPeoplesBean.getGolfCarMoney());
                        // Entertainment sum per player, by type: "1" cart plus golf, "2" other
                        // money, "3" other plus cart plus golf, "0" zero. This is the same
                        // grouping the totals subtract.
                        if (siteList.get(h).getDate().get(j).getEntertainType().equals("0")) {
                            playGolfPeoplesBean.setEntertainMoneySum("0");
                        } else if (siteList.get(h).getDate().get(j).getEntertainType().equals("1")) {
                            playGolfPeoplesBean.setEntertainMoneySum(Double.valueOf(siteList.get(h).getDate().get(j).getGolfCarMoney()) + Double.valueOf(playGolfPeoplesBean.getGolfMoney()) + "");
                        } else if (siteList.get(h).getDate().get(j).getEntertainType().equals("2")) {
                            playGolfPeoplesBean.setEntertainMoneySum(Double.valueOf(siteList.get(h).getDate().get(j).getOtherMoney()) + "");
                        } else if (siteList.get(h).getDate().get(j).getEntertainType().equals("3")) {
                            playGolfPeoplesBean.setEntertainMoneySum(Double.valueOf(siteList.get(h).getDate().get(j).getOtherMoney()) + Double.valueOf(playGolfPeoplesBean.getGolfCarMoney()) + Double.valueOf(siteList.get(h).getDate().get(j).getGolfMoney()) + "");
                        }
                        // Player total is golf money plus cart share plus other money, so 700, 100
                        // and 0 give "800.0".
                        playGolfPeoplesBean.setAmountSum((Double.valueOf(siteList.get(h).getDate().get(j).getGolfMoney())
                                + Double.valueOf(playGolfPeoplesBean.getGolfCarMoney()) + (Double.valueOf(siteList.get(h).getDate().get(j).getOtherMoney()))) + "");
                        bookingIntent.getPlayGolfPeoples().add(playGolfPeoplesBean);
                    }
                }
                // The identity "0" count is sent as the site member number and the identity "1"
                // count as the guest number; the play time comes from the first group.
                bookingIntent.setSiteMemberNumber(potentialNum + "");
                bookingIntent.setGuestNumber(vipNum + "");
                bookingIntent.setPlayDate(coursePriceBean.getFomartGang());
                bookingIntent.setPlayTime(siteList.get(0).getPlayTime());


                // Paid so far, sent below as realPayMoney.
                double amounts = 0;
                for (int i = 0; i < hotBeans.getPayList().size(); i++) {
                    for (int j = 0; j < hotBeans.getPayList().get(i).getPayTypeMonies().size(); j++) {
                        amounts = amounts + Double.valueOf(hotBeans.getPayList().get(i).getPayTypeMonies().get(j).getPayAmount());
                    }
                }

                // This reads the cart shares written back above, so the entertainment amounts
                // match what each player was sent.
                double PlayCarAmounts = 0;
                double sums = 0;
                for (int i = 0; i < siteList.size(); i++) {
                    for (int j = 0; j < siteList.get(i).getDate().size(); j++) {
                        sums = sums + Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney());
                        if (siteList.get(i).getDate().get(j).getEntertainType().equals("0")) {

                        } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("1")) {

                            PlayCarAmounts = PlayCarAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getGolfCarMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                        } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("2")) {

                            PlayCarAmounts = PlayCarAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney());
                        } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("3")) {

                            PlayCarAmounts = PlayCarAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getGolfCarMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                        }
                    }
                }

                // With carts on, the count is parsed from the shown text (for example "2.0"), and
                // the fee is site cart price times count. payMoney is golf plus other money, plus
                // the fee, minus entertainment, so 1600, 200 × 2 and 0 give "2000.0". Both fee
                // units compute the same way. In mode "2" submission stops unless count × price
                // exactly equals carSum, for example 2 × 200 against shares 100 + 100 + 200.
                if (ciCar.switchBtn.isChecked()) {
                    double num = Double.valueOf(tvCarnum.getText().toString());
                    if (bookingPositionBean.getPersonOrCar().equals("0")) {
                        bookingIntent.setCarNumber(tvCarnum.getText().toString() + "");
                        bookingIntent.setCarMoney((Double.valueOf(bookingPositionBean.getCarMoney()) * num) + "");
                        bookingIntent.setPayMoney(String.valueOf(sums + Double.valueOf(bookingPositionBean.getCarMoney()) * num - PlayCarAmounts));
                        if (getIntent().getStringExtra("isState").equals("2")) {
                            if (!(num * Double.valueOf(bookingPositionBean.getCarMoney()) == carSum)) {
                                toast("球车费分配错误请重新分配");
                                return;
                            }
                        }
                    } else {
                        bookingIntent.setCarNumber(tvCarnum.getText().toString() + "");
                        bookingIntent.setCarMoney(Double.valueOf(bookingPositionBean.getCarMoney()) * num + "");
                        bookingIntent.setPayMoney(String.valueOf(sums + Double.valueOf(bookingPositionBean.getCarMoney()) * num - PlayCarAmounts));
                        if (getIntent().getStringExtra("isState").equals("2")) {
                            if (!(num * Double.valueOf(bookingPositionBean.getCarMoney()) == carSum)) {
                                toast("球车费分配错误请重新分配");
                                return;
                            }
                        }
                    }
                } else {
                    // Without carts the request carries zero count and fee, and payMoney is golf
                    // plus other money minus entertainment.
                    bookingIntent.setCarNumber("0");
                    bookingIntent.setCarMoney("0");
                    bookingIntent.setPayMoney(String.valueOf(sums - PlayCarAmounts));
                }

                bookingIntent.setRemark(ciRemark.edClear.getText().toString());
                bookingIntent.setRealPayMoney(amounts + "");


                bookingIntent.setSiteOrderId(getIntent().getStringExtra("siteOrderId"));
                bookingIntent.setOrderId(hotBeans.getOrderId());
                bookingIntent.setYoungNumber(generalNum + "");
                bookingIntent.setSpecialNumber(specialNum + "");
                // Customer number is every player across all groups.
                bookingIntent.setCustomerNumber(maxPerson + "");

                // The source id comes from the first group, where the recompute paths copy
                // managerSourceBean's id.
                bookingIntent.setChannelFromId(siteList.get(0).getId());
                // The deleted-id list is joined by stripping its toString brackets and spaces: [a,
                // b] becomes "a,b", and an empty list becomes "".
                bookingIntent.setDelIds(stringList.toString().replace("[", "").replace("]", "").replace(" ", ""));
                presenter.updateSiteOrder(bookingIntent);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Cart price for one player. The result is "0" unless the include-car flags make the player
     * chargeable. When course includeCar and the site member flag are both "0", every player is
     * chargeable; when only includeCar is "0", non-identity-"1" players are; when only the member
     * flag is "0", identity-"1" players are. A chargeable player gets the site cart price, unless
     * the order's cart count is above zero and the player already carries a non-"0" cart amount,
     * which is then kept.
     */
    public String getManger(IntentPersonnelBean.DateBean date) {
        String num = "0";
        if (coursePriceBean.getIncludeCar().equals("0")) {
            if (bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {
                if (Double.valueOf(hotBeans.getCarNumber()) > 0) {
                    if (date.getGolfCarMoney().equals("0")) {
                        num = bookingPositionBean.getCarMoney();
                    } else {
                        num = date.getGolfCarMoney();
                    }
                } else {
                    num = bookingPositionBean.getCarMoney();
                }
            } else if (!date.getIdentityType().equals("1")) {
                if (Double.valueOf(hotBeans.getCarNumber()) > 0) {
                    if (date.getGolfCarMoney().equals("0")) {
                        num = bookingPositionBean.getCarMoney();
                    } else {
                        num = date.getGolfCarMoney();
                    }
                } else {
                    num = bookingPositionBean.getCarMoney();
                }
            }
        } else {
            if (bookingPositionBean.getSiteMemberIncludeCar().equals("0") && date.getIdentityType().equals("1")) {
                if (Double.valueOf(hotBeans.getCarNumber()) > 0) {
                    if (date.getGolfCarMoney().equals("0")) {
                        num = bookingPositionBean.getCarMoney();
                    } else {
                        num = date.getGolfCarMoney();
                    }
                } else {
                    num = bookingPositionBean.getCarMoney();
                }
            }
        }
        return num;
    }

    /**
     * True when dividing value by 2 leaves a remainder of exactly 1: 3.0 gives true, while 4.0 and
     * 2.5 give false.
     */
    public boolean isOdd(Double value) {
        return value % 2.0 == 1;
    }

    /**
     * Recomputes the cart block and the total label from siteList. With the switch on, it counts
     * chargeable players with the getManger rule, picks the cart count and writes count, unit, fee
     * and total. With it off, it hides the fare block, zeroes each player's cart money and writes
     * a total without any cart fee. Both paths copy managerSourceBean onto each group when set and
     * end by refreshing the adapter.
     */
    public void getJiaGe(String type) {
        if (ciCar.switchBtn.isChecked()) {
            ciCar.switchBtn.setChecked(true);
            llFare.setVisibility(View.VISIBLE);

            // 人数，奇数组补足为偶数
            double potentialNum = 0;
            // 实际需要球车的人数
            double personNum = 0;
            for (int j = 0; j < siteList.size(); j++) {//组
                Math.ceil(siteList.get(j).getDate().size() / 2.0);
                for (int i = 0; i < siteList.get(j).getDate().size(); i++) {
                    if (coursePriceBean.getIncludeCar().equals("0")) {
                        if (bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {
                            personNum = personNum + 1;
                            potentialNum = potentialNum + 1;
                        } else {
                            if (siteList.get(j).getDate().get(i).getIdentityType().equals("1")) {

                            } else {
                                personNum = personNum + 1;
                                potentialNum = potentialNum + 1;
                            }
                        }
                    } else {
                        if (bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {
                            if (siteList.get(j).getDate().get(i).getIdentityType().equals("1")) {
                                personNum = personNum + 1;
                                potentialNum = potentialNum + 1;
                            }
                        }
                    }
                    // At each group's last player, the running count across all groups is raised
                    // to even if odd. Groups of 3 and then 1 chargeable players go 3 to 4, then 5
                    // to 6, which gives 3 carts; a group with no players takes no part in this
                    // step.
                    if (i == siteList.get(j).getDate().size() - 1) {
                        if (isOdd(potentialNum)) {
                            potentialNum = potentialNum + 1;
                        }
                    }
                }
                if (managerSourceBean != null) {
                    siteList.get(j).setId(managerSourceBean.getId());
                    siteList.get(j).setAccountName(managerSourceBean.getAccountName());
                    siteList.get(j).setCheap(managerSourceBean.getCheap());
                }
            }
            double num = 0;
            // type "3" takes both the cart count and the person count from the text in tvCarnum;
            // any other value derives the carts from the even-rounded count.
            if (type.equals("3")) {
                // 按已填写的球车数量计算
                num = Double.valueOf(tvCarnum.getText().toString());
                personNum = Double.valueOf(tvCarnum.getText().toString());
            } else {

                // An even-rounded count of 6 gives 3 carts; a count of 0 gives 0.
                num = Math.ceil(potentialNum / 2.0);
            }


            double playAmounts = 0;
            double PlayCarAmounts = 0;
            double payAmounts = 0;
            // Same order sums as in onPriceCalendar, read from the current player records.
            for (int i = 0; i < siteList.size(); i++) {
                for (int j = 0; j < siteList.get(i).getDate().size(); j++) {
                    playAmounts = playAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                    if (siteList.get(i).getDate().get(j).getEntertainType().equals("0")) {

                    } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("1")) {
                        PlayCarAmounts = PlayCarAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getGolfCarMoney());
                    } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("2")) {
                        PlayCarAmounts = PlayCarAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney());
                    } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("3")) {
                        PlayCarAmounts = PlayCarAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getGolfCarMoney());
                    }
                    payAmounts = payAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney());

                }
            }
            double amounts = 0;
            for (int i = 0; i < hotBeans.getPayList().size(); i++) {
                for (int j = 0; j < hotBeans.getPayList().get(i).getPayTypeMonies().size(); j++) {
                    amounts = amounts + Double.valueOf(hotBeans.getPayList().get(i).getPayTypeMonies().get(j).getPayAmount());
                }
            }
            // A per-person fee ("0") charges the site cart price times the chargeable players;
            // otherwise the price is charged per cart. Example for mode "1" per cart: golf 1500,
            // price 200, 3 carts, other 0 and entertainment 0 give 2100.0.
            if (bookingPositionBean.getPersonOrCar().equals("0")) {
                if (getIntent().getStringExtra("isState").equals("1")) {
                    tvActuallyPaid.setText("订单额：¥" + (playAmounts + Double.valueOf(bookingPositionBean.getCarMoney()) * personNum + payAmounts - PlayCarAmounts));
                } else if (getIntent().getStringExtra("isState").equals("2")) {
                    tvActuallyPaid.setText("剩余应付：¥" + (playAmounts + Double.valueOf(bookingPositionBean.getCarMoney()) * personNum + payAmounts - PlayCarAmounts - amounts));
                }
                tvCarnum.setText(personNum + "");
                tvCompany.setText("人");
                tvCarmoney.setText("¥" + (personNum * Double.valueOf(bookingPositionBean.getCarMoney())) + "");
            } else {
                tvCompany.setText("辆");
                tvCarnum.setText(num + "");
                tvCarmoney.setText("¥" + Double.valueOf(bookingPositionBean.getCarMoney()) * num + "");
                if (getIntent().getStringExtra("isState").equals("1")) {
                    tvActuallyPaid.setText("订单额：¥" + (playAmounts + num * (Double.valueOf(bookingPositionBean.getCarMoney())) + payAmounts - PlayCarAmounts));
                } else if (getIntent().getStringExtra("isState").equals("2")) {
                    tvActuallyPaid.setText("剩余应付：¥" + (playAmounts + num * (Double.valueOf(bookingPositionBean.getCarMoney())) + payAmounts - PlayCarAmounts - amounts));
                }

            }
        } else {
            ciCar.switchBtn.setChecked(false);
            llFare.setVisibility(View.GONE);
            double playAmounts = 0;
            double PlayCarAmounts = 0;
            double payAmounts = 0;
            for (int i = 0; i < siteList.size(); i++) {
                for (int j = 0; j < siteList.get(i).getDate().size(); j++) {
                    // Cart money is cleared before summing, so entertainment types "1" and "3"
                    // subtract only golf and other money.
                    siteList.get(i).getDate().get(j).setGolfCarMoney("0");
                    playAmounts = playAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                    if (siteList.get(i).getDate().get(j).getEntertainType().equals("0")) {

                    } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("1")) {
                        PlayCarAmounts = PlayCarAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getGolfCarMoney());
                    } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("2")) {
                        PlayCarAmounts = PlayCarAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney());
                    } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("3")) {
                        PlayCarAmounts = PlayCarAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getGolfCarMoney());
                    }
                    payAmounts = payAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney());

                }
                if (managerSourceBean != null) {
                    siteList.get(i).setId(managerSourceBean.getId());
                    siteList.get(i).setAccountName(managerSourceBean.getAccountName());
                    siteList.get(i).setCheap(managerSourceBean.getCheap());
                }
            }
            double amounts = 0;
            for (int i = 0; i < hotBeans.getPayList().size(); i++) {
                for (int j = 0; j < hotBeans.getPayList().get(i).getPayTypeMonies().size(); j++) {
                    amounts = amounts + Double.valueOf(hotBeans.getPayList().get(i).getPayTypeMonies().get(j).getPayAmount());
                }
            }
            if (getIntent().getStringExtra("isState").equals("1")) {
                tvActuallyPaid.setText("订单额：¥" + (playAmounts + payAmounts - PlayCarAmounts));
            } else if (getIntent().getStringExtra("isState").equals("2")) {
                tvActuallyPaid.setText("剩余应付：¥" + (playAmounts + payAmounts - PlayCarAmounts - amounts));
            }

        }
        intentPersonnelAdapter.notifyDataSetChanged();
    }

    //费用明细
    public void getDistinguishWindow() {
        // Fee breakdown shown as a bottom sheet at full screen width. Outside touches do not close
        // it; only the tv_discern button does.
        final Dialog dialog;
        dialog = new Dialog(this,
                R.style.BottomDialog);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_distinguish_detailed, null, false);
        dialog.setContentView(view);

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams params;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            params = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        params.setMargins(0, 0, 0, 0); //left top right bottom
        // The sheet's width is set to the display width in pixels.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        params.bottomMargin = DensityUtil.dp2px(0);
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();
        TextView tvTotalPeople = view.findViewById(R.id.tvTotalPeople);//总人数
        TextView evRemarks = view.findViewById(R.id.evRemarks);//球车费
        TextView evTotal = view.findViewById(R.id.evTotal);//共计
        TextView tvBookingPeople = view.findViewById(R.id.tvBookingPeople);//普通人数
        TextView evPlayABall = view.findViewById(R.id.evPlayABall);//普通球费
        TextView tvVipPeople = view.findViewById(R.id.tvVipPeople);//vip人数
        TextView evBallCar = view.findViewById(R.id.evBallCar);//vip球费
        TextView tvTeenagersPeople = view.findViewById(R.id.tvTeenagersPeople);//青少年人数
        TextView evTeenagersBall = view.findViewById(R.id.evTeenagersBall);//青少年费
        TextView tvSpecialPeople = view.findViewById(R.id.tvSpecialPeople);//特殊人员人数
        TextView evSpecialBall = view.findViewById(R.id.evSpecialBall);//特殊人员球费
        int potentialNum = 0;
        double potentialPlayABall = 0;
        int vipNum = 0;
        double vipPlayABall = 0;
        int youngNum = 0;
        double youngPlayABall = 0;
        int specialNum = 0;
        double specialPlayABall = 0;

        int maxPerson = 0;
        float playerSum = 0;
        // Counts players and sums golf money per identity type. playerSum is a float total of the
        // four known types; players of any other type count toward maxPerson only.
        for (int j = 0; j < siteList.size(); j++) {//组
            for (int i = 0; i < siteList.get(j).getDate().size(); i++) {
                maxPerson = maxPerson + 1;
                if (siteList.get(j).getDate().get(i).getIdentityType().equals("0")) {
                    potentialNum = potentialNum + 1;
                    playerSum = playerSum + Float.valueOf(siteList.get(j).getDate().get(i).getGolfMoney());
                    potentialPlayABall = potentialPlayABall + Float.valueOf(siteList.get(j).getDate().get(i).getGolfMoney());
                } else if (siteList.get(j).getDate().get(i).getIdentityType().equals("1")) {
                    vipNum = vipNum + 1;
                    playerSum = playerSum + Float.valueOf(siteList.get(j).getDate().get(i).getGolfMoney());
                    vipPlayABall = vipPlayABall + Float.valueOf(siteList.get(j).getDate().get(i).getGolfMoney());
                } else if (siteList.get(j).getDate().get(i).getIdentityType().equals("2")) {
                    playerSum = playerSum + Float.valueOf(siteList.get(j).getDate().get(i).getGolfMoney());
                    youngNum = youngNum + 1;
                    youngPlayABall = youngPlayABall + Float.valueOf(siteList.get(j).getDate().get(i).getGolfMoney());
                } else if (siteList.get(j).getDate().get(i).getIdentityType().equals("3")) {
                    playerSum = playerSum + Float.valueOf(siteList.get(j).getDate().get(i).getGolfMoney());
                    specialNum = specialNum + 1;
                    specialPlayABall = specialPlayABall + Float.valueOf(siteList.get(j).getDate().get(i).getGolfMoney());
                }
            }
        }
        tvBookingPeople.setText(String.valueOf(potentialNum));
        evPlayABall.setText(String.valueOf(potentialPlayABall));
        tvVipPeople.setText(String.valueOf(vipNum));
        evBallCar.setText(String.valueOf(vipPlayABall));
        tvTeenagersPeople.setText(String.valueOf(youngNum));
        evTeenagersBall.setText(String.valueOf(youngPlayABall));
        tvSpecialPeople.setText(String.valueOf(specialNum));
        evSpecialBall.setText(String.valueOf(specialPlayABall));

        // With carts on, chargeable players follow the getManger rule, and the same pass copies
        // managerSourceBean onto each group when set.
        if (ciCar.switchBtn.isChecked()) {
            double carCount = 0;
            double personNum = 0;
            for (int i = 0; i < siteList.size(); i++) {
                for (int j = 0; j < siteList.get(i).getDate().size(); j++) {

                    if (coursePriceBean.getIncludeCar().equals("0")) {
                        if (bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {
                            personNum = personNum + 1;
                            carCount = carCount + 1;
                        } else {
                            if (siteList.get(i).getDate().get(j).getIdentityType().equals("1")) {

                            } else {
                                personNum = personNum + 1;
                                carCount = carCount + 1;
                            }
                        }
                    } else {
                        if (bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {
                            if (siteList.get(i).getDate().get(j).getIdentityType().equals("1")) {
                                personNum = personNum + 1;
                                carCount = carCount + 1;
                            }
                        }
                    }
                    if (j == siteList.get(i).getDate().size() - 1) {
                        if (isOdd(carCount)) {
                            carCount = carCount + 1;
                        }
                    }
                }
                if (managerSourceBean != null) {
                    siteList.get(i).setId(managerSourceBean.getId());
                    siteList.get(i).setAccountName(managerSourceBean.getAccountName());
                    siteList.get(i).setCheap(managerSourceBean.getCheap());
                }
            }
            // Carts are half the chargeable person count rounded up, so 3 gives 2. They come from
            // personNum, not from the even-rounded carCount.
            double num = Math.ceil(personNum / 2.0);

            // The fee is charged per person ("0") or per cart, and the total adds it to playerSum.
            // With price 200, 2 carts and golf 1400, the total shows 1800.0.
            if (bookingPositionBean.getPersonOrCar().equals("0")) {
                evRemarks.setText(Double.valueOf(bookingPositionBean.getCarMoney()) * personNum + "");
                evTotal.setText(playerSum + personNum * Double.valueOf(bookingPositionBean.getCarMoney()) + "");
            } else {
                evRemarks.setText(Double.valueOf(bookingPositionBean.getCarMoney()) * num + "");
                evTotal.setText(playerSum + num * Double.valueOf(bookingPositionBean.getCarMoney()) + "");
            }
        } else {
            // With carts off the fee shows "0.00".
            evRemarks.setText("0.00");
        }
        tvTotalPeople.setText(String.valueOf(maxPerson));
        // Closing is only through this button, since outside touches were disabled.
        view.findViewById(R.id.tv_discern).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //输入球车数量
    public void showDialogManger() {
        // Dialog for typing the cart count. Confirming a numeric value turns carts on, writes
        // count, unit, fee and total directly instead of calling getJiaGe, and then closes the
        // dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_booking_player, null);
        Dialog dialog = new Dialog(this, R.style.DialogStyle1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        EditText editText = dialog.findViewById(R.id.ed_dialog);
        TextView yes = dialog.findViewById(R.id.tv_sure);
        final Dialog finalDialog = dialog;

        ImageView tv_cancle = dialog.findViewById(R.id.img_close);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);

        tvTitle.setText("球车数量");
        editText.setHint("请输入球车数量");
        // Same insertion filter as the remark field: any matching character drops the whole
        // insertion and shows a toast.
        InputFilter emojiFilter = new InputFilter() {

            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                       int dend) {
                Matcher emojiMatcher = emoji.matcher(source);

                if (emojiMatcher.find()) {

                    Toast.makeText(ManagerUpdateActivity.this, "不支持输入表情", Toast.LENGTH_LONG).show();
                    return "";
                }
                return null;
            }
        };

        // Numeric keyboard with a decimal point; the length filter caps input at four characters.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(4)});

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input and unparsable input each show a toast and leave the dialog open.
                if (editText.getText().toString().equals("")) {
                    Toast.makeText(ManagerUpdateActivity.this, "请输入打球人金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    Double.valueOf(editText.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(ManagerUpdateActivity.this, "请输入球车数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A whole number is used as it is: "3" gives 3.0 for either fee unit.
                if (Math.floor(Double.valueOf(editText.getText().toString())) == Double.valueOf(editText.getText().toString())) {
                    ciCar.switchBtn.setChecked(true);
                    llFare.setVisibility(View.VISIBLE);

                    // This pass copies managerSourceBean onto each group when set, as the other
                    // recompute paths do.
                    double carCount = 0;
                    for (int j = 0; j < siteList.size(); j++) {//组
                        for (int i = 0; i < siteList.get(j).getDate().size(); i++) {
                            if (coursePriceBean.getIncludeCar().equals("0")) {
                                if (bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {
                                    carCount = carCount + 1;
                                } else {
                                    if (siteList.get(j).getDate().get(i).getIdentityType().equals("2")) {
                                    } else {
                                        carCount = carCount + 1;
                                    }
                                }
                            } else {
                                if (bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {
                                    if (siteList.get(j).getDate().get(i).getIdentityType().equals("2")) {
                                        carCount = carCount + 1;
                                    }
                                }
                            }
                        }
                        if (managerSourceBean != null) {
                            siteList.get(j).setId(managerSourceBean.getId());
                            siteList.get(j).setAccountName(managerSourceBean.getAccountName());
                            siteList.get(j).setCheap(managerSourceBean.getCheap());
                        }
                    }

                    double num = 0;
                    if (bookingPositionBean.getPersonOrCar().equals("0")) {
                        num = Math.floor(Double.valueOf(editText.getText().toString()));//球车数量
                    } else {
                        num = Math.floor(Double.valueOf(editText.getText().toString()));//球车数量
                    }
                    // Same order sums as getJiaGe, read from the current player records.
                    double playAmounts = 0;
                    double PlayCarAmounts = 0;
                    double payAmounts = 0;
                    for (int i = 0; i < siteList.size(); i++) {
                        for (int j = 0; j < siteList.get(i).getDate().size(); j++) {
                            playAmounts = playAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                            if (siteList.get(i).getDate().get(j).getEntertainType().equals("0")) {

                            } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("1")) {
                                PlayCarAmounts = PlayCarAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getGolfCarMoney());
                            } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("2")) {
                                PlayCarAmounts = PlayCarAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney());
                            } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("3")) {
                                PlayCarAmounts = PlayCarAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getGolfCarMoney());
                            }
                            payAmounts = payAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney());
                        }
                    }
                    double amounts = 0;
                    for (int i = 0; i < hotBeans.getPayList().size(); i++) {
                        for (int j = 0; j < hotBeans.getPayList().get(i).getPayTypeMonies().size(); j++) {
                            amounts = amounts + Double.valueOf(hotBeans.getPayList().get(i).getPayTypeMonies().get(j).getPayAmount());
                        }
                    }
                    // The typed count multiplies the site cart price. Example for mode "2": golf
                    // 1000, count 2, price 200, other 0, entertainment 0, paid 500 give 900.0.
                    if (bookingPositionBean.getPersonOrCar().equals("0")) {
                        if (getIntent().getStringExtra("isState").equals("1")) {
                            tvActuallyPaid.setText("订单额：¥" + (playAmounts + Double.valueOf(bookingPositionBean.getCarMoney()) * num + payAmounts - PlayCarAmounts));
                        } else if (getIntent().getStringExtra("isState").equals("2")) {
                            tvActuallyPaid.setText("剩余应付：¥" + (playAmounts + Double.valueOf(bookingPositionBean.getCarMoney()) * num + payAmounts - PlayCarAmounts - amounts));
                        }
                        tvCarnum.setText(num + "");
                        tvCompany.setText("人");
                        tvCarmoney.setText("¥" + (num * Double.valueOf(bookingPositionBean.getCarMoney())) + "");
                    } else {
                        tvCompany.setText("辆");
                        tvCarnum.setText(num + "");
                        tvCarmoney.setText("¥" + Double.valueOf(bookingPositionBean.getCarMoney()) * num + "");
                        if (getIntent().getStringExtra("isState").equals("1")) {
                            tvActuallyPaid.setText("订单额：¥" + (playAmounts + num * (Double.valueOf(bookingPositionBean.getCarMoney())) + payAmounts - PlayCarAmounts));
                        } else if (getIntent().getStringExtra("isState").equals("2")) {
                            tvActuallyPaid.setText("剩余应付：¥" + (playAmounts + num * (Double.valueOf(bookingPositionBean.getCarMoney())) + payAmounts - PlayCarAmounts - amounts));
                        }

                    }
                } else {
                    ciCar.switchBtn.setChecked(true);
                    llFare.setVisibility(View.VISIBLE);

                    double carCount = 0;
                    for (int j = 0; j < siteList.size(); j++) {//组
                        for (int i = 0; i < siteList.get(j).getDate().size(); i++) {
                            if (coursePriceBean.getIncludeCar().equals("0")) {
                                if (bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {
                                    carCount = carCount + 1;
                                } else {
                                    if (siteList.get(j).getDate().get(i).getIdentityType().equals("2")) {
                                    } else {
                                        carCount = carCount + 1;
                                    }
                                }
                            } else {
                                if (bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {
                                    if (siteList.get(j).getDate().get(i).getIdentityType().equals("2")) {
                                        carCount = carCount + 1;
                                    }
                                }
                            }
                        }
                        if (managerSourceBean != null) {
                            siteList.get(j).setId(managerSourceBean.getId());
                            siteList.get(j).setAccountName(managerSourceBean.getAccountName());
                            siteList.get(j).setCheap(managerSourceBean.getCheap());
                        }
                    }

                    // A fraction is rounded down, then one person is added for a per-person fee or
                    // half a cart otherwise. "2.3" gives 3.0 people or 2.5 carts, and with price
                    // 200 the fee shows 600.0 or 500.0.
                    double num = 0;
                    // 非整数：按人数加一，按车数加半辆
                    if (bookingPositionBean.getPersonOrCar().equals("0")) {
                        num = Math.floor(Double.valueOf(editText.getText().toString())) + 1;
                    } else {
                        num = Math.floor(Double.valueOf(editText.getText().toString())) + 0.5;
                    }
                    double playAmounts = 0;
                    double PlayCarAmounts = 0;
                    double payAmounts = 0;
                    for (int i = 0; i < siteList.size(); i++) {
                        for (int j = 0; j < siteList.get(i).getDate().size(); j++) {
                            playAmounts = playAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                            if (siteList.get(i).getDate().get(j).getEntertainType().equals("0")) {

                            } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("1")) {
                                PlayCarAmounts = PlayCarAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getGolfCarMoney());
                            } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("2")) {
                                PlayCarAmounts = PlayCarAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney());
                            } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("3")) {
                                PlayCarAmounts = PlayCarAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getGolfCarMoney());
                            }
                            payAmounts = payAmounts + Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney());
                        }
                    }
                    double amounts = 0;
                    for (int i = 0; i < hotBeans.getPayList().size(); i++) {
                        for (int j = 0; j < hotBeans.getPayList().get(i).getPayTypeMonies().size(); j++) {
                            amounts = amounts + Double.valueOf(hotBeans.getPayList().get(i).getPayTypeMonies().get(j).getPayAmount());
                        }
                    }
                    if (bookingPositionBean.getPersonOrCar().equals("0")) {
                        if (getIntent().getStringExtra("isState").equals("1")) {
                            tvActuallyPaid.setText("订单额：¥" + (playAmounts + Double.valueOf(bookingPositionBean.getCarMoney()) * num + payAmounts - PlayCarAmounts));
                        } else if (getIntent().getStringExtra("isState").equals("2")) {
                            tvActuallyPaid.setText("剩余应付：¥" + (playAmounts + Double.valueOf(bookingPositionBean.getCarMoney()) * num + payAmounts - PlayCarAmounts - amounts));
                        }
                        tvCarnum.setText(num + "");
                        tvCompany.setText("人");
                        tvCarmoney.setText("¥" + (num * Double.valueOf(bookingPositionBean.getCarMoney())) + "");
                    } else {
                        tvCompany.setText("辆");
                        tvCarnum.setText(num + "");
                        tvCarmoney.setText("¥" + Double.valueOf(bookingPositionBean.getCarMoney()) * num + "");
                        if (getIntent().getStringExtra("isState").equals("1")) {
                            tvActuallyPaid.setText("订单额：¥" + (playAmounts + num * (Double.valueOf(bookingPositionBean.getCarMoney())) + payAmounts - PlayCarAmounts));
                        } else if (getIntent().getStringExtra("isState").equals("2")) {
                            tvActuallyPaid.setText("剩余应付：¥" + (playAmounts + num * (Double.valueOf(bookingPositionBean.getCarMoney())) + payAmounts - PlayCarAmounts - amounts));
                        }
                    }
                }
                // The dialog closes only after a numeric entry has been applied.
                finalDialog.dismiss();// 关闭dialog
            }
        });
        final Dialog finalDialog1 = dialog;
        // The close icon dismisses without changing the count or totals.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalDialog1.dismiss();

            }
        });
        // The back key closes the dialog; returning false leaves the event to the normal handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    finalDialog.dismiss();
                }
                return false;
            }
        });
        dialog.show();
    }
}
