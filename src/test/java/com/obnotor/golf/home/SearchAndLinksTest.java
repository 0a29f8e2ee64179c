/*
 * Robolectric tests that drive the home screens against a stub server. Each test registers canned
 * JSON answers by request path with server.body, builds an activity from an intent or a deep-link
 * URI, and calls server.settle so the requests are answered and handled. It then checks the fields
 * the app sent (server.request) and what the screen shows or starts next. ViewTexts reads the
 * visible texts and clicks, pullUp fakes a finger's drag on a list, and teamPage builds numbered
 * pages of teams. The two download tests instead poll the wall clock while idling the main looper,
 * since the download work is not waited for by settle.
 */
package com.obnotor.golf.home;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalsarex.rootlibs.widget.common.ThrowLayout;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.activity.CaddiePayActivity;
import com.obnotor.golf.course.activity.CourseDetailActivity;
import com.obnotor.golf.home.activity.ActiveActivity;
import com.obnotor.golf.home.activity.DownLoadActivity;
import com.obnotor.golf.home.activity.RecommendActivity;
import com.obnotor.golf.home.activity.SearchActivity;
import com.obnotor.golf.home.activity.WebActivity;
import com.obnotor.golf.testsupport.StubServerRule;
import com.obnotor.golf.util.CommonUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search from home (hot courses, then results of what is typed), an activity's coupon page opened
 * by its link, and a merchant page opened by its link.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchAndLinksTest {

    /**
     * JUnit applies this rule around each test; the tests share its body, settle, request, address
     * and stop calls.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Runs before each test, so every activity below is built after AppState.homeLocation() has
     * been called.
     */
    @org.junit.Before
    public void setUp() {
        AppState.homeLocation();
    }

    @Test
    public void courseSearchShowsHotCoursesThenResults() {
        // The hot list answer has two courses, which the two-chip count checked below relies on.
        server.body("hot/hotCommonByType", "{\"status\":\"0\",\"data\":{\"hot\":["
                + "{\"id\":\"11\",\"name\":\"滨海球场\"},{\"id\":\"12\",\"name\":\"东丽湖球场\"}]}}");
        server.body("sites", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"siteID\":\"31\",\"siteName\":\"团泊湖球场\",\"minPrice\":\"680\"}]}}");
        Intent intent = new Intent().putExtra("type", HomeUtil.SEARCH_SITE);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // Loading the hot courses is asked for on setup, so its request is only recorded once the
        // server has settled.
        server.settle();

        // The type extra goes out as a request field in string form, so it is compared with
        // String.valueOf of the same constant.
        assertEquals(String.valueOf(HomeUtil.SEARCH_SITE), server.request("hot/hotCommonByType").fields.get("type"));
        View hot = activity.findViewById(R.id.fl_hot);
        List<String> chips = ViewTexts.texts(hot);
        assertEquals(2, chips.size());
        assertTrue(chips.contains("滨海球场"));

        // clickText climbs from the chip's text view to the nearest parent with a click listener;
        // course 12 must then be the siteId extra.
        ViewTexts.clickText(hot, "东丽湖球场");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("12", detail.getStringExtra("siteId"));

        ((EditText) activity.findViewById(R.id.ce_search)).setText("团泊");
        // Typing alone sets off the sites search; settling lets its request go out and its answer
        // fill the list.
        server.settle();
        StubServer.Request search = server.request("sites");
        assertEquals("团泊", search.fields.get("siteName"));
        // Once results are shown the hot area is hidden, so only the result list's texts are read.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_hot).getVisibility());
        assertTrue(ViewTexts.texts(activity.findViewById(R.id.lv_search)).toString().contains("团泊湖球场"));
    }

    /** A search that finds nothing shows the empty image; one that finds courses hides it again. */
    @Test
    public void emptyImageGoesOnceASearchFindsCourses() {
        // Both this answer and the setup's first search get an empty list with totalPage 0.
        server.body("sites", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":0,\"list\":[]}}");
        Intent intent = new Intent().putExtra("type", HomeUtil.SEARCH_SITE);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        server.settle();
        EditText search = activity.findViewById(R.id.ce_search);

        search.setText("团泊x");
        server.settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_empty).getVisibility());

        // The answer is swapped between searches; body replaces what the same path returns from
        // then on.
        server.body("sites", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"siteID\":\"31\",\"siteName\":\"团泊湖球场\",\"minPrice\":\"680\"}]}}");
        search.setText("团泊");
        server.settle();
        assertTrue(ViewTexts.texts(activity.findViewById(R.id.lv_search)).toString().contains("团泊湖球场"));
        // The empty image must be hidden again, not just covered by the filled list.
        assertEquals(View.GONE, activity.findViewById(R.id.img_empty).getVisibility());
    }

    /** A download the server can't be reached for says so. */
    @Test
    public void downloadThatCannotReachTheServerSaysSo() throws Exception {
        // The address is read before stop, since the stopped server can no longer give it.
        String url = "http://" + server.address() + "/app/golf.apk";
        server.stop();
        DownLoadActivity activity = Robolectric.buildActivity(DownLoadActivity.class,
                new Intent().putExtra("apkUrl", url)).setup().get();

        // The download runs outside what settle waits for, so the test idles the main looper every
        // 20 ms until the failure toast shows or 10 s of wall clock pass.
        long end = System.currentTimeMillis() + 10000;
        while (!"下载失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
                && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checked again after the loop, so a timeout fails here with the latest toast's text.
        assertEquals("下载失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        activity.finish();
    }

    @Test
    public void activityLinkShowsTheActivityAndClaimsCoupons() {
        // The two answers differ in state: the assertions tie the first to the claim button text
        // and the second, after the claim, to the view-coupons text.
        server.body("userParticipationActivity/userLookParticipationActivity", "{\"status\":\"0\",\"data\":"
                + "{\"activityTitle\":\"春季领券\",\"state\":2}}");
        server.body("userParticipationActivity/userGetDiscountCoupon", "{\"status\":\"0\",\"data\":"
                + "{\"activityTitle\":\"春季领券\",\"state\":3,\"content\":\"领取成功\"}}");
        // The deep link's query parameters reach the detail request as fields: activityId=5 and
        // activityUserId=8.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("ifungolf://activity?activityId=5&activityUserId=8"));
        ActiveActivity activity = Robolectric.buildActivity(ActiveActivity.class, intent).setup().get();
        server.settle();

        StubServer.Request detail = server.request("userParticipationActivity/userLookParticipationActivity");
        assertEquals("5", detail.fields.get("activityId"));
        assertEquals("8", detail.fields.get("activityUserId"));
        assertEquals("春季领券", ((TextView) activity.findViewById(R.id.tv_common_title)).getText().toString());
        TextView button = activity.findViewById(R.id.tv_btn);
        assertEquals("一键全部领取", button.getText().toString());

        // The click goes to the frame around the button text; ViewTexts.click idles the looper
        // after it.
        ViewTexts.click(activity.findViewById(R.id.fl_btn));
        server.settle();

        assertNotNull(server.request("userParticipationActivity/userGetDiscountCoupon"));
        assertEquals("查看我的优惠券", button.getText().toString());
        assertEquals("领取成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void merchantLinkShowsItsPageAndPays() {
        // The detail answer's userId and address come back below as the pay screen's extras.
        server.body("merchantOrClub/detail", "{\"status\":\"0\",\"data\":{\"userId\":\"77\",\"detail\":\"<p>欢迎光临</p>\","
                + "\"phone\":\"022-1234567\",\"address\":\"和平路1号\"}}");
        // The merchant's name is taken from the link, not from the answer, and becomes both the
        // title and the nickName extra.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("ifungolf://merchantDetail?id=77&name=球具店"));
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        server.settle();

        assertEquals("77", server.request("merchantOrClub/detail").fields.get("merchantId"));
        assertEquals("球具店", ((TextView) activity.findViewById(R.id.tv_common_title)).getText().toString());
        ShadowWebView web = shadowOf((android.webkit.WebView) activity.findViewById(R.id.wv_match));
        // The detail HTML is loaded as data into the web view, so the last loadDataWithBaseURL
        // call is compared.
        assertEquals("<p>欢迎光临</p>", web.getLastLoadDataWithBaseURL().data);

        ViewTexts.click(activity.findViewById(R.id.image_zhifu));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaddiePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("77", pay.getStringExtra("recipient"));
        assertEquals("球具店", pay.getStringExtra("nickName"));
        assertEquals("和平路1号", pay.getStringExtra("siteAddress"));
    }

    @Test
    public void recommendedTeamsAreListed() {
        server.body("team/recommendTeamList", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"teamId\":7,\"teamName\":\"晨风球队\",\"teamCity\":\"天津市\",\"teamMemberCount\":12}]}}");
        // The type extra picks the team list: its request path, the title and the member count
        // shown as "12人".
        Intent intent = new Intent().putExtra("type", HomeConfig.TYPE_HOME_TEAM);
        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class, intent).setup().get();
        server.settle();

        assertEquals("1", server.request("team/recommendTeamList").fields.get("pageNo"));
        assertEquals("热门球队", ((TextView) activity.findViewById(R.id.tv_common_title)).getText().toString());
        List<String> shown = ViewTexts.texts(activity.findViewById(R.id.lv_pu_all));
        assertTrue(shown.toString(), shown.contains("晨风球队"));
        assertTrue(shown.toString(), shown.contains("12人"));
    }

    /** Pulls the list up past its end and lets go, as a finger does. */
    private static void pullUp(View list) {
        // Down at y 500, two moves up to y 100 and up there, 10 ms apart: a drag upward past the
        // list's end.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    private static String teamPage(int pageNo, String... names) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            // Team ids follow the page: page 2's first team gets 2 * 10 + 0 = 20, so ids don't
            // clash across pages.
            list.append(i == 0 ? "" : ",").append("{\"teamId\":").append(pageNo * 10 + i)
                    .append(",\"teamName\":\"").append(names[i]).append("\",\"teamMemberCount\":12}");
        }
        // totalPage is fixed at 3, so pages 1 and 2 never end the list by their count alone.
        return "{\"status\":\"0\",\"data\":{\"pageNo\":" + pageNo + ",\"totalPage\":3,\"list\":[" + list + "]}}";
    }

    @Test
    public void aFailedPullUpIsAskedAgainAndAnEmptyPageEndsTheList() {
        server.body("team/recommendTeamList", teamPage(1, "晨风球队"));
        Intent intent = new Intent().putExtra("type", HomeConfig.TYPE_HOME_TEAM);
        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class, intent).setup().get();
        server.settle();
        PullToRefreshListView list = activity.findViewById(R.id.lv_pu_all);

        // A failed answer for the pull-up; its request still asks for page 2.
        server.body("team/recommendTeamList", "{\"status\":\"1\",\"message\":\"服务繁忙\"}");
        pullUp(list);
        server.settle();
        assertEquals("2", server.request("team/recommendTeamList").fields.get("pageNo"));

        server.body("team/recommendTeamList", teamPage(2, "海河球队"));
        pullUp(list);
        server.settle();
        // After the failure the next pull-up asks for page 2 again, not 3: a failed page doesn't
        // move the page number on.
        assertEquals("2", server.request("team/recommendTeamList").fields.get("pageNo"));

        // Page 3 has no teams, which ends the list.
        server.body("team/recommendTeamList", "{\"status\":\"0\",\"data\":{\"pageNo\":3,\"totalPage\":3,\"list\":[]}}");
        pullUp(list);
        server.settle();
        assertEquals("3", server.request("team/recommendTeamList").fields.get("pageNo"));
        ThrowLayout throwLayout = activity.findViewById(R.id.throw_layout);
        // The empty last page must not bring up the throw layout; the teams already loaded stay
        // shown.
        assertEquals(View.GONE, throwLayout.getVisibility());
        List<String> shown = ViewTexts.texts(list);
        assertTrue(shown.toString(), shown.contains("晨风球队"));
        assertTrue(shown.toString(), shown.contains("海河球队"));
        // the end is reached: a further pull-up asks for nothing
        int asked = server.requests().size();
        pullUp(list);
        server.settle();
        assertEquals(asked, server.requests().size());
    }

    @Test
    public void updateIsDownloadedAndAFileNotSignedLikeTheAppIsNotKept() throws Exception {
        // The body is plain text rather than an APK, so the downloaded file can't carry the app's
        // signature.
        server.body("app/golf.apk", "not an apk");
        String url = "http://" + server.address() + "/app/golf.apk";
        DownLoadActivity activity = Robolectric.buildActivity(DownLoadActivity.class,
                new Intent().putExtra("apkUrl", url)).setup().get();

        // The file the download writes into the app's external files folder.
        java.io.File apk = new java.io.File(activity.getExternalFilesDir(null), "ObnoTorGolf-release.apk");
        long end = System.currentTimeMillis() + 10000;
        // Polls until the screen is finishing and the file is gone, or 10 s pass; the assertions
        // then tell which part failed.
        while (!(activity.isFinishing() && !apk.exists()) && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The file was fetched with a GET, proving the download reached the server before the file
        // was removed.
        assertEquals("GET", server.request("app/golf.apk").method);
        assertTrue("the download finished the screen", activity.isFinishing());
        assertTrue("the unsigned file was removed", !apk.exists());
    }
}
