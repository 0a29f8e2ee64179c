/*
 * Runs a manager's order-entry screen for one site. It asks the presenter for site details, keeps
 * the order as a list of player groups shared with ManagerPersonnelAdapter, and fills those groups
 * from the results of the date, player and source screens. Most changes to the groups are followed
 * by getJiaGe, which recomputes the car count, car fee and order total shown on the page from that
 * same state. Submitting turns the groups into a BookingIntentBean with one PlayGolfPeoplesBean
 * per player and hands it to the presenter, whose createSiteOrder callback opens the completion
 * screen. Most paths read bookingPositionBean and coursePriceBean without a null check, so they
 * rely on the site callback having arrived and a play date having been chosen first.
 */
package com.obnotor.golf.booking.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.obnotor.golf.booking.bean.BookingPositionBean;
import com.obnotor.golf.booking.bean.IntentPersonnelBean;
import com.obnotor.golf.booking.bean.ManagerSourceBean;
import com.obnotor.golf.booking.bean.PlayGolfPeoplesBean;
import com.obnotor.golf.booking.presenter.impl.BookingPositionImpl;
import com.obnotor.golf.booking.presenter.view.BookingPositionView;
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
 * 经理开单
 */

public class ManagerPositionActivity extends ObnoTorActivity<BookingPositionView, BookingPositionImpl> implements BookingPositionView {

    /**
     * Request codes passed to startActivityForResult. onActivityResult matches each one and acts
     * on its result only when the result is RESULT_OK and the Intent is non-null.
     */
    private static final int REQ_CODE_DATEPICK = 0X1001;
    private static final int REQ_CODE_DATEPICK_BOOKING = 0X1003;
    private static final int REQ_CODE_DATEPICK_BOOKING_ACTIVITY = 0X1006;
    private static final int REQ_CODE_DATEPICK_MANAGER_SOURCE = 0X1008;
    /**
     * Site data that the presenter delivers to getHotWords; it is null until then. It supplies the
     * site id, the car price, and the NeedName, PersonOrCar and SiteMemberIncludeCar flags that
     * the validation and fee rules read.
     */
    BookingPositionBean bookingPositionBean;
    /**
     * tvName, tvSynopsis and tvNotice are header texts, filled once from the site data in
     * getHotWords.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_synopsis)
    TextView tvSynopsis;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    /**
     * Shows the player groups. Its layout manager disables vertical scrolling, and its adapter is
     * attached only after the site data arrives.
     */
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    /**
     * Order total text. getJiaGe writes it, and so do two onActivityResult branches, but each of
     * those branches calls getJiaGe right afterwards, so getJiaGe's value is the one shown.
     */
    @BindView(R.id.tv_actually_paid)
    TextView tvActuallyPaid;
    /**
     * tvCarnum, tvCompany and tvCarmoney show the car count, its unit and the car fee inside
     * llFare. Only getJiaGe's car branch writes them.
     */
    @BindView(R.id.tv_carnum)
    TextView tvCarnum;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_carmoney)
    TextView tvCarmoney;
    /**
     * Switch row that decides whether car fees are charged. getJiaGe, the order builder and the
     * fee dialog all read its checked state.
     */
    @BindView(R.id.ci_car)
    CommonItem ciCar;
    /**
     * Remark field. Its edClear text becomes the order remark, and onCreate installs the emoji
     * filter on it.
     */
    @BindView(R.id.ci_remark)
    CommonEditTextItem ciRemark;
    /**
     * Title-bar region held under the name imgBack; a click on it finishes the screen.
     */
    @BindView(R.id.rl_title)
    RelativeLayout imgBack;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    /**
     * Row holding the car count and car fee. getJiaGe shows it when the switch is on and sets it
     * to GONE when the switch is off.
     */
    @BindView(R.id.ll_fare)
    LinearLayout llFare;
    /**
     * Given the status-bar height as top padding in onCreate, so the title clears the translucent
     * status bar.
     */
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    /**
     * Player groups of the order. Each group's getDate() list holds its players, and the list
     * starts with one empty group. Many paths call siteList.get(0) without a size check, so they
     * rely on at least one group being present.
     */
    List<IntentPersonnelBean> siteList = new ArrayList<>();
    /**
     * Built over the same siteList instance, so edits made here appear in the rows after
     * notifyDataSetChanged.
     */
    ManagerPersonnelAdapter intentPersonnelAdapter;
    /**
     * Source chosen in ManagerSourceActivity; null until one is picked. Once it is set, its id,
     * account name and cheap value are copied onto the groups, and cheap is subtracted from the
     * course price for players with identity "0".
     */
    ManagerSourceBean managerSourceBean;
    /**
     * 价格
     */
    private CoursePriceBean coursePriceBean;

    /**
     * Applies the window settings before super.onCreate, because Android requires
     * requestWindowFeature before any content is set. The bound views are used only after
     * super.onCreate returns.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        initGoBack();
        // Looks up the platform dimension "status_bar_height" by name, because the
        // translucent-status flag lets content draw under the status bar.
        int statusBarHeight1 = getResources().getDimensionPixelSize(getResources()
                .getIdentifier("status_bar_height", "dimen", "android"));
        rlCommonTitle.setPadding(0, statusBarHeight1, 0, 0);
        // Starts the site request. The answer comes back through getHotWords, which is also where
        // the adapter gets attached.
        presenter.getHotWords(getIntent().getStringExtra("siteId"));
        // Seeds one empty group so that the siteList.get(0) checks in the click handlers have
        // something to read.
        siteList.add(new IntentPersonnelBean("0"));
        // Stops the list from scrolling on its own, so the rows move with the page scroll.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //禁止滑动
                return false;
            }
        };
        rvPersonnel.setLayoutManager(layoutManager);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Created here but attached to rvPersonnel only in getHotWords, once site data exists for
        // it.
        intentPersonnelAdapter = new ManagerPersonnelAdapter(this, R.layout.item_manager_personnel, siteList, "2", "3");
        // The switch starts checked with the fare row visible, so car fees are included by
        // default.
        ciCar.switchBtn.setChecked(true);
        llFare.setVisibility(View.VISIBLE);
        // Guards for the switch. Without a play date, or with no players in the first group, the
        // switch is forced back off and a toast is shown. Otherwise getJiaGe reads the new checked
        // state and redraws the totals.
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
                getJiaGe();
            }
        });
        intentPersonnelAdapter.setDeleteView(new ManagerPersonnelAdapter.OnDeleteView() {
            @Override
            public void myDeleteView(String position) {

            }
        });
        // Adapter callback after a row edit. It first drops every group with no players, walking
        // backwards so a removal cannot shift a group that has not yet been checked. For example,
        // groups of sizes [2, 0, 3] become [2, 3].
        intentPersonnelAdapter.setTextView(new ManagerPersonnelAdapter.OnTextView() {
            @Override
            public void myTextView(ViewHolder holder, String position) {
                for (int i = siteList.size() - 1; i >= 0; i--) {
                    if (siteList.get(i).getDate().size() == 0) {
                        siteList.remove(i);
                    }
                }
                // If every group was dropped, this adds a fresh group carrying the chosen date and
                // price, so siteList.get(0) stays valid for the other handlers.
                if (siteList.isEmpty()) {
                    IntentPersonnelBean first = new IntentPersonnelBean("0");
                    if (coursePriceBean != null) {
                        first.setPlayDate(coursePriceBean.getFomartGang());
                        first.setCoursePriceBean(coursePriceBean);
                    }
                    siteList.add(first);
                }
                // Totals are recomputed before the list refresh, so any fields getJiaGe copies
                // onto the groups show in the redrawn rows.
                getJiaGe();
                intentPersonnelAdapter.notifyDataSetChanged();
            }
        });
        // Opens the source picker with the site id and the first group's play date. Its result
        // arrives under REQ_CODE_DATEPICK_MANAGER_SOURCE.
        intentPersonnelAdapter.setClickView(new ManagerPersonnelAdapter.OnClickView() {
            @Override
            public void myClickView() {
                startActivityForResult(new Intent(ManagerPositionActivity.this, ManagerSourceActivity.class)
                        .putExtra("siteId", bookingPositionBean.getSiteId())
                        .putExtra("playDate", siteList.get(0).getPlayDate()), REQ_CODE_DATEPICK_MANAGER_SOURCE);
            }
        });
        // Rejects any typed or pasted chunk that contains a character from the pattern's ranges.
        // Returning "" drops the whole inserted chunk, while returning null keeps the input
        // unchanged.
        InputFilter emoji = new InputFilter() {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    Toast.makeText(ManagerPositionActivity.this, "不支持输入表情", Toast.LENGTH_LONG).show();
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces the EditText's whole filter array, so the emoji filter is the only
        // filter left on the remark field.
        ciRemark.edClear.setFilters(new InputFilter[]{emoji});
    }

    /**
     * Presenter callback with the site data. It stores the data, fills the header texts, and only
     * then attaches the adapter and gives it the same bean, so rows never bind before the site
     * data exists.
     */
    @Override
    public void getHotWords(BookingPositionBean bookingPositionBean) {
        this.bookingPositionBean = bookingPositionBean;
        tvName.setText(bookingPositionBean.getSiteName());
        tvSynopsis.setText(bookingPositionBean.getSiteParam());
        tvNotice.setText(bookingPositionBean.getCancleOrderNotice());
        rvPersonnel.setAdapter(intentPersonnelAdapter);
        intentPersonnelAdapter.getBean(this.bookingPositionBean);
    }

    /**
     * Presenter callback after the order is created. It copies the site's PersonOrCar value onto
     * the result and opens BookingCompleteActivity with it. finish() removes this form from the
     * back stack.
     */
    @Override
    public void createSiteOrder(BookingCompleteBean bean) {
        bean.setPersonOrCar(bookingPositionBean.getPersonOrCar());
        Intent intent = new Intent(this, BookingCompleteActivity.class);
        intent.putExtra("resultDate", bean);
        intent.putExtra("common_title", "完成");
        intent.putExtra("title", "下单成功");
        startActivity(intent);
        finish();
    }

    /**
     * Four result branches, chosen by request code. Each of them except the date branch calls
     * getJiaGe, which reads coursePriceBean when the switch is on; the player branches also read
     * coursePriceBean directly, so they assume a date was picked first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQ_CODE_DATEPICK && resultCode == RESULT_OK && data != null) {
            // Stores the returned price even when its tag is "0". The groups and the adapter are
            // updated only when the tag is something other than "0".
            coursePriceBean =  (CoursePriceBean) data.getSerializableExtra("resultDate");
            if (!coursePriceBean.getFomartTag().equals("0")) {
                // Stamps every group with the new play date and price, plus the current source's
                // id, account name and cheap value when a source has been chosen.
                for (int a = 0; a < siteList.size(); a++) {
                    if (managerSourceBean != null) {
                        siteList.get(a).setId(managerSourceBean.getId());
                        siteList.get(a).setAccountName(managerSourceBean.getAccountName());
                        siteList.get(a).setCheap(managerSourceBean.getCheap());
                    }
                    siteList.get(a).setPlayDate(coursePriceBean.getFomartGang());
                    siteList.get(a).setCoursePriceBean(coursePriceBean);
                }
                intentPersonnelAdapter.notifyDataSetChanged();
                // The adapter keeps its own reference to the price as well as the copies stored on
                // each group.
                intentPersonnelAdapter.getCoursePriceBean(coursePriceBean);
            }
        } else if (requestCode == REQ_CODE_DATEPICK_BOOKING && resultCode == RESULT_OK && data != null) {
            // Player-picker result. The returned list replaces every group, so groups entered
            // earlier are discarded.
            siteList.clear();
            double AllNumber = 0;
            siteList.addAll((List<IntentPersonnelBean>) data.getSerializableExtra("resultDate"));
            for (int a = 0; a < siteList.size(); a++) {
                if (managerSourceBean != null) {
                    siteList.get(a).setId(managerSourceBean.getId());
                    siteList.get(a).setAccountName(managerSourceBean.getAccountName());
                    siteList.get(a).setCheap(managerSourceBean.getCheap());
                }
                // Dereferences coursePriceBean, so a date must already have been picked.
                siteList.get(a).setPlayDate(coursePriceBean.getFomartGang());
                siteList.get(a).setCoursePriceBean(coursePriceBean);
                // Normalises each player. A null identity becomes "0", and a GolfMoney of "0" is
                // filled from the course price, less the source's cheap value when a source is
                // set.
                for (int b = 0; b < siteList.get(a).getDate().size(); b++) {
                    if (siteList.get(a).getDate().get(b).getIdentityType() == null) {
                        siteList.get(a).getDate().get(b).setIdentityType("0");
                    }
                    if (siteList.get(a).getDate().get(b).getGolfMoney().equals("0")) {
                        if (managerSourceBean != null) {
                            // Double arithmetic joined to "" gives a decimal string. For example,
                            // a price of "800" and a cheap value of "100" give "700.0".
                            siteList.get(a).getDate().get(b).setGolfMoney(Double.valueOf(coursePriceBean.getPrice()) - Double.valueOf(managerSourceBean.getCheap()) + "");
                        } else {
                            siteList.get(a).getDate().get(b).setGolfMoney(coursePriceBean.getPrice());
                        }
                    }
                    // Sums the fees as double for the order-total line; getJiaGe then replaces
                    // that text with its fuller total.
                    AllNumber = AllNumber + Double.valueOf(siteList.get(a).getDate().get(b).getGolfMoney());
                }
                if (managerSourceBean != null) {
                    siteList.get(a).setId(managerSourceBean.getId());
                    siteList.get(a).setAccountName(managerSourceBean.getAccountName());
                }
            }
            tvActuallyPaid.setText("订单额：¥" + AllNumber);
            intentPersonnelAdapter.notifyDataSetChanged();
            getJiaGe();
        } else if (requestCode == REQ_CODE_DATEPICK_BOOKING_ACTIVITY && resultCode == RESULT_OK && data != null) {
            siteList.addAll((List<IntentPersonnelBean>) data.getSerializableExtra("resultDate"));
            double AllNumber = 0;
            for (int a = 0; a < siteList.size(); a++) {
                if (managerSourceBean != null) {
                    siteList.get(a).setId(managerSourceBean.getId());
                    siteList.get(a).setAccountName(managerSourceBean.getAccountName());
                    siteList.get(a).setCheap(managerSourceBean.getCheap());
                }
                siteList.get(a).setPlayDate(coursePriceBean.getFomartGang());
                siteList.get(a).setCoursePriceBean(coursePriceBean);
                for (int b = 0; b < siteList.get(a).getDate().size(); b++) {
                    if (siteList.get(a).getDate().get(b).getIdentityType() == null) {
                        siteList.get(a).getDate().get(b).setIdentityType("0");
                    }
                    if (siteList.get(a).getDate().get(b).getGolfMoney().equals("0")) {
                        if (managerSourceBean != null) {
                            siteList.get(a).getDate().get(b).setGolfMoney(Double.valueOf(coursePriceBean.getPrice()) - Double.valueOf(managerSourceBean.getCheap()) + "");
                        } else {
                            siteList.get(a).getDate().get(b).setGolfMoney(coursePriceBean.getPrice());
                        }
                    }
                    AllNumber = AllNumber + Double.valueOf(siteList.get(a).getDate().get(b).getGolfMoney());
                }
                if (managerSourceBean != null) {
                    siteList.get(a).setId(managerSourceBean.getId());
                    siteList.get(a).setAccountName(managerSourceBean.getAccountName());
                }
            }
            tvActuallyPaid.setText("订单额：¥" + AllNumber);
            intentPersonnelAdapter.notifyDataSetChanged();
            getJiaGe();
        } else if (requestCode == REQ_CODE_DATEPICK_MANAGER_SOURCE && resultCode == RESULT_OK && data != null) {
            managerSourceBean = (ManagerSourceBean) data.getSerializableExtra("playDay");
            for (int a = 0; a < siteList.size(); a++) {
                siteList.get(a).setId(managerSourceBean.getId());
                siteList.get(a).setAccountName(managerSourceBean.getAccountName());
                siteList.get(a).setCheap(managerSourceBean.getCheap());
                for (int b = 0; b < siteList.get(a).getDate().size(); b++) {
                    siteList.get(a).getDate().get(b).setIsType("0");
                    // Reprices only players with identity "0", to course price minus cheap;
                    // players of other identity types keep their amounts. getIdentityType() must
                    // be non-null here, which the player branches ensure by defaulting nulls to
                    // "0".
                    if (siteList.get(a).getDate().get(b).getIdentityType().equals("0")) {
                        siteList.get(a).getDate().get(b).setGolfMoney((Double.valueOf(coursePriceBean.getPrice()) - Double.valueOf(managerSourceBean.getCheap())) + "");
                    }
                }
            }
            intentPersonnelAdapter.notifyDataSetChanged();
            getJiaGe();
        }
        // Passes the result on to the base class after handling it here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Layout resource the base activity inflates for this screen.
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_bookingposition;
    }

    /**
     * Creates the presenter after the base-class step runs.
     */
    @Override
    protected void createPresenter() {
        super.createPresenter();
        presenter = new BookingPositionImpl();
    }

    /**
     * Handles the four bound click targets: submit, fee details, tee time and notice.
     */
    @OnClick({R.id.tv_overbooking, R.id.tv_detail, R.id.iv_intent_teetime, R.id.llXuZhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Validation. The first group must have players. If NeedName is "0", only the first
            // player of the first group needs a non-empty name; otherwise every player in every
            // group does.
            case R.id.tv_overbooking:
                if (siteList.get(0).getDate().size() == 0) {
                    toast("请选择打球人");
                    return;
                }
                if (bookingPositionBean.getNeedName().equals("0")) {
                    if (siteList.get(0).getDate().get(0).getName().equals("")) {
                        toast("请输入打球人姓名");
                        return;
                    }
                } else {
                    for (int a = 0; a < siteList.size(); a++) {
                        for (int b = 0; b < siteList.get(a).getDate().size(); b++) {
                            if (siteList.get(a).getDate().get(b).getName().equals("")) {
                                toast("请输入所有打球人姓名");
                                return;
                            }
                        }
                    }
                }
                // Order-wide tallies. monry is the float sum of GolfMoney, normal, vip, adolescent
                // and minor count identity types "0" to "3", and targetNumber counts all players.
                float monry = 0;
                int normal = 0;
                int vip = 0;
                int adolescent = 0;
                int minor = 0;
                int targetNumber = 0;
                BookingIntentBean bean = new BookingIntentBean();
                bean.setSiteId(getIntent().getStringExtra("siteId"));
                // Mark which of a group's first four positions count toward liveNmber. They are
                // reset after each group.
                boolean one = false;
                boolean two = false;
                boolean three = false;
                boolean four = false;
                // First pass over a group counts liveNmber. With the price's IncludeCar at "0" it
                // counts identity "1" players; otherwise it counts everyone else. Either way it
                // counts only while SiteMemberIncludeCar is not "0", so with that flag at "0" the
                // count stays 0.
                for (int i = 0; i < siteList.size(); i++) {
                    int liveNmber = 0;
                    for (int a = 0; a < siteList.get(i).getDate().size(); a++) {
                        if (coursePriceBean.getIncludeCar().equals("0")) {
                            if (!bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {//0：会员价格不包含球车费用
                                if (siteList.get(i).getDate().get(a).getIdentityType().equals("1")) {
                                    if (a == 0) {
                                        one = true;
                                    } else if (a == 1) {
                                        two = true;
                                    } else if (a == 2) {
                                        three = true;
                                    } else if (a == 3) {
                                        four = true;
                                    }
                                    liveNmber++;
                                }
                            }
                        } else {
                            if (!bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {//0：会员价格不包含球车费用
                                if (!siteList.get(i).getDate().get(a).getIdentityType().equals("1")) {
                                    if (a == 0) {
                                        one = true;
                                    } else if (a == 1) {
                                        two = true;
                                    } else if (a == 2) {
                                        three = true;
                                    } else if (a == 3) {
                                        four = true;
                                    }
                                    liveNmber++;
                                }
                            }
                        }
                    }
                    // Second pass builds one PlayGolfPeoplesBean per player. Group is the group's
                    // index as a string, and the play date comes from the shared price rather than
                    // from the group.
                    for (int a = 0; a < siteList.get(i).getDate().size(); a++) {
                        targetNumber++;
                        if (siteList.get(i).getDate().get(a).getIdentityType().equals("0")) {//打球人
                            normal++;
                            monry = monry + Float.valueOf(siteList.get(i).getDate().get(a).getGolfMoney());
                        } else if (siteList.get(i).getDate().get(a).getIdentityType().equals("1")) {//会员
                            monry = monry + Float.valueOf(siteList.get(i).getDate().get(a).getGolfMoney());
                            vip++;
                        } else if (siteList.get(i).getDate().get(a).getIdentityType().equals("2")) {//青少年
                            monry = monry + Float.valueOf(siteList.get(i).getDate().get(a).getGolfMoney());
                            adolescent++;
                        } else if (siteList.get(i).getDate().get(a).getIdentityType().equals("3")) {
                            monry = monry + Float.valueOf(siteList.get(i).getDate().get(a).getGolfMoney());
                            minor++;
                        }
                        PlayGolfPeoplesBean playerBean = new PlayGolfPeoplesBean();
                        if (siteList.get(i).getDate().get(a).getName() == null) {
                            playerBean.setName("");
                        } else {
                            playerBean.setName(siteList.get(i).getDate().get(a).getName());
                        }
                        playerBean.setIdentityType(siteList.get(i).getDate().get(a).getIdentityType());
                        playerBean.setGroup(i + "");
                        playerBean.setPlayDate(coursePriceBean.getFomartGang());
                        playerBean.setPlayTime(siteList.get(i).getPlayTime());
                        playerBean.setPayAmount("0");
                        playerBean.setGolfMoney(siteList.get(i).getDate().get(a).getGolfMoney());
                        // Car amount per player. When charging by person, the player gets
                        // getManger's full amount, written only on the outgoing bean. When
                        // charging by group, the amount depends on group size and liveNmber, and
                        // it is also written back onto the player in siteList.
                        if (ciCar.switchBtn.isChecked()) {
                            if (bookingPositionBean.getPersonOrCar().equals("0")) {//0按人
                                playerBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                            } else {//1按组
                                // A one-player group pays the full getManger amount.
                                if (Double.valueOf(siteList.get(i).getDate().size()) == 1) {
                                    playerBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                    siteList.get(i).getDate().get(a).setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                } else if (Double.valueOf(siteList.get(i).getDate().size()) == 3) {
                                    if (liveNmber == 0) {
                                        if (a == 2) {
                                            playerBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                            siteList.get(i).getDate().get(a).setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                        } else {
                                            playerBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                            siteList.get(i).getDate().get(a).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                        }
                                    } else if (liveNmber == 1) {
                                        if (one) {
                                            if (a == 0) {
                                                playerBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                                siteList.get(i).getDate().get(a).setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                            }
                                        } else {
                                            playerBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                            siteList.get(i).getDate().get(a).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                        }
                                        if (two) {
                                            if (a == 1) {
                                                playerBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                                siteList.get(i).getDate().get(a).setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                            }
                                        } else {
                                            playerBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                            siteList.get(i).getDate().get(a).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                        }
                                        if (three) {
                                            if (a == 2) {
                                                playerBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                                siteList.get(i).getDate().get(a).setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                            }
                                        } else {
                                            playerBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                            siteList.get(i).getDate().get(a).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                        }
                                    } else if (liveNmber == 2) {
                                        playerBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                        siteList.get(i).getDate().get(a).setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                    } else {
                                        playerBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                        siteList.get(i).getDate().get(a).setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                    }
                                } else if (siteList.get(i).getDate().size() == 4) {
                                    // In a four-player group with liveNmber 0, everyone pays half.
                                    // For example, "100" gives "50.0" each.
                                    if (liveNmber == 0) {
                                        playerBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                        siteList.get(i).getDate().get(a).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                    } else if (liveNmber == 1) {
                                        if (one) {
                                            if (a == 0) {
                                                playerBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                                siteList.get(i).getDate().get(a).setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                            }
                                        } else {
                                            if (a == 0) {
                                                playerBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                                siteList.get(i).getDate().get(a).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                            }
                                        }
                                        if (two) {
                                            if (a == 1) {
                                                playerBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                                siteList.get(i).getDate().get(a).setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                            }
                                        } else {
                                            if (a == 1) {
                                                playerBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                                siteList.get(i).getDate().get(a).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                            }
                                        }
                                        if (three) {
                                            if (a == 2) {
                                                playerBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                                siteList.get(i).getDate().get(a).setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                            }
                                        } else {
                                            if (a == 2) {
                                                if (four) {
                                                    playerBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                                    siteList.get(i).getDate().get(a).setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                                } else {
                                                    playerBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                                    siteList.get(i).getDate().get(a).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                                }
                                            }
                                        }
                                        if (four) {
                                            if (a == 3) {
                                                playerBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                                siteList.get(i).getDate().get(a).setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                            }
                                        } else {
                                            if (a == 3) {
                                                playerBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                                siteList.get(i).getDate().get(a).setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                            }
                                        }
                                    } else if (liveNmber == 2) {
                                        if (one) {
                                            if (a == 0) {
                                                playerBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                                siteList.get(i).getDate().get(a).setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                            }
                                        } else {
                                            if (a == 0) {
                                                playerBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                                siteList.get(i).getDate().get(a).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                            }
                                        }
                                        if (two) {
                                            if (a == 1) {
                                                playerBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                                siteList.get(i).getDate().get(a).setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                            }
                                        } else {
                                            if (a == 1) {
                                                playerBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                                siteList.get(i).getDate().get(a).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                            }
                                        }
                                        if (three) {
                                            if (a == 2) {
                                                playerBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                                siteList.get(i).getDate().get(a).setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                            }
                                        } else {
                                            if (a == 2) {
                                                playerBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                                siteList.get(i).getDate().get(a).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                            }
                                        }
                                        if (four) {
                                            if (a == 3) {
                                                playerBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                                siteList.get(i).getDate().get(a).setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                            }
                                        } else {
                                            if (a == 3) {
                                                playerBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                                siteList.get(i).getDate().get(a).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                            }
                                        }
                                    } else {
                                        playerBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                        siteList.get(i).getDate().get(a).setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                    }
                                } else if (siteList.get(i).getDate().size() == 2) {
                                    // In a two-player group, liveNmber 0 splits the amount in
                                    // half. With one counted player, position 0 pays in full when
                                    // either position is flagged, and position 1 always pays in
                                    // full.
                                    if (liveNmber == 0) {
                                        playerBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                        siteList.get(i).getDate().get(a).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                    } else if (liveNmber == 1) {
                                        if (one) {
                                            if (a == 0) {
                                                playerBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                                siteList.get(i).getDate().get(a).setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                            }
                                        } else {
                                            if (a == 0) {
                                                if (two) {
                                                    playerBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                                    siteList.get(i).getDate().get(a).setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                                } else {
                                                    playerBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                                    siteList.get(i).getDate().get(a).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(a))) / 2 + "");
                                                }
                                            }
                                        }
                                        if (two) {
                                            if (a == 1) {
                                                playerBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                                siteList.get(i).getDate().get(a).setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                            }
                                        } else {
                                            if (a == 1) {
                                                playerBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                                siteList.get(i).getDate().get(a).setGolfCarMoney(getManger(siteList.get(i).getDate().get(a)));
                                            }
                                        }
                                    }
                                }
                            }
                        } else {//隐藏
                            // Switch off: no car fee is put on the outgoing player.
                            playerBean.setGolfCarMoney("0");
                        }
                        //单价+球车+其他费用相加
                        playerBean.setAmountSum(Double.valueOf(siteList.get(i).getDate().get(a).getGolfMoney()) + Double.valueOf(playerBean.getGolfCarMoney()) + Double.valueOf(siteList.get(i).getDate().get(a).getOtherMoney()) + "");
                        // Fixed defaults sent for every player. The amount sum above already
                        // includes the player's own OtherMoney; for example, 700 + 50.0 + 0 gives
                        // "750.0".
                        playerBean.setOtherMoney("0");
                        playerBean.setOtherMoneyExplain("");
                        playerBean.setEntertainType("0");
                        playerBean.setEntertainMoneySum("0");
                        playerBean.setPayMoneyState("0");
                        bean.getPlayGolfPeoples().add(playerBean);
                    }
                    // Clears the per-group count and flags so the next group starts fresh.
                    liveNmber = 0;
                    one = false;
                    two = false;
                    three = false;
                    four = false;
                }
                // SiteMemberNumber takes the identity "0" count and GuestNumber the identity "1"
                // count. The channel id and play time come from the first group only.
                bean.setSiteMemberNumber(normal + "");
                bean.setGuestNumber(vip + "");
                bean.setPlayDate(coursePriceBean.getFomartGang());
                bean.setChannelFromId(siteList.get(0).getId());
                bean.setPlayTime(siteList.get(0).getPlayTime());
                // prop counts every player whose car is charged, by the same rule as getManger.
                // mode also counts them, but at each group's last player it is rounded up to even,
                // so a group's odd rider gets a car of their own. For example, groups with 3 and 1
                // charged players give prop 4 and mode 6.
                if (ciCar.switchBtn.isChecked()) {
                    double prop = 0;
                    double mode = 0;
                    for (int i = 0; i < siteList.size(); i++) {
                        for (int a = 0; a < siteList.get(i).getDate().size(); a++) {
                            if (coursePriceBean.getIncludeCar().equals("0")) {
                                if (bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {//0：会员价格不包含球车费用
                                    prop++;
                                    mode++;
                                } else {
                                    if (!siteList.get(i).getDate().get(a).getIdentityType().equals("1")) {
                                        prop++;
                                        mode++;
                                    }
                                }
                            } else {
                                if (bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {//0：会员价格不包含球车费用
                                    if (siteList.get(i).getDate().get(a).getIdentityType().equals("1")) {
                                        prop++;
                                        mode++;
                                    }
                                }
                            }
                            if (a == siteList.get(i).getDate().size() - 1) {
                                if (isOdd(mode)) {
                                    mode++;
                                }
                            }
                        }
                    }
                    // Per person: for example, a car price of "100", prop 3 and monry 2100 give a
                    // CarMoney of "300.0" and a PayMoney of "2400.0".
                    if (bookingPositionBean.getPersonOrCar().equals("0")) {//0按人
                        bean.setCarNumber(prop + "");
                        bean.setCarMoney(Double.valueOf(bookingPositionBean.getCarMoney()) * prop + "");
                        bean.setPayMoney(monry + (prop * Double.valueOf(bookingPositionBean.getCarMoney())) + "");
                    } else {
                        bean.setCarNumber(Math.ceil(mode / 2) + "");
                        bean.setCarMoney(Double.valueOf(bookingPositionBean.getCarMoney()) * Math.ceil(mode / 2) + "");
                        bean.setPayMoney(monry + (Math.ceil(mode / 2) * Double.valueOf(bookingPositionBean.getCarMoney())) + "");
                    }
                } else {
                    bean.setCarNumber("0");
                    bean.setCarMoney("0");
                    bean.setPayMoney(monry + "");
                }
                // Completes the bean. The presenter then sends it, and the createSiteOrder
                // callback follows.
                bean.setRemark(ciRemark.edClear.getText().toString());
                bean.setYoungNumber(adolescent + "");
                bean.setSpecialNumber(minor + "");
                bean.setCustomerNumber(targetNumber + "");
                presenter.createSiteOrder(bean);
                break;
            case R.id.tv_detail:
                getDistinguishWindow();
                break;
            // Same guards as the switch, with first-group wording. ArrayList is Serializable, so
            // the whole siteList travels as the "date" extra, and the chosen groups come back to
            // be appended.
            case R.id.iv_intent_teetime:
                if (coursePriceBean == null) {
                    toast("请完善第一组打球时间");
                    ciCar.switchBtn.setChecked(false);
                    return;
                }
                if (siteList.get(0).getDate().size() == 0) {
                    toast("请完善第一组打球人");
                    ciCar.switchBtn.setChecked(false);
                    return;
                }
                startActivityForResult(new Intent(this, BookingChoiceActicity.class).putExtra("playDay", siteList.get(0).getCoursePriceBean().getFomartGang())
                        .putExtra("siteId", bookingPositionBean.getSiteId())
                        .putExtra("date", (Serializable) siteList), REQ_CODE_DATEPICK_BOOKING_ACTIVITY);
                break;
            // Shows the site's pre-order and cancellation notices in a dialog.
            case R.id.llXuZhi:
                NotificationUtil.noticeSiteDialog(ManagerPositionActivity.this, bookingPositionBean.getPreOrderNotice(), bookingPositionBean.getCancleOrderNotice(), true, null);
                break;
        }
    }

    /**
     * Returns the site car price as a string when this player's car is charged, and "0" otherwise.
     * The rule depends on the price's IncludeCar and the site's SiteMemberIncludeCar. IncludeCar
     * "0" with flag "0" charges everyone, IncludeCar "0" with another flag charges all but
     * identity "1", and any other IncludeCar charges only identity "1" players, and only when the
     * flag is "0".
     */
    public String getManger(IntentPersonnelBean.DateBean playerBean) {
        String mangerMonry = "0";
        if (coursePriceBean.getIncludeCar().equals("0")) {
            if (bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {//0：会员价格不包含球车费用
                mangerMonry = bookingPositionBean.getCarMoney();
            } else {
                if (!playerBean.getIdentityType().equals("1")) {
                    mangerMonry = bookingPositionBean.getCarMoney();
                }
            }
        } else {
            if (bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {//0：会员价格不包含球车费用
                if (playerBean.getIdentityType().equals("1")) {
                    mangerMonry = bookingPositionBean.getCarMoney();
                }
            }
        }
        return mangerMonry;
    }

    /**
     * Double remainder test. It is true only for positive odd whole values; for example, 3.0 gives
     * true and 4.0 gives false. The counters passed in are always non-negative whole numbers.
     */
    public boolean isOdd(Double num) {
        return num % 2 == 1;
    }

    /**
     * 显示费用明细对话框
     */
    public void getDistinguishWindow() {
        // Builds a bottom dialog that starts non-cancelable by outside touch, shows it, and then
        // fills its fields from the same state the order uses.
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        dialog.setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_distinguish_detailed, null, false);
        dialog.setContentView(contentView);
        // The layout params are read only after setContentView has attached the view to the
        // dialog. The width is then set to the full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        ViewGroup.MarginLayoutParams params;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            params = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            params = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        params.setMargins(0, 0, 0, 0);
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        params.bottomMargin = DensityUtil.dp2px(0);
        contentView.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();

        // Per-identity counts and money subtotals, tallied the same way the order tallies them,
        // for the detail rows.
        int normal = 0;
        double normalNumber = 0;
        int vip = 0;
        double vipNumber = 0;
        int adolescent = 0;
        double adolescentNumber = 0;
        int minor = 0;
        double minorNumber = 0;
        float monry = 0;
        int targetNumber = 0;
        for (int i = 0; i < siteList.size(); i++) {
            for (int a = 0; a < siteList.get(i).getDate().size(); a++) {
                targetNumber++;
                if (siteList.get(i).getDate().get(a).getIdentityType().equals("0")) {
                    normal++;
                    monry = monry + Float.valueOf(siteList.get(i).getDate().get(a).getGolfMoney());
                    normalNumber = normalNumber + Float.valueOf(siteList.get(i).getDate().get(a).getGolfMoney());
                } else if (siteList.get(i).getDate().get(a).getIdentityType().equals("1")) {
                    vip++;
                    monry = monry + Float.valueOf(siteList.get(i).getDate().get(a).getGolfMoney());
                    vipNumber = vipNumber + Float.valueOf(siteList.get(i).getDate().get(a).getGolfMoney());
                } else if (siteList.get(i).getDate().get(a).getIdentityType().equals("2")) {
                    monry = monry + Float.valueOf(siteList.get(i).getDate().get(a).getGolfMoney());
                    adolescent++;
                    adolescentNumber = adolescentNumber + Float.valueOf(siteList.get(i).getDate().get(a).getGolfMoney());
                } else if (siteList.get(i).getDate().get(a).getIdentityType().equals("3")) {
                    monry = monry + Float.valueOf(siteList.get(i).getDate().get(a).getGolfMoney());
                    minor++;
                    minorNumber = minorNumber + Float.valueOf(siteList.get(i).getDate().get(a).getGolfMoney());
                }
            }
        }
        TextView tvBookingPeople = contentView.findViewById(R.id.tvBookingPeople);
        tvBookingPeople.setText(String.valueOf(normal));
        TextView evPlayABall = contentView.findViewById(R.id.evPlayABall);
        evPlayABall.setText(String.valueOf(normalNumber));

        TextView tvVipPeople = contentView.findViewById(R.id.tvVipPeople);
        tvVipPeople.setText(String.valueOf(vip));
        TextView evBallCar = contentView.findViewById(R.id.evBallCar);
        evBallCar.setText(String.valueOf(vipNumber));

        TextView tvTeenagersPeople = contentView.findViewById(R.id.tvTeenagersPeople);
        tvTeenagersPeople.setText(String.valueOf(adolescent));
        TextView evTeenagersBall = contentView.findViewById(R.id.evTeenagersBall);
        evTeenagersBall.setText(String.valueOf(adolescentNumber));

        TextView tvSpecialPeople = contentView.findViewById(R.id.tvSpecialPeople);
        tvSpecialPeople.setText(String.valueOf(minor));
        TextView evSpecialBall = contentView.findViewById(R.id.evSpecialBall);
        evSpecialBall.setText(String.valueOf(minorNumber));
        // Car fee and total, using the same prop and mode counting as the order. Per person it
        // charges car price × prop, and per group car price × ceil(mode / 2).
        if (ciCar.switchBtn.isChecked()) {


            double prop = 0;
            double mode = 0;
            for (int i = 0; i < siteList.size(); i++) {
                for (int a = 0; a < siteList.get(i).getDate().size(); a++) {
                    if (coursePriceBean.getIncludeCar().equals("0")) {
                        if (bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {//0：会员价格不包含球车费用
                            prop++;
                            mode++;
                        } else {
                            if (!siteList.get(i).getDate().get(a).getIdentityType().equals("1")) {
                                prop++;
                                mode++;
                            }
                        }
                    } else {
                        if (bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {//0：会员价格不包含球车费用
                            if (siteList.get(i).getDate().get(a).getIdentityType().equals("1")) {
                                prop++;
                                mode++;
                            }
                        }
                    }
                    if (a == siteList.get(i).getDate().size() - 1) {
                        if (isOdd(mode)) {
                            mode++;
                        }
                    }
                }
            }
            if (bookingPositionBean.getPersonOrCar().equals("0")) {//0按人
                TextView evRemarks = contentView.findViewById(R.id.evRemarks);
                evRemarks.setText((Double.valueOf(bookingPositionBean.getCarMoney()) * prop) + "");
                TextView evTotal = contentView.findViewById(R.id.evTotal);
                evTotal.setText((monry + (prop * Double.valueOf(bookingPositionBean.getCarMoney()))) + "");
            } else {
                TextView evRemarks = contentView.findViewById(R.id.evRemarks);
                evRemarks.setText((Double.valueOf(bookingPositionBean.getCarMoney()) * Math.ceil(mode / 2)) + "");
                TextView evTotal = contentView.findViewById(R.id.evTotal);
                evTotal.setText((monry + (Math.ceil(mode / 2) * Double.valueOf(bookingPositionBean.getCarMoney()))) + "");
            }
        } else {
            // Switch off: the car line shows "0.00".
            TextView evRemarks = contentView.findViewById(R.id.evRemarks);
            evRemarks.setText("0.00");
        }
        // Total player count, plus a button that closes the dialog.
        TextView tvTotalPeople = contentView.findViewById(R.id.tvTotalPeople);
        tvTotalPeople.setText(String.valueOf(targetNumber));
        contentView.findViewById(R.id.tv_discern).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Recomputes the on-screen totals and keeps the switch and the fare row in step. It also
     * copies the chosen source onto every group, so both branches leave the groups carrying it.
     */
    public void getJiaGe() {
        if (ciCar.switchBtn.isChecked()) {
            ciCar.switchBtn.setChecked(true);
            llFare.setVisibility(View.VISIBLE);
            double mode = 0;
            double prop = 0;
            // Counts charged cars by getManger's rule, with mode rounded to even at the end of
            // each group, as in the order builder.
            for (int i = 0; i < siteList.size(); i++) {
                double modulo = Math.ceil(siteList.get(i).getDate().size() / 2.0);
                for (int a = 0; a < siteList.get(i).getDate().size(); a++) {
                    if (coursePriceBean.getIncludeCar().equals("0")) {
                        if (bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {//0：会员价格不包含球车费用
                            prop++;
                            mode++;
                        } else {
                            if (!siteList.get(i).getDate().get(a).getIdentityType().equals("1")) {
                                prop++;
                                mode++;
                            }
                        }
                    } else {
                        if (bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {//0：会员价格不包含球车费用
                            if (siteList.get(i).getDate().get(a).getIdentityType().equals("1")) {
                                prop++;
                                mode++;
                            }
                        }
                    }
                    if (a == siteList.get(i).getDate().size() - 1) {
                        if (isOdd(mode)) {
                            mode++;
                        }
                    }
                }
                if (managerSourceBean != null) {
                    siteList.get(i).setId(managerSourceBean.getId());
                    siteList.get(i).setAccountName(managerSourceBean.getAccountName());
                    siteList.get(i).setCheap(managerSourceBean.getCheap());
                }
            }
            // For example, mode 5 gives ceil(2.5) = 3.0 cars.
            double modulo = Math.ceil(mode / 2.0);//球车除2
            double num = 0;
            double otherMoney = 0;
            double entertainMoneySum = 0;
            // num sums GolfMoney and otherMoney sums OtherMoney. Entertain type "1" deducts the
            // player's GolfMoney, "2" deducts OtherMoney, "3" deducts both, and "0" deducts
            // nothing.
            for (int i = 0; i < siteList.size(); i++) {
                for (int a = 0; a < siteList.get(i).getDate().size(); a++) {
                    num = num + Double.valueOf(siteList.get(i).getDate().get(a).getGolfMoney());
                    if (!siteList.get(i).getDate().get(a).getEntertainType().equals("0")) {
                        if (siteList.get(i).getDate().get(a).getEntertainType().equals("1")) {
                            entertainMoneySum = entertainMoneySum + Double.valueOf(siteList.get(i).getDate().get(a).getGolfMoney());
                        } else if (siteList.get(i).getDate().get(a).getEntertainType().equals("2")) {
                            entertainMoneySum = entertainMoneySum + Double.valueOf(siteList.get(i).getDate().get(a).getOtherMoney());
                        } else if (siteList.get(i).getDate().get(a).getEntertainType().equals("3")) {
                            entertainMoneySum = entertainMoneySum + Double.valueOf(siteList.get(i).getDate().get(a).getGolfMoney()) + Double.valueOf(siteList.get(i).getDate().get(a).getOtherMoney());
                        }
                    }
                    otherMoney = otherMoney + Double.valueOf(siteList.get(i).getDate().get(a).getOtherMoney());
                }
            }
            // Total = num + car fee + otherMoney − entertainMoneySum. For example, two players at
            // 700, one with entertain type "1", and a car price of 100 for 2 people give 1400 +
            // 200 + 0 − 700 = 900.0.
            if (bookingPositionBean.getPersonOrCar().equals("0")) {//0按人
                tvCarnum.setText(prop + "");
                tvCompany.setText("人");
                tvActuallyPaid.setText("订单额：¥" + (num + prop * Double.valueOf(bookingPositionBean.getCarMoney()) + otherMoney - entertainMoneySum));
                tvCarmoney.setText("¥" + (prop * Double.valueOf(bookingPositionBean.getCarMoney())));
            } else {
                tvCompany.setText("辆");
                tvCarnum.setText(modulo + "");
                tvCarmoney.setText("¥" + (Double.valueOf(bookingPositionBean.getCarMoney()) * modulo));
                tvActuallyPaid.setText("订单额：¥" + (num + modulo * Double.valueOf(bookingPositionBean.getCarMoney()) + otherMoney - entertainMoneySum));
            }
        } else {
            // Switch off: no car fee and the fare row is hidden. Only this branch refreshes the
            // rows itself.
            ciCar.switchBtn.setChecked(false);
            llFare.setVisibility(View.GONE);
            double num = 0;
            double otherMoney = 0;
            double entertainMoneySum = 0;
            for (int i = 0; i < siteList.size(); i++) {
                if (managerSourceBean != null) {
                    siteList.get(i).setId(managerSourceBean.getId());
                    siteList.get(i).setAccountName(managerSourceBean.getAccountName());
                    siteList.get(i).setCheap(managerSourceBean.getCheap());
                }
                for (int a = 0; a < siteList.get(i).getDate().size(); a++) {
                    num = num + Double.valueOf(siteList.get(i).getDate().get(a).getGolfMoney());
                    if (!siteList.get(i).getDate().get(a).getEntertainType().equals("0")) {
                        if (siteList.get(i).getDate().get(a).getEntertainType().equals("1")) {
                            entertainMoneySum = entertainMoneySum + Double.valueOf(siteList.get(i).getDate().get(a).getGolfMoney());
                        } else if (siteList.get(i).getDate().get(a).getEntertainType().equals("2")) {
                            entertainMoneySum = entertainMoneySum + Double.valueOf(siteList.get(i).getDate().get(a).getOtherMoney());
                        } else if (siteList.get(i).getDate().get(a).getEntertainType().equals("3")) {
                            entertainMoneySum = entertainMoneySum + Double.valueOf(siteList.get(i).getDate().get(a).getGolfMoney()) + Double.valueOf(siteList.get(i).getDate().get(a).getOtherMoney());
                        }
                    }
                    otherMoney = otherMoney + Double.valueOf(siteList.get(i).getDate().get(a).getOtherMoney());
                }
            }
            tvActuallyPaid.setText("订单额：¥" + (num + otherMoney - entertainMoneySum));
            intentPersonnelAdapter.notifyDataSetChanged();
        }
    }

}
