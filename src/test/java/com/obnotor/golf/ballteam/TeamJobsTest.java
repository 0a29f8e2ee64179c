/*
 * Robolectric tests that open the team screens against answers registered per path with
 * server.body, then check what the screens show and the form fields they sent. Each test registers
 * its bodies first, builds the activity with setup, and calls server.settle before asserting, so
 * the answers are applied by then. server.request(path) gives a recorded request, or null when
 * none was sent, and countRequests counts repeats. The before and after hooks sign user 7 in and
 * out around every test, which is why requests are expected to carry userId 7.
 */
package com.obnotor.golf.ballteam;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.home.AppState;
import com.obnotor.golf.ballteam.activity.TeamDetailActivity;
import com.obnotor.golf.ballteam.activity.TeamHomeActivity;
import com.obnotor.golf.ballteam.activity.TeamMemberManagerActivity;
import com.obnotor.golf.ballteam.activity.TeamPersonInfoActivity;
import com.obnotor.golf.ballteam.activity.TeamTradingRecordActivity;
import com.obnotor.golf.ballteam.activity.TransactionDetailsActivity;
import com.obnotor.golf.testsupport.StubServerRule;
import com.obnotor.golf.view.CommonItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The team jobs on data from the server stand-in: the team home, managing members and a team's
 * money.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest {

    /** Taps a view and lets the main looper run (the bound click handlers ignore a second tap until it has). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void login() {
        // Signing in as user 7 here is what the userId checks in the tests are compared against.
        AppState.homeLocation();
        AppState.signIn("7", "张三");
    }

    @After
    public void logout() {
        // The sign-in is held through static AppState calls, so each test signs out to keep it
        // from carrying into the next test.
        AppState.signOut();
    }

    /** The rows a list shows (its header and footer views left out), each as its bound row view. */
    static List<View> rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        // A ListView's adapter counts header and footer views as positions, so the loop starts
        // after the headers and stops before the footers. For example, one header, three rows and
        // one footer give a count of 5, and i runs from 1 to 3. A null adapter gives an empty
        // list.
        for (int i = list.getHeaderViewsCount(); adapter != null && i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            // Each row is built fresh with no convertView, so the result is what the adapter binds
            // for that position, whether or not the list has been laid out.
            rows.add(adapter.getView(i, null, list));
        }
        return rows;
    }

    static String text(View row, int id) {
        // An id that is missing, or not a TextView, throws and so fails the test rather than
        // returning an empty text.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void teamHomeShowsMyTeamsAndTheOthers() {
        // One answer fills both lists: one own team, and two other teams of which only the first
        // carries an introduce text.
        server.body("team/teamIndex", "{\"status\":\"0\",\"data\":{"
                + "\"myTeam\":[{\"teamId\":1,\"teamName\":\"周末球队\",\"teamCity\":\"深圳\",\"teamMemberCount\":12}],"
                + "\"otherTeam\":[{\"teamId\":2,\"teamName\":\"晨练队\",\"teamCity\":\"广州\",\"teamMemberCount\":5,\"introduce\":\"每天早上\"},"
                + "{\"teamId\":3,\"teamName\":\"老虎队\",\"teamCity\":\"北京\",\"teamMemberCount\":30}]}}");

        TeamHomeActivity activity = Robolectric.buildActivity(TeamHomeActivity.class).setup().get();
        // Settling after setup makes sure the teamIndex answer is applied before the lists are
        // read.
        server.settle();

        List<View> mine = rows((ListView) activity.findViewById(R.id.lv_myTeam));
        assertEquals(1, mine.size());
        assertEquals("周末球队", text(mine.get(0), R.id.tv_home_title));
        // The member count 12 is expected to show with the 人 suffix.
        assertEquals("12人", text(mine.get(0), R.id.tv_home_person));
        List<View> others = rows((ListView) activity.findViewById(R.id.lv_otherTeam));
        assertEquals(2, others.size());
        assertEquals("晨练队", text(others.get(0), R.id.tv_home_title));
        assertEquals("每天早上", text(others.get(0), R.id.tv_home_info));
        assertEquals("老虎队", text(others.get(1), R.id.tv_home_title));
        // With at least one own team, the no-team view is expected to stay hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.no_team).getVisibility());
        assertEquals("7", server.request("team/teamIndex").fields.get("userId"));
    }

    @Test
    public void memberManagerListsMembersAndRemovesOnlyPlainMembers() {
        // The first member carries the captain role and the second a plain member role. memberId
        // 12 is the value the removal must send.
        String members = "{\"status\":\"0\",\"data\":["
                + "{\"memberId\":11,\"userId\":\"7\",\"name\":\"张三\",\"shenfenName\":\"队长\"},"
                + "{\"memberId\":12,\"userId\":\"8\",\"name\":\"李四\",\"shenfenName\":\"队员\"}]}";
        server.body("teamSetting/teamMemberList", members);

        // teamId travels as a string extra and is expected back as the list request's teamId
        // field.
        TeamMemberManagerActivity activity = Robolectric.buildActivity(TeamMemberManagerActivity.class,
                new Intent().putExtra("teamId", "5")).setup().get();
        server.settle();

        ListView list = activity.findViewById(R.id.no_lv_member);
        List<View> rows = rows(list);
        assertEquals(2, rows.size());
        // Both rows hold a CommonItem with the same id. Its rightText is the remove action, tapped
        // below.
        CommonItem captain = rows.get(0).findViewById(R.id.member_name);
        CommonItem plain = rows.get(1).findViewById(R.id.member_name);
        assertEquals("张三", captain.titleTv.getText().toString());
        assertEquals("移出", plain.rightText.getText().toString());
        assertEquals("5", server.request("teamSetting/teamMemberList").fields.get("teamId"));

        // The captain cannot be removed: the screen says so and sends nothing.
        click(captain.rightText);
        server.settle();
        assertEquals("您不能移出队长、会长", ShadowToast.getTextOfLatestToast());
        // A null here means no removal request was recorded at all, not just one with other
        // fields.
        assertNull(server.request("teamSetting/delTeamMember"));

        // A plain member is removed by id, and the list is asked for again.
        int listRequests = countRequests("teamSetting/teamMemberList");
        // The count was taken before this tap, so the check below proves exactly one new list
        // request followed the removal.
        click(plain.rightText);
        server.settle();
        assertEquals("12", server.request("teamSetting/delTeamMember").fields.get("memberId"));
        assertEquals("5", server.request("teamSetting/delTeamMember").fields.get("teamId"));
        assertEquals(listRequests + 1, countRequests("teamSetting/teamMemberList"));
    }

    private int countRequests(String path) {
        int n = 0;
        // server.request gives a single recorded request, so counting repeats to the same path
        // needs a walk over all of them.
        for (stubserver.StubServer.Request request : server.requests()) {
            if (request.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void tradingRecordsListAndOpenTheirDetail() {
        // Two records of opposite direction, outIn 1 and 2. The second one is checked as a row and
        // then opened.
        server.body("team/runningAccount", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"id\":31,\"typeText\":\"充值\",\"moneyText\":\"+500.00\",\"outIn\":1,\"memberName\":\"张三\",\"createTime\":\"2019-05-01\"},"
                + "{\"id\":32,\"typeText\":\"订场\",\"moneyText\":\"-300.00\",\"outIn\":2,\"memberName\":\"李四\",\"createTime\":\"2019-05-02\"}]}}");
        // The detail answer is registered up front, because the detail screen is built later in
        // the same test and asks for it then.
        server.body("manage/newDetail", "{\"status\":\"0\",\"data\":{\"bigType\":\"1\",\"type\":\"3\",\"typeText\":\"订场\","
                + "\"money\":\"-300.00\",\"goods\":\"观澜湖 18洞\",\"remark\":\"周六\",\"createTime\":\"1556668800000\",\"no\":\"T20190502\",\"channel\":\"1\"}}");

        TeamTradingRecordActivity activity = Robolectric.buildActivity(TeamTradingRecordActivity.class,
                new Intent().putExtra("teamId", "5")).setup().get();
        server.settle();

        // The trading list sits inside a pull-to-refresh wrapper, so rows are read from its inner
        // ListView.
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) activity.findViewById(R.id.lv_pu_all)).getRefreshableView();
        List<View> rows = rows(list);
        assertEquals(2, rows.size());
        CommonItem kind = rows.get(1).findViewById(R.id.ci_kind);
        assertEquals("订场", kind.titleTv.getText().toString());
        assertEquals("-300.00", kind.rightText.getText().toString());
        assertEquals("李四", text(rows.get(1), R.id.tv_name));
        assertEquals("5", server.request("team/runningAccount").fields.get("teamId"));
        assertEquals("1", server.request("team/runningAccount").fields.get("pageNo"));

        // Tapping the row's ll view is expected to start the detail screen with the record's id 32
        // as a string extra.
        click(rows.get(1).findViewById(R.id.ll));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(TransactionDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("32", next.getStringExtra("id"));

        // The detail activity is built from the very intent that was started, so the id it carries
        // is what the detail request must send.
        TransactionDetailsActivity details = Robolectric.buildActivity(TransactionDetailsActivity.class, next).setup().get();
        server.settle();
        assertEquals("32", server.request("manage/newDetail").fields.get("id"));
        assertEquals("-300.00", ((TextView) details.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("观澜湖 18洞", ((TextView) details.findViewById(R.id.tv_commodity)).getText().toString());
        assertEquals("T20190502", ((TextView) details.findViewById(R.id.tv_odd_numbers)).getText().toString());
    }

    @Test
    public void teamDetailShowsWithoutTheUserRecordOrTheTeamDetail() {
        // A member (found in the list) whose answer carries no user record gets the invite label.
        server.body("team/teamDetail", "{\"status\":\"0\",\"data\":{\"teamDetail\":{\"teamId\":5,\"teamName\":\"周末球队\",\"recruit\":1},"
                + "\"memberList\":[{\"memberId\":11,\"userId\":\"7\",\"name\":\"张三\"}]}}");
        // The first case: user 7 is in memberList, and the answer holds a teamDetail but no user
        // record.
        TeamDetailActivity member = Robolectric.buildActivity(TeamDetailActivity.class,
                new Intent().putExtra("teamId", "5")).setup().get();
        server.settle();
        assertEquals("邀请朋友加入", text(member.getWindow().getDecorView(), R.id.tv_applay_team));

        // A non-member whose answer has no team detail sees no join button.
        server.body("team/teamDetail", "{\"status\":\"0\",\"data\":{\"memberList\":[{\"memberId\":12,\"userId\":\"8\",\"name\":\"李四\"}]}}");
        // The body for the same path was registered again before this build, so the second screen,
        // for teamId 6, gets the answer without teamDetail.
        TeamDetailActivity other = Robolectric.buildActivity(TeamDetailActivity.class,
                new Intent().putExtra("teamId", "6")).setup().get();
        server.settle();
        assertEquals(View.GONE, other.findViewById(R.id.ll_apply).getVisibility());
    }

    @Test
    public void memberProfileStaysOpenWhenThePhotoRowIsTappedAfterAFailedLoad() {
        // A status of 1 with a message is the failed answer, so the profile screen has no member
        // data to work with.
        server.body("team/memberDetails", "{\"status\":\"1\",\"message\":\"服务繁忙\"}");
        TeamPersonInfoActivity activity = Robolectric.buildActivity(TeamPersonInfoActivity.class,
                new Intent().putExtra("memberId", "12")).setup().get();
        server.settle();
        assertEquals("12", server.request("team/memberDetails").fields.get("memberId"));

        click(activity.findViewById(R.id.rl_item_photo));
        // No started activity means the photo row opened nothing after the failed load, and the
        // test passing means the tap threw nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
