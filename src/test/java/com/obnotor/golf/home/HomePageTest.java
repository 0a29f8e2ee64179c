/*
 * Robolectric tests of the home tab against a stub server. Each test primes bodies, then either
 * starts HomeActivity through startHome or hosts a bare NewHomeFragment in a plain
 * FragmentActivity, and checks views, started intents, toasts, dialogs or service bindings.
 * HomeActivity tests use homeActivityBodies so that only the home feed body changes, and they
 * prime new/index_v3. Fragment-only tests prime new/index_v2 instead. Tests that sign a user in
 * with AppState sign out in a finally block, so a failed assertion leaves no user for the next
 * test.
 */
package com.obnotor.golf.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.caddie.activity.CaddieAppointDetailNewActivity;
import com.obnotor.golf.caddie.activity.CaddiePayActivity;
import com.obnotor.golf.citychoice.activity.PickCityActivity;
import com.obnotor.golf.common.bean.LocationBean;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.date.DownloadZipService;
import com.obnotor.golf.home.activity.ScanActivity;
import com.obnotor.golf.home.activity.HomeActivity;
import com.obnotor.golf.home.fragment.NewHomeFragment;
import com.obnotor.golf.moments.activity.CommentDetailActivity;
import com.obnotor.golf.testsupport.StubServerRule;
import com.obnotor.golf.tourism.activity.ToursimDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

    /**
     * The home feed path that HomeActivity requests when it opens.
     */
    static final String HOME = "new/index_v3";

    @Rule
    public StubServerRule server = new StubServerRule();

    /** The bodies HomeActivity itself needs at start (module versions, chat link). */
    static void homeActivityBodies(StubServerRule server) {
        // Version state "1" with an empty list. The ad test instead uses state "0" and adds an ad
        // body.
        server.body("appVersion", "{\"status\":\"0\",\"data\":{\"state\":\"1\",\"appVersionList\":[]}}");
        server.body("common/customService/chatLinkUrl", "{\"status\":\"0\",\"data\":{}}");
    }

    static HomeActivity startHome(StubServerRule server) {
        // setup runs create, start and resume, and settle then lets every request made at start
        // finish.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup().get();
        server.settle();
        return activity;
    }

    @Test
    public void homeFeedShowsModulesInKeySortOrder() {
        homeActivityBodies(server);
        // keySort names four keys, but the body only has data for notice, team and match; "99" has
        // no module at all.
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
        // The test sets no location, yet the request carries 天津市, the default city the activity
        // keeps.
        assertEquals("天津市", request.fields.get("city"));
        assertEquals("0", request.fields.get("activityId"));

        LinearLayout column = activity.findViewById(R.id.ll_newhome_container_main);
        // notice, team, match; the unknown key adds nothing
        assertEquals(3, column.getChildCount());
        // Children follow keySort: key 19 gives the notice at 0, 15 the team at 1, and 17 the
        // match at 2.
        assertTrue(ViewTexts.texts(column.getChildAt(0)).contains("球场周一例行维护"));
        List<String> team = ViewTexts.texts(column.getChildAt(1));
        assertTrue(team.contains("热门球队"));
        assertTrue(team.contains("晨风球队"));
        // The member count is shown with a 人 suffix, so "12" becomes "12人".
        assertTrue(team.contains("12人"));
        assertTrue(team.contains("海河球队"));
        assertTrue(team.contains("30人"));
        List<String> match = ViewTexts.texts(column.getChildAt(2));
        assertTrue(match.contains("春季杯"));
        // Begin and end times are joined with "-", so "04-01" and "04-02" become "04-01-04-02".
        assertTrue(match.contains("04-01-04-02"));
        assertTrue(match.contains("滨海球场"));
        assertEquals("天津市", ((TextView) activity.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void cityLabelOpensCityPicker() {
        homeActivityBodies(server);
        HomeActivity activity = startHome(server);

        ViewTexts.click(activity.findViewById(R.id.tv_city));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PickCityActivity.class.getName(), next.getComponent().getClassName());
        // The picker is opened with modelType "0".
        assertEquals("0", next.getStringExtra("modelType"));
    }

    /** The scan button opens the scanner; what it read comes back to the home page. */
    private static void scan(HomeActivity activity, String code) {
        // All three permissions are granted first, so the scan button opens the scanner straight
        // away instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ViewTexts.click(activity.findViewById(R.id.scan_it));
        // The scanner is started for a result. The code is fed back with RESULT_OK under the extra
        // "second", just as the scanner would return it.
        Intent scanner = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scanner.getComponent().getClassName());
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("second", code));
    }

    @Test
    public void scannedCodesAreCheckedAndPayLinksOpenThePayScreen() {
        homeActivityBodies(server);
        HomeActivity activity = startHome(server);

        // An ordinary web link is not an accepted code, so it only produces the error toast.
        scan(activity, "https://golf.example/poster?id=3");
        assertEquals("当前二维码扫描错误！", ShadowToast.getTextOfLatestToast());

        // The pay link is scanned while signed in.
        AppState.signIn("30", "老周");
        try {
            scan(activity, "ifungolf://merchantpay?payeeId=5&payeeName=球具店&siteAddress=和平路1号");
            Intent pay = shadowOf(activity).getNextStartedActivity();
            assertEquals(CaddiePayActivity.class.getName(), pay.getComponent().getClassName());
            // payeeId becomes "recipient" and payeeName becomes "nickName", while siteAddress
            // keeps its name.
            assertEquals("5", pay.getStringExtra("recipient"));
            assertEquals("球具店", pay.getStringExtra("nickName"));
            assertEquals("和平路1号", pay.getStringExtra("siteAddress"));
        } finally {
            AppState.signOut();
        }
    }

    /** A server ad opens in a full-screen dialog over the home; the ad (its web page) opens its link. */
    @Test
    public void serverAdShowsInADialog() {
        // State "0" together with the ad body makes start show the ad dialog.
        server.body("appVersion", "{\"status\":\"0\",\"data\":{\"state\":\"0\",\"appVersionList\":[]}}");
        server.body("common/customService/chatLinkUrl", "{\"status\":\"0\",\"data\":{}}");
        server.body("ad/advertising", "{\"status\":\"0\",\"data\":{\"advertising\":"
                + "{\"image\":\"http://127.0.0.1:1/ad.html\",\"url\":\"ifungolf://siteHome\"}}}");

        startHome(server);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        View ad = dialog.findViewById(R.id.layout);
        // The web view must sit directly inside the layout view.
        assertEquals(ad, dialog.findViewById(R.id.webview).getParent());
    }

    /** A trend of the home feed opens the moment with its own id and author. */
    @Test
    public void trendOpensItsMoment() {
        homeActivityBodies(server);
        server.body(HOME, "{\"status\":\"0\",\"data\":{\"keySort\":[\"26\"],\"initHomeTrends\":"
                + "{\"dynamicLabelList\":[{\"dynamicLabelId\":\"1\",\"labelName\":\"推荐\"}]}}}");
        // One trend, with id 201 by user 301, with one picture.
        server.body("dynamic/page", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"dynamicId\":\"201\",\"userId\":\"301\",\"userName\":\"张三\",\"content\":\"小鸟球\","
                + "\"dynamicImgs\":[\"http://127.0.0.1:1/a.png\"],\"fabulousNum\":\"12\"}]}}");

        HomeActivity activity = startHome(server);
        RecyclerView trends = activity.findViewById(R.id.rv_trends_list);
        // The first laid-out child is the single trend.
        ViewTexts.click(trends.getChildAt(0));

        Intent moment = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentDetailActivity.class.getName(), moment.getComponent().getClassName());
        // Both ids arrive as ints parsed from the feed's strings "201" and "301".
        assertEquals(201, moment.getIntExtra("dynamicId", 0));
        assertEquals(301, moment.getIntExtra("itemUserId", 0));
    }

    /** The large picture of the hot tours opens the tour it shows, the first one. */
    @Test
    public void largeTourPictureOpensItsOwnTour() {
        homeActivityBodies(server);
        // Two tours. The large picture belongs to the first, 81.
        server.body(HOME, "{\"status\":\"0\",\"data\":{\"keySort\":[\"13\"],\"travelBean\":["
                + "{\"lineId\":\"81\",\"picture\":\"http://127.0.0.1:1/a.png\"},"
                + "{\"lineId\":\"82\",\"picture\":\"http://127.0.0.1:1/b.png\"}]}}");

        HomeActivity activity = startHome(server);
        ViewTexts.click(activity.findViewById(R.id.bg_img));

        Intent tour = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToursimDetailActivity.class.getName(), tour.getComponent().getClassName());
        // The tour id is the first tour's "81", not "82".
        assertEquals("81", tour.getStringExtra("tourId"));
    }

    /** A coach of the home feed opens the coach's page, also when the feed has no logo list. */
    @Test
    public void coachCardOpensTheCoachWithoutLogoList() {
        homeActivityBodies(server);
        // This body has no "logo" field, which is the case under test.
        server.body(HOME, "{\"status\":\"0\",\"data\":{\"keySort\":[\"14\"],\"homeCoachBean\":["
                + "{\"userId\":\"41\",\"nickName\":\"李教练\",\"ballAge\":\"6\",\"score\":\"4.5\"},"
                + "{\"userId\":\"42\",\"nickName\":\"赵教练\",\"ballAge\":\"3\",\"score\":\"4\"}]}}");

        AppState.signIn("30", "老周");
        try {
            HomeActivity activity = startHome(server);
            // The second horizontal container holds the second coach, so the coach page gets 42,
            // parsed from "42".
            ViewTexts.click(activity.findViewById(R.id.rl_home_horiz_container_2));

            Intent coach = shadowOf(activity).getNextStartedActivity();
            assertEquals(CaddieAppointDetailNewActivity.class.getName(), coach.getComponent().getClassName());
            assertEquals(42, coach.getIntExtra("QTid", 0));
            assertEquals("2", coach.getStringExtra("sign"));
        } finally {
            AppState.signOut();
        }
    }

    /** A skin package whose download finished is remembered, so a restart does not fetch it again. */
    @Test
    public void downloadedSkinIsRemembered() {
        homeActivityBodies(server);
        // The zip URL points at the stub server's own address, so the download reaches this test's
        // server.
        String zip = "http://" + server.address() + "/skin.zip";
        server.body(HOME, "{\"status\":\"0\",\"data\":{\"keySort\":[\"19\"],"
                + "\"homeNotice\":[\"球场周一例行维护\"],\"skin\":{\"androidUrl\":\"" + zip + "\"}}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The service runs in-process, and the binder its onBind returns is registered for
        // DownloadZipService, so the page's bindService connects to this instance.
        DownloadZipService service = Robolectric.setupService(DownloadZipService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DownloadZipService.class),
                service.onBind(new Intent().putExtra("zipurl", zip)));

        HomeActivity activity = startHome(server);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewHomeFragment()).commitNow();
        Intent restart = null;
        // The download runs off the main thread, so the loop polls up to 500 rounds of about 10 ms
        // each, roughly 5 seconds. Each round settles the server and checks for a started
        // activity.
        for (int i = 0; i < 500 && restart == null; i++) {
            server.settle();
            restart = shadowOf(activity).getNextStartedActivity();
            // Only an intent with the REBOOT extra counts. Any other started activity is dropped
            // and polling goes on.
            if (restart != null && !restart.hasExtra("REBOOT")) restart = null;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored rather than swallowed.
                Thread.currentThread().interrupt();
            }
        }

        assertNotNull(restart);
        // The finished URL is kept in the default preferences under "getSkin", and "" is returned
        // if it was never stored.
        assertEquals(zip, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("getSkin", ""));
    }

    /** Two skinned modules with no skin on disk share one connection to the download; the page's end releases it. */
    @Test
    public void skinDownloadIsBoundOnceAndReleasedWithThePage() {
        // Keys 19 and 2 are both skinned modules, and no skin is on disk.
        server.body("new/index_v2", "{\"status\":\"0\",\"data\":{\"keySort\":[\"19\",\"2\"],"
                + "\"homeNotice\":[\"球场周一例行维护\"],\"logo\":[{\"url\":\"http://127.0.0.1:1/a.png\"},"
                + "{\"url\":\"http://127.0.0.1:1/b.png\"}],\"skin\":{\"androidUrl\":\"http://127.0.0.1:1/skin.zip\"}}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DownloadZipService service = Robolectric.setupService(DownloadZipService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), DownloadZipService.class), service.onBind(new Intent()));

        // The controller is kept so the host can be destroyed later.
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        page.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewHomeFragment()).commitNow();
        server.settle();
        // One connection for two skinned modules shows the binding is shared.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());

        page.destroy();
        // Destroying the host ends the fragment, and its connection is released.
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
    }

    /** A reload for another city whose answer has no float ads hides the float an earlier load showed. */
    @Test
    public void reloadWithoutFloatAdsHidesTheFloat() {
        // A saved location is set before the fragment loads.
        AppState.homeLocation();
        server.body("new/index_v2", "{\"status\":\"0\",\"data\":{\"efActivity\":["
                + "{\"flag\":1,\"typeOne\":3},{\"flag\":1,\"typeOne\":1,\"nextUrl\":\"ifungolf://siteHome\"}]}}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewHomeFragment home = new NewHomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        server.settle();
        View floatAd = activity.findViewById(R.id.img_float);
        // The first answer has float entries, so the float is shown.
        assertEquals(View.VISIBLE, floatAd.getVisibility());

        server.body("new/index_v2", "{\"status\":\"0\",\"data\":{\"efActivity\":[]}}");
        // Calling onActivityResult directly with a cityName stands for a return from the city
        // picker and reloads the feed for 北京市.
        home.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("cityName", "北京市"));
        server.settle();

        // The empty efActivity list hides the same float view that was shown before.
        assertEquals(View.GONE, floatAd.getVisibility());
    }

    /** With no location yet, a home list that opens on its course tab asks for the courses. */
    @Test
    public void courseTabOpensWithoutALocation() {
        server.body("new/index_v2", "{\"status\":\"0\",\"data\":{\"keySort\":[\"18\"],\"homeList\":["
                + "{\"key\":\"2\",\"title\":\"球场\"},{\"key\":\"1\",\"title\":\"赛事\"}]}}");
        // An empty LocationBean is stored before init, so the fragment starts with no city.
        ObnoTorUtils.updateCurrLocation(null, new LocationBean());
        ObnoTorUtils.init(RuntimeEnvironment.getApplication());

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewHomeFragment()).commitNow();
        server.settle();

        // The course request is still sent, with an empty city field.
        assertEquals("", server.request("siteindex").fields.get("city"));
    }

    /** A first start whose home request fails shows the error page with its retry. */
    @Test
    public void failedFirstLoadShowsTheErrorPage() {
        homeActivityBodies(server);
        // The home feed is refused with status "1".
        server.body(HOME, "{\"status\":\"1\",\"message\":\"维护中\"}");

        HomeActivity activity = startHome(server);

        View error = activity.findViewById(R.id.throw_layout);
        assertEquals(View.VISIBLE, error.getVisibility());
        // The error page shows its retry text.
        assertTrue(ViewTexts.texts(error).contains("服务器异常，点击重试"));
    }
}
