/*
 * Robolectric tests that sign in a booking agent and walk the booking screens against answers
 * registered with server.body, checking shown values and the fields of the requests sent.
 * RecyclerView rows are read in two ways. row binds a fresh holder off the list, which is enough
 * to read its texts. shown lays the list out, so taps whose handlers read the row position work.
 * orderOneGroup drives the tee-time screen through a date pick and then a slot pick, answering
 * each screen started for a result through answer. It then orders and returns the createSiteOrder
 * fields that the cart and count tests inspect.
 */
package com.obnotor.golf.booking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.booking.activity.BookingListActivity;
import com.obnotor.golf.booking.activity.BookingOrderDetailsActivity;
import com.obnotor.golf.booking.activity.BookingPaymentActivity;
import com.obnotor.golf.booking.activity.BookingPositionActivity;
import com.obnotor.golf.booking.activity.ManagerPositionActivity;
import com.obnotor.golf.booking.activity.ManagerSourceActivity;
import com.obnotor.golf.booking.bean.IntentPersonnelBean;
import com.obnotor.golf.booking.bean.ManagerSourceBean;
import com.obnotor.golf.booking.fragment.BookingOrderListFragment;
import com.obnotor.golf.calander.CoursePriceBean;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.SignedIn;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.testsupport.StubServerRule;
import com.obnotor.golf.view.CommonEditTextItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tee-time booking jobs of an agent on data from the server stand-in: the orders by state, an
 * order's detail with the rules for changing it, and choosing or adding a booking source.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    /** Signed in as a booking agent (user type 9), after the app's start-up. */
    @Before
    public void signIn() {
        // ObnoTorUtils is set up with the application before any user is stored.
        Context context = RuntimeEnvironment.getApplication();
        ObnoTorUtils.init(context);
        UserInfoBean agent = SignedIn.as(context, "7", "13800000007");
        // The type is changed on the returned bean and then stored again through UserInfoManager,
        // so the login user that the screens read has type 9.
        agent.setUserType("9");
        UserInfoManager.sharedInstance().updateLoginUserInfo(context, agent);
    }

    @After
    public void signOut() {
        // Signing out after each test keeps the agent from carrying into the next test.
        SignedIn.out(RuntimeEnvironment.getApplication());
    }

    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is created for the position's own view type and then bound, so a list with
        // mixed row types gets the right layout. The holder is never attached to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The row shown at a position, as the list lays it out (for taps that read the row's position). */
    static View shown(RecyclerView list, int position) {
        // The width is fixed at 1080 px and the height left unspecified, so the list lays out rows
        // without a height limit. findViewHolderForAdapterPosition then finds a holder for the
        // asked position. If there is none, the itemView call throws and fails the test.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One page with two orders, both in orderState 1, paid status 1 and created by user 7, the
     * signed-in agent. Shared by the list test and the tab test.
     */
    private static final String ORDERS = "{\"status\":\"0\",\"data\":{"
            + "\"airBubble\":{\"sure\":\"1\",\"sureFinish\":\"0\",\"debt\":\"0\",\"unsubscribe\":\"0\"},"
            + "\"page\":{\"pageNo\":1,\"totalPage\":1,\"resultList\":["
            + "{\"siteOrderId\":\"501\",\"siteId\":\"12\",\"siteName\":\"沙河球会\",\"orderNo\":\"NO501\",\"orderState\":\"1\","
            + "\"payStatus\":\"1\",\"orderMoney\":\"1360\",\"playDate\":\"2030-05-01\",\"playTime\":\"08:30\",\"playName\":\"张三\","
            + "\"headcount\":\"2\",\"createUser\":\"7\"},"
            + "{\"siteOrderId\":\"502\",\"siteId\":\"11\",\"siteName\":\"观澜湖球场\",\"orderNo\":\"NO502\",\"orderState\":\"1\","
            + "\"payStatus\":\"1\",\"orderMoney\":\"680\",\"playDate\":\"2030-05-02\",\"playTime\":\"09:00\",\"playName\":\"李四\","
            + "\"headcount\":\"1\",\"createUser\":\"7\"}]}}}";

    @Test
    public void theAgentsOrdersAreListedByState() {
        server.body("agentSite/siteOrderAgent", ORDERS);

        // Building the activity also builds its tab fragments. settle lets each tab's
        // siteOrderAgent request be answered with the same ORDERS body.
        BookingListActivity activity = Robolectric.buildActivity(BookingListActivity.class).setup().get();
        server.settle();

        BookingOrderListFragment pending = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The pending tab is found by its orderStatus argument 待处理, not by its index, while
            // the tab test below takes fragment 0.
            if (fragment instanceof BookingOrderListFragment && "待处理".equals(fragment.getArguments().getString("orderStatus"))) {
                pending = (BookingOrderListFragment) fragment;
            }
        }
        RecyclerView orders = pending.getView().findViewById(R.id.rv_personnel);
        assertEquals(2, orders.getAdapter().getItemCount());
        View first = row(orders, 0);
        assertEquals("沙河球会", text(first, R.id.tv_course_name));
        // The player and order number show with their label prefixes, so the expected texts
        // include them.
        assertEquals("打球人: 张三", text(first, R.id.tv_player));
        assertEquals("订单号: NO502", text(row(orders, 1), R.id.tv_order));
        // The same path is also asked by other tabs, so anyMatch looks for the one request with
        // orderStatus 1 and pageNo 1.
        assertTrue(server.requests().stream().anyMatch(r -> r.path.equals("agentSite/siteOrderAgent")
                && "1".equals(r.fields.get("orderStatus")) && "1".equals(r.fields.get("pageNo"))));

        click(first);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BookingOrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped row is the first one, so its siteOrderId 501 must travel as a string extra.
        assertEquals("501", detail.getStringExtra("siteOrderId"));
    }

    @Test
    public void anOrderActedOnInOneTabRefreshesTheNextTab() {
        server.body("agentSite/siteOrderAgent", ORDERS);
        server.body("agentSite/promotion", "{\"status\":\"0\",\"data\":\"ok\"}");
        BookingListActivity activity = Robolectric.buildActivity(BookingListActivity.class).setup().get();
        server.settle();
        Fragment pending = activity.getSupportFragmentManager().getFragments().get(0);
        // Requests with orderStatus 2 are counted before acting, so the check below proves exactly
        // one more followed.
        long confirming = server.requests().stream().filter(r -> "2".equals(r.fields.get("orderStatus"))).count();

        // The affirm button of the first pending row is tapped. It is expected to send promotion
        // with type 3.
        click(row((RecyclerView) pending.getView().findViewById(R.id.rv_personnel), 0).findViewById(R.id.tv_affirm));
        server.settle();

        assertEquals("3", server.request("agentSite/promotion").fields.get("type"));
        // One more orderStatus 2 request means the tab after the pending one asked for its orders
        // again.
        assertEquals(confirming + 1, server.requests().stream().filter(r -> "2".equals(r.fields.get("orderStatus"))).count());
    }

    /**
     * Builds a detail answer for a given play date, with two players in group 0 and 580 course fee
     * plus 100 cart fee each. carNumber is 1, payMoney is 1360 and cancelDuring is 48. payList is
     * inserted as given.
     */
    private static String order(String playDate, String payList) {
        return "{\"status\":\"0\",\"data\":{\"siteOrderId\":\"501\",\"siteName\":\"沙河球会\",\"playDate\":\"" + playDate
                + "\",\"playTime\":\"08:30\",\"personOrCar\":\"1\",\"carNumber\":\"1\",\"carMoney\":\"200\",\"payMoney\":\"1360\","
                + "\"remark\":\"靠窗\",\"cancelDuring\":\"48\",\"payList\":" + payList + ",\"playGolfPeoples\":["
                + "{\"group\":\"0\",\"playTime\":\"08:30\",\"playDate\":\"" + playDate + "\",\"name\":\"张三\",\"identityType\":\"1\","
                + "\"entertainType\":\"0\",\"golfMoney\":\"580\",\"golfCarMoney\":\"100\",\"otherMoney\":\"0\"},"
                + "{\"group\":\"0\",\"playTime\":\"08:30\",\"playDate\":\"" + playDate + "\",\"name\":\"李四\",\"identityType\":\"0\","
                + "\"entertainType\":\"0\",\"golfMoney\":\"580\",\"golfCarMoney\":\"100\",\"otherMoney\":\"0\"}]}}";
    }

    @Test
    public void anOrdersDetailIsShownAndItsRulesHold() {
        // played tomorrow: inside the 48 hours in which the agent can no longer change it
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L));
        // The date was formatted as now plus 24 hours, so it always falls inside the 48 hours of
        // cancelDuring. payList [] gives the payment row nothing to show.
        server.body("agentSite/orderDetail", order(tomorrow, "[]"));

        BookingOrderDetailsActivity activity = Robolectric.buildActivity(BookingOrderDetailsActivity.class, new Intent()
                .putExtra("siteId", "12").putExtra("type", "1").putExtra("siteOrderId", "501")).setup().get();
        server.settle();

        assertEquals("501", server.request("agentSite/orderDetail").fields.get("siteOrderId"));
        // The expected 2 matches the two players in the answer, and the 1辆 vehicle text comes from
        // carNumber 1.
        assertEquals("2", text(activity.getWindow().getDecorView(), R.id.tv_num));
        assertEquals("1辆", text(activity.getWindow().getDecorView(), R.id.tv_vehicle));
        assertEquals("1360", text(activity.getWindow().getDecorView(), R.id.tv_money));
        assertEquals("靠窗", text(activity.getWindow().getDecorView(), R.id.tv_remarks));
        RecyclerView groups = activity.findViewById(R.id.rv_personnel);
        // Both players share group 0, so they make one group row.
        assertEquals(1, groups.getAdapter().getItemCount());

        click(activity.findViewById(R.id.ll_payment));
        assertEquals("暂无支付信息", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.tv_modify));
        assertEquals("无法修改", ShadowToast.getTextOfLatestToast());
        // Modification is refused with a message and no screen is started, checked through the
        // activity's own record.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theOrdersPlayersAreChosenToPayFor() {
        // Fields shared by both players: nothing paid yet (payAmount 0, payMoneyState 0), with 580
        // course fee and 100 cart fee.
        String player = "\"identityType\":\"1\",\"entertainType\":\"0\",\"golfMoney\":\"580\",\"golfCarMoney\":\"100\","
                + "\"otherMoney\":\"0\",\"payAmount\":\"0\",\"payMoneyState\":\"0\"";
        server.body("agentSite/orderDetail", "{\"status\":\"0\",\"data\":{\"siteOrderId\":\"501\",\"personOrCar\":\"0\","
                + "\"playGolfPeoples\":[{\"name\":\"张三\"," + player + "},{\"name\":\"李四\"," + player + "}]}}");
        BookingPaymentActivity activity = Robolectric.buildActivity(BookingPaymentActivity.class,
                new Intent().putExtra("siteOrderId", "501")).setup().get();
        server.settle();

        RecyclerView players = activity.findViewById(R.id.rv_personnel);
        assertEquals("李四", text(row(players, 1), R.id.tv_name));
        // Tapping tv_choice picks both players. The expected 1360.0 equals 2 × (580 + 100), shown
        // as a double.
        click(activity.findViewById(R.id.tv_choice));
        assertEquals("实付：¥1360.0", text(activity.getWindow().getDecorView(), R.id.tv_actually_paid));
    }

    /** Answers the screen the activity started for a result with data, as the user's pick would. */
    private static void answer(Activity activity, Intent data) {
        // Takes the next recorded start-for-result intent and feeds RESULT_OK with the given data
        // back to the activity, as a user's pick on that screen would. It throws if nothing was
        // started for a result.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
    }

    @Test
    public void aGroupOfTwoWhoBothCountForTheCartIsOrdered() {
        // The day is picked with includeCar 1, and both players are passed without an identity
        // type.
        String players = orderOneGroup(BookingPositionActivity.class, "1", group("张三", null, "李四", null))
                .get("playGolfPeoplesStr");

        // both players are guests, who count for the cart here: each gets getManger's fee ("0" with these rules)
        assertTrue(players, players.contains("golfCarMoney:'0', golfMoney:'680', group:'0', identityType:'0', name:'张三'"));
        assertTrue(players, players.contains("golfCarMoney:'0', golfMoney:'680', group:'0', identityType:'0', name:'李四'"));
    }

    /**
     * Opens the tee-time screen for site 12 (cart fee 200), picks a day with the given cart rule and
     * one group, orders, and gives the order request's fields.
     */
    private Map<String, String> orderOneGroup(Class<? extends Activity> screen, String includeCar, IntentPersonnelBean group) {
        // The same site answer for every call: site 12, personOrCar 1, cart fee 200,
        // siteMemberIncludeCar 1, and needName 0. Only the screen class, the day's includeCar and
        // the group differ between callers.
        server.body("agentSite/siteDetailV2", "{\"status\":\"0\",\"data\":{\"siteId\":\"12\",\"siteName\":\"沙河球会\","
                + "\"personOrCar\":\"1\",\"carMoney\":\"200\",\"siteMemberIncludeCar\":\"1\",\"needName\":\"0\"}}");
        Activity activity = Robolectric.buildActivity(screen, new Intent().putExtra("siteId", "12")).setup().get();
        server.settle();
        RecyclerView groups = activity.findViewById(R.id.rv_personnel);
        // The date is picked before the slot. Both taps go through shown because their handlers
        // read the row position, and each tap must be answered before the next.
        click(shown(groups, 0).findViewById(R.id.tv_onclick_date));
        // The date screen's result carries a CoursePriceBean under the resultDate key.
        answer(activity, new Intent().putExtra("resultDate", day(includeCar)));
        click(shown(groups, 0).findViewById(R.id.tv_time));
        // The slot result reuses the resultDate key but carries a one-group list.
        // Collections.singletonList is serializable, and the cast picks the Serializable putExtra
        // overload.
        answer(activity, new Intent().putExtra("resultDate", (Serializable) Collections.singletonList(group)));
        click(activity.findViewById(R.id.tv_overbooking));
        server.settle();
        // If no createSiteOrder request was sent, request gives null and reading fields throws,
        // failing the test.
        return server.request("agentSite/createSiteOrder").fields;
    }

    /** A tee-time group as the slot picker hands it back: each player a name and an identity type. */
    private static IntentPersonnelBean group(String... namesAndTypes) {
        // Every group built here sits in the 08:00 slot.
        IntentPersonnelBean group = new IntentPersonnelBean("08:00");
        // Arguments are read in pairs of name and identity type: group("a", "0", "b", "1") gives
        // two players. An odd count throws on the last name's missing type.
        for (int i = 0; i < namesAndTypes.length; i += 2) {
            IntentPersonnelBean.DateBean player = new IntentPersonnelBean.DateBean();
            player.setName(namesAndTypes[i]);
            player.setIdentityType(namesAndTypes[i + 1]);
            group.getDate().add(player);
        }
        return group;
    }

    private static CoursePriceBean day(String includeCar) {
        CoursePriceBean day = new CoursePriceBean();
        day.setcYear(2030);
        day.setcMonth(5);
        day.setcDay(1);
        // Price 680 is the golfMoney each player is expected to carry in the order tests.
        day.setPrice("680");
        // Only includeCar changes between calls: the tests pass 1 or 0.
        day.setIncludeCar(includeCar);
        return day;
    }

    @Test
    public void anOrdersMemberAndGuestCountsGoInTheirOwnFields() {
        // Three players in one group, with identity types 0, 0 and 1. The counts are expected back
        // as separate string fields of the order request.
        Map<String, String> order = orderOneGroup(BookingPositionActivity.class, "1",
                group("张三", "0", "李四", "0", "王五", "1"));

        // two site members and one guest
        assertEquals("2", order.get("siteMemberNumber"));
        assertEquals("1", order.get("guestNumber"));
    }

    @Test
    public void aGroupOfFourWithTwoCartFreeMembersIsOrdered() {
        // The manager's tee-time screen is used, with a day whose includeCar is 0.
        String players = orderOneGroup(ManagerPositionActivity.class, "0",
                group("张三", "0", "李四", "0", "王五", "1", "赵六", "1")).get("playGolfPeoplesStr");

        // the members ride free; the two payers share one cart at half the fee each
        assertTrue(players, players.contains("golfCarMoney:'100.0', golfMoney:'680', group:'0', identityType:'0', name:'李四'"));
        // The expected strings put a cart share of 100.0, the 200 fee halved, on an identity-0
        // player, and 0 on both identity-1 players.
        assertTrue(players, players.contains("golfCarMoney:'0', golfMoney:'680', group:'0', identityType:'1', name:'王五'"));
        assertTrue(players, players.contains("golfCarMoney:'0', golfMoney:'680', group:'0', identityType:'1', name:'赵六'"));
    }

    @Test
    public void aPaymentWithCentsIsAccepted() {
        // Every amount has cents: 580.1 + 100.2 = 680.3, which is both the payMoney and the amount
        // typed below.
        server.body("agentSite/orderDetail", "{\"status\":\"0\",\"data\":{\"siteOrderId\":\"501\",\"personOrCar\":\"0\","
                + "\"payMoney\":\"680.3\",\"realPayMoney\":\"0\",\"playGolfPeoples\":[{\"id\":\"9\",\"name\":\"张三\","
                + "\"identityType\":\"0\",\"entertainType\":\"0\",\"golfMoney\":\"580.1\",\"golfCarMoney\":\"100.2\","
                + "\"otherMoney\":\"0\",\"payAmount\":\"0\",\"payMoneyState\":\"0\"}]}}");
        server.body("agentSite/payOrder", "{\"status\":\"0\",\"data\":\"ok\"}");
        BookingPaymentActivity activity = Robolectric.buildActivity(BookingPaymentActivity.class,
                new Intent().putExtra("siteOrderId", "501")).setup().get();
        server.settle();

        click(activity.findViewById(R.id.tv_choice));
        click(activity.findViewById(R.id.tv_payment_cash));
        ((CommonEditTextItem) activity.findViewById(R.id.ctv_money)).edClear.setText("680.3");
        // Cash is chosen and 680.3 typed before ordering. The payOrder request must carry the
        // typed value unchanged.
        click(activity.findViewById(R.id.tv_overbooking));
        server.settle();

        assertEquals("680.3", server.request("agentSite/payOrder").fields.get("payMoney"));
    }

    @Test
    public void aBookingSourceIsChosen() {
        // Two sources, with ids 1 and 2.
        server.body("comeAndGo/fromList", "{\"status\":\"0\",\"data\":[{\"id\":\"1\",\"accountName\":\"携程\",\"cheap\":\"20\"},"
                + "{\"id\":\"2\",\"accountName\":\"美团\",\"cheap\":\"30\"}]}");

        ManagerSourceActivity activity = Robolectric.buildActivity(ManagerSourceActivity.class, new Intent()
                .putExtra("siteId", "12").putExtra("playDate", "2030-05-01").putExtra("id", "501")).setup().get();
        server.settle();

        assertEquals("12", server.request("comeAndGo/fromList").fields.get("siteId"));
        RecyclerView sources = activity.findViewById(R.id.rv_personnel);
        assertEquals(2, sources.getAdapter().getItemCount());
        // The first row's switch is expected to be on as soon as the list shows.
        assertTrue(((Switch) row(sources, 0).findViewById(R.id.switch_item_next)).isChecked());
        // The second row is tapped, so it is taken through shown, whose layout lets the tap read
        // its position.
        View second = shown(sources, 1);
        assertEquals("美团", text(second, R.id.tv_source_name));

        click(second);
        click(activity.findViewById(R.id.tv_ok));

        // Confirming returns RESULT_OK with the tapped source, id 2, under playDay and the id
        // extra 501 passed through.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("2", ((ManagerSourceBean) result.getSerializableExtra("playDay")).getId());
        assertEquals("501", result.getStringExtra("id"));
    }

    @Test
    public void aNewBookingSourceIsAddedByName() {
        // A single existing source, so the list asked again after the insert is a second request
        // to the same path.
        server.body("comeAndGo/fromList", "{\"status\":\"0\",\"data\":[{\"id\":\"1\",\"accountName\":\"携程\",\"cheap\":\"20\"}]}");
        ManagerSourceActivity activity = Robolectric.buildActivity(ManagerSourceActivity.class, new Intent()
                .putExtra("siteId", "12").putExtra("playDate", "2030-05-01")).setup().get();
        server.settle();

        click(activity.findViewById(R.id.ll_intent));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with the dialog's field empty must show the name prompt and send no insert
        // request.
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals("请输入订场来源名称", ShadowToast.getTextOfLatestToast());
        assertNull(server.request("comeAndGo/insertCome"));

        ((EditText) dialog.findViewById(R.id.ed_dialog)).setText("同程");
        click(dialog.findViewById(R.id.tv_sure));
        server.settle();

        assertEquals("同程", server.request("comeAndGo/insertCome").fields.get("accountName"));
        // Two list requests: the one on opening and one more after the insert.
        assertEquals(2, server.requests().stream().filter(r -> r.path.equals("comeAndGo/fromList")).count());
    }
}
