/*
 * Checks the paging of the merchant list: a second page adds to the first, a failed next page is
 * asked for again on the next pull-up, and a failed load keeps the rows already shown. Each test
 * loads page 1 of 2 by building the store activity and finds the fragment with type argument 6. It
 * then replaces the body for merchantOrClub so the next request gets the new answer. The next load
 * is driven either by calling onLoadData directly or by replaying a pull-up gesture on the list.
 */
package com.obnotor.golf.business;

import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.business.activity.BusinessStoreActivity;
import com.obnotor.golf.business.fragment.BusinessFragment;
import com.obnotor.golf.common.utils.ObnoTorUtils;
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
 * The rules the merchant lists rest on: pages add up to the last one, and a failure keeps the rows
 * already shown.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessRulesTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void startUp() {
        ObnoTorUtils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a page body in which every row has userId 9 and only a nickname; page(2, 2, "丙店")
     * gives pageNo 2, totalPage 2 and a one-row list, and a call with no names gives an empty
     * list.
     */
    private static String page(int pageNo, int totalPage, String... names) {
        StringBuilder list = new StringBuilder();
        for (String name : names) {
            list.append(list.length() > 0 ? "," : "").append("{\"userId\":\"9\",\"nickname\":\"").append(name).append("\"}");
        }
        return "{\"status\":\"0\",\"data\":{\"pageNo\":" + pageNo + ",\"totalPage\":" + totalPage + ",\"list\":[" + list + "]}}";
    }

    /**
     * A missing tab fails the test at once with an AssertionError instead of returning null.
     */
    private static BusinessFragment firstKind(BusinessStoreActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BusinessFragment && fragment.getArguments().getInt("type") == 6) {
                return (BusinessFragment) fragment;
            }
        }
        throw new AssertionError("no first tab");
    }

    /**
     * Returns the inner ListView of the pull-to-refresh wrapper, whose adapter holds the rows.
     */
    private static ListView rows(BusinessFragment fragment) {
        return ((PullToRefreshListView) fragment.getView().findViewById(R.id.lv_bussiness)).getRefreshableView();
    }

    @Test
    public void pagesAddUpToTheLastOne() {
        server.body("merchantOrClub", page(1, 2, "甲店", "乙店"));
        BusinessStoreActivity activity = Robolectric.buildActivity(BusinessStoreActivity.class).setup().get();
        server.settle();
        BusinessFragment fragment = firstKind(activity);

        // Registering a new body for the same path changes what the next call gets.
        server.body("merchantOrClub", page(2, 2, "丙店"));
        // what pulling the list up does
        fragment.onLoadData(false, null, "", "6");
        server.settle();

        // request() is expected to return the latest call for the path, because the first load
        // sent pageNo 1.
        assertEquals("2", server.request("merchantOrClub").fields.get("pageNo"));
        // Two rows from page 1 plus one from page 2 make 3.
        assertEquals(3, rows(fragment).getAdapter().getCount() - rows(fragment).getHeaderViewsCount());
        // Page 2 of totalPage 2 is the last page, so the toast says everything is loaded.
        assertEquals("已加载全部", ShadowToast.getTextOfLatestToast());
    }

    /** Pulls the list up past its end and lets go, as a finger does. */
    private static void pullUp(BusinessFragment fragment) {
        // The finger goes down at y 500, moves to 300 and then 100 over 20 ms, and lifts, 400
        // pixels upward; with only two short rows this drags past the end of the list.
        PullToRefreshListView list = fragment.getView().findViewById(R.id.lv_bussiness);
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    @Test
    public void aPullUpAsksForTheNextPageAgainAfterItFailed() {
        server.body("merchantOrClub", page(1, 2, "甲店", "乙店"));
        BusinessStoreActivity activity = Robolectric.buildActivity(BusinessStoreActivity.class).setup().get();
        server.settle();
        BusinessFragment fragment = firstKind(activity);

        server.body("merchantOrClub", "{\"status\":\"1\",\"message\":\"服务繁忙\"}");
        pullUp(fragment);
        server.settle();
        // The failed pull-up asked for page 2.
        assertEquals("2", server.request("merchantOrClub").fields.get("pageNo"));

        server.body("merchantOrClub", page(2, 2, "丙店"));
        pullUp(fragment);
        server.settle();
        // The retry asks for page 2 again, not 3, so the failure did not move the page number on,
        // and the rows come to 2 + 1 = 3.
        assertEquals("2", server.request("merchantOrClub").fields.get("pageNo"));
        assertEquals(3, rows(fragment).getAdapter().getCount() - rows(fragment).getHeaderViewsCount());
    }

    @Test
    public void aFailureAfterRowsKeepsThemAndSaysWhy() {
        server.body("merchantOrClub", page(1, 2, "甲店", "乙店"));
        BusinessStoreActivity activity = Robolectric.buildActivity(BusinessStoreActivity.class).setup().get();
        server.settle();
        BusinessFragment fragment = firstKind(activity);

        server.body("merchantOrClub", "{\"status\":\"1\",\"message\":\"服务繁忙\"}");
        fragment.onLoadData(false, null, "", "6");
        server.settle();

        // The server's message is shown as the toast, and the two page-1 rows remain.
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(fragment).getAdapter().getCount() - rows(fragment).getHeaderViewsCount());
    }
}
