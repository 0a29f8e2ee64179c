package com.obnotor.golf.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.citychoice.activity.PickCityActivity;
import com.obnotor.golf.home.activity.HomeActivity;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab as the app opens it: HomeActivity shows the home page, which lays out the modules
 * of new/index_v3 in the order of keySort.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    static final String HOME = "new/index_v3";

    @Rule
    public StubServerRule server = new StubServerRule();

    /** The bodies HomeActivity itself needs at start (module versions, chat link). */
    static void homeActivityBodies(StubServerRule server) {
        server.body("appVersion", "{\"status\":\"0\",\"data\":{\"state\":\"1\",\"appVersionList\":[]}}");
        server.body("common/customService/chatLinkUrl", "{\"status\":\"0\",\"data\":{}}");
    }

    static HomeActivity startHome(StubServerRule server) {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup().get();
        server.settle();
        return activity;
    }

    /** Every text shown under a view, depth first. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void homeFeedShowsModulesInKeySortOrder() {
        homeActivityBodies(server);
        server.body(HOME, "{\"status\":\"0\",\"data\":{"
                + "\"keySort\":[\"19\",\"15\",\"17\",\"99\"],"
                + "\"homeNotice\":[\"球场周一例行维护\"],"
                + "\"homeTeam\":[{\"teamId\":\"7\",\"teamName\":\"晨风球队\",\"teamCity\":\"天津市\","
                + "\"teamMemberCount\":\"12\",\"introduce\":\"周末一起打球\"},"
                + "{\"teamId\":\"8\",\"teamName\":\"海河球队\",\"teamCity\":\"北京市\","
                + "\"teamMemberCount\":\"30\",\"introduce\":\"新人欢迎\"}],"
                + "\"homeMatch\":[{\"id\":\"3\",\"name\":\"春季杯\",\"begintime\":\"04-01\","
                + "\"endtime\":\"04-02\",\"address\":\"滨海球场\",\"status\":\"1\"}]}}");

        HomeActivity activity = startHome(server);

        StubServer.Request request = server.request(HOME);
        assertNotNull(request);
        assertEquals("天津市", request.fields.get("city"));
        assertEquals("0", request.fields.get("activityId"));

        LinearLayout column = activity.findViewById(R.id.ll_newhome_container_main);
        // notice, team, match; the unknown key adds nothing
        assertEquals(3, column.getChildCount());
        assertTrue(texts(column.getChildAt(0)).contains("球场周一例行维护"));
        List<String> team = texts(column.getChildAt(1));
        assertTrue(team.contains("热门球队"));
        assertTrue(team.contains("晨风球队"));
        assertTrue(team.contains("12人"));
        assertTrue(team.contains("海河球队"));
        assertTrue(team.contains("30人"));
        List<String> match = texts(column.getChildAt(2));
        assertTrue(match.contains("春季杯"));
        assertTrue(match.contains("04-01-04-02"));
        assertTrue(match.contains("滨海球场"));
        assertEquals("天津市", ((TextView) activity.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void cityLabelOpensCityPicker() {
        homeActivityBodies(server);
        HomeActivity activity = startHome(server);

        activity.findViewById(R.id.tv_city).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PickCityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("modelType"));
    }
}
