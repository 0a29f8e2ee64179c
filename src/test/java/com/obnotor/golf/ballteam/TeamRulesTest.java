/*
 * Robolectric tests for the order of the team form's checks and for paging of the team list. Each
 * test builds an activity against answers registered with server.body and settles before
 * asserting. The paging tests trigger loading more by calling the list presenter's
 * getTeamListData(false) directly, rather than through a pull gesture. They reach the presenter
 * through presenterOf's reflection.
 */
package com.obnotor.golf.ballteam;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.home.AppState;
import com.obnotor.golf.ballteam.activity.TeamCreateActivity;
import com.obnotor.golf.ballteam.activity.TeamListActivity;
import com.obnotor.golf.ballteam.presenter.impl.TeamListPresenterImpl;
import com.obnotor.golf.testsupport.StubServerRule;
import com.obnotor.golf.view.CommonEditTextItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;

/**
 * Rules the team jobs rest on: the team form's checks and their order, and paging of the team
 * list.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamRulesTest {

    /** Taps a view and lets the main looper run (the bound click handlers ignore a second tap until it has). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void login() {
        // The userId 7 checked on the myTeamMsg request comes from this sign-in.
        AppState.homeLocation();
        AppState.signIn("7", "张三");
    }

    @After
    public void logout() {
        AppState.signOut();
    }

    @Test
    public void createTeamChecksTheNameFirstThenTheLogoAndSendsNothing() {
        // Only the user's own info is answered. No createTeam body is needed, since the form must
        // stop before sending.
        server.body("team/myTeamMsg", "{\"status\":\"0\",\"data\":{\"name\":\"张三\",\"phone\":\"13800138000\",\"gender\":1}}");
        TeamCreateActivity activity = Robolectric.buildActivity(TeamCreateActivity.class).setup().get();
        server.settle();
        assertEquals("7", server.request("team/myTeamMsg").fields.get("userId"));

        // The first tap, with an empty name, must give the name message.
        click(activity.findViewById(R.id.tv_common_btn));
        assertEquals("球队名字不能为空", ShadowToast.getTextOfLatestToast());

        ((CommonEditTextItem) activity.findViewById(R.id.ed_team_name)).editText.setText("周末球队");
        // With a name but no logo, the logo message follows, so the name check runs before the
        // logo check. Neither tap may send createTeam.
        click(activity.findViewById(R.id.tv_common_btn));
        assertEquals("请选择球队队标", ShadowToast.getTextOfLatestToast());
        assertNull(server.request("team/createTeam"));
    }

    @Test
    public void teamListAddsPagesUpToTheLast() throws Exception {
        // Page 1 of 2, with two teams.
        server.body("team/teamList", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":2,\"list\":["
                + "{\"teamId\":1,\"teamName\":\"周末球队\"},{\"teamId\":2,\"teamName\":\"晨练队\"}]}}");
        TeamListActivity activity = Robolectric.buildActivity(TeamListActivity.class).setup().get();
        server.settle();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.pl_other_team)).getRefreshableView();
        // The pull-to-refresh list adds a header to its adapter's count, so the header count is
        // subtracted to leave the 2 teams.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount());
        assertEquals("1", server.request("team/teamList").fields.get("pageNo"));

        // Pulling up asks for the next page and adds it under the first.
        server.body("team/teamList", "{\"status\":\"0\",\"data\":{\"pageNo\":2,\"totalPage\":2,\"list\":["
                + "{\"teamId\":3,\"teamName\":\"老虎队\"}]}}");
        // false is the load-more case here: the next page is requested and appended below the
        // first, not reloaded in its place.
        presenterOf(activity).getTeamListData(false);
        server.settle();
        assertEquals("2", server.request("team/teamList").fields.get("pageNo"));
        // Two teams from page 1 plus one from page 2 make 3.
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount());
        // The last page was reached: the screen says everything is loaded.
        assertEquals(activity.getString(R.string.common_load_all), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teamListAsksAgainForAPageThatFailed() throws Exception {
        // totalPage 3 leaves more pages to load, so a failed page 2 cannot be taken for the end of
        // the list.
        server.body("team/teamList", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":3,\"list\":["
                + "{\"teamId\":1,\"teamName\":\"周末球队\"}]}}");
        TeamListActivity activity = Robolectric.buildActivity(TeamListActivity.class).setup().get();
        server.settle();

        // Page 2 fails; loading more asks for page 2 again, not page 3.
        server.body("team/teamList", "{\"status\":\"1\",\"message\":\"服务繁忙\"}");
        presenterOf(activity).getTeamListData(false);
        server.settle();
        // The failing request itself asked for page 2.
        assertEquals("2", server.request("team/teamList").fields.get("pageNo"));
        server.body("team/teamList", "{\"status\":\"0\",\"data\":{\"pageNo\":2,\"totalPage\":3,\"list\":["
                + "{\"teamId\":2,\"teamName\":\"晨练队\"}]}}");
        presenterOf(activity).getTeamListData(false);
        server.settle();
        // The retry asks for page 2 again, which shows the failure did not advance the page number
        // to 3.
        assertEquals("2", server.request("team/teamList").fields.get("pageNo"));
    }

    private static TeamListPresenterImpl presenterOf(TeamListActivity activity) throws Exception {
        // getDeclaredField sees only one class, so the walk goes up the superclasses until some
        // class declares a field named presenter.
        for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("presenter");
                field.setAccessible(true);
                return (TeamListPresenterImpl) field.get(activity);
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        // Reached only when no class in the whole chain declares a field named presenter.
        throw new AssertionError("no presenter");
    }
}
