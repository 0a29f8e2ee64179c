/*
 * Drives the coach screens under Robolectric against JSON answers registered per path on the
 * StubServerRule, then checks both the bound views and the form fields of the requests those
 * screens sent. Each test registers its bodies before building an activity, because setup already
 * sends the first requests. server.settle follows every step that sends one, so answers are
 * applied before the assertions. row and text read a single bound row without any layout pass.
 * bookACoachWithoutACoupon is shared by three booking tests, which differ only in the team-payment
 * answers they register beforehand.
 */
package com.obnotor.golf.coach;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CaddieListBean;
import com.obnotor.golf.coach.activity.CoachAppointActivity;
import com.obnotor.golf.coach.activity.CoachHomeNewestActivity;
import com.obnotor.golf.coach.activity.CoachingStaffListActivity;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.SignedIn;
import com.obnotor.golf.mine.Ui;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The coaches job on data from the server stand-in: the coaches of the city, sorted as asked; a
 * booking paid personally after a team short of money was picked is ordered without that team.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachJobsTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void startUp() {
        // Runs before any activity is built, so the device fields that requests carry are already
        // filled in.
        ObnoTorUtils.init(RuntimeEnvironment.getApplication());
    }

    /** Runs what a tap left queued (the tap's re-enabling too, should a test stop inside it). */
    @After
    public void signOut() {
        // Idling before SignedIn.out lets those queued tasks run while the user is still signed
        // in.
        shadowOf(Looper.getMainLooper()).idle();
        SignedIn.out(RuntimeEnvironment.getApplication());
    }

    /**
     * Creates a holder for the position's view type and binds it directly, so the row can be read
     * without the RecyclerView laying out. The returned view is detached from the list, so only
     * the listeners bound onto it react to clicks.
     */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Fails the test with a ClassCastException if the id is not a TextView, or a
     * NullPointerException if the view has no such id.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theCoachesAreListedAndSortedByTheirRatings() {
        // Banners and hot items answer empty, so only the coach list carries data.
        server.body("coachHome", "{\"status\":\"0\",\"data\":{\"bannerList\":[]}}");
        server.body("hot/hotCommonByType", "{\"status\":\"0\",\"data\":{\"hot\":[]}}");
        // The second coach has no age, score or club. This exercises the fallbacks checked below:
        // the age shows as 0 and the club shows the placeholder text.
        server.body("coach/coachList", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"userId\":\"51\",\"realname\":\"王教练\",\"coachTeamName\":\"青训组\",\"age\":\"8\",\"grade\":\"A\",\"shibadong\":\"72\",\"score\":\"4.5\",\"qiuHuiName\":\"沙河球会\"},"
                + "{\"userId\":\"52\",\"realname\":\"李教练\",\"coachTeamName\":\"成人组\",\"grade\":\"B\",\"shibadong\":\"80杆\"}]}}");

        // setup runs create, start and resume, which sends the home requests; settle then waits
        // for their answers.
        CoachHomeNewestActivity activity = Robolectric.buildActivity(CoachHomeNewestActivity.class).setup().get();
        server.settle();

        RecyclerView coaches = activity.findViewById(R.id.rv_list);
        assertEquals(2, coaches.getAdapter().getItemCount());
        View first = row(coaches, 0);
        assertEquals("王教练", text(first, R.id.jl_name));
        // The score "4.5" is shown with two decimals and a suffix, as "4.50分".
        assertEquals("4.50分", text(first, R.id.jl_mark));
        assertEquals("沙河球会", text(first, R.id.jl_qc));
        View second = row(coaches, 1);
        // The missing age becomes 0, and "80杆" is shown exactly as sent.
        assertEquals("教龄:0年  等级:B  成绩:80杆", text(second, R.id.jl_jiaoling));
        assertEquals("暂  无", text(second, R.id.jl_qc));
        // The first load asks with sortType 1. After the tab click the same path reports "2", so
        // request returns the most recent call to a path.
        assertEquals("1", server.request("coach/coachList").fields.get("sortType"));

        activity.findViewById(R.id.tv_evaluate).performClick();
        // The click may post work to the main looper; idling runs that work so the new list
        // request is sent before settle waits on it.
        shadowOf(Looper.getMainLooper()).idle();
        server.settle();
        assertEquals("2", server.request("coach/coachList").fields.get("sortType"));
    }

    /** Books coach 51 (300 a lesson) three days ahead at 10:00, without opening the coupon picker. */
    void bookACoachWithoutACoupon() {
        // User 7 is signed in; the team check later sends this id as userId.
        SignedIn.as(RuntimeEnvironment.getApplication(), "7", "13800000007");
        server.body("reserveCoachOrder", "{\"status\":\"0\",\"data\":{\"orderId\":\"9001\"}}");
        CaddieListBean coach = new CaddieListBean();
        coach.setUserId("51");
        coach.setNickName("王教练");
        coach.setQiuHuiName("沙河球会");
        // 300 is the lesson price that the comma-locale test expects back unchanged as payMoney.
        coach.setUsePay("300");
        // The coach bean travels as the "qiuHui" extra, which the booking form reads its coach
        // from.
        CoachAppointActivity activity = Robolectric.buildActivity(CoachAppointActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoachAppointActivity.class)
                        .putExtra("JIAOLIAN_COACH", "1").putExtra("qiuHui", coach)).setup().get();
        ShadowActivity screen = shadowOf(activity);
        // The date picker's started intent is answered through receiveResult. The date is 3 × 24 ×
        // 3600 × 1000 = 259,200,000 ms after now, which is three days.
        Ui.click(activity, R.id.tv_caddie_search_date);
        screen.receiveResult(screen.getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("date", new Date(System.currentTimeMillis() + 3 * 24 * 3600 * 1000L)));
        Ui.click(activity, R.id.tv_caddie_search_period);
        screen.receiveResult(screen.getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("period", "10:00"));
        // This submits the booking. Callers settle afterwards, so the requests it sends are
        // answered.
        Ui.click(activity, R.id.ke_yuyue);
    }

    @Test
    public void aPaidCoachBookingFirstAsksWhetherTeamFeesCanPay() {
        server.body("team/existPayTeam", "{\"status\":\"0\",\"data\":{\"flag\":\"true\"}}");
        bookACoachWithoutACoupon();
        server.settle();
        // With flag "true" the app asks about team payment first, so no order request has been
        // sent yet.
        assertNull(server.request("reserveCoachOrder"));
        assertEquals("7", server.request("team/existPayTeam").fields.get("userId"));
    }

    @Test
    public void personalPaymentAfterATeamShortOfMoneyOrdersWithoutTheTeam() {
        server.body("team/existPayTeam", "{\"status\":\"0\",\"data\":{\"flag\":\"true\"}}");
        server.body("team/teamBalanceList", "{\"status\":\"0\",\"data\":[{\"teamId\":7,\"teamName\":\"晨风球队\",\"teamBalance\":\"100\"},"
                + "{\"teamId\":8,\"teamName\":\"海河球队\",\"teamBalance\":\"50\"}]}");
        bookACoachWithoutACoupon();
        server.settle();
        // Confirming the question dialog fetches the team balances.
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_notice_dialog_confirm));
        server.settle();
        // The team choices appear in a popup window, not a dialog, so the popup is fetched through
        // the application's shadow.
        ListView teams = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_teamCost);
        // getView builds row 0 outside the list; clicking its item view picks the first team.
        Ui.click(teams.getAdapter().getView(0, null, teams).findViewById(R.id.item_teamCost));

        // 晨风球队 has 100 against the 300 due: the user pays personally
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_notice_dialog_cancel));
        server.settle();
        // The order still goes out, but with an empty payTeamId instead of team 7.
        assertEquals("", server.request("reserveCoachOrder").fields.get("payTeamId"));
    }

    @Test
    public void aCoachCanBeBookedWhereTheDecimalMarkIsAComma() {
        Locale locale = Locale.getDefault();
        // The German locale uses a comma as the decimal mark. The finally block restores the
        // previous default so other tests in the same JVM are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            // With flag "false" there is no team question, so the order is sent straight away.
            server.body("team/existPayTeam", "{\"status\":\"0\",\"data\":{\"flag\":\"false\"}}");
            bookACoachWithoutACoupon();
            server.settle();
            // 300 must come back as "300", not as a comma-formatted number.
            assertEquals("300", server.request("reserveCoachOrder").fields.get("payMoney"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void theCoachingTeamsOpenOnAnEmptyAnswerAndCanLoadMoreAfterARefresh() {
        // No body is registered for the team page here. The list must still open, and it stays
        // empty.
        CoachingStaffListActivity activity = Robolectric.buildActivity(CoachingStaffListActivity.class).setup().get();
        server.settle();
        RecyclerView teams = activity.findViewById(R.id.rv_list);
        assertEquals(0, teams.getAdapter().getItemCount());

        server.body("coachTeam/page", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":2,\"list\":["
                + "{\"id\":\"3\",\"name\":\"青训组\"}]}}");
        // true asks for a refresh, which requests page 1.
        activity.initPage(true);
        server.settle();
        assertEquals(1, teams.getAdapter().getItemCount());
        assertEquals("1", server.request("coachTeam/page").fields.get("pageNo"));

        server.body("coachTeam/page", "{\"status\":\"0\",\"data\":{\"pageNo\":2,\"totalPage\":2,\"list\":["
                + "{\"id\":\"4\",\"name\":\"成人组\"}]}}");
        View list = activity.findViewById(R.id.psv_home);
        // These are the finger's y positions. The loop sends one event more than the array holds,
        // so that the last step can be the lift.
        int[] pull = {400, 350, 300, 0};
        for (int i = 0; i <= pull.length; i++) {
            // The steps are DOWN at 400, MOVE at 350, 300 and 0, then UP at index 4, which reuses
            // pull[3] = 0. The upward drag is expected to load the next page.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == pull.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Arguments are downTime 0, eventTime i × 20 ms, the action, x 100, y and metaState 0.
            // Each event is recycled once it has been dispatched.
            MotionEvent event = MotionEvent.obtain(0, i * 20L, action, 100, pull[Math.min(i, pull.length - 1)], 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        server.settle();
        // The next page is 2 because totalPage is 2, and its one team is appended to the first,
        // giving 2 rows.
        assertEquals("2", server.request("coachTeam/page").fields.get("pageNo"));
        assertEquals(2, teams.getAdapter().getItemCount());
    }
}
