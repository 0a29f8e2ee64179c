/*
 * Robolectric tests that drive the scoring screens from start to finish. Each test registers a
 * canned JSON reply per server path with the rule, builds an activity, and calls settle so the
 * replies reach the screen. It then taps views and checks toasts, shown text and the form fields
 * recorded for the requests the screen sent. A user with id 7 is signed in before every test and
 * signed out after, so screens that compare players or creators against the current user see that
 * id. MATCH is the base game reply, which tests here and in ScoringRulesTest edit with string
 * replacement to add holes, results or tees.
 */
package com.obnotor.golf.scoring;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.home.AppState;
import com.obnotor.golf.datastatistics.activity.DataStatisticsActivity;
import com.obnotor.golf.datastatistics.activity.DataStatisticsBiiActivity;
import com.obnotor.golf.datastatistics.activity.IntentManualActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.scoring.activity.BiiRecordActivity;
import com.obnotor.golf.scoring.activity.BillScoringActivity;
import com.obnotor.golf.scoring.activity.DonateThePotActivity;
import com.obnotor.golf.scoring.activity.FieldScoringActivity;
import com.obnotor.golf.scoring.activity.IntentScoringActivity;
import com.obnotor.golf.scoring.activity.JumpHoleActivity;
import com.obnotor.golf.scoring.activity.MineScoringListActivity;
import com.obnotor.golf.scoring.activity.RecordScoringActivity;
import com.obnotor.golf.scoring.activity.ScoringScoringActivity;
import com.obnotor.golf.scoring.activity.UpdateCourtActivity;
import com.obnotor.golf.scoring.activity.UpdateWeChatScoringActivity;
import com.obnotor.golf.scoring.activity.WeChatScoringActivity;
import com.obnotor.golf.scoring.adapter.FieldScoringAdapter;
import com.obnotor.golf.scoring.bean.AddListBean;
import com.obnotor.golf.scoring.bean.FieldBean;
import com.obnotor.golf.scoring.bean.PersonnelBean;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scoring jobs on data from the server stand-in: setting up a game, scoring a hole, a
 * player's bill, the user's games and the bill statistics.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoringJobsTest {

    /** Taps a view and lets the main looper run (the bound click handlers ignore a second tap until it has). */
    static void click(View view) {
        view.performClick();
        // Running queued main-looper work here makes toasts, rebinds and handler state from the
        // tap visible to the very next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * JUnit creates a new test instance per test, so each test gets a fresh rule, and its
     * registered bodies and recorded requests never carry across tests.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void login() {
        AppState.homeLocation();
        UserInfoBean user = AppState.signIn("7", "张三");
        user.setRealname("张大山"); // a real name other than the nickname
        user.setHeadPortraitUrl("");
        user.setGolfersId("g7");
    }

    @After
    public void logout() {
        AppState.signOut();
    }

    static List<View> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        // The loop skips header rows at the start and footer rows at the end, because the list
        // adapter's count includes them. For example, 1 header, 2 items and 1 footer give a count
        // of 4, so i runs over 1 and 2 only. A null adapter yields an empty list.
        for (int i = list.getHeaderViewsCount(); adapter != null && i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            // Each row view is built fresh by the adapter with no recycled view, so the assertions
            // read what the adapter binds for that position.
            rows.add(adapter.getView(i, null, list));
        }
        return rows;
    }

    static String text(View view, int id) {
        // Throws ClassCastException if the id is not a TextView and NullPointerException if the
        // row has no such view.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** One player (the user) on a one-hole course of par 4, with nothing scored yet. */
    static final String MATCH = "{\"status\":\"0\",\"data\":{\"matchId\":\"m1\",\"matchStatus\":\"1\",\"createUser\":\"7\","
            + "\"holeList\":[{\"holeId\":\"h1\",\"holeName\":\"1号洞\",\"holePar\":\"4\",\"playSort\":\"1\"}],"
            + "\"playerList\":[{\"userId\":\"7\",\"realname\":\"张三\",\"imgRgb\":\"#2B7DD6\",\"fontRgb\":\"#FFFFFF\","
            + "\"results\":[{\"resultId\":\"r1\",\"holeId\":\"h1\",\"matchId\":\"m1\",\"playerId\":\"p1\",\"zongRods\":\"0\",\"rodsCha\":\"0\","
            + "\"tuiRods\":\"0\",\"faRods\":\"0\",\"shakengfaRods\":\"0\",\"qiejiaRods\":\"0\",\"standardBunker\":\"0\"}]}]}}";

    @Test
    public void settingUpAGameNeedsACourseThenSendsTheForm() {
        // The course's tee list has one tee, t1, which must later appear in the player list that
        // is sent.
        server.body("personMatch/platformAndGolfers", "{\"status\":\"0\",\"data\":[{\"ttId\":\"t1\",\"name\":\"蓝T\",\"imgRgb\":\"#2B7DD6\",\"fontRgb\":\"#FFFFFF\"}]}");
        server.body("personMatch/insert", "{\"status\":\"0\",\"data\":{\"matchId\":\"m9\"}}");
        IntentScoringActivity activity = Robolectric.buildActivity(IntentScoringActivity.class).setup().get();
        // setup() has already run create, start and resume, and settle then delivers the replies
        // to the requests those steps made.
        server.settle();

        // No course chosen yet: the screen asks for one and sends nothing.
        click(activity.findViewById(R.id.tv_next_step));
        // The escaped text is compared exactly as it stands, so any change to the screen's message
        // breaks this check.
        assertEquals("\u8bf7\u9009\u62e9\u8d5b\u4e8b\u7403\u573a", ShadowToast.getTextOfLatestToast());

        // The course comes back from the course screen.
        click(activity.findViewById(R.id.ll_court));
        ShadowActivity shadow = shadowOf(activity);
        // receiveResult must be given this intent so the result is matched to the request code the
        // screen used when it opened the course picker.
        ShadowActivity.IntentForResult court = shadow.getNextStartedActivityForResult();
        FieldBean front = new FieldBean();
        front.setHalfId("f1");
        FieldBean back = new FieldBean();
        back.setHalfId("b1");
        // Another course, then the first again: the user stays listed once.
        for (String site : new String[]{"s2", "s1"}) {
            // Each course result makes the screen ask for that course's tees again, and the result
            // also carries the front and back half beans.
            shadow.receiveResult(court.intent, Activity.RESULT_OK, new Intent().putExtra("resultDate", site)
                    .putExtra("resultDateName", "观澜湖").putExtra("resultDateFront", front).putExtra("resultDateAfter", back));
            server.settle();
        }
        // request returns the fields of the latest matching call, so s1 here proves the second
        // pick was the last one sent.
        assertEquals("s1", server.request("personMatch/platformAndGolfers").fields.get("siteId"));
        assertEquals("观澜湖", ((TextView) activity.findViewById(R.id.et_court)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_name)).setText("周六球局");
        click(activity.findViewById(R.id.tv_next_step));
        server.settle();
        Map<String, String> sent = server.request("personMatch/insert").fields;
        assertEquals("观澜湖", sent.get("siteName"));
        assertEquals("s1", sent.get("matchSiteId"));
        assertEquals("周六球局", sent.get("matchName"));
        assertEquals("0", sent.get("matchConceal"));
        // The half ids come from the front and back beans passed back in the course result.
        assertTrue(sent.get("halfListStr").contains("f1") && sent.get("halfListStr").contains("b1"));
        assertTrue(sent.get("playerListStr").contains("ttId:'t1'"));
        // This counts how many times the user appears. split with limit -1 keeps trailing empty
        // pieces, so pieces minus one equals the number of matches; for example, "a userId:'7' b"
        // gives 2 pieces, so 1 match. Expecting exactly 1 shows that picking a course twice did
        // not add the user twice.
        assertEquals(1, sent.get("playerListStr").split("userId:'7'", -1).length - 1);
        Intent next = shadow.getNextStartedActivity();
        assertEquals(RecordScoringActivity.class.getName(), next.getComponent().getClassName());
        // The new game's id is taken from the insert reply (m9), not from anything the test typed.
        assertEquals("m9", next.getStringExtra("id"));
    }

    @Test
    public void scoringAHoleSendsStrokesAndTheDifferenceToPar() {
        server.body("personMatch/matchDetail", MATCH);
        server.body("personMatch/achievement", "{\"status\":\"0\",\"data\":{\"resultId\":\"r1\",\"holeId\":\"h1\",\"matchId\":\"m1\","
                + "\"playerId\":\"p1\",\"zongRods\":\"6\",\"rodsCha\":\"2\"}}");
        ScoringScoringActivity activity = Robolectric.buildActivity(ScoringScoringActivity.class,
                new Intent().putExtra("id", "m1").putExtra("transverse", "0").putExtra("vertical", "0")).setup().get();
        server.settle();
        // The detail request carries the match id given in the intent.
        assertEquals("m1", server.request("personMatch/matchDetail").fields.get("matchId"));
        assertEquals("1号洞", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("4", ((TextView) activity.findViewById(R.id.tv_holepar)).getText().toString());

        // Two over par on a par 4.
        click(activity.findViewById(R.id.ll_plus));
        click(activity.findViewById(R.id.ll_plus));
        // tv_par shows the difference to par; two plus taps on a hole with nothing scored give 2.
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_par)).getText().toString());
        click(activity.findViewById(R.id.tv_preservation));
        server.settle();

        Map<String, String> sent = server.request("personMatch/achievement").fields;
        assertEquals("r1", sent.get("resultId"));
        assertEquals("p1", sent.get("playerId"));
        // The total strokes are par plus the difference: 4 + 2 = 6.
        assertEquals("6", sent.get("zongRods"));
        assertEquals("2", sent.get("rodsCha"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPlayersBillAddsUpAndIsSaved() {
        server.body("personBill/getBillTotal", "{\"status\":\"0\",\"data\":{\"personBillVOList\":["
                + "{\"billId\":\"b1\",\"realname\":\"张三\",\"personMoney\":\"20\",\"weMoney\":\"10\",\"playMoney\":\"-50\",\"tip\":\"0\","
                + "\"eatMoney\":\"0\",\"outMoney\":\"0\",\"billMoney\":\"-20\"},"
                + "{\"billId\":\"b2\",\"realname\":\"李四\",\"personMoney\":\"-20\",\"weMoney\":\"-10\",\"playMoney\":\"0\",\"tip\":\"0\","
                + "\"eatMoney\":\"0\",\"outMoney\":\"0\",\"billMoney\":\"-30\"}]}}");
        server.body("personBill/updateBill", "{\"status\":\"0\",\"data\":\"ok\"}");
        BiiRecordActivity activity = Robolectric.buildActivity(BiiRecordActivity.class,
                new Intent().putExtra("id", "m1").putExtra("billId", "b1")).setup().get();
        server.settle();
        assertEquals("m1", server.request("personBill/getBillTotal").fields.get("matchId"));
        assertEquals("b1", server.request("personBill/getBillTotal").fields.get("billId"));
        // The field shows the reply's playMoney for b1 with its sign unchanged.
        assertEquals("-50", ((EditText) activity.findViewById(R.id.et_ball)).getText().toString());

        // A green fee typed as 100 is a cost of 100: 20 + 10 - 100 = -70.
        ((EditText) activity.findViewById(R.id.et_ball)).setText("100");
        click(activity.findViewById(R.id.tv_common_right));
        server.settle();
        String bills = server.request("personBill/updateBill").fields.get("personBillVOListStr");
        assertEquals("m1", server.request("personBill/updateBill").fields.get("matchId"));
        // The positive fee typed in is sent negated, as -100.
        assertTrue(bills, bills.contains("\"playMoney\":\"-100\""));
        // The total is formatted from a floating-point sum, hence "-70.0"; the server's own
        // billMoney of -20 is replaced.
        assertTrue(bills, bills.contains("\"billMoney\":\"-70.0\""));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStatisticsBillTypedIntoEarlyAndSplitInTenthsIsSaved() {
        server.body("personBill/getBillTotal", "{\"status\":\"0\",\"data\":{\"personBillVOList\":["
                + "{\"billId\":\"b1\",\"realname\":\"张三\",\"personMoney\":\"0.7\",\"weMoney\":\"0\",\"playMoney\":\"0\",\"tip\":\"0\","
                + "\"eatMoney\":\"0\",\"outMoney\":\"0\",\"billMoney\":\"0.7\"},"
                + "{\"billId\":\"b2\",\"realname\":\"李四\",\"personMoney\":\"0\",\"weMoney\":\"0.2\",\"playMoney\":\"0\",\"tip\":\"0\","
                + "\"eatMoney\":\"0\",\"outMoney\":\"0\",\"billMoney\":\"0.2\"},"
                + "{\"billId\":\"b3\",\"realname\":\"王五\",\"personMoney\":\"0\",\"weMoney\":\"-0.3\",\"playMoney\":\"0\",\"tip\":\"0\","
                + "\"eatMoney\":\"0\",\"outMoney\":\"0\",\"billMoney\":\"-0.3\"}]}}");
        server.body("personBill/updateBill", "{\"status\":\"0\",\"data\":\"ok\"}");
        ActivityController<DataStatisticsBiiActivity> screen = Robolectric.buildActivity(DataStatisticsBiiActivity.class,
                new Intent().putExtra("id", "m1").putExtra("billId", "b1").putExtra("type", "2")).create().start();
        // A fee typed before the bill has come is not kept: the bill's own amounts show.
        ((EditText) screen.get().findViewById(R.id.et_ball)).setText("30");
        // resume and visible come before settle, so the bill reply arrives after the typed fee and
        // overwrites it.
        screen.resume().visible();
        server.settle();
        DataStatisticsBiiActivity activity = screen.get();
        // The field now holds b1's playMoney from the reply.
        assertEquals("0", ((EditText) activity.findViewById(R.id.et_ball)).getText().toString());

        // The first player's wechat money is typed in its row, which stays to type on.
        RecyclerView top = activity.findViewById(R.id.rv_top);
        // The first child of the top list is the first player's row, and its editable wechat field
        // is used.
        EditText wechat = top.getChildAt(0).findViewById(R.id.tv_collective);
        wechat.setText("0.1");
        shadowOf(Looper.getMainLooper()).idle();
        // Idling after the edit lets any rebind the change triggers run; the row's field still
        // being attached means the list did not replace the view being typed in.
        assertTrue(wechat.isAttachedToWindow());

        // 0.1 + 0.2 - 0.3 of wechat money is balanced, and the first total is 0.7 + 0.1.
        click(activity.findViewById(R.id.tv_common_right));
        server.settle();
        String bills = server.request("personBill/updateBill").fields.get("personBillVOListStr");
        assertTrue(bills, bills.contains("\"weMoney\":\"0.1\""));
        // In doubles, 0.1 + 0.2 - 0.3 is about 5.6e-17 and 0.7 + 0.1 is 0.7999999999999999. The
        // balance check and the "0.8" string therefore need the sums rounded, or done in decimal,
        // before they are compared and formatted.
        assertTrue(bills, bills.contains("\"billMoney\":\"0.8\""));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aManualBillSendsThePlayersAvatarAsItIs() {
        // Signing in again replaces the user set up before the test, so this avatar URL is the one
        // the screen reads.
        AppState.signIn("7", "张三").setHeadPortraitUrl("http://img/curly.jpg");
        server.body("personBill/initBill", "{\"status\":\"0\",\"data\":\"ok\"}");
        IntentManualActivity activity = Robolectric.buildActivity(IntentManualActivity.class).setup().get();
        click(activity.findViewById(R.id.ll_court));
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("resultDate", "s1").putExtra("resultDateName", "观澜湖"));
        // what picking a time in the time picker shows
        ((TextView) activity.findViewById(R.id.tv_time)).setText("2019-05-01 10:00");

        click(activity.findViewById(R.id.tv_add));
        server.settle();
        String players = server.request("personBill/initBill").fields.get("personBillVOListStr");
        // The URL must appear unchanged in the JSON-encoded player list.
        assertTrue(players, players.contains("\"headPortraitUrl\":\"http://img/curly.jpg\""));
    }

    @Test
    public void myGamesListAndOnlyTheCreatorMayEndOne() {
        server.body("personMatch/getJoin", "{\"status\":\"0\",\"data\":["
                + "{\"matchId\":\"m1\",\"matchName\":\"周六球局\",\"matchTime\":\"1556668800\",\"look\":\"3\",\"matchStatus\":\"1\",\"more\":\"0\",\"createUser\":\"8\",\"playerList\":[]},"
                + "{\"matchId\":\"m2\",\"matchName\":\"周日球局\",\"matchTime\":\"1556755200\",\"look\":\"0\",\"matchStatus\":\"2\",\"more\":\"0\",\"createUser\":\"7\",\"playerList\":[]}]}");
        MineScoringListActivity activity = Robolectric.buildActivity(MineScoringListActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        server.settle();
        assertEquals("1", server.request("personMatch/getJoin").fields.get("type"));
        // The first load asks for page 1.
        assertEquals("1", server.request("personMatch/getJoin").fields.get("pageNo"));

        List<View> rows = rows((ListView) activity.findViewById(R.id.lv_match_subject));
        assertEquals(2, rows.size());
        assertEquals("周六球局", text(rows.get(0), R.id.tv_title));
        assertEquals("进行中", text(rows.get(0), R.id.tv_state));
        // The look count from the reply is shown in the viewer label.
        assertEquals("围观人数:3", text(rows.get(0), R.id.tv_see));
        assertEquals("已结束", text(rows.get(1), R.id.tv_state));

        // m1 was created by user 8, not the signed-in 7, so ending it is refused with the
        // creator-only toast.
        click(rows.get(0).findViewById(R.id.ll_end));
        assertEquals("只有创建者才有权限", ShadowToast.getTextOfLatestToast());
        // m2 was created by 7 but has matchStatus 2, so the ended-game toast shows instead.
        click(rows.get(1).findViewById(R.id.ll_end));
        assertEquals("球局已结束", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void billStatisticsShowTheTotalsAndTheBills() {
        server.body("personBill/myBill", "{\"status\":\"0\",\"data\":{"
                + "\"totalMoney\":{\"billMoney\":\"120\",\"weMoney\":50,\"personMoney\":-30,\"playMoney\":100,\"tip\":0,\"eatMoney\":0,\"outMoney\":0},"
                + "\"data\":[{\"matchId\":\"m1\",\"billId\":\"b1\",\"matchName\":\"周六球局\",\"billTime\":\"1556668800\",\"billMoney\":\"120\",\"type\":\"1\",\"personBillVOList\":[]}]}}");
        DataStatisticsActivity activity = Robolectric.buildActivity(DataStatisticsActivity.class).setup().get();
        server.settle();

        Map<String, String> sent = server.request("personBill/myBill").fields;
        assertEquals("1", sent.get("pageNo"));
        // A begin field is sent even though the test gives no date range.
        assertNotNull(sent.get("begin"));
        // The totals arrive as JSON numbers and are shown as doubles, so 50 becomes "50.0" after
        // the currency prefix.
        assertEquals("¥ 50.0", ((TextView) activity.findViewById(R.id.tv_jtyx)).getText().toString());
        assertEquals("¥ -30.0", ((TextView) activity.findViewById(R.id.tv_gryx)).getText().toString());
        assertEquals("¥ 100.0", ((TextView) activity.findViewById(R.id.tv_qf)).getText().toString());
        List<View> rows = rows((ListView) activity.findViewById(R.id.lv_match_subject));
        assertEquals(1, rows.size());
        assertEquals("周六球局", text(rows.get(0), R.id.tv_title));
        // tv_state in a bill row shows the bill's billMoney.
        assertEquals("120", text(rows.get(0), R.id.tv_state));
    }

    @Test
    public void changingAGamesCourseSendsTheCourseChosen() {
        server.body("personMatch/matchDetail", "{\"status\":\"0\",\"data\":{\"matchId\":\"m1\",\"matchName\":\"周六球局\",\"matchTime\":\"1556668800000\","
                + "\"matchConceal\":\"0\",\"matchSiteId\":\"s1\",\"siteName\":\"观澜湖\",\"halfList\":[{\"halfId\":\"f1\"},{\"halfId\":\"b1\"}],\"playerList\":[]}}");
        server.body("personMatch/half", "{\"status\":\"0\",\"data\":[{\"halfId\":\"f2\",\"halfName\":\"A场\"},{\"halfId\":\"b2\",\"halfName\":\"B场\"}]}");
        UpdateCourtActivity activity = Robolectric.buildActivity(UpdateCourtActivity.class, new Intent().putExtra("id", "m1")
                .putExtra("matchSiteId", "s1").putExtra("name", "观澜湖")).setup().get();
        server.settle();

        // The court screen answers with the site's id and name.
        click(activity.findViewById(R.id.ll_court));
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("resultDate", "s2").putExtra("resultDateName", "滨海球场"));
        server.settle();
        assertEquals("滨海球场", ((TextView) activity.findViewById(R.id.et_court)).getText().toString());
        // The half list is requested for the newly chosen site, not the game's original s1.
        assertEquals("s2", server.request("personMatch/half").fields.get("siteId"));

        RecyclerView front = activity.findViewById(R.id.rv_personnel_front);
        // The first front half is picked, then the second back half; the two lists are separate
        // RecyclerViews.
        click(front.getChildAt(0));
        click(((RecyclerView) activity.findViewById(R.id.rv_personnel_after)).getChildAt(1));
        // The back half's pick leaves the front half's pick marked.
        List<FieldBean> fronts = ((FieldScoringAdapter) front.getAdapter()).getDatas();
        assertTrue(fronts.get(0).isBooPrivacy() && !fronts.get(1).isBooPrivacy());
        click(activity.findViewById(R.id.tv_next_step));
        server.settle();
        Map<String, String> sent = server.request("personMatch/update").fields;
        assertEquals("滨海球场", sent.get("siteName"));
        assertEquals("s2", sent.get("matchSiteId"));
        // The halves sent are the new site's f2 and b2, so the original f1 and b1 from the game
        // detail do not survive the course change.
        assertTrue(sent.get("halfListStr"), sent.get("halfListStr").contains("f2") && sent.get("halfListStr").contains("b2"));
    }

    @Test
    public void pickingTheBackHalfKeepsTheFrontHalfMarked() {
        server.body("personMatch/half", "{\"status\":\"0\",\"data\":[{\"halfId\":\"f2\",\"halfName\":\"A场\"},{\"halfId\":\"b2\",\"halfName\":\"B场\"}]}");
        // The same half-picking check as above, this time on the course screen opened directly
        // with a site id.
        FieldScoringActivity activity = Robolectric.buildActivity(FieldScoringActivity.class, new Intent().putExtra("siteId", "s2")).setup().get();
        server.settle();
        RecyclerView front = activity.findViewById(R.id.rv_personnel_front);
        click(front.getChildAt(0));
        click(((RecyclerView) activity.findViewById(R.id.rv_personnel_after)).getChildAt(1));
        List<FieldBean> fronts = ((FieldScoringAdapter) front.getAdapter()).getDatas();
        // isBooPrivacy is the flag the adapter uses to mark a picked half.
        assertTrue(fronts.get(0).isBooPrivacy() && !fronts.get(1).isBooPrivacy());
    }

    @Test
    public void aCourseWithoutTeesTakesNoPlayers() {
        // The course has no tees at all.
        server.body("personMatch/platformAndGolfers", "{\"status\":\"0\",\"data\":[]}");
        IntentScoringActivity activity = Robolectric.buildActivity(IntentScoringActivity.class).setup().get();
        server.settle();
        click(activity.findViewById(R.id.ll_court));
        ShadowActivity shadow = shadowOf(activity);
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("resultDate", "s1").putExtra("resultDateName", "观澜湖")
                .putExtra("resultDateFront", new FieldBean()).putExtra("resultDateAfter", new FieldBean()));
        server.settle();

        // With no tee to give them, the player screen does not open.
        click(activity.findViewById(R.id.ll_intent));
        // The escaped text is compared as it stands.
        assertEquals("\u8bf7\u5148\u9009\u62e9\u7403\u573a", ShadowToast.getTextOfLatestToast());
        // A null here means the player picker was never opened for a result.
        assertNull(shadow.getNextStartedActivityForResult());
    }

    @Test
    public void aSaveAnsweredAfterMovingOnIsKeptForItsOwnHole() {
        // The first replace adds hole h2 after h1 with par 3; the second adds an unscored result
        // r2 for h2.
        server.body("personMatch/matchDetail", MATCH
                .replace("\"playSort\":\"1\"}", "\"playSort\":\"1\"},{\"holeId\":\"h2\",\"holeName\":\"2号洞\",\"holePar\":\"3\",\"playSort\":\"2\"}")
                .replace("\"standardBunker\":\"0\"}", "\"standardBunker\":\"0\"},{\"resultId\":\"r2\",\"holeId\":\"h2\",\"matchId\":\"m1\","
                        + "\"playerId\":\"p1\",\"zongRods\":\"0\",\"rodsCha\":\"0\",\"tuiRods\":\"0\",\"faRods\":\"0\",\"shakengfaRods\":\"0\","
                        + "\"qiejiaRods\":\"0\",\"standardBunker\":\"0\"}"));
        // The save reply is for r1 on hole h1 with 6 strokes, 2 over par.
        server.body("personMatch/achievement", "{\"status\":\"0\",\"data\":{\"resultId\":\"r1\",\"holeId\":\"h1\",\"matchId\":\"m1\","
                + "\"playerId\":\"p1\",\"zongRods\":\"6\",\"rodsCha\":\"2\",\"tuiRods\":\"0\",\"faRods\":\"0\","
                + "\"shakengfaRods\":\"0\",\"qiejiaRods\":\"0\"}}");
        ScoringScoringActivity activity = Robolectric.buildActivity(ScoringScoringActivity.class,
                new Intent().putExtra("id", "m1").putExtra("transverse", "0").putExtra("vertical", "0")).setup().get();
        server.settle();
        click(activity.findViewById(R.id.ll_plus));
        click(activity.findViewById(R.id.ll_plus));

        // Saved, and on to the next hole before the answer has come.
        activity.onViewClicked(activity.findViewById(R.id.tv_preservation));
        activity.onViewClicked(activity.findViewById(R.id.ll_lower));
        server.settle();
        // The reply arrived while hole 2 was shown, and hole 2 still shows 0, so the reply did not
        // land on the hole on screen.
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_par)).getText().toString());
        click(activity.findViewById(R.id.ll_upper));
        // Going back to hole 1 shows the 2 from the reply kept for h1.
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_par)).getText().toString());
    }

    @Test
    public void aBalancedAdjustmentInTenthsIsSaved() {
        server.body("personMatch/getGameResultByHole", "{\"status\":\"0\",\"data\":[{\"name\":\"斗地主\",\"gameResultVOList\":["
                + "{\"defen\":\"0.1\",\"chirou\":\"0\",\"juanguo\":\"0\"},{\"defen\":\"0.2\",\"chirou\":\"0\",\"juanguo\":\"0\"},"
                + "{\"defen\":\"-0.3\",\"chirou\":\"0\",\"juanguo\":\"0\"}]}]}");
        server.body("personMatch/updateGameResult", "{\"status\":\"0\",\"data\":\"ok\"}");
        BillScoringActivity activity = Robolectric.buildActivity(BillScoringActivity.class, new Intent().putExtra("id", "m1")
                .putExtra("holeId", "h1").putExtra("booUser", true).putExtra("matchStatus", "1")).setup().get();
        server.settle();
        // Tapping the first row opens a dialog, and tapping its ok button saves.
        click(((RecyclerView) activity.findViewById(R.id.rv_personnel)).getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        server.settle();
        String rows = server.request("personMatch/updateGameResult").fields.get("result");
        // The adjustment rows are sent as they are, so the save was not blocked by the
        // floating-point remainder.
        assertTrue(rows, rows.contains("\"defen\":\"-0.3\""));
    }

    @Test
    public void theJoinCodeShowsForANicknameWithAPercentSign() {
        // A name with a percent sign would be read as an escape if passed as a format pattern.
        AppState.signIn("7", "百分百%球友"); // and no avatar
        WeChatScoringActivity activity = Robolectric.buildActivity(WeChatScoringActivity.class,
                new Intent().putExtra("resultDate", new ArrayList<PersonnelBean>())).setup().get();
        // A non-null drawable shows a QR image was set on the view for this nickname.
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_qr_code)).getDrawable());
    }

    @Test
    public void aPlayerJoiningByTheCodeIsSentWithTheirGolfersId() {
        // Inserting platforms before playerList gives the game one tee, t1, for the joining
        // player.
        server.body("personMatch/matchDetail", MATCH.replace("\"playerList\"", "\"platforms\":[{\"ttId\":\"t1\"}],\"playerList\""));
        server.body("personMatch/update", "{\"status\":\"0\",\"data\":{\"matchId\":\"m1\"}}");
        UpdateWeChatScoringActivity activity = Robolectric.buildActivity(UpdateWeChatScoringActivity.class,
                new Intent().putExtra("id", "m1")).setup().get();
        server.settle();
        // This posts the join notice on the event bus as the screen receives it; the JSON payload
        // carries the joining player's golfersId g8.
        EventBusUtil.post(new EventNoticeBean(16452, "{\"type\":\"2\",\"joinMatch\":{\"headPortraitUrl\":\"\","
                + "\"realname\":\"李四\",\"openId\":\"o8\",\"golfersId\":\"g8\"}}"));
        click(activity.findViewById(R.id.tv_next_step));
        server.settle();
        String players = server.request("personMatch/update").fields.get("playerListStr");
        // The update must include the joined player's golfersId along with the game's tee.
        assertTrue(players, players.contains("golfersId:'g8'") && players.contains("ttId:'t1'"));
    }

    @Test
    public void jumpingToAHoleAgainSendsEachHoleOnce() {
        // Every hole-order save fails, so the screen stays open for a second tap.
        server.body("personMatch/changeHolePlay", "{\"status\":\"1\",\"message\":\"保存失败\"}");
        List<AddListBean.HoleListBean> holes = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            AddListBean.HoleListBean hole = new AddListBean.HoleListBean();
            hole.setHoleId("h" + i);
            hole.setPlaySort("" + i);
            holes.add(hole);
        }
        JumpHoleActivity activity = Robolectric.buildActivity(JumpHoleActivity.class, new Intent()
                .putExtra("id", "m1").putExtra("resultDate", (Serializable) holes)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_personnel);
        // The save fails, so the user taps the second hole again.
        click(list.getChildAt(1));
        server.settle();
        // Tapping the same hole again after the failure must rebuild the order from scratch, not
        // from the order of the first attempt.
        click(list.getChildAt(1));
        server.settle();
        String sent = server.request("personMatch/changeHolePlay").fields.get("holeListStr");
        // The order starts at the tapped hole and wraps around, renumbered from 1: tapping h2
        // among h1, h2, h3 gives h2, h3, h1. Each hole appears once even after the second tap.
        assertEquals("[{\"holeId\":\"h2\",\"playSort\":\"1\"},"
                + "{\"holeId\":\"h3\",\"playSort\":\"2\"},"
                + "{\"holeId\":\"h1\",\"playSort\":\"3\"}]", sent);
    }

    @Test
    public void thePotWithItsRefGoneAsksForOneAndALoneMinusSendsZero() {
        server.body("personMatch/getMatchGameList", "{\"status\":\"0\",\"data\":{"
                + "\"juanRefId\":\"gone\","
                + "\"juan\":\"{\\\"fangshi\\\":\\\"1\\\",\\\"dianshu\\\":\\\"2\\\"}\","
                + "\"refList\":[{\"refId\":\"g1\",\"name\":\"比杆\",\"number\":\"2\","
                + "\"gamePlayerList\":[]}]}}");
        server.body("personMatch/changeJuan", "{\"status\":\"0\",\"data\":\"ok\"}");
        DonateThePotActivity activity = Robolectric.buildActivity(DonateThePotActivity.class,
                new Intent().putExtra("id", "m1")).setup().get();
        server.settle();
        // The stored juanRefId "gone" matches no ref in refList, so no ref is selected and saving
        // is refused.
        click(activity.findViewById(R.id.tv_common_right));
        assertEquals("请选择捐锅人员", ShadowToast.getTextOfLatestToast());
        // A null request means nothing was sent for the refused save.
        assertNull(server.request("personMatch/changeJuan"));

        click(((RecyclerView) activity.findViewById(R.id.rv_personnel)).getChildAt(0));
        ((EditText) activity.findViewById(R.id.tv_spot)).setText("-");
        click(activity.findViewById(R.id.tv_common_right));
        server.settle();
        Map<String, String> sent = server.request("personMatch/changeJuan").fields;
        // The ref picked by tapping the first row, g1, replaces the missing one.
        assertEquals("g1", sent.get("juanRefId"));
        assertTrue(sent.get("juan"), sent.get("juan").contains("\"dianshu\":\"0\""));
    }
}
