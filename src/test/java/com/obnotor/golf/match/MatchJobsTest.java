/*
 * Drives the match screens under Robolectric against per-path answers registered on a
 * StubServerRule. Each test registers bodies, builds an activity and settles the server, then
 * checks views, toasts, dialogs, popups, started intents and the fields of recorded requests.
 * Before each test a home location is set and user 7 is signed in; that is why team entry picks
 * the team whose userId is 7. The After method signs out. The static click, rows and text helpers
 * are shared: click idles the main looper after each tap, and rows reads list rows straight from
 * the adapter without laying the list out.
 */
package com.obnotor.golf.match;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.home.AppState;
import com.obnotor.golf.match.activity.MatchDetailActivity;
import com.obnotor.golf.match.activity.MatchEnrollInfoActivity;
import com.obnotor.golf.match.activity.MatchHomeActivity;
import com.obnotor.golf.match.activity.MatchLiveBroadcastActivity;
import com.obnotor.golf.match.activity.MatchLiveScoreActivity;
import com.obnotor.golf.match.activity.MatchReleaseDetailActivity;
import com.obnotor.golf.match.activity.MatchReleaseListActivity;
import com.obnotor.golf.match.activity.MatchSelectPlayerActivity;
import com.obnotor.golf.match.activity.MatchTeamChooseMemberActivity;
import com.obnotor.golf.match.activity.MatchTeamApplyActivity;
import com.obnotor.golf.match.activity.MatchWithdrawResionActivity;
import com.obnotor.golf.match.bean.MatchApplyBaseMessage;
import com.obnotor.golf.match.bean.MatchApplyMessage;
import com.obnotor.golf.match.bean.MatchScoreMembers;
import com.obnotor.golf.testsupport.StubServerRule;
import com.obnotor.golf.view.CommonItem;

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

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The match jobs on data from the server stand-in: the match home, entering a team for a match
 * (paid personally, without the team picked before), the matches a user published, withdrawing,
 * pricing a team's players and choosing the players to score.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchJobsTest {

    /** Taps a view and lets the main looper run (the bound click handlers ignore a second tap until it has). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void login() {
        AppState.homeLocation();
        AppState.signIn("7", "张三");
    }

    @After
    public void logout() {
        AppState.signOut();
    }

    /**
     * Returns one view per data row, skipping header and footer views, because a ListView with
     * headers wraps its adapter so that getCount includes them. A null adapter, as before any data
     * arrives, gives an empty list. For one header, two rows and no footer, count 3 yields
     * positions 1 and 2.
     */
    static List<View> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); adapter != null && i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            // A null convert view makes each row a new view, so text from one row never carries
            // into the next.
            rows.add(adapter.getView(i, null, list));
        }
        return rows;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void matchHomeListsMatchesAndOpensOneOpenForEntries() {
        // Two matches on one page; the first has status 2, which is the one whose row must read
        // 报名中.
        server.body("competition/competitionIndex", "{\"status\":\"0\",\"data\":{\"banner\":[],\"logos\":[],"
                + "\"competitions\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"id\":5,\"name\":\"春季邀请赛\",\"address\":\"深圳观澜湖\",\"begintime\":\"2019-05-01\",\"endtime\":\"2019-05-02\",\"status\":2},"
                + "{\"id\":6,\"name\":\"秋季联赛\",\"address\":\"广州\",\"begintime\":\"2019-10-01\",\"endtime\":\"2019-10-03\",\"status\":1}]}}}");

        MatchHomeActivity activity = Robolectric.buildActivity(MatchHomeActivity.class).setup().get();
        server.settle();

        List<View> rows = rows((ListView) activity.findViewById(R.id.lv_match_subject));
        assertEquals(2, rows.size());
        assertEquals("春季邀请赛", text(rows.get(0), R.id.match_title));
        // Begin and end dates are joined by a single hyphen with no spaces.
        assertEquals("2019-05-01-2019-05-02", text(rows.get(0), R.id.matchTv_time));
        assertEquals("报名中", text(rows.get(0), R.id.matchTv_name));
        assertEquals("秋季联赛", text(rows.get(1), R.id.match_title));
        assertEquals("1", server.request("competition/competitionIndex").fields.get("pageNo"));

        // Tapping a row starts the detail with that match's id as a string extra, here 5 from the
        // first entry.
        click(rows.get(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("id"));
    }

    @Test
    public void matchHomeWithNoNetworkAtFirstOffersARetry() {
        // With the server stopped before the first load, the retry layout throw_layout must become
        // visible.
        server.stop();
        MatchHomeActivity activity = Robolectric.buildActivity(MatchHomeActivity.class).setup().get();
        server.settle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.throw_layout).getVisibility());
    }

    @Test
    public void matchHomeRefusedAtFirstOffersARetry() {
        // A status of 1 is a refusal; on the first page it must bring up the same retry layout as
        // having no network.
        server.body("competition/competitionIndex", "{\"status\":\"1\",\"message\":\"请稍后再试\"}");
        MatchHomeActivity activity = Robolectric.buildActivity(MatchHomeActivity.class).setup().get();
        server.settle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.throw_layout).getVisibility());
    }

    @Test
    public void matchHomeLoadMoreAfterAFailureAsksForTheSamePage() {
        server.body("competition/competitionIndex", "{\"status\":\"0\",\"data\":{\"banner\":[],\"logos\":[],"
                + "\"competitions\":{\"pageNo\":1,\"totalPage\":3,\"list\":["
                + "{\"id\":5,\"name\":\"春季邀请赛\",\"address\":\"深圳观澜湖\",\"begintime\":\"2019-05-01\",\"endtime\":\"2019-05-02\",\"status\":2}]}}}");
        MatchHomeActivity activity = Robolectric.buildActivity(MatchHomeActivity.class).setup().get();
        server.settle();

        // Page 1 of 3 has loaded; the next load-more is refused, then a second one succeeds.
        server.body("competition/competitionIndex", "{\"status\":\"1\",\"message\":\"请稍后再试\"}");
        activity.onNetData(false);
        server.settle();
        server.body("competition/competitionIndex", "{\"status\":\"0\",\"data\":{\"banner\":[],\"logos\":[],"
                + "\"competitions\":{\"pageNo\":2,\"totalPage\":3,\"list\":["
                + "{\"id\":6,\"name\":\"秋季联赛\",\"address\":\"广州\",\"begintime\":\"2019-10-01\",\"endtime\":\"2019-10-03\",\"status\":1}]}}}");
        activity.onNetData(false);
        server.settle();

        // The last request asks for page 2: the refused load must not have moved the page counter
        // on to 3.
        assertEquals("2", server.request("competition/competitionIndex").fields.get("pageNo"));
    }

    @Test
    public void liveCommentsShowNoTimeOrTypeThatAPostDoesNotHave() {
        // The first comment has a createTime and userType 2, and the second has neither, so the
        // two rows exercise both branches of the row binding.
        server.body("competition/competitionDetails", "{\"status\":\"0\",\"data\":{"
                + "\"competition\":{\"id\":9,\"name\":\"春季邀请赛\",\"address\":\"深圳\",\"begintime\":\"2019-05-01\",\"endtime\":\"2019-05-02\"},"
                + "\"matchComments\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"id\":\"1\",\"userId\":\"8\",\"nickname\":\"李四\",\"userType\":\"2\",\"content\":\"好球\",\"createTime\":\"1556668800000\"},"
                + "{\"id\":\"2\",\"userId\":\"9\",\"nickname\":\"王五\",\"content\":\"加油\"}]}}}");
        MatchLiveBroadcastActivity activity = Robolectric.buildActivity(MatchLiveBroadcastActivity.class,
                new Intent().putExtra("MatchId", "9")).setup().get();
        server.settle();

        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.psv_home)).getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        int first = list.getHeaderViewsCount();
        // A null convert view inflates a fresh row for the first post.
        View row = adapter.getView(first, null, list);
        assertTrue(text(row, R.id.tv_time).length() > 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.imageView).getVisibility());
        // The list reuses that row for the second post, which has neither.
        row = adapter.getView(first + 1, row, list);
        assertEquals("加油", text(row, R.id.tv_content));
        // Because the view is reused, the time text and icon must be cleared or hidden explicitly;
        // leftovers from the first post would fail these checks.
        assertEquals("", text(row, R.id.tv_time));
        assertEquals(View.GONE, row.findViewById(R.id.imageView).getVisibility());
    }

    @Test
    public void teamEntryShowsTheMatchTakesTheOnlyTeamAndAsksForPlayers() {
        // Two teams are offered, and only the first has userId 7, the signed-in user;
        // tuiSaiEndTime 2019-04-28 is the date the tip must mention.
        server.body("apply/applyMessage", "{\"status\":\"0\",\"data\":{"
                + "\"applyMatchMessage\":{\"id\":9,\"name\":\"春季团体赛\",\"address\":\"深圳\",\"baoMingEndTime\":\"2019-05-01\","
                + "\"tuiSaiEndTime\":\"2019-04-28\",\"highPersons\":4,\"limitPersons\":2,\"prices\":[{\"id\":1,\"name\":\"会员\",\"price\":\"300\"}],"
                + "\"personalConf\":{\"name\":1,\"gender\":\"1\",\"idCardNo\":\"0\",\"phone\":\"1\",\"chaDian\":\"0\",\"age\":\"0\"}},"
                + "\"teamList\":[{\"userId\":7,\"teamId\":3,\"teamName\":\"周末球队\"},{\"teamId\":4,\"teamName\":\"别人的队\"}]}}");
        server.body("teamSetting/bigRollCallTeamMemberList", "{\"status\":\"0\",\"data\":["
                + "{\"memberId\":11,\"userId\":\"7\",\"name\":\"张三\",\"phone\":\"13800138000\",\"gender\":\"1\"}]}");

        MatchTeamApplyActivity activity = Robolectric.buildActivity(MatchTeamApplyActivity.class,
                new Intent().putExtra("matchId", "9")).setup().get();
        server.settle();

        assertEquals("春季团体赛", text(activity.getWindow().getDecorView(), R.id.tv_match_title));
        assertTrue(text(activity.getWindow().getDecorView(), R.id.tv_match_tip).contains("2019-04-28"));
        assertEquals("9", server.request("apply/applyMessage").fields.get("competitionId"));
        // Of the two teams only one is the user's, so it is taken and its members are asked for.
        CommonItem team = activity.findViewById(R.id.ic_team_name);
        assertEquals("周末球队", team.rightText.getText().toString());
        assertEquals("3", server.request("teamSetting/bigRollCallTeamMemberList").fields.get("teamId"));

        // No player chosen yet: paying is refused with the screen's message.
        click(activity.findViewById(R.id.tv_pay));
        assertEquals("请选择参赛队员", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void personalPaymentAfterATeamShortOfMoneyEntersWithoutTheTeam() {
        // limitPersons is 1 here, so a single chosen player completes the entry. existPayTeam
        // answers true, so team payment is offered, and the first team's balance of 100 is below
        // the 300 price.
        server.body("apply/applyMessage", "{\"status\":\"0\",\"data\":{"
                + "\"applyMatchMessage\":{\"id\":9,\"name\":\"春季团体赛\",\"highPersons\":4,\"limitPersons\":1,"
                + "\"prices\":[{\"id\":1,\"name\":\"会员\",\"price\":\"300\"}]},"
                + "\"teamList\":[{\"userId\":7,\"teamId\":3,\"teamName\":\"周末球队\"}]}}");
        server.body("teamSetting/bigRollCallTeamMemberList", "{\"status\":\"0\",\"data\":["
                + "{\"memberId\":11,\"userId\":\"7\",\"name\":\"张三\",\"phone\":\"13800138000\",\"gender\":\"1\"}]}");
        server.body("team/existPayTeam", "{\"status\":\"0\",\"data\":{\"flag\":\"true\"}}");
        server.body("team/teamBalanceList", "{\"status\":\"0\",\"data\":[{\"teamId\":3,\"teamName\":\"周末球队\",\"teamBalance\":\"100\"},"
                + "{\"teamId\":5,\"teamName\":\"海河球队\",\"teamBalance\":\"50\"}]}");
        MatchTeamApplyActivity activity = Robolectric.buildActivity(MatchTeamApplyActivity.class,
                new Intent().putExtra("matchId", "9")).setup().get();
        server.settle();
        // Tapping the members item starts the player picker; instead of running that screen, its
        // intent is answered below with receiveResult.
        click(activity.findViewById(R.id.ci_members));
        MatchApplyBaseMessage.PricesBean price = new MatchApplyBaseMessage.PricesBean();
        price.setId(1);
        price.setPrice("300");
        MatchApplyMessage.TeamMemberListBean member = new MatchApplyMessage.TeamMemberListBean();
        member.setUserId(7);
        member.setName("张三");
        member.setPriceBean(price);
        ArrayList<MatchApplyMessage.TeamMemberListBean> chosen = new ArrayList<>();
        chosen.add(member);
        // The result carries the one member, priced at 300, as both selectedMembers and
        // allMembers.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("selectedMembers", chosen).putExtra("allMembers", chosen));

        // With a paying team available, paying first asks in a notice dialog; confirming loads
        // team balances into a popup list.
        click(activity.findViewById(R.id.tv_pay));
        server.settle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_notice_dialog_confirm));
        server.settle();
        ListView teams = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv_teamCost);
        // Row 0 of the popup is 周末球队, with a balance of 100.
        click(teams.getAdapter().getView(0, null, teams).findViewById(R.id.item_teamCost));

        // 周末球队 has 100 against the 300 due: the user pays personally
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_notice_dialog_cancel));
        server.settle();
        // An empty payTeamId in the apply/applyMatch request shows the entry went in without the
        // team.
        assertEquals("", server.request("apply/applyMatch").fields.get("payTeamId"));
    }

    @Test
    public void publishedMatchesListAndShowTheirDetail() {
        // One published match: estimatedPersons 40 and the flags signGift 1 and prize 0 are what
        // the detail screen's text and checkboxes must show.
        server.body("competition/beforCompetitions", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"id\":21,\"name\":\"公司杯\",\"startDate\":\"1556668800000\",\"publicCompany\":\"某公司\",\"contactor\":\"王五\","
                + "\"phone\":\"13800138000\",\"siteName\":\"观澜湖\",\"estimatedMoney\":20000,\"estimatedPersons\":40,\"remarks\":\"自带球具\","
                + "\"signGift\":1,\"prize\":0,\"dinner\":1,\"fileList\":[]}]}}");

        MatchReleaseListActivity activity = Robolectric.buildActivity(MatchReleaseListActivity.class).setup().get();
        server.settle();

        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.pl_release)).getRefreshableView();
        List<View> rows = rows(list);
        assertEquals(1, rows.size());
        assertEquals("公司杯", ((CommonItem) rows.get(0).findViewById(R.id.item_match_name)).rightText.getText().toString());

        click(rows.get(0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchReleaseDetailActivity.class.getName(), next.getComponent().getClassName());

        // The detail is built from the very intent the row tap started, with no new answer
        // registered and without settling.
        MatchReleaseDetailActivity detail = Robolectric.buildActivity(MatchReleaseDetailActivity.class, next).setup().get();
        assertEquals("某公司", ((CommonItem) detail.findViewById(R.id.tv_release_unit)).rightText.getText().toString());
        assertEquals("40人", ((CommonItem) detail.findViewById(R.id.tv_expected_contestant)).rightText.getText().toString());
        // signGift 1 ticks the sign row's checkbox, and prize 0 leaves the prize row's checkbox
        // unticked.
        assertTrue(((CheckBox) detail.findViewById(R.id.rl_sign).findViewById(R.id.cb)).isChecked());
        assertTrue(!((CheckBox) detail.findViewById(R.id.rl_prize).findViewById(R.id.cb)).isChecked());
    }

    @Test
    public void withdrawingAnEntryAsksForTheReasonsOfItsMatch() {
        // The order belongs to competition 9 and its tuiSaiEndTime lies far in the future, so the
        // withdraw button must lead to the reason screen.
        server.body("apply/applyOrderDetails", "{\"status\":\"0\",\"data\":{\"orderId\":\"31\",\"competitionId\":9,"
                + "\"competitionName\":\"春季邀请赛\",\"competitionType\":\"1\",\"status\":\"2\",\"orderState\":\"2\","
                + "\"tuiSaiEndTime\":\"2099-01-01 00:00\",\"amount\":\"300\",\"couponAmount\":\"0\",\"orderMoney\":\"300\"}}");
        MatchEnrollInfoActivity activity = Robolectric.buildActivity(MatchEnrollInfoActivity.class,
                new Intent().putExtra("id", "31")).setup().get();
        server.settle();

        click(activity.findViewById(R.id.tv_common_btn));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchWithdrawResionActivity.class.getName(), next.getComponent().getClassName());
        // The reason screen is built from the started intent; its refundReason request must carry
        // competition id 9, passed along from the order.
        Robolectric.buildActivity(MatchWithdrawResionActivity.class, next).setup();
        server.settle();
        assertEquals("9", server.request("apply/refundReason").fields.get("competitionId"));
    }

    @Test
    public void enteringBeforeTheMatchHasLoadedOpensNothing() {
        // No answer for the match detail: the entry form is not known yet.
        MatchDetailActivity activity = Robolectric.buildActivity(MatchDetailActivity.class,
                new Intent().putExtra("id", "5").putExtra("stateName", "报名中")).setup().get();
        server.settle();

        // Although stateName says 报名中, the tap must start nothing, because the match data never
        // arrived.
        click(activity.findViewById(R.id.tv_common_btn));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withdrawingWithoutAReasonAsksForOne() {
        server.body("apply/refundReason", "{\"status\":\"0\",\"data\":[{\"id\":1,\"name\":\"时间冲突\"}]}");
        MatchWithdrawResionActivity activity = Robolectric.buildActivity(MatchWithdrawResionActivity.class,
                new Intent().putExtra("competitionId", "9").putExtra("orderId", "31")).setup().get();
        server.settle();

        // One reason is offered but none is picked, so confirming must be refused with a toast.
        click(activity.findViewById(R.id.tv_common_btn));
        assertEquals("请选择退赛原因", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playersChosenBeforeGoStraightToLiveScoring() {
        // Only member 11 has flag true, so he is the one player chosen before.
        server.body("match/recordScore", "{\"status\":\"0\",\"data\":{\"submitFlag\":false,\"members\":["
                + "{\"memberId\":\"11\",\"memberName\":\"张三\",\"pinyin\":\"zhangsan\",\"flag\":true},"
                + "{\"memberId\":\"12\",\"memberName\":\"李四\",\"pinyin\":\"lisi\",\"flag\":false}]}}");
        MatchSelectPlayerActivity activity = Robolectric.buildActivity(MatchSelectPlayerActivity.class,
                new Intent().putExtra("matchId", "9").putExtra("recordFormat", 1)).setup().get();
        server.settle();

        // No tap is needed: once the answer is settled, the screen itself starts live scoring with
        // the flagged players.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MatchLiveScoreActivity.class.getName(), next.getComponent().getClassName());
        List<MatchScoreMembers.MembersBean> players = (List<MatchScoreMembers.MembersBean>) next.getSerializableExtra("selectMember");
        assertEquals(1, players.size());
        assertEquals("11", players.get(0).getMemberId());
    }

    @Test
    public void aPriceTappedBeforeAnyPlayerGoesToNoOne() {
        MatchApplyBaseMessage.PricesBean price = new MatchApplyBaseMessage.PricesBean();
        price.setId(1);
        price.setName("会员");
        price.setPrice("300");
        ArrayList<MatchApplyBaseMessage.PricesBean> prices = new ArrayList<>();
        prices.add(price);
        // The team has no members yet, one price, and limits of at most 4 and at least 1 player.
        MatchTeamChooseMemberActivity activity = Robolectric.buildActivity(MatchTeamChooseMemberActivity.class,
                new Intent().putExtra("teamMembers", new ArrayList<MatchApplyMessage.TeamMemberListBean>())
                        .putExtra("teamPrices", prices).putExtra("maxNum", 4).putExtra("minNum", 1)).setup().get();

        // Tapping the price with no player chosen must not assign it to anyone, so the confirm
        // button still counts 0 within the maximum of 4 and minimum of 1.
        shadowOf((ListView) activity.findViewById(R.id.lv_prices)).performItemClick(0);
        assertEquals("确认现在0人(最多4人，最少1人)", text(activity.getWindow().getDecorView(), R.id.btn_choose_sure));
    }
}
