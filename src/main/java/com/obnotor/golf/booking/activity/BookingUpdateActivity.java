/*
 * Edits an existing golf booking: it loads the site settings and the stored order, lets the user
 * change players, the car option and the remark, recomputes amounts and submits the changed order.
 * The calls are chained: onCreate asks the presenter for site data, getHotWords stores it and
 * requests the order, orderDetail rebuilds the groups and requests course prices, and
 * onPriceCalendar stores the price. siteList is the shared state: each entry is one tee-time group
 * whose getDate() holds its players, and it is rewritten in place by the adapter, picker results,
 * getJiaGe and the submit. The confirm button turns siteList into a BookingIntentBean for
 * presenter.updateSiteOrder.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalsarex.rootlibs.utils.DateUtil;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.obnotor.golf.R;
import com.obnotor.golf.booking.adapter.IntentPersonnelAdapter;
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
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改订单
 */
public class BookingUpdateActivity extends ObnoTorActivity<BookingUpdateView, BookingUpdateImpl> implements BookingUpdateView {
    /**
     * Request code matched in onActivityResult for a result that carries a CoursePriceBean under
     * "resultDate"; that result replaces coursePriceBean and, unless its tag is "0", moves every
     * group to the new play date.
     */
    private static final int REQ_CODE_DATEPICK = 0x1001;
    @BindView(R.id.rv_personnel)
    RecyclerView rvPersonnel;
    /**
     * Renders the groups in siteList. It is built in onCreate but attached to the RecyclerView
     * only in getHotWords, after the site settings it needs have arrived.
     */
    IntentPersonnelAdapter intentPersonnelAdapter;

    /**
     * Opens the player chooser. orderDetail disables it once the first group's tee time has
     * passed.
     */
    @BindView(R.id.iv_intent_teetime)
    ImageView iv_intent_teetime;
    /**
     * onCreate relabels this as "confirm changes". Clicking it validates the players and submits
     * the update.
     */
    @BindView(R.id.tv_overbooking)
    TextView tv_overbooking;

    /**
     * The checked state of this switch decides whether car fees are charged in getJiaGe, in the
     * breakdown dialog and in the submitted order.
     */
    @BindView(R.id.ci_car)
    CommonItem ciCar;
    /**
     * Clicking this title-bar layout finishes the activity; the listener is set in onCreate.
     */
    @BindView(R.id.rl_title)
    RelativeLayout imgBack;
    /**
     * Gets top padding equal to the status bar height, so the title is not drawn under the
     * translucent status bar.
     */
    @BindView(R.id.rl_common_title)
    LinearLayout rlCommonTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_common_title)
    TextView tvCommonTitle;
    /**
     * Shows either a head count or a car count, set by orderDetail and getJiaGe. The submit
     * compares this text with the order's stored car number.
     */
    @BindView(R.id.tv_carnum)
    TextView tvCarnum;
    /**
     * Unit label for tvCarnum: "人" (people) when the site charges per person, "辆" (vehicles) when
     * it charges per car.
     */
    @BindView(R.id.tv_company)
    TextView tvCompany;
    /**
     * Total car fee shown with a "¥" prefix.
     */
    @BindView(R.id.tv_carmoney)
    TextView tvCarmoney;
    /**
     * Order amount shown as "订单额：¥" followed by a double, for example "订单额：¥900.0".
     */
    @BindView(R.id.tv_actually_paid)
    TextView tvActuallyPaid;

    /**
     * Row with the car figures. It is visible only while the car switch is on.
     */
    @BindView(R.id.ll_fare)
    LinearLayout llFare;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    //备注
    @BindView(R.id.ci_remark)
    CommonEditTextItem ciRemark;
    @BindView(R.id.tv_synopsis)
    TextView tvSynopsis;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    /**
     * Request code for a result that replaces the whole of siteList with the returned groups, then
     * normalises their players and recomputes the amounts.
     */
    private static final int REQ_CODE_DATEPICK_BOOKING = 0x1003;
    /**
     * Request code used by the player chooser opened from iv_intent_teetime; its returned groups
     * are appended to siteList.
     */
    private static final int REQ_CODE_DATEPICK_BOOKING_ACTIVITY = 0x1006;//添加打球人员
    /**
     * Tee-time groups. Each IntentPersonnelBean is one group with a play time and date, and its
     * getDate() list holds that group's players. A group's index here becomes the "group" number
     * sent on submit. It starts with one placeholder group so the adapter has a row before the
     * order loads.
     */
    List<IntentPersonnelBean> siteList = new ArrayList<>();
    /**
     * Site settings from getHotWords: the unit car fee, personOrCar ("0" means per person, any
     * other value means per car), siteMemberIncludeCar and needName. Most calculations read it, so
     * it must be set before orderDetail runs.
     */
    BookingPositionBean bookingPositionBean;
    /**
     * The stored order from orderDetail. Its pay list gives the amount already paid, and its car
     * number and order id are used by the submit.
     */
    BookingOrderDetailsBean hotBeans;
    /**
     * Course price for the chosen day. It stays null until onPriceCalendar or a picker result sets
     * it. The car switch and the chooser refuse to act while it is null, and getManger, getJiaGe
     * and the submit dereference it.
     */
    private CoursePriceBean coursePriceBean;
    /**
     * Ids of players removed in the adapter. On submit the list is flattened to a comma-separated
     * string, so ["12", "15"] becomes "12,15", and an empty list becomes "".
     */
    List<String> stringList = new ArrayList<>();
    /**
     * Channel data copied from the order in orderDetail. Its cheap value is subtracted from the
     * course price when a picker returns an identity-"0" player whose golf money is "0".
     */
    ManagerSourceBean managerSourceBean;

    /**
     * The window feature and the translucent status flag are set before super.onCreate, because
     * Android accepts requestWindowFeature only before a content view is set.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        super.onCreate(savedInstanceState);

        initGoBack();
        tv_overbooking.setText("确认修改");
        //沉浸
        int statusBarHeight = getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // The status bar height is looked up from the system "status_bar_height" dimension and
        // applied as top padding.
        rlCommonTitle.setPadding(0, statusBarHeight, 0, 0);

        // First step of the load chain. The result arrives in getHotWords, which then requests the
        // order detail.
        presenter.getHotWords(getIntent().getStringExtra("siteId"));

        // Placeholder group whose play time is "0". orderDetail clears it before it rebuilds the
        // real groups.
        siteList.add(new IntentPersonnelBean("0"));
        tvCommonTitle.setText("修改订单");

        //布局管理器
        //创建一个自己的布局管理器的类，重写canScrollVertically 方法 return false禁止recyclerview滑动;
        LinearLayoutManager manager = new LinearLayoutManager(BookingUpdateActivity.this) {
            // Returning false turns off the RecyclerView's own vertical scrolling.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvPersonnel.setLayoutManager(manager);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter gets the same siteList instance, so in-place changes here appear after
        // notifyDataSetChanged without being passed again.
        intentPersonnelAdapter = new IntentPersonnelAdapter(BookingUpdateActivity.this, R.layout.item_intent_personnel, siteList, "1");

        // The car switch can only be turned on once a course price exists and the first group has
        // at least one player. Otherwise it shows a toast ("choose a play time" or "choose
        // players") and unchecks itself. When both hold, getJiaGe recomputes the car count and the
        // amounts for the new switch state.
        ciCar.switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coursePriceBean == null) {
                    toast("请选择打球时间");
                    ciCar.switchBtn.setChecked(false);
                } else {
                    if (siteList.isEmpty() || siteList.get(0).getDate().size() == 0) {
                        toast("请选择打球人");
                        ciCar.switchBtn.setChecked(false);
                    } else {
                        getJiaGe("2");

                    }

                }
            }
        });
        intentPersonnelAdapter.setDeleteView(new IntentPersonnelAdapter.OnDeleteView() {
            @Override
            public void myDeleteView(String id) {
                // Null ids are not recorded, so only ids that come back from the adapter as
                // non-null reach delIds on submit.
                if (id != null) {
                    stringList.add(id);
                }
            }
        });
        intentPersonnelAdapter.setTextView(new IntentPersonnelAdapter.OnTextView() {
            @Override
            public void myTextView(ViewHolder holder, String id) {
                // Walks from the end so that a removal does not shift indices still to be visited.
                // For example, group sizes [2, 0, 0] go to [2]: index 2 is removed, then index 1.
                // Empty groups are dropped before the recalculation.
                for (int i = siteList.size() - 1; i >= 0; i--) {
                    if (siteList.get(i).getDate().size() == 0) {
                        siteList.remove(i);
                    }
                }
                // The list is refreshed before getJiaGe, and getJiaGe refreshes it again after it
                // rewrites car money.
                intentPersonnelAdapter.notifyDataSetChanged();
                getJiaGe(id);
            }
        });
        //EditText处理表情
        InputFilter filter = new InputFilter() {
            // Pattern of surrogate-pair and symbol character ranges. Any match in typed text
            // counts as an emoji.
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole inserted source is matched, not only start to end. Returning "" drops
                // the entire insertion and shows "emoji not supported"; returning null keeps the
                // input unchanged.
                Matcher emojiMatcher = emoji.matcher(source);

                if (emojiMatcher.find()) {
                    Toast.makeText(BookingUpdateActivity.this, "不支持输入表情", Toast.LENGTH_LONG).show();
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces any filters already on the remark field with this single one.
        ciRemark.edClear.setFilters(new InputFilter[]{filter});

    }

    /**
     * Rebuilds siteList from the order's flat player list. A player whose group number equals the
     * current count of groups starts a new group; any other player is appended to the group at
     * that index. Groups must therefore be numbered from 0 without gaps, with each group's first
     * player coming before later groups. For example, groups "0","0","1" give group 0 with two
     * players and group 1 with one. A non-numeric group throws NumberFormatException, and a group
     * that skips ahead throws IndexOutOfBoundsException.
     */
    @Override
    public void orderDetail(BookingOrderDetailsBean hotBeans) {
        // Kept for getJiaGe and the submit, which read its pay list, car number and order id.
        this.hotBeans = hotBeans;
        // Removes the placeholder group, or any earlier groups, before rebuilding.
        siteList.clear();
        ciRemark.edClear.setText(hotBeans.getRemark());
        for (int i = 0; i < hotBeans.getPlayGolfPeoples().size(); i++) {
            // The group bean is built for every player but is stored only when that player starts
            // a new group, so a group's play time is that of its first player.
            IntentPersonnelBean intentPersonnelBean = new IntentPersonnelBean(hotBeans.getPlayGolfPeoples().get(i).getPlayTime());
            IntentPersonnelBean.DateBean dateBean = new IntentPersonnelBean.DateBean();
            //渠道
            intentPersonnelBean.setId(hotBeans.getChannelFromId());
            intentPersonnelBean.setAccountName(hotBeans.getFromName());
            intentPersonnelBean.setCheap(hotBeans.getCheap());
            // coursePriceBean may still be null at this point; onPriceCalendar later sets the
            // price on every group.
            intentPersonnelBean.setCoursePriceBean(coursePriceBean);
            intentPersonnelBean.setBooHide(false);

            // Recreated for every player from the same order fields, so after the loop it holds
            // the order's channel data.
            managerSourceBean = new ManagerSourceBean();
            managerSourceBean.setId(hotBeans.getChannelFromId());
            managerSourceBean.setAccountName(hotBeans.getFromName());
            managerSourceBean.setCheap(hotBeans.getCheap());
            managerSourceBean.setBoo(false);
            // The group count is compared with this player's group number to choose between a new
            // group and appending to an existing one.
            if (siteList.size() == Integer.valueOf(hotBeans.getPlayGolfPeoples().get(i).getGroup())) {
                //日期
                intentPersonnelBean.setPlayDate(hotBeans.getPlayGolfPeoples().get(i).getPlayDate());
                //金额
                dateBean.setAmountSum(hotBeans.getPlayGolfPeoples().get(i).getAmountSum());
                dateBean.setEntertainMoneySum(hotBeans.getPlayGolfPeoples().get(i).getEntertainMoneySum());
                dateBean.setId(hotBeans.getPlayGolfPeoples().get(i).getId());
                dateBean.setGolfMoney(hotBeans.getPlayGolfPeoples().get(i).getGolfMoney());
                dateBean.setIdentityType(hotBeans.getPlayGolfPeoples().get(i).getIdentityType());
                dateBean.setName(hotBeans.getPlayGolfPeoples().get(i).getName());
                dateBean.setOtherMoney(hotBeans.getPlayGolfPeoples().get(i).getOtherMoney());
                dateBean.setOtherMoneyExplain(hotBeans.getPlayGolfPeoples().get(i).getOtherMoneyExplain());
                dateBean.setPayMoneyState(hotBeans.getPlayGolfPeoples().get(i).getPayMoneyState());
                dateBean.setGolfCarMoney(hotBeans.getPlayGolfPeoples().get(i).getGolfCarMoney());
                dateBean.setRealMoney(hotBeans.getPlayGolfPeoples().get(i).getRealMoney());
                dateBean.setEntertainType(hotBeans.getPlayGolfPeoples().get(i).getEntertainType());
                dateBean.setPayHount(hotBeans.getPlayGolfPeoples().get(i).getPayAmount());

                // The first player's money fields go into the new group's player list before the
                // group itself is added.
                intentPersonnelBean.getDate().add(dateBean);
                siteList.add(intentPersonnelBean);

            } else {//金额
                dateBean.setAmountSum(hotBeans.getPlayGolfPeoples().get(i).getAmountSum());
                dateBean.setEntertainMoneySum(hotBeans.getPlayGolfPeoples().get(i).getEntertainMoneySum());
                dateBean.setId(hotBeans.getPlayGolfPeoples().get(i).getId());
                dateBean.setGolfMoney(hotBeans.getPlayGolfPeoples().get(i).getGolfMoney());
                dateBean.setIdentityType(hotBeans.getPlayGolfPeoples().get(i).getIdentityType());
                dateBean.setName(hotBeans.getPlayGolfPeoples().get(i).getName());
                dateBean.setOtherMoney(hotBeans.getPlayGolfPeoples().get(i).getOtherMoney());
                dateBean.setOtherMoneyExplain(hotBeans.getPlayGolfPeoples().get(i).getOtherMoneyExplain());
                dateBean.setPayMoneyState(hotBeans.getPlayGolfPeoples().get(i).getPayMoneyState());
                dateBean.setGolfCarMoney(hotBeans.getPlayGolfPeoples().get(i).getGolfCarMoney());
                dateBean.setRealMoney(hotBeans.getPlayGolfPeoples().get(i).getRealMoney());
                dateBean.setEntertainType(hotBeans.getPlayGolfPeoples().get(i).getEntertainType());
                dateBean.setPayHount(hotBeans.getPlayGolfPeoples().get(i).getPayAmount());

                // Same fields as above, appended to the existing group at this player's group
                // index.
                siteList.get(Integer.valueOf(hotBeans.getPlayGolfPeoples().get(i).getGroup())).getDate().add(dateBean);


            }
            intentPersonnelAdapter.getBean(bookingPositionBean);
        }
        // A car number greater than 0 means the order already had cars, so the switch and the fare
        // row are turned on. The value is parsed as a double.
        if (Double.valueOf(hotBeans.getCarNumber()) > 0) {
            ciCar.switchBtn.setChecked(true);
            llFare.setVisibility(View.VISIBLE);
            // The stored car number is shown as is; only the unit label depends on whether the
            // site charges per person ("0") or per car.
            if (bookingPositionBean.getPersonOrCar().equals("0")) {
                tvCarnum.setText("" + hotBeans.getCarNumber());
                tvCompany.setText("人");
            } else {
                tvCompany.setText("辆");
                tvCarnum.setText("" + hotBeans.getCarNumber());
            }

            // Shows the order's stored car fee rather than a recomputed one.
            tvCarmoney.setText("¥" + hotBeans.getCarMoney());
            // The order amount is the sum of every player's golf money plus the order's car money.
            // For example, two players at "300" and car money "100" show "订单额：¥700.0".
            double sjMoey = 0, orMoey = 0;
            for (int i = 0; i < siteList.size(); i++) {
                if (siteList.get(i).getDate().size() == 0) {
                    siteList.remove(i);
                } else {
                    for (int j = 0; j < siteList.get(i).getDate().size(); j++) {
                        sjMoey += Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                    }
                }
            }

            for (int i = 0; i < hotBeans.getPayList().size(); i++) {
                for (int j = 0; j < hotBeans.getPayList().get(i).getPayTypeMonies().size(); j++) {
                    orMoey += Double.valueOf(hotBeans.getPayList().get(i).getPayTypeMonies().get(j).getPayAmount());
                }
            }

            tvActuallyPaid.setText("订单额：¥" + (sjMoey + Double.valueOf(hotBeans.getCarMoney())));
        } else {
            // Without cars, the fare row is hidden and the amount is the golf money alone.
            ciCar.switchBtn.setChecked(false);
            llFare.setVisibility(View.GONE);
            double sjMoey = 0, orMoey = 0;
            for (int i = 0; i < siteList.size(); i++) {
                if (siteList.get(i).getDate().size() == 0) {
                    siteList.remove(i);
                } else {
                    for (int j = 0; j < siteList.get(i).getDate().size(); j++) {
                        sjMoey += Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                    }
                }
            }

            for (int i = 0; i < hotBeans.getPayList().size(); i++) {
                for (int j = 0; j < hotBeans.getPayList().get(i).getPayTypeMonies().size(); j++) {
                    orMoey += Double.valueOf(hotBeans.getPayList().get(i).getPayTypeMonies().get(j).getPayAmount());
                }
            }
            // For example, players at "300" and "250" show "订单额：¥550.0".
            tvActuallyPaid.setText("订单额：¥" + sjMoey);
        }
        // Once the first group's date and time are at or before now, compared at minute precision
        // with "yyyy-MM-dd HH:mm", the car switch, the chooser, the remark and the fare row are
        // disabled. Removing the switch listener stops clicks from reaching getJiaGe. If parsing
        // fails, the stack trace is printed and the controls stay enabled.
        try {
            if (DateUtil.dateToStamp(siteList.get(0).getPlayDate() + " " + siteList.get(0).getPlayTime(), "yyyy-MM-dd HH:mm") <= DateUtil.dateToStamp(DateUtil.getCurrentDefaultDate(), "yyyy-MM-dd HH:mm")) {
                ciCar.switchBtn.setEnabled(false);
                ciCar.switchBtn.setOnClickListener(null);
                ciCar.setEnabled(false);
                iv_intent_teetime.setEnabled(false);
                ciRemark.edClear.setEnabled(false);
                llFare.setEnabled(false);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Requests prices for the first group's date, which needs at least one group here. The
        // result arrives in onPriceCalendar.
        presenter.getCoursePrices(getIntent().getStringExtra("siteId"), siteList.get(0).getPlayDate());

    }


    /**
     * Presenter callback with the site settings. It stores them before attaching the adapter and
     * before requesting the order, so both the adapter and orderDetail find bookingPositionBean
     * set.
     */
    @Override
    public void getHotWords(BookingPositionBean bookingPositionBean) {
        this.bookingPositionBean = bookingPositionBean;

        // Header texts: the site name, the site description and the cancellation notice.
        tvName.setText(bookingPositionBean.getSiteName());
        tvSynopsis.setText(bookingPositionBean.getSiteParam());
        tvNotice.setText(bookingPositionBean.getCancleOrderNotice());
        rvPersonnel.setAdapter(intentPersonnelAdapter);
        intentPersonnelAdapter.getBean(this.bookingPositionBean);
        // The order id comes from the launching intent's "siteOrderId" extra. The result arrives
        // in orderDetail.
        presenter.orderDetail(getIntent().getStringExtra("siteOrderId"));

    }

    /**
     * Final step of the load chain. Every group and the adapter get the same price object, and the
     * list is redrawn so prices show.
     */
    @Override
    public void onPriceCalendar(CoursePriceBean coursePriceBean) {

        for (int i = 0; i < siteList.size(); i++) {
            siteList.get(i).setCoursePriceBean(coursePriceBean);
        }
        this.coursePriceBean = coursePriceBean;
        intentPersonnelAdapter.getCoursePriceBean(coursePriceBean);
        intentPersonnelAdapter.notifyDataSetChanged();
    }

    /**
     * Success callback of the update. personOrCar is added so the result can carry the site's
     * per-person or per-car setting.
     */
    @Override
    public void updateSiteOrder(BookingCompleteBean bean) {
        bean.setPersonOrCar(bookingPositionBean.getPersonOrCar());
        // Opens the completion screen with the result bean and titles meaning "done" and "changed
        // successfully". finish() then closes this editor so Back does not return to it.
        Intent bookingFirst = new Intent(this, BookingCompleteActivity.class);
        bookingFirst.putExtra("resultDate", bean);
        bookingFirst.putExtra("common_title", "完成");
        bookingFirst.putExtra("title", "修改成功");
        startActivity(bookingFirst);
        finish();
    }


    /**
     * Handles three request codes, each only with RESULT_OK and non-null data. Any other result is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_DATEPICK && resultCode == RESULT_OK) {
            if (data != null) {

                // The field is replaced before the tag check, so a result tagged "0" still changes
                // the price used later, even though the groups are not updated.
                coursePriceBean = (CoursePriceBean) data.getSerializableExtra("resultDate");

                if (!coursePriceBean.getFomartTag().equals("0")) {
                    for (int i = 0; i < siteList.size(); i++) {
                        // Every group gets the picked date and the new price, not only the first
                        // one.
                        siteList.get(i).setPlayDate(coursePriceBean.getFomartGang());
                        siteList.get(i).setCoursePriceBean(coursePriceBean);
                    }
                    intentPersonnelAdapter.notifyDataSetChanged();
                    intentPersonnelAdapter.getCoursePriceBean(coursePriceBean);

                }
            }


        } else if (requestCode == REQ_CODE_DATEPICK_BOOKING && resultCode == RESULT_OK) {
            if (data != null) {
                // This result replaces every group. The list is cleared and refilled rather than
                // reassigned, because the adapter holds this same instance.
                siteList.clear();
                siteList.addAll((List<IntentPersonnelBean>) data.getSerializableExtra("resultDate"));

                for (int i = 0; i < siteList.size(); i++) {
                    // Needs coursePriceBean to be non-null already. Every returned group is moved
                    // to its date.
                    siteList.get(i).setPlayDate(coursePriceBean.getFomartGang());
                    siteList.get(i).setCoursePriceBean(coursePriceBean);
                    for (int j = 0; j < siteList.get(i).getDate().size(); j++) {
                        // A player with no identity type is treated as identity "0" from here on.
                        if (siteList.get(i).getDate().get(j).getIdentityType() == null) {
                            siteList.get(i).getDate().get(j).setIdentityType("0");
                        }
                        // A golf money of exactly "0" marks the player with isType "1". For
                        // identity "0" the price then becomes the course price minus the channel
                        // discount, for example "500" minus "50" gives "450.0". managerSourceBean
                        // must have been set by orderDetail. A value such as "0.0" does not match.
                        if (siteList.get(i).getDate().get(j).getGolfMoney().equals("0")) {
                            siteList.get(i).getDate().get(j).setIsType("1");
                            if (siteList.get(i).getDate().get(j).getIdentityType().equals("0")) {
                                siteList.get(i).getDate().get(j).setGolfMoney(Double.valueOf(coursePriceBean.getPrice()) - Double.valueOf(managerSourceBean.getCheap()) + "");
                            }
                        }
                    }
                }
                // Shows the sum of golf money first. getJiaGe then sets tvActuallyPaid again with
                // car fees, other money and entertainment deductions.
                double orMoey = 0;
                for (int i = 0; i < siteList.size(); i++) {
                    for (int j = 0; j < siteList.get(i).getDate().size(); j++) {
                        orMoey += Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                    }
                }
                double sjMoey1 = 0;
                for (int i = 0; i < hotBeans.getPayList().size(); i++) {
                    for (int j = 0; j < hotBeans.getPayList().get(i).getPayTypeMonies().size(); j++) {
                        sjMoey1 += Double.valueOf(hotBeans.getPayList().get(i).getPayTypeMonies().get(j).getPayAmount());
                    }
                }
                tvActuallyPaid.setText("订单额：¥" + orMoey);
                intentPersonnelAdapter.notifyDataSetChanged();
                // Recomputes car figures for the current switch state and refreshes the list.
                getJiaGe("2");
            }
        } else if (requestCode == REQ_CODE_DATEPICK_BOOKING_ACTIVITY && resultCode == RESULT_OK) {
            if (data != null) {

                // Groups from the chooser are appended to the current ones. The loop below then
                // resets the date and price of all groups, including those already present, and
                // applies the same identity and golf-money defaults.
                siteList.addAll((List<IntentPersonnelBean>) data.getSerializableExtra("resultDate"));

                for (int i = 0; i < siteList.size(); i++) {
                    siteList.get(i).setPlayDate(coursePriceBean.getFomartGang());
                    siteList.get(i).setCoursePriceBean(coursePriceBean);
                    for (int j = 0; j < siteList.get(i).getDate().size(); j++) {
                        if (siteList.get(i).getDate().get(j).getIdentityType() == null) {
                            siteList.get(i).getDate().get(j).setIdentityType("0");
                        }
                        if (siteList.get(i).getDate().get(j).getGolfMoney().equals("0")) {
                            siteList.get(i).getDate().get(j).setIsType("1");
                            if (siteList.get(i).getDate().get(j).getIdentityType().equals("0")) {
                                siteList.get(i).getDate().get(j).setGolfMoney(Double.valueOf(coursePriceBean.getPrice()) - Double.valueOf(managerSourceBean.getCheap()) + "");
                            }
                        }

                    }
                }
                // As in the branch above, the plain golf total is shown first and then replaced by
                // getJiaGe.
                double orMoey = 0;
                for (int i = 0; i < siteList.size(); i++) {
                    for (int j = 0; j < siteList.get(i).getDate().size(); j++) {
                        orMoey += Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                    }
                }
                double sjMoey1 = 0;

                for (int i = 0; i < hotBeans.getPayList().size(); i++) {
                    for (int j = 0; j < hotBeans.getPayList().get(i).getPayTypeMonies().size(); j++) {
                        sjMoey1 += Double.valueOf(hotBeans.getPayList().get(i).getPayTypeMonies().get(j).getPayAmount());
                    }
                }
                tvActuallyPaid.setText("订单额：¥" + orMoey);
                intentPersonnelAdapter.notifyDataSetChanged();
                getJiaGe("2");

            }
        }
    }


    @Override
    protected void createPresenter() {
        // The base class runs first; then this screen's presenter is created, and onCreate uses
        // it.
        super.createPresenter();
        presenter = new BookingUpdateImpl();
    }

    @Override
    protected int attachLayoutRes() {
        // Uses the same layout resource as the booking screen; "确认修改" and "修改订单" are set in
        // onCreate.
        return R.layout.activity_bookingposition;
    }

    /**
     * Click dispatch for the chooser, the submit, the breakdown dialog and the notice row.
     */
    @OnClick({R.id.iv_intent_teetime, R.id.tv_overbooking, R.id.tv_detail, R.id.llXuZhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_detail:

                // Shows the bottom dialog with the fee breakdown by identity type.
                getDistinguishWindow();
                break;
            case R.id.iv_intent_teetime:
                // The chooser needs a course price and at least one player in the first group;
                // otherwise it shows a toast and unchecks the car switch.
                if (coursePriceBean == null) {
                    toast("请完善第一组打球时间");
                    ciCar.switchBtn.setChecked(false);
                } else if (siteList.isEmpty() || siteList.get(0).getDate().size() == 0) {
                    toast("请完善第一组打球人");
                    ciCar.switchBtn.setChecked(false);
                } else {
                    Intent intentingpersonnel = new Intent(BookingUpdateActivity.this, BookingChoiceActicity.class);
                    // Passes the first group's price date, the site id and the current groups. The
                    // cast is needed because List is not Serializable as a type, while siteList is
                    // an ArrayList.
                    intentingpersonnel.putExtra("playDay", siteList.get(0).getCoursePriceBean().getFomartGang());
                    intentingpersonnel.putExtra("siteId", bookingPositionBean.getSiteId());
                    intentingpersonnel.putExtra("date", (Serializable) siteList);
                    startActivityForResult(intentingpersonnel, REQ_CODE_DATEPICK_BOOKING_ACTIVITY);
                }
                break;
            case R.id.llXuZhi:
                // Shows the site's pre-order and cancellation notices in the shared notice dialog.
                NotificationUtil.noticeSiteDialog(this, bookingPositionBean.getPreOrderNotice(), bookingPositionBean.getCancleOrderNotice(), true, null);
                break;
            case R.id.tv_overbooking://确认修改
                // Submit needs at least one player in the first group.
                if (siteList.isEmpty() || siteList.get(0).getDate().size() == 0) {
                    toast("请选择打球人");
                } else {
                    // When needName is "0", only the first player of the first group must have a
                    // name. Otherwise every player in every group must have one, and the first
                    // empty name stops the submit with a toast.
                    if (bookingPositionBean.getNeedName().equals("0")) {
                        if (siteList.get(0).getDate().get(0).getName().equals("")) {
                            toast("请输入打球人姓名");
                            return;
                        }
                    } else {
                        for (int i = 0; i < siteList.size(); i++) {
                            for (int j = 0; j < siteList.get(i).getDate().size(); j++) {
                                if (siteList.get(i).getDate().get(j).getName().equals("")) {
                                    toast("请输入所有打球人姓名");
                                    return;
                                }
                            }

                        }
                    }

                    // Built from siteList and the order, then sent to the presenter; the reply
                    // comes back in updateSiteOrder.
                    BookingIntentBean bookingInputBean = new BookingIntentBean();
                    bookingInputBean.setSiteId(getIntent().getStringExtra("siteId"));

                    // Head counts by identity type: memberNum for "0", guestNumber for "1", qiNum
                    // for "2", teNum for "3", and num for every player.
                    int memberNum = 0;
                    int guestNumber = 0;
                    //    判断下，上车人数有几个
                    int carPersonNum = 0;
                    //    几人车时，上车人A、B、C、D
                    int aNumber = 0;
                    // aNumber to dNumber flag which of a group's first four positions were counted
                    // into carPersonNum. All five values are per group and are reset after each
                    // group.
                    int bNumber = 0;
                    int cNumber = 0;
                    int dNumber = 0;

                    float orMoey = 0;
                    int num = 0;
                    int qiNum = 0;
                    int teNum = 0;

                    // One pass per group. It first counts the group's players that meet the car
                    // rule, then builds one payload entry per player and works out their car
                    // money.
                    for (int i = 0; i < siteList.size(); i++) {

                        // With includeCar "0", only identity "1" players are counted. Otherwise
                        // only players whose identity is not "1" are counted. Either way nothing
                        // is counted when siteMemberIncludeCar is "0". A counted player beyond
                        // position 3 raises carPersonNum but sets no flag.
                        if (coursePriceBean.getIncludeCar().equals("0")) {
                            for (int k = 0; k < siteList.get(i).getDate().size(); k++) {
                                if (!bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {
                                    if (siteList.get(i).getDate().get(k).getIdentityType().equals("1")) {
                                        if (k == 0) {
                                            aNumber = 1;
                                        } else if (k == 1) {
                                            bNumber = 1;
                                        } else if (k == 2) {
                                            cNumber = 1;
                                        } else if (k == 3) {
                                            dNumber = 1;
                                        }
                                        carPersonNum++;
                                    }
                                }
                            }
                        } else {
                            for (int k = 0; k < siteList.get(i).getDate().size(); k++) {
                                if (!bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {
                                    if (!siteList.get(i).getDate().get(k).getIdentityType().equals("1")) {
                                        if (k == 0) {
                                            aNumber = 1;
                                        } else if (k == 1) {
                                            bNumber = 1;
                                        } else if (k == 2) {
                                            cNumber = 1;
                                        } else if (k == 3) {
                                            dNumber = 1;
                                        }
                                        carPersonNum++;
                                    }
                                }
                            }
                        }

                        //            各身份类型的人数
                        for (int j = 0; j < siteList.get(i).getDate().size(); j++) {

                            // Identity types other than "0" to "3" are counted in num only.
                            num++;
                            if (siteList.get(i).getDate().get(j).getIdentityType().equals("0")) {
                                memberNum++;
                                orMoey += Float.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                            } else if (siteList.get(i).getDate().get(j).getIdentityType().equals("1")) {
                                orMoey += Float.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                                guestNumber++;
                            } else if (siteList.get(i).getDate().get(j).getIdentityType().equals("2")) {
                                orMoey += Float.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                                qiNum++;
                            } else if (siteList.get(i).getDate().get(j).getIdentityType().equals("3")) {
                                orMoey += Float.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                                teNum++;
                            }


                            PlayGolfPeoplesBean playGolfPeoplesBean = new PlayGolfPeoplesBean();
                            // A null name is sent as "".
                            if (siteList.get(i).getDate().get(j).getName() == null) {
                                playGolfPeoplesBean.setName("");
                            } else {
                                playGolfPeoplesBean.setName(siteList.get(i).getDate().get(j).getName());
                            }
                            playGolfPeoplesBean.setId(siteList.get(i).getDate().get(j).getId());
                            playGolfPeoplesBean.setIdentityType(siteList.get(i).getDate().get(j).getIdentityType());
                            // The group number sent is the group's current index, so group numbers
                            // run from 0 in list order.
                            playGolfPeoplesBean.setGroup("" + i);
                            // Every player gets the picked date from coursePriceBean; the play
                            // time comes from the player's own group.
                            playGolfPeoplesBean.setPlayDate(coursePriceBean.getFomartGang());
                            playGolfPeoplesBean.setPlayTime(siteList.get(i).getPlayTime());
                            // The player total is golf plus car plus other money, for example 450
                            // + 50 + 0 gives "500.0". It uses the car money stored before the
                            // recalculation below.
                            playGolfPeoplesBean.setAmountSum("" + (Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getGolfCarMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney())));

                            // Placeholder value; the player's payHount replaces it once the car
                            // money is settled.
                            playGolfPeoplesBean.setPayAmount("0");
                            playGolfPeoplesBean.setGolfMoney(siteList.get(i).getDate().get(j).getGolfMoney());

                            // With the switch off, the car money sent is "0". Per-person sites
                            // give each player the full fee from getManger. Per-car sites split
                            // the fee by group size and by how many players were counted above.
                            if (ciCar.switchBtn.isChecked()) {
                                if (bookingPositionBean.getPersonOrCar().equals("0")) {
                                    // In the per-person case only the payload gets the fee; the
                                    // player's stored golfCarMoney is left unchanged.
                                    playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                } else {

                                    // A single player has a car alone and pays the full fee.
                                    if (Double.valueOf(siteList.get(i).getDate().size()) == 1) {//1人一车
                                        playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                        siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                    } else if (Double.valueOf(siteList.get(i).getDate().size()) == 3) {//3人两车
                                        // Three players with none counted: the first two share a
                                        // car and pay half each, and the third pays the full fee.
                                        // With a fee of 100 this gives 50, 50 and 100.
                                        if (carPersonNum == 0) {
                                            if (j == 2) {
                                                playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));

                                            } else {
                                                playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                                siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");

                                            }
                                        } else if (carPersonNum == 1) {
                                            // Three players with one counted: the three position
                                            // checks run one after another for the same player,
                                            // and each assigns full or half, so the value from the
                                            // last check that assigns is the one kept.
                                            if (aNumber != 0) {
                                                if (j == 0) {
                                                    playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                    siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                }
                                            } else {

                                                playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                                siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                            }
                                            if (bNumber != 0) {
                                                if (j == 1) {
                                                    playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                    siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                }
                                            } else {
                                                playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                                siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");

                                            }
                                            if (cNumber != 0) {
                                                if (j == 2) {
                                                    playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                    siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                }
                                            } else {
                                                playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                                siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                            }
                                        } else if (carPersonNum == 2) {
                                            // Three players with two counted: each player pays the
                                            // full fee from getManger.
                                            playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                            siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));

                                        } else {
                                            // Three players with three counted also pay the full
                                            // fee each.
                                            playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                            siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));

                                        }

                                    } else if (siteList.get(i).getDate().size() == 4) {//4人两车A-D
                                        // Four players with none counted: two shared cars, so each
                                        // pays half. A fee of 100 gives 50 each.
                                        if (carPersonNum == 0) {
                                            playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                            siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                        } else if (carPersonNum == 1) {
                                            // Four players with one counted: positions 0 and 1 pay
                                            // the full fee if their flag is set, otherwise half.
                                            // Position 2 pays full if its own flag or position 3's
                                            // flag is set, otherwise half. Position 3 pays full
                                            // either way. With only position 0 flagged and a fee
                                            // of 100 this gives 100, 50, 50 and 100.
                                            if (aNumber != 0) {
                                                if (j == 0) {
                                                    playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                    siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                }
                                            } else {
                                                if (j == 0) {
                                                    playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                                    siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                                }
                                            }
                                            if (bNumber != 0) {
                                                if (j == 1) {
                                                    playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                    siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                }
                                            } else {
                                                if (j == 1) {
                                                    playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                                    siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                                }
                                            }
                                            if (cNumber != 0) {
                                                if (j == 2) {
                                                    playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                    siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                }
                                            } else {
                                                if (j == 2) {
                                                    if (dNumber != 0) {
                                                        playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                        siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                    } else {
                                                        playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                                        siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                                    }
                                                }
                                            }
                                            if (dNumber != 0) {
                                                if (j == 3) {
                                                    playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                    siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                }
                                            } else {
                                                if (j == 3) {
                                                    playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                    siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                }
                                            }
                                        } else if (carPersonNum == 2) {
                                            // Four players with two counted: each flagged position
                                            // pays the full fee and each unflagged one pays half.
                                            if (aNumber != 0) {
                                                if (j == 0) {
                                                    playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                    siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                }
                                            } else {
                                                if (j == 0) {
                                                    playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                                    siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                                }
                                            }
                                            if (bNumber != 0) {
                                                if (j == 1) {
                                                    playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                    siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                }
                                            } else {
                                                if (j == 1) {
                                                    playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                                    siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                                }
                                            }
                                            if (cNumber != 0) {
                                                if (j == 2) {
                                                    playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                    siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                }
                                            } else {
                                                if (j == 2) {
                                                    playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                                    siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                                }
                                            }
                                            if (dNumber != 0) {
                                                if (j == 3) {
                                                    playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                    siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                }
                                            } else {
                                                if (j == 3) {
                                                    playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                                    siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                                }
                                            }
                                        } else {
                                            // Four players with three or more counted: everyone
                                            // pays the full fee.
                                            playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                            siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                        }


                                    } else if (siteList.get(i).getDate().size() == 2) {//两人一车AB
                                        // Two players with none counted share one car at half
                                        // each.
                                        if (carPersonNum == 0) {
                                            playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                            siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                        } else if (carPersonNum == 1) {
                                            // Two players with one counted: position 0 pays full
                                            // if either flag is set, otherwise half, and position
                                            // 1 pays full in both of its branches.
                                            if (aNumber != 0) {
                                                if (j == 0) {
                                                    playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                    siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                }
                                            } else {
                                                if (j == 0) {
                                                    if (bNumber != 0) {
                                                        playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                        siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                    } else {
                                                        playGolfPeoplesBean.setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                                        siteList.get(i).getDate().get(j).setGolfCarMoney(Double.valueOf(getManger(siteList.get(i).getDate().get(j))) / 2 + "");
                                                    }
                                                }
                                            }
                                            if (bNumber != 0) {
                                                if (j == 1) {
                                                    playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                    siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                }
                                            } else {
                                                if (j == 1) {
                                                    playGolfPeoplesBean.setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                    siteList.get(i).getDate().get(j).setGolfCarMoney(getManger(siteList.get(i).getDate().get(j)));
                                                }
                                            }
                                        }
                                    } else {
                                        // Groups of any other size send the player's stored car
                                        // money unchanged.
                                        playGolfPeoplesBean.setGolfCarMoney(siteList.get(i).getDate().get(j).getGolfCarMoney());
                                    }
                                }

                            } else {
                                playGolfPeoplesBean.setGolfCarMoney("0");
                            }


                            // The remaining money and payment fields are copied from the player;
                            // payHount replaces the "0" set earlier.
                            playGolfPeoplesBean.setOtherMoney(siteList.get(i).getDate().get(j).getOtherMoney());
                            playGolfPeoplesBean.setEntertainType(siteList.get(i).getDate().get(j).getEntertainType());
                            playGolfPeoplesBean.setOtherMoneyExplain(siteList.get(i).getDate().get(j).getOtherMoneyExplain());
                            playGolfPeoplesBean.setEntertainMoneySum(siteList.get(i).getDate().get(j).getEntertainMoneySum());
                            playGolfPeoplesBean.setPayMoneyState(siteList.get(i).getDate().get(j).getPayMoneyState());
                            playGolfPeoplesBean.setPayAmount(siteList.get(i).getDate().get(j).getPayHount());

                            bookingInputBean.getPlayGolfPeoples().add(playGolfPeoplesBean);
                        }
                        // Clears the counters so that each group's car split depends only on its
                        // own players.
                        carPersonNum = 0;
                        aNumber = 0;
                        bNumber = 0;
                        cNumber = 0;
                        dNumber = 0;
                    }

                    // Counts of identity "0" and identity "1" players, sent as decimal strings.
                    bookingInputBean.setSiteMemberNumber(memberNum + "");
                    bookingInputBean.setGuestNumber(guestNumber + "");
                    bookingInputBean.setPlayDate(coursePriceBean.getFomartGang());
                    // The order-level play time is taken from the first group.
                    bookingInputBean.setPlayTime(siteList.get(0).getPlayTime());

                    //所有金额
                    double moneySum = 0;
                    //已支付金额
                    double orderMoneySum = 0;
                    //招待金额
                    double yhMoneySum = 0;
                    // Amount already paid: the sum of every payment entry in every pay record of
                    // the order, sent as realPayMoney.
                    for (int i = 0; i < hotBeans.getPayList().size(); i++) {
                        for (int j = 0; j < hotBeans.getPayList().get(i).getPayTypeMonies().size(); j++) {
                            orderMoneySum += Double.valueOf(hotBeans.getPayList().get(i).getPayTypeMonies().get(j).getPayAmount());
                        }

                    }
                    // moneySum adds golf and other money for every player. yhMoneySum is the
                    // entertainment deduction: type "1" removes car and golf money, "2" removes
                    // other money, "3" removes all three, and "0" removes nothing. For example,
                    // golf 450 and other 20 with type "2" add 470 and 20.
                    for (int i = 0; i < siteList.size(); i++) {
                        for (int j = 0; j < siteList.get(i).getDate().size(); j++) {
                            moneySum += Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney());
                            // Car money here is the stored value: just rewritten for per-car
                            // groups of one to four players, zeroed by getJiaGe while the switch
                            // was off, or left as before otherwise.
                            if (!siteList.get(i).getDate().get(j).getEntertainType().equals("0")) {
                                if (siteList.get(i).getDate().get(j).getEntertainType().equals("1")) {
                                    yhMoneySum += Double.valueOf(siteList.get(i).getDate().get(j).getGolfCarMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                                } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("2")) {
                                    yhMoneySum += Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney());
                                } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("3")) {
                                    yhMoneySum += Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getGolfCarMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                                }
                            }

                        }
                    }
                    if (ciCar.switchBtn.isChecked()) {

                        // cPerNum counts the players who pay a car fee, using the same rule as
                        // getManger. pNum counts the same players but is rounded up to an even
                        // number at the end of each group, so no car is shared between groups.
                        double pNum = 0, cPerNum = 0;
                        //算车费的人数
                        for (int i = 0; i < siteList.size(); i++) {
                            for (int j = 0; j < siteList.get(i).getDate().size(); j++) {

                                if (coursePriceBean.getIncludeCar().equals("0")) {     ///     车费是否包含
                                    if (bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {
                                        cPerNum += 1;
                                        pNum += 1;
                                    } else if (!siteList.get(i).getDate().get(j).getIdentityType().equals("1")) {
                                        cPerNum += 1;
                                        pNum += 1;
                                    }
                                } else {
                                    if (bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {
                                        if (siteList.get(i).getDate().get(j).getIdentityType().equals("1")) {
                                            cPerNum = cPerNum + 1;
                                            pNum = pNum + 1;
                                        }
                                    }
                                }
                                // After a group's last player an odd running total is made even.
                                // For example, groups of 3 and 1 that are all counted give 3→4,
                                // then 5→6.
                                int size = siteList.get(i).getDate().size();
                                if (j == size - 1) {
                                    if (isOdd(pNum)) {
                                        pNum = pNum + 1;
                                    }
                                }
                            }
                        }

                        double cNum;
                        // The comparison is between strings, so the stored number is kept only
                        // when the text matches it exactly ("2" and "2.0" differ). Otherwise the
                        // car count is half of pNum rounded up, for example 6 gives 3.0.
                        if (tvCarnum.getText().toString().equals(hotBeans.getCarNumber())) {
                            cNum = Double.valueOf(tvCarnum.getText().toString());
                        } else {
                            cNum = Math.ceil(pNum / 2);

                        }


                        if (bookingPositionBean.getPersonOrCar().equals("0")) {
                            // The car count text is sent as the car number, and the car fee comes
                            // from cPerNum.
                            bookingInputBean.setCarNumber(tvCarnum.getText().toString() + "");
                            // The per-person car fee is the unit fee times the chargeable head
                            // count, for example "100" × 3 gives "300.0". The payable amount is
                            // golf and other money plus that fee minus the entertainment amount.
                            bookingInputBean.setCarMoney(Double.valueOf(bookingPositionBean.getCarMoney()) * cPerNum + "");
                            bookingInputBean.setPayMoney(moneySum + (cPerNum * Double.valueOf(bookingPositionBean.getCarMoney())) - yhMoneySum + "");
                        } else {
                            // The text is sent as the car number, while the fee and the payable
                            // amount use cNum.
                            bookingInputBean.setCarNumber(tvCarnum.getText().toString());
                            // The per-car fee is the unit fee times cNum. The payable amount is
                            // golf and other money plus the car fee minus the entertainment amount.
                            bookingInputBean.setCarMoney(Double.valueOf(bookingPositionBean.getCarMoney()) * cNum + "");
                            bookingInputBean.setPayMoney(moneySum + (cNum * Double.valueOf(bookingPositionBean.getCarMoney())) - yhMoneySum + "");

                        }
                    } else {
                        // With the car switch off, the car number and car money are "0" and the
                        // payable amount is golf and other money minus the entertainment
                        // deduction.
                        bookingInputBean.setCarNumber("0");
                        bookingInputBean.setCarMoney("0");
                        bookingInputBean.setPayMoney(moneySum - yhMoneySum + "");
                    }


                    bookingInputBean.setRemark(ciRemark.edClear.getText().toString());
                    // The amount already paid, from the order's pay list.
                    bookingInputBean.setRealPayMoney(orderMoneySum + "");
                    bookingInputBean.setSiteOrderId(getIntent().getStringExtra("siteOrderId"));
                    bookingInputBean.setOrderId(hotBeans.getOrderId());
                    bookingInputBean.setYoungNumber(qiNum + "");
                    bookingInputBean.setSpecialNumber(teNum + "");
                    bookingInputBean.setCustomerNumber(num + "");
                    // Turns the list's "[12, 15]" form into "12,15" by removing brackets and
                    // spaces.
                    bookingInputBean.setDelIds(stringList.toString().replace("[", "").replace("]", "").replace(" ", ""));
                    // The reply arrives in updateSiteOrder.
                    presenter.updateSiteOrder(bookingInputBean);

                }
                break;

        }
    }

    /**
     * Returns one player's car fee as a string. With includeCar "0", everyone pays the site fee,
     * except identity "1" players when siteMemberIncludeCar is not "0". With any other includeCar,
     * only identity "1" players pay, and only when siteMemberIncludeCar is "0". Every other case
     * returns "0". Both coursePriceBean and bookingPositionBean must be set.
     */
    public String getManger(IntentPersonnelBean.DateBean dateBean) {
        String men = "0";
        if (coursePriceBean.getIncludeCar().equals("0")) {
            if (bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {
                men = bookingPositionBean.getCarMoney();
            } else {
                if (!dateBean.getIdentityType().equals("1")) {
                    men = bookingPositionBean.getCarMoney();
                }
            }
        } else {
            if (bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {
                if (dateBean.getIdentityType().equals("1")) {
                    men = bookingPositionBean.getCarMoney();
                }
            }
        }
        return men;
    }

    /**
     * Shows a bottom sheet listing head counts and golf money for each identity type, the car fee
     * and the total.
     */
    public void getDistinguishWindow() {
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        dialog.setCanceledOnTouchOutside(false);
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_distinguish_detailed, null, false);
        dialog.setContentView(contentView);
        // The margins are zeroed and the width is set to the full screen width in pixels, so the
        // sheet spans the bottom edge.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        marginLayoutParams.setMargins(0, 0, 0, 0);
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        marginLayoutParams.bottomMargin = DensityUtil.dp2px(0);
        contentView.setLayoutParams(layoutParams);
        // The sheet is pinned to the bottom and uses its own animation. It cannot be dismissed by
        // tapping outside, only by tv_discern.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        dialog.show();

        // Counters by identity type: "0" booking persons, "1" members, "2" teenagers, "3" special.
        // totalBalls sums the golf money of all four types.
        int bookingPeople = 0;//订场人
        double playABall = 0;//打球收费
        float totalBalls = 0;//总金额
        int vipPeople = 0;//会员人数

        double vipBalls = 0;//会员打球
        int teenagersPeople = 0;//青少年人数

        double teenagersBall = 0;//青少年打球
        int specialPeople = 0;//特殊人数

        double specialBall = 0;//特殊打球
        int dayPeople = 0;//总人数


        //        多少小组  全部取出来
        int size = siteList.size();
        // Players of any other identity type count towards dayPeople only.
        for (int i = 0; i < size; i++) {
            //        多少个人（见每一组）
            int size1 = siteList.get(i).getDate().size();
            for (int j = 0; j < size1; j++) {
                //            第i组下的第j个人

                //        所有人加起来
                dayPeople += 1;
                if (siteList.get(i).getDate().get(j).getIdentityType().equals("0")) {
                    bookingPeople += 1;
                    totalBalls += Float.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                    playABall += Float.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                } else if (siteList.get(i).getDate().get(j).getIdentityType().equals("1")) {
                    vipPeople += 1;
                    totalBalls += Float.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                    vipBalls += Float.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                } else if (siteList.get(i).getDate().get(j).getIdentityType().equals("2")) {
                    totalBalls += Float.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                    teenagersPeople += 1;
                    teenagersBall += Float.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                } else if (siteList.get(i).getDate().get(j).getIdentityType().equals("3")) {
                    totalBalls += Float.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                    specialPeople += 1;
                    specialBall += Float.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                }
            }
        }

        ((TextView) contentView.findViewById(R.id.tvBookingPeople)).setText(String.valueOf(bookingPeople));//订场
        ((TextView) contentView.findViewById(R.id.evPlayABall)).setText(String.valueOf(playABall));//打球收费
        ((TextView) contentView.findViewById(R.id.tvVipPeople)).setText(String.valueOf(vipPeople));//会员人数
        ((TextView) contentView.findViewById(R.id.evBallCar)).setText(String.valueOf(vipBalls));//会员打球
        ((TextView) contentView.findViewById(R.id.tvTeenagersPeople)).setText(String.valueOf(teenagersPeople));//青少年人数
        ((TextView) contentView.findViewById(R.id.evTeenagersBall)).setText(String.valueOf(teenagersBall));//青少年打球
        ((TextView) contentView.findViewById(R.id.tvSpecialPeople)).setText(String.valueOf(specialPeople));//特殊人数
        ((TextView) contentView.findViewById(R.id.evSpecialBall)).setText(String.valueOf(specialBall));//特殊打球
        //车费     是否有车
        if (ciCar.switchBtn.isChecked()) {
            // Here every player counts for the car fee, whatever their identity. Cars are counted
            // per group, rounding up, so groups of 3 and 1 give 4 people and 2 + 1 = 3 cars.
            // Per-person sites multiply the fee by the people count and per-car sites by the car
            // count, and the result is added to totalBalls. With the switch off the car fee shows
            // "0.00".
            double carPeopleNumber = 0, carNumber = 0;
            for (int i = 0; i < siteList.size(); i++) {
                carPeopleNumber += siteList.get(i).getDate().size();
                carNumber += Math.ceil(Double.valueOf(siteList.get(i).getDate().size()) / 2);

            }
            //人车 按人
            if (bookingPositionBean.getPersonOrCar().equals("0")) {
                ((TextView) contentView.findViewById(R.id.evRemarks)).setText(
                        Double.valueOf(bookingPositionBean.getCarMoney()) * carPeopleNumber + "");
                ((TextView) contentView.findViewById(R.id.evTotal)).setText("" + (totalBalls + Double.valueOf(bookingPositionBean.getCarMoney()) * carPeopleNumber));

            } else {
                ((TextView) contentView.findViewById(R.id.evRemarks)).setText(
                        Double.valueOf(bookingPositionBean.getCarMoney()) * carNumber + "");
                ((TextView) contentView.findViewById(R.id.evTotal)).setText("" + (totalBalls + Double.valueOf(bookingPositionBean.getCarMoney()) * carNumber));


            }
        } else {
            ((TextView) contentView.findViewById(R.id.evRemarks)).setText("0.00");
            ((TextView) contentView.findViewById(R.id.evTotal)).setText("" + totalBalls);
        }
        ((TextView) contentView.findViewById(R.id.tvTotalPeople)).setText(String.valueOf(dayPeople));//总人数


        // The only way to close the sheet, since touches outside are disabled.
        contentView.findViewById(R.id.tv_discern).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Recomputes the car count, the car fee and the order amount on screen from siteList and the
     * switch state, then refreshes the list.
     */
    public void getJiaGe(String id) {
        if (ciCar.switchBtn.isChecked()) {
            ciCar.switchBtn.setChecked(true);
            llFare.setVisibility(View.VISIBLE);
            //车数
            double carNum = 0;
            //算车费的人数
            double personNum = 0;
            // Counts chargeable players with the same rule as getManger and makes the running
            // total even after each group's last player. Groups of 3 and 2, all chargeable, give 4
            // then 6, which is 3 cars.
            for (int i = 0; i < siteList.size(); i++) {
                Math.ceil(siteList.get(i).getDate().size() / 2.0);
                for (int j = 0; j < siteList.get(i).getDate().size(); j++) {

                    if (coursePriceBean.getIncludeCar().equals("0")) {     ///     车费是否包含
                        if (bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {
                            personNum += 1;
                            carNum += 1;
                        } else if (!siteList.get(i).getDate().get(j).getIdentityType().equals("1")) {
                            personNum += 1;
                            carNum += 1;
                        }
                    } else {
                        if (bookingPositionBean.getSiteMemberIncludeCar().equals("0")) {
                            if (siteList.get(i).getDate().get(j).getIdentityType().equals("1")) {
                                personNum += 1;
                                carNum += 1;
                            }
                        }
                    }
                    int size = siteList.get(i).getDate().size();
                    if (j == size - 1) {
                        if (isOdd(carNum)) {
                            carNum += 1;
                        }
                    }
                }


            }
            double sjMoey = 0, orMoey = 0, qt = 0;
            // Two counted seats make one car, rounding up, so 6 gives 3.0.
            double carCNumber = Math.ceil(carNum / 2.0);


            // Sums golf money, other money and the entertainment deduction. The deduction uses
            // each player's stored car money, which is not changed here while the switch is on.
            for (int i = 0; i < siteList.size(); i++) {
                for (int j = 0; j < siteList.get(i).getDate().size(); j++) {

                    orMoey += Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                    if (!siteList.get(i).getDate().get(j).getEntertainType().equals("0")) {
                        if (siteList.get(i).getDate().get(j).getEntertainType().equals("1")) {
                            sjMoey += Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getGolfCarMoney());//招待
                        } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("2")) {
                            sjMoey += Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney());//招待
                        } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("3")) {
                            sjMoey += Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getGolfCarMoney());//招待
                        }
                    }

                    qt += Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney());//其他

                }
            }
            double sjMoey1 = 0;
            for (int i = 0; i < hotBeans.getPayList().size(); i++) {
                for (int j = 0; j < hotBeans.getPayList().get(i).getPayTypeMonies().size(); j++) {
                    sjMoey1 += Double.valueOf(hotBeans.getPayList().get(i).getPayTypeMonies().get(j).getPayAmount());
                }
            }
            // Per-person sites show the chargeable head count as a double, for example "3.0". The
            // amount is golf plus fee times heads plus other money minus the deduction, so 1200 +
            // 100 × 3 + 0 − 0 gives "1500.0".
            if (bookingPositionBean.getPersonOrCar().equals("0")) {
                tvCarnum.setText("" + personNum);
                tvCompany.setText("人");
                tvActuallyPaid.setText("订单额：¥" + (orMoey + personNum * Double.valueOf(bookingPositionBean.getCarMoney()) + qt - sjMoey));
                tvCarmoney.setText("¥" + personNum * Double.valueOf(bookingPositionBean.getCarMoney()));


            } else {
                // Per-car sites show the car count and charge the fee per car, for example 1600 +
                // 100 × 3 gives "1900.0".
                tvCompany.setText("辆");
                tvCarnum.setText("" + carCNumber);
                tvCarmoney.setText("¥" + Double.valueOf(bookingPositionBean.getCarMoney()) * carCNumber);
                tvActuallyPaid.setText("订单额：¥" + (orMoey + carCNumber * Double.valueOf(bookingPositionBean.getCarMoney()) + qt - sjMoey));

            }


        } else {
            ciCar.switchBtn.setChecked(false);
            llFare.setVisibility(View.GONE);
            double sjMoey = 0, orMoey = 0, qt = 0;
            for (int i = 0; i < siteList.size(); i++) {
                for (int j = 0; j < siteList.get(i).getDate().size(); j++) {
                    // Car money is zeroed before the sums, so entertainment types "1" and "3"
                    // deduct no car money while the switch is off.
                    siteList.get(i).getDate().get(j).setGolfCarMoney("0");
                    orMoey += Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney());
                    if (!siteList.get(i).getDate().get(j).getEntertainType().equals("0")) {
                        if (siteList.get(i).getDate().get(j).getEntertainType().equals("1")) {
                            sjMoey += Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getGolfCarMoney());//招待
                        } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("2")) {
                            sjMoey += Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney());//招待
                        } else if (siteList.get(i).getDate().get(j).getEntertainType().equals("3")) {
                            sjMoey += Double.valueOf(siteList.get(i).getDate().get(j).getGolfMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney()) + Double.valueOf(siteList.get(i).getDate().get(j).getGolfCarMoney());//招待
                        }
                    }

                    qt += Double.valueOf(siteList.get(i).getDate().get(j).getOtherMoney());//其他

                }
            }
            double sjMoey1 = 0;
            for (int i = 0; i < hotBeans.getPayList().size(); i++) {
                for (int j = 0; j < hotBeans.getPayList().get(i).getPayTypeMonies().size(); j++) {
                    sjMoey1 += Double.valueOf(hotBeans.getPayList().get(i).getPayTypeMonies().get(j).getPayAmount());
                }
            }
            // The amount without cars is golf plus other money minus the entertainment deduction.
            tvActuallyPaid.setText("订单额：¥" + (orMoey + qt - sjMoey));
        }

        // Redraws the groups, whose stored car money may have just been zeroed.
        intentPersonnelAdapter.notifyDataSetChanged();
    }

    /**
     * True only when the remainder is exactly 1, so 3.0 is odd and 2.0 or 0.0 is not. The callers
     * pass whole, non-negative counts.
     */
    public boolean isOdd(Double num) {
        return num % 2d == 1d;
    }

}
