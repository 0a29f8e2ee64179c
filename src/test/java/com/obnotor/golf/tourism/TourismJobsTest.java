/*
 * Runs the tourism screens against bodies served by StubServerRule. The tour home fills its
 * recommended lines and subject rows from travel/index. The detail screen fills its day list and
 * side list from travel/details, taking lineId from the tourId extra. Some tests click views or
 * send synthetic touches, idle the main looper, and then read the next started activity or the
 * requests the server recorded.
 */
package com.obnotor.golf.tourism;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obnotor.golf.R;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.mine.SignedIn;
import com.obnotor.golf.testsupport.StubServerRule;
import com.obnotor.golf.tourism.activity.TourismConsultActivity;
import com.obnotor.golf.tourism.activity.TourismHomeActivity;
import com.obnotor.golf.tourism.activity.TourismNewHomeActivity;
import com.obnotor.golf.tourism.activity.ToursimDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tourism job on data from the server stand-in: the tour home with its recommended lines and
 * subjects, and a line's day-by-day detail.
 */
@RunWith(RobolectricTestRunner.class)
public class TourismJobsTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void startUp() {
        ObnoTorUtils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Creates and binds a holder for one position directly, so a RecyclerView row is read without
     * layout.
     */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theTourHomeShowsItsLinesAndOpensOne() {
        // Two recommended lines, 81 and 82, fill text_1 and text_2. One subject holds two lines in
        // travelLineVo.
        server.body("travel/index", "{\"status\":\"0\",\"data\":{"
                + "\"recommendTravelLine\":[{\"lineId\":\"81\",\"destination\":\"海南\",\"picture\":\"http://img/hn.jpg\"},"
                + "{\"lineId\":\"82\",\"destination\":\"云南\",\"picture\":\"http://img/yn.jpg\"}],"
                + "\"TravelSubject\":[{\"subjectId\":\"3\",\"subjectName\":\"海岛球场\",\"travelLineVo\":["
                + "{\"lineId\":\"81\",\"lineName\":\"三亚五日\",\"realPrice\":\"6800\"},{\"lineId\":\"83\",\"lineName\":\"海口三日\",\"realPrice\":\"3200\"}]}]}}");

        TourismNewHomeActivity activity = Robolectric.buildActivity(TourismNewHomeActivity.class).setup().get();
        server.settle();

        assertEquals("海南", ((TextView) activity.findViewById(R.id.text_1)).getText().toString());
        assertEquals("云南", ((TextView) activity.findViewById(R.id.text_2)).getText().toString());
        RecyclerView subjects = activity.findViewById(R.id.rv_list);
        assertEquals(1, subjects.getAdapter().getItemCount());
        View subject = row(subjects, 0);
        assertEquals("海岛球场", text(subject, R.id.text_name));
        // Outer and inner lists share the id rv_list; searching from the subject row finds the
        // inner one, which must hold the subject's two lines.
        assertEquals(2, ((RecyclerView) subject.findViewById(R.id.rv_list)).getAdapter().getItemCount());

        // layout_2 matches the second recommended line, so the detail screen must get tourId 82.
        activity.findViewById(R.id.layout_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToursimDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("82", opened.getStringExtra("tourId"));
    }

    @Test
    public void recommendedLinesShowAgainWhenARefreshBringsThem() {
        // The first load has no recommended lines; the refresh body written next brings two.
        server.body("travel/index", "{\"status\":\"0\",\"data\":{\"recommendTravelLine\":[]}}");
        TourismHomeActivity activity = Robolectric.buildActivity(TourismHomeActivity.class).setup().get();
        server.settle();

        server.body("travel/index", "{\"status\":\"0\",\"data\":{\"recommendTravelLine\":["
                + "{\"lineId\":\"81\",\"destination\":\"海南\"},{\"lineId\":\"82\",\"destination\":\"云南\"}]}}");
        PullToRefreshScrollView page = activity.findViewById(R.id.tour_home);
        // A synthetic downward drag of 400 px, y 100 to 500, ending in ACTION_UP: the pull-down
        // gesture on the scroll view.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 300, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, 500, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, 500, 0));
        server.settle();
        // Two requests in total: the first load plus the one the pull started.
        assertEquals(2, server.requests().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_recommendation).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_recommend_more).getVisibility());
    }

    @Test
    public void aReusedSubjectRowWithoutLinesShowsNoneOfTheLastOnes() {
        server.body("travel/index", "{\"status\":\"0\",\"data\":{\"recommendTravelLine\":[],\"TravelSubject\":["
                + "{\"subjectId\":\"3\",\"subjectName\":\"海岛球场\",\"travelLineVo\":[{\"lineId\":\"81\",\"lineName\":\"三亚五日\",\"realPrice\":\"6800\"}]},"
                + "{\"subjectId\":\"4\",\"subjectName\":\"山地球场\",\"travelLineVo\":[]}]}}");

        TourismNewHomeActivity activity = Robolectric.buildActivity(TourismNewHomeActivity.class).setup().get();
        server.settle();

        RecyclerView subjects = activity.findViewById(R.id.rv_list);
        RecyclerView.Adapter adapter = subjects.getAdapter();
        // One holder is bound to subject 3 and then rebound to subject 4, whose travelLineVo is
        // empty. The inner list must then lose its adapter rather than keep subject 3's line.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(subjects, adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        assertEquals("山地球场", text(holder.itemView, R.id.text_name));
        assertNull(((RecyclerView) holder.itemView.findViewById(R.id.rv_list)).getAdapter());
    }

    @Test
    public void aLineShowsItsDays() {
        server.body("travel/details", "{\"status\":\"0\",\"data\":{\"lineId\":\"82\",\"lineName\":\"昆明四日\",\"lineDetailModules\":["
                + "{\"name\":\"第一天\",\"ratio\":\"1.5\",\"modulePicUrls\":[\"http://img/d1.jpg\"]},"
                + "{\"name\":\"第二天\",\"ratio\":\"1.5,2\",\"modulePicUrls\":[\"http://img/d2a.jpg\",\"http://img/d2b.jpg\"]}]}}");

        ToursimDetailActivity activity = Robolectric.buildActivity(ToursimDetailActivity.class,
                new Intent().putExtra("tourId", "82")).setup().get();
        server.settle();

        // The tourId extra 82 is sent as the lineId field.
        assertEquals("82", server.request("travel/details").fields.get("lineId"));
        ListView days = activity.findViewById(R.id.no_lvTour);
        assertEquals(2, days.getAdapter().getCount());
        assertEquals("第二天", text(days.getAdapter().getView(1, null, days), R.id.tourDetailName));
        ListView menu = activity.findViewById(R.id.lv_tan);
        // The first day's name also heads the lv_tan list.
        assertEquals("第一天", text(menu.getAdapter().getView(0, null, menu), R.id.name));
    }

    @Test
    public void consultingOutsideKnownHoursOpensTheConsultPage() {
        // The user is signed in before the detail screen is built. The finally block signs out
        // even when an assertion fails.
        SignedIn.as(RuntimeEnvironment.getApplication(), "1001", "13800138000");
        try {
            ToursimDetailActivity activity = Robolectric.buildActivity(ToursimDetailActivity.class,
                    new Intent().putExtra("tourId", "82")).setup().get();
            server.settle();
            activity.findViewById(R.id.fab_ziXun).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(TourismConsultActivity.class.getName(), opened.getComponent().getClassName());
        } finally {
            SignedIn.out(RuntimeEnvironment.getApplication());
        }
    }
}
