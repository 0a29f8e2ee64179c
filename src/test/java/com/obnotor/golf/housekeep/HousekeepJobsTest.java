/*
 * Robolectric tests drive the housekeeping list screen, the service detail screen and the list
 * fragment's share call against server replies set per endpoint path. Each test registers reply
 * bodies on the rule, builds the activity, calls settle, and only then asserts on views or on the
 * fields of a request sent to a path. The static helpers bind list rows outside any layout pass,
 * click and drain the main looper, and replay an upward drag, so each step finishes on the test
 * thread before the next assertion.
 */
package com.obnotor.golf.housekeep;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;
import com.obnotor.golf.butler_details.activity.ButlerDetailsActivity;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.housekeep.activity.HousekeepActivity;
import com.obnotor.golf.housekeep.fragment.HousekeepFragment;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The housekeeper job on data from the server stand-in: the services by category, and one
 * service's detail; a share that the mall page asks for shows the share sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class HousekeepJobsTest {

    /**
     * JUnit makes a new test instance, and so a new rule, for each test; reply bodies set in one
     * test do not carry into another.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Runs before each test, so the utilities are set up with the application before any activity
     * is built.
     */
    @Before
    public void startUp() {
        ObnoTorUtils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a fresh holder for the row's own view type and binds it, giving a row view with its
     * texts and click listeners without the list laying anything out; each call returns a new
     * view, not one on screen.
     */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and a NullPointerException if the
     * view lacks that id.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void click(View view) {
        view.performClick();
        // Runs the work the click posted to the main looper, such as a request's callback or an
        // activity start, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theServicesOfACategoryAreListedAndOneOpens() {
        // Category row 1 carries id 2, which the later click is checked against.
        server.body("commerceChance/categoryList", "{\"status\":\"0\",\"data\":[{\"id\":\"1\",\"name\":\"签证\"},{\"id\":\"2\",\"name\":\"陪练\"}]}");
        server.body("banner/getBannerList", "{\"status\":\"0\",\"data\":[]}");
        server.body("commerceChance/findListByCategoryId", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"id\":\"71\",\"title\":\"高尔夫签证代办\",\"lookNum\":\"15\",\"createTime\":\"2024-01-02 10:00:00\"}]}}");

        HousekeepActivity activity = Robolectric.buildActivity(HousekeepActivity.class).setup().get();
        server.settle();

        // The category list is asked for with level 3.
        assertEquals("3", server.request("commerceChance/categoryList").fields.get("level"));
        RecyclerView categories = activity.findViewById(R.id.rv_horizontal);
        assertEquals(2, categories.getAdapter().getItemCount());
        assertEquals("陪练", text(row(categories, 1), R.id.text_name));
        RecyclerView services = activity.findViewById(R.id.rv_list);
        assertEquals(1, services.getAdapter().getItemCount());
        View service = row(services, 0);
        assertEquals("高尔夫签证代办", text(service, R.id.text_name));
        // Only the prefix is checked, since text may follow the browse count.
        assertTrue(text(service, R.id.text_browse).startsWith("15 浏览"));

        click(row(categories, 1));
        server.settle();
        // Clicking the second category, whose id is 2, asks for that category's services.
        assertEquals("2", server.request("commerceChance/findListByCategoryId").fields.get("categoryId"));

        click(service);
        // The started intent is read from the application, as the row's click starts the detail
        // screen outside any shown activity.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ButlerDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("71", opened.getStringExtra("id"));
    }

    /** Pulls the screen up past its end and lets go, as a finger does. */
    static void pullUp(PullToRefreshScrollView view) {
        // Scrolling to the end first puts the list at its bottom, so the drag that follows counts
        // as pulling past the end.
        view.getRefreshableView().scrollTo(0, 100000);
        // The finger goes down at y 500 and moves to 300 and then 100, a 400-pixel drag upward,
        // with event times 0, 10, 20 and 30 ms.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    /**
     * Builds a one-row page with totalPage fixed at 3, above the pageNo values 1 and 2 the tests
     * use.
     */
    static String services(int pageNo, String id, String title, String lookNum, String createTime) {
        return "{\"status\":\"0\",\"data\":{\"pageNo\":" + pageNo + ",\"totalPage\":3,\"list\":["
                + "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"lookNum\":\"" + lookNum
                + "\",\"createTime\":\"" + createTime + "\"}]}}";
    }

    @Test
    public void aFailedPullUpIsAskedAgain() {
        server.body("commerceChance/categoryList", "{\"status\":\"0\",\"data\":[]}");
        server.body("banner/getBannerList", "{\"status\":\"0\",\"data\":[]}");
        server.body("commerceChance/findListByCategoryId", services(1, "71", "高尔夫签证代办", "15", "2024-01-02 10:00:00"));
        HousekeepActivity activity = Robolectric.buildActivity(HousekeepActivity.class).setup().get();
        server.settle();
        PullToRefreshScrollView screen = activity.findViewById(R.id.psv_home);

        server.body("commerceChance/findListByCategoryId", "{\"status\":\"1\",\"message\":\"服务繁忙\"}");
        pullUp(screen);
        server.settle();
        // Advances the main looper clock by one second so that delayed work after the failed reply
        // also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The failed pull-up asked for page 2.
        assertEquals("2", server.request("commerceChance/findListByCategoryId").fields.get("pageNo"));

        server.body("commerceChance/findListByCategoryId", services(2, "72", "球童陪练", "3", "2024-01-03 10:00:00"));
        pullUp(screen);
        server.settle();
        // After the failure the next pull-up asks for page 2 again, not 3, so the failed page was
        // not counted as loaded.
        assertEquals("2", server.request("commerceChance/findListByCategoryId").fields.get("pageNo"));
        RecyclerView rows = activity.findViewById(R.id.rv_list);
        // One row from page 1 plus one from the second page gives 2.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("球童陪练", text(row(rows, 1), R.id.text_name));
    }

    /** Another category is chosen: its rows replace the shown ones, even where it fails or its times read otherwise. */
    @Test
    public void anotherCategoryDoesNotKeepTheRowsOfTheLastOne() {
        server.body("commerceChance/categoryList", "{\"status\":\"0\",\"data\":[{\"id\":\"1\",\"name\":\"签证\"},"
                + "{\"id\":\"2\",\"name\":\"陪练\"},{\"id\":\"3\",\"name\":\"球具\"}]}");
        server.body("banner/getBannerList", "{\"status\":\"0\",\"data\":[]}");
        server.body("commerceChance/findListByCategoryId", services(1, "71", "高尔夫签证代办", "15", "2024-01-02 10:00:00"));
        HousekeepActivity activity = Robolectric.buildActivity(HousekeepActivity.class).setup().get();
        server.settle();
        RecyclerView categories = activity.findViewById(R.id.rv_horizontal);
        RecyclerView rows = activity.findViewById(R.id.rv_list);
        RecyclerView.Adapter adapter = rows.getAdapter();
        // One holder is kept and rebound at position 0 after each switch, so the check reads what
        // the adapter now holds at that position.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        assertTrue(text(holder.itemView, R.id.text_browse).startsWith("15 浏览"));

        // a category whose time comes in another format: the row shown again is this one's
        server.body("commerceChance/findListByCategoryId", services(1, "81", "球童陪练", "9", "2024/01/03"));
        click(row(categories, 1));
        server.settle();
        adapter.bindViewHolder(holder, 0);
        assertEquals("球童陪练", text(holder.itemView, R.id.text_name));
        // Checked in full here: the differently formatted time adds nothing after the count.
        assertEquals("9 浏览", text(holder.itemView, R.id.text_browse));

        // a category whose list fails: nothing of the last one stays
        server.body("commerceChance/findListByCategoryId", "{\"status\":\"1\",\"message\":\"服务繁忙\"}");
        click(row(categories, 2));
        server.settle();
        // The third category, id 3, was asked for, and the failed reply leaves the adapter with no
        // rows at all.
        assertEquals("3", server.request("commerceChance/findListByCategoryId").fields.get("categoryId"));
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void aServiceShowsItsDetail() {
        server.body("commerceChance/findById", "{\"status\":\"0\",\"data\":{\"id\":\"71\",\"title\":\"高尔夫签证代办\",\"name\":\"签证\","
                + "\"price\":\"¥500\",\"lookNum\":\"15\",\"content\":\"<p>三个工作日</p>\",\"createTime\":\"2024-01-02 10:00:00\"}}");

        ButlerDetailsActivity activity = Robolectric.buildActivity(ButlerDetailsActivity.class,
                new Intent().putExtra("id", "71")).setup().get();
        server.settle();

        // The id passed in the intent extra is sent as the id field of the detail request.
        assertEquals("71", server.request("commerceChance/findById").fields.get("id"));
        assertEquals("高尔夫签证代办", ((TextView) activity.findViewById(R.id.text_name)).getText().toString());
        assertEquals("¥500", ((TextView) activity.findViewById(R.id.text_money)).getText().toString());
        // The type text is the category name after a hash and a space, and the preview text is the
        // look count followed by its suffix.
        assertEquals("# 签证", ((TextView) activity.findViewById(R.id.text_type)).getText().toString());
        assertEquals("15 人浏览", ((TextView) activity.findViewById(R.id.text_preview)).getText().toString());
    }

    @Test
    public void withoutADetailTheOrderButtonWaitsAndTheHeaderGoesBack() {
        server.body("commerceChance/findById", "{\"status\":\"1\",\"message\":\"服务繁忙\"}");
        ButlerDetailsActivity activity = Robolectric.buildActivity(ButlerDetailsActivity.class,
                new Intent().putExtra("id", "71")).setup().get();
        server.settle();

        // no detail has come
        click(activity.findViewById(R.id.text_taking_orders));
        // Reading the next started activity from the activity's shadow shows that the order button
        // started nothing while no detail is loaded.
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(activity.findViewById(R.id.rl_left));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aShareAskedForByTheMallPageShowsTheShareSheet() throws Exception {
        server.body("commerceChance/categoryList", "{\"status\":\"0\",\"data\":[]}");
        server.body("banner/getBannerList", "{\"status\":\"0\",\"data\":[]}");
        server.body("commerceChance/findListByCategoryId", services(1, "71", "高尔夫签证代办", "15", "2024-01-02 10:00:00"));
        HousekeepActivity activity = Robolectric.buildActivity(HousekeepActivity.class).setup().get();
        server.settle();
        HousekeepFragment page = new HousekeepFragment();
        Bundle args = new Bundle();
        // The fragment gets type 2 as its argument and is added over the activity's content with
        // commitNow, so it is attached before the share call.
        args.putString("type", "2");
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        // shareProducts is called on a thread other than the main one; after join, idling the main
        // looper runs whatever that call posted, so the dialog exists when the latest dialog is
        // read.
        Thread bridge = new Thread(() -> page.shareProducts("{\"storeName\":\"球具店\",\"goodsName\":\"球杆\"}"));
        bridge.start();
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("-一键分享-", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }
}
