/*
 * Robolectric tests of the rules the scoring screens enforce: who may score a hole, moving between
 * holes in playing order, and paging in the bill statistics and game lists. Each test signs in
 * with its own user id through login, registers canned replies, builds the screen and settles the
 * replies. pullUp replays a finger drag so the pull-to-refresh view loads the next page. field
 * reads a private field by reflection so a presenter can be called directly. The user is signed
 * out after every test.
 */
package com.obnotor.golf.scoring;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;
import com.obnotor.golf.home.AppState;
import com.obnotor.golf.datastatistics.activity.DataStatisticsActivity;
import com.obnotor.golf.datastatistics.presenter.impl.DataStatisticsImpl;
import com.obnotor.golf.scoring.activity.MineScoringListActivity;
import com.obnotor.golf.scoring.activity.ScoringListActivity;
import com.obnotor.golf.scoring.activity.ScoringScoringActivity;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rules the scoring jobs rest on: who may score a hole, moving between holes by playing order, and
 * the bill statistics adding up pages.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoringRulesTest {

    static void click(View view) {
        view.performClick();
        // Running queued main-looper work lets toasts and handler state from the tap be checked
        // right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Each test chooses its user id, so scorer checks can be run as a player or as an outsider.
     */
    private static void login(String userId) {
        AppState.homeLocation();
        AppState.signIn(userId, "张三");
    }

    @After
    public void logout() {
        AppState.signOut();
    }

    private ScoringScoringActivity scoreHole(String match) {
        server.body("personMatch/matchDetail", match);
        ScoringScoringActivity activity = Robolectric.buildActivity(ScoringScoringActivity.class,
                new Intent().putExtra("id", "m1").putExtra("transverse", "0").putExtra("vertical", "0")).setup().get();
        // After settle, the match detail reply has been bound to the screen.
        server.settle();
        return activity;
    }

    @Test
    public void onlyPlayersAndTheCreatorScoreAndNotOnceTheGameEnded() {
        // User 99 is neither MATCH's creator nor its only player, who are both 7.
        login("99");
        ScoringScoringActivity visitor = scoreHole(ScoringJobsTest.MATCH);
        assertEquals(View.GONE, visitor.findViewById(R.id.ll_goin).getVisibility());
        click(visitor.findViewById(R.id.ll_plus));
        assertEquals("只有参赛人员才有权限", ShadowToast.getTextOfLatestToast());
        // The refused tap leaves the shown difference to par at 0.
        assertEquals("0", ((TextView) visitor.findViewById(R.id.tv_par)).getText().toString());

        login("7");
        // Changing matchStatus to 2 marks the game as ended.
        ScoringScoringActivity player = scoreHole(ScoringJobsTest.MATCH.replace("\"matchStatus\":\"1\"", "\"matchStatus\":\"2\""));
        click(player.findViewById(R.id.tv_preservation));
        assertEquals("球局已结束", ShadowToast.getTextOfLatestToast());
        // A null request means the save on an ended game was never sent.
        assertNull(server.request("personMatch/achievement"));
    }

    @Test
    public void holesFollowTheirPlayingOrder() {
        login("7");
        String twoHoles = ScoringJobsTest.MATCH
                .replace("\"holeList\":[", "\"holeList\":[{\"holeId\":\"h2\",\"holeName\":\"2号洞\",\"holePar\":\"3\",\"playSort\":\"2\"},")
                .replace("\"results\":[", "\"results\":[{\"resultId\":\"r2\",\"holeId\":\"h2\",\"matchId\":\"m1\",\"playerId\":\"p1\",\"zongRods\":\"4\","
                        + "\"rodsCha\":\"1\",\"tuiRods\":\"2\",\"faRods\":\"0\",\"shakengfaRods\":\"0\",\"qiejiaRods\":\"0\",\"standardBunker\":\"0\"},");
        // Listed second but played first: the screen opens on list position 0, the 2号洞 (play 2).
        ScoringScoringActivity activity = scoreHole(twoHoles);
        assertEquals("2号洞", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // tv_par shows h2's difference of 1.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_par)).getText().toString());

        // ll_upper moves to the previous hole by playing order, here from play 2 back to 1号洞 (play
        // 1).
        click(activity.findViewById(R.id.ll_upper));
        assertEquals("1号洞", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_par)).getText().toString());

        click(activity.findViewById(R.id.ll_upper));
        // The first hole in playing order has no previous hole, so a toast is shown instead.
        assertEquals("当前已是第一洞", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void billStatisticsAddUpPages() throws Exception {
        login("7");
        // %1$d reuses the one argument for the match id, bill id and name.
        String bill = "{\"matchId\":\"m%1$d\",\"billId\":\"b%1$d\",\"matchName\":\"球局%1$d\",\"billTime\":\"1556668800\",\"billMoney\":\"10\",\"type\":\"1\",\"personBillVOList\":[]}";
        server.body("personBill/myBill", "{\"status\":\"0\",\"data\":{\"data\":[" + String.format(bill, 1) + "," + String.format(bill, 2) + "]}}");
        DataStatisticsActivity activity = Robolectric.buildActivity(DataStatisticsActivity.class).setup().get();
        server.settle();
        ListView list = activity.findViewById(R.id.lv_match_subject);
        // Two bills fill the first page.
        assertEquals(2, list.getAdapter().getCount());

        server.body("personBill/myBill", "{\"status\":\"0\",\"data\":{\"data\":[" + String.format(bill, 3) + "]}}");
        // The presenter is private in the activity, so it is read by reflection.
        DataStatisticsImpl presenter = (DataStatisticsImpl) field(activity, "presenter");
        // Page 2 with a date range: the request must carry both the page number and the begin
        // date.
        presenter.myBill(2, null, "2019-01-01", "2019-02-01");
        server.settle();
        assertEquals("2", server.request("personBill/myBill").fields.get("pageNo"));
        assertEquals("2019-01-01", server.request("personBill/myBill").fields.get("begin"));
        // Page 2's one bill is appended to the two already shown: 2 + 1 = 3.
        assertEquals(3, list.getAdapter().getCount());

        // Page 1 again starts over.
        presenter.myBill(1, null, "2019-01-01", "2019-02-01");
        server.settle();
        // The registered reply still holds only bill 3, so page 1 replaces the list with that one
        // row.
        assertEquals(1, list.getAdapter().getCount());
    }

    /** Pulls the statistics up past their end and lets go, as a finger does. */
    private static void pullUp(Activity activity) {
        PullToRefreshScrollView list = activity.findViewById(R.id.psv_home);
        // Scrolling to the bottom first puts the view at its end, where a drag up becomes a
        // pull-up and not a scroll.
        list.getRefreshableView().fullScroll(View.FOCUS_DOWN);
        // The gesture goes down at y 500, moves up to 300 and then 100 (a 400-pixel pull over 20
        // ms), and lifts at 100.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    @Test
    public void billStatisticsPulledUpShowEachBillOnceAndStartOverOnReturn() {
        login("7");
        String bill = "{\"matchId\":\"m%1$d\",\"billId\":\"b%1$d\",\"matchName\":\"球局%1$d\",\"billTime\":\"1556668800\",\"billMoney\":\"10\",\"type\":\"1\",\"personBillVOList\":[]}";
        String firstPage = "{\"status\":\"0\",\"data\":{\"data\":[" + String.format(bill, 1) + "," + String.format(bill, 2) + "]}}";
        server.body("personBill/myBill", firstPage);
        ActivityController<DataStatisticsActivity> screen = Robolectric.buildActivity(DataStatisticsActivity.class).setup();
        server.settle();
        ListView list = screen.get().findViewById(R.id.lv_match_subject);
        assertEquals(2, list.getAdapter().getCount());

        // The next page holds one new bill.
        server.body("personBill/myBill", "{\"status\":\"0\",\"data\":{\"data\":[" + String.format(bill, 3) + "]}}");
        pullUp(screen.get());
        server.settle();
        assertEquals("2", server.request("personBill/myBill").fields.get("pageNo"));
        // Two from page 1 plus one from page 2 gives 3, with no row repeated.
        assertEquals(3, list.getAdapter().getCount());

        // Back from another screen the bills load again from the first page.
        server.body("personBill/myBill", firstPage);
        // This lifecycle run stands for returning from another screen; the reload must ask for
        // page 1 again.
        screen.pause().stop().restart().start().resume();
        server.settle();
        assertEquals("1", server.request("personBill/myBill").fields.get("pageNo"));
        // The list is back to the first page's two bills, not 2 added to the earlier 3.
        assertEquals(2, list.getAdapter().getCount());
    }

    /**
     * A one-game template whose creator is user 7 and whose game is in progress; %1$d fills the id
     * and name.
     */
    static final String GAME = "{\"matchId\":\"m%1$d\",\"matchName\":\"球局%1$d\","
            + "\"matchTime\":\"1556668800\",\"look\":\"0\",\"matchStatus\":\"1\",\"more\":\"0\","
            + "\"createUser\":\"7\",\"playerList\":[]}";

    @Test
    public void myGamesPulledUpShowEachGameOnce() {
        login("7");
        String page = "{\"status\":\"0\",\"data\":[%s]}";
        server.body("personMatch/getJoin",
                String.format(page, String.format(GAME, 1) + "," + String.format(GAME, 2)));
        MineScoringListActivity activity =
                Robolectric.buildActivity(MineScoringListActivity.class).setup().get();
        server.settle();
        server.body("personMatch/getJoin", String.format(page, String.format(GAME, 3)));
        pullUp(activity);
        server.settle();
        assertEquals("2", server.request("personMatch/getJoin").fields.get("pageNo"));
        ListView list = activity.findViewById(R.id.lv_match_subject);
        // Page 2's single game is appended to the first page's two.
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void theGamesListPullsUpAgainAfterAReturn() {
        login("7");
        String firstPage = "{\"status\":\"0\",\"data\":[" + String.format(GAME, 1) + "]}";
        server.body("personMatch/getForConceal", firstPage);
        ActivityController<ScoringListActivity> screen =
                Robolectric.buildActivity(ScoringListActivity.class).setup();
        server.settle();
        // Nothing after the first page: pulling up stops.
        server.body("personMatch/getForConceal", "{\"status\":\"0\"}");
        pullUp(screen.get());
        server.settle();
        // Idling one second of looper time lets delayed work posted by the refresh view finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Back from creating a game, the list starts over and can be pulled on again.
        server.body("personMatch/getForConceal", firstPage);
        // This lifecycle run stands for returning from creating a game, and the list reloads from
        // page 1.
        screen.pause().stop().restart().start().resume();
        server.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pullUp(screen.get());
        server.settle();
        // Page 2 is requested, so pulling up works again after the return and counts from the
        // reloaded first page.
        assertEquals("2", server.request("personMatch/getForConceal").fields.get("pageNo"));
    }

    @Test
    public void billStatisticsWithoutAListShowTheTotalsAndNoBills() {
        login("7");
        server.body("personBill/myBill", "{\"status\":\"0\",\"data\":{"
                + "\"totalMoney\":{\"billMoney\":\"0\",\"weMoney\":0,\"personMoney\":0,\"playMoney\":0,\"tip\":0,\"eatMoney\":0,\"outMoney\":0}}}");
        DataStatisticsActivity activity = Robolectric.buildActivity(DataStatisticsActivity.class).setup().get();
        server.settle();
        assertEquals("¥ 0.0", ((TextView) activity.findViewById(R.id.tv_jtyx)).getText().toString());
        // A missing list yields an adapter with no rows, not an error.
        assertEquals(0, ((ListView) activity.findViewById(R.id.lv_match_subject)).getAdapter().getCount());
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField sees only the class's own fields, so the loop walks up through the
        // superclasses until it finds the name.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        // No class in the chain declares the field, so the test fails.
        throw new AssertionError("no field " + name);
    }
}
