/*
 * Robolectric tests that run the course list screen, SiteNewHomeActivity, against a stub server.
 * startUp answers the two side requests the screen makes, and each test primes new/site/list
 * before building the activity or triggering a load, then calls server.settle() before asserting.
 * page builds a successful page body and name binds one row to read back its course name. Together
 * the tests show three rules: pages are appended, a refresh restarts from page 1, and a failed
 * page is asked for again on retry. They also show that a refused first load shows the server's
 * message and leaves the list empty.
 */
package com.obnotor.golf.course;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.activity.SiteNewHomeActivity;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * The rules the course list rests on: its pages add up, and a refused list shows the server's
 * reason.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseRulesTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void startUp() {
        // The utilities get the application before any activity is built. The two bodies below
        // give the side requests an empty success, so only new/site/list changes from test to
        // test.
        ObnoTorUtils.init(RuntimeEnvironment.getApplication());
        server.body("new/site/hotSitesAll", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":[]}}");
        server.body("hot/hotCommonByType", "{\"status\":\"0\",\"data\":{\"hot\":[]}}");
    }

    /**
     * Builds a status "0" body for one page, with one entry per name. For example, page(2, "丙球场")
     * gives pageNo 2 and a one-entry list with minPrice "500".
     */
    private static String page(int pageNo, String... names) {
        StringBuilder list = new StringBuilder();
        for (String name : names) {
            // A comma goes before every entry except the first, decided by whether the builder is
            // still empty. The siteID comes from the name's hashCode, so rows with different names
            // get different ids.
            list.append(list.length() > 0 ? "," : "").append("{\"siteID\":\"").append(name.hashCode())
                    .append("\",\"siteName\":\"").append(name).append("\",\"minPrice\":\"500\"}");
        }
        // totalPage is always 2, so a first page never looks like the last one and loading more
        // still asks for page 2.
        return "{\"status\":\"0\",\"data\":{\"pageNo\":" + pageNo + ",\"totalPage\":2,\"list\":[" + list + "]}}";
    }

    /**
     * Creates and binds a fresh holder through the adapter rather than reading laid-out children,
     * so it can read any position whether or not a row is on screen.
     */
    static String name(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_site_name)).getText().toString();
    }

    @Test
    public void theNextPageIsAddedToTheCoursesShown() {
        server.body("new/site/list", page(1, "甲球场", "乙球场"));
        SiteNewHomeActivity activity = Robolectric.buildActivity(SiteNewHomeActivity.class).setup().get();
        // Lets the first-page request finish so two rows are in place before page 2 is primed.
        server.settle();

        server.body("new/site/list", page(2, "丙球场"));
        // what pulling the list up does
        activity.getSiteHomeData(false);
        server.settle();

        // The second call asked for page 2, so the page counter moved on after page 1 arrived.
        assertEquals("2", server.request("new/site/list").fields.get("pageNo"));
        RecyclerView sites = activity.findViewById(R.id.rv_list);
        // The two rows of page 1 plus the one row of page 2 make 3, which shows page 2 was
        // appended rather than swapped in.
        assertEquals(3, sites.getAdapter().getItemCount());
        assertEquals("甲球场", name(sites, 0));
        assertEquals("丙球场", name(sites, 2));

        // a refresh starts again from the first page
        server.body("new/site/list", page(1, "丁球场"));
        // Passing true is a refresh. It asks for page 1 and leaves only the single new row, so the
        // three older rows are dropped.
        activity.getSiteHomeData(true);
        server.settle();
        assertEquals("1", server.request("new/site/list").fields.get("pageNo"));
        assertEquals(1, sites.getAdapter().getItemCount());
        assertEquals("丁球场", name(sites, 0));
    }

    @Test
    public void aPageThatFailedIsAskedForAgainOnRetry() {
        server.body("new/site/list", page(1, "甲球场", "乙球场"));
        SiteNewHomeActivity activity = Robolectric.buildActivity(SiteNewHomeActivity.class).setup().get();
        server.settle();

        // Page 2 is answered with a refusal, status "1", to create the failed page.
        server.body("new/site/list", "{\"status\":\"1\",\"message\":\"系统繁忙\"}");
        // what pulling the list up does
        activity.getSiteHomeData(false);
        server.settle();
        assertEquals("2", server.request("new/site/list").fields.get("pageNo"));

        server.body("new/site/list", page(2, "丙球场"));
        // the user taps the error page to try again
        activity.findViewById(R.id.throw_layout).performClick();
        server.settle();

        // The retry asks for page 2 again, not page 3 and not page 1, so the failure did not move
        // the counter.
        assertEquals("2", server.request("new/site/list").fields.get("pageNo"));
        RecyclerView sites = activity.findViewById(R.id.rv_list);
        // The page 1 rows survived the failure: 2 + 1 = 3, with the retried page's row at position
        // 2.
        assertEquals(3, sites.getAdapter().getItemCount());
        assertEquals("丙球场", name(sites, 2));
    }

    @Test
    public void aRefusedListShowsTheServersReason() {
        // Only the list body is changed before setup, so the very first load is the one that is
        // refused.
        server.body("new/site/list", "{\"status\":\"1\",\"message\":\"该城市暂未开通\"}");

        SiteNewHomeActivity activity = Robolectric.buildActivity(SiteNewHomeActivity.class).setup().get();
        server.settle();

        assertEquals("该城市暂未开通", ShadowToast.getTextOfLatestToast());
        // A refusal adds no rows.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }
}
