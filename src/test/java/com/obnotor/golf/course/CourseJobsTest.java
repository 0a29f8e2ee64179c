/*
 * Exercises the course screens under Robolectric against JSON answers registered per path on the
 * StubServerRule. It covers the course home list and its sorting, a course's detail and the checks
 * that block booking, two price calendars that return the day picked, club and customer searches,
 * and the check on a wish amount. The helpers read views without a layout pass: row binds one
 * adapter position, text reads a TextView, and click clicks then idles the main looper. The two
 * dayCell overloads find a given day's cell in the recycler calendar and in a CalendarPickerView.
 * Bodies are registered before an activity is built, because setup sends its first requests.
 */
package com.obnotor.golf.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.calander.CalendarActivity;
import com.obnotor.golf.calander.CoursePriceBean;
import com.obnotor.golf.common.utils.ObnoTorUtils;
import com.obnotor.golf.course.activity.CityCourseListActivity;
import com.obnotor.golf.course.activity.CourseDatePickerCaddieActivity;
import com.obnotor.golf.course.activity.CourseDetailActivity;
import com.obnotor.golf.course.activity.SearchAgencyActivity;
import com.obnotor.golf.course.activity.SearchClubActivity;
import com.obnotor.golf.course.activity.SettingHopeActivity;
import com.obnotor.golf.course.activity.SiteNewSearchActivity;
import com.obnotor.golf.course.activity.SiteNewHomeActivity;
import com.obnotor.golf.course.bean.CityBean;
import com.obnotor.golf.course.bean.ClubBean;
import com.obnotor.golf.course.bean.CourseListBean;
import com.obnotor.golf.course.bean.SearchAgencyBean;
import com.obnotor.golf.testsupport.StubServerRule;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The course jobs on data from the server stand-in: the course home and a course's detail, the
 * price calendar, and picking a club or a customer to book for.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    /** The start-up the app runs once the privacy terms are accepted (device data, no location). */
    @Before
    public void startUp() {
        ObnoTorUtils.init(RuntimeEnvironment.getApplication());
    }

    /** The row a recycler view shows at a position, bound by its adapter. */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void click(View view) {
        view.performClick();
        // Idling runs what the click posted, such as a toast or an activity start, before the test
        // asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Shared by the home list and the city list: two courses in list order. The second one's
     * distance "3.1" is expected as "直线距离3.1km".
     */
    private static final String SITES = "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
            + "{\"siteID\":\"11\",\"siteName\":\"观澜湖球场\",\"minPrice\":\"680\",\"distance\":\"12.5\"},"
            + "{\"siteID\":\"12\",\"siteName\":\"沙河球会\",\"minPrice\":\"420\",\"distance\":\"3.1\"}]}}";

    /**
     * Registers the bodies for the three requests the home screen sends on opening, then builds
     * the screen and waits for the answers.
     */
    private SiteNewHomeActivity siteHome() {
        server.body("new/site/list", SITES);
        server.body("new/site/hotSitesAll", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"siteID\":\"21\",\"siteName\":\"棕榈岛球场\",\"minPrice\":\"900\"}]}}");
        server.body("hot/hotCommonByType", "{\"status\":\"0\",\"data\":{\"hot\":[{\"id\":\"1\",\"name\":\"深圳\"}]}}");
        SiteNewHomeActivity activity = Robolectric.buildActivity(SiteNewHomeActivity.class).setup().get();
        server.settle();
        return activity;
    }

    @Test
    public void siteHomeListsTheCoursesOfTheCityAndSortsThem() {
        SiteNewHomeActivity activity = siteHome();

        RecyclerView sites = activity.findViewById(R.id.rv_list);
        assertEquals(2, sites.getAdapter().getItemCount());
        assertEquals("观澜湖球场", text(row(sites, 0), R.id.tv_site_name));
        assertEquals("沙河球会", text(row(sites, 1), R.id.tv_site_name));
        assertEquals("直线距离3.1km", text(row(sites, 1), R.id.tv_distance));
        RecyclerView popular = activity.findViewById(R.id.rv_popular_city);
        assertEquals(1, popular.getAdapter().getItemCount());
        // With no location set up, the first list request carries city 天津市 and sortType 0.
        assertEquals("天津市", server.request("new/site/list").fields.get("city"));
        assertEquals("0", server.request("new/site/list").fields.get("sortType"));

        // The price tab re-requests the list with sortType 1.
        click(activity.findViewById(R.id.tv_sort_price));
        server.settle();
        assertEquals("1", server.request("new/site/list").fields.get("sortType"));
    }

    /**
     * A format string with a single %s for siteNowPrice: tests fill in 420 for a bookable course
     * and 0 for one that cannot be booked.
     */
    private static final String DETAIL = "{\"status\":\"0\",\"data\":{\"siteId\":\"12\",\"siteName\":\"沙河球会\","
            + "\"siteNowPrice\":\"%s\",\"siteIntroduction\":\"18洞标准场\",\"siteAddress\":\"深圳南山\","
            + "\"sitePhone\":\"0755-1234\",\"services\":[\"球车\",\"午餐\"],\"siteImgs\":[{\"url\":\"http://img/1.jpg\"}],"
            + "\"flag\":[\"可订\"],\"noticeInfo\":{\"notice\":\"\"}}}";

    @Test
    public void aCourseOfTheListOpensItsDetail() {
        SiteNewHomeActivity home = siteHome();
        // The click is made on the bound row's rl_zone. getNextStartedActivity only returns the
        // intent; the detail screen is then built from that same intent.
        click(row((RecyclerView) home.findViewById(R.id.rv_list), 1).findViewById(R.id.rl_zone));
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("12", opened.getStringExtra("siteId"));

        server.body("new/site/siteDetail", String.format(DETAIL, "420"));
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, opened).setup().get();
        server.settle();

        assertEquals("沙河球会", text(detail.getWindow().getDecorView(), R.id.tv_course_name));
        assertEquals("18洞标准场", text(detail.getWindow().getDecorView(), R.id.tv_course_introduce));
        // The services are joined with " | ", and the text ends with two spaces.
        assertEquals("球车 | 午餐  ", text(detail.getWindow().getDecorView(), R.id.tv_course_tip));
        assertEquals("深圳南山", text(detail.getWindow().getDecorView(), R.id.tv_detail_ball_address));
        assertEquals("12", server.request("new/site/siteDetail").fields.get("siteId"));
    }

    @Test
    public void aClosedCourseCannotBeBooked() {
        server.body("new/site/siteDetail", String.format(DETAIL, "0"));
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent().putExtra("siteId", "12")).setup().get();
        server.settle();

        // A price of 0 blocks booking: a toast is shown and no activity is started.
        click(detail.findViewById(R.id.tv_course_detail_order));

        assertEquals("该球场暂无可预订的价格", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void theTeeTimeWaitsForAPlayingDate() {
        server.body("new/site/siteDetail", String.format(DETAIL, "420"));
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent().putExtra("siteId", "12")).setup().get();
        server.settle();

        // Picking a tee time before a playing date is refused in the same way.
        click(detail.findViewById(R.id.rl_course_detail_teetime));

        assertEquals("请先选择打球日期", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void aCourseWithoutPicturesOpensAndASignedOutUserSharesIt() {
        // The replace empties siteImgs, so the detail must open with no pictures.
        server.body("new/site/siteDetail", String.format(DETAIL, "420").replace("[{\"url\":\"http://img/1.jpg\"}]", "[]"));
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent().putExtra("siteId", "12")).setup().get();
        server.settle();

        assertEquals("沙河球会", text(detail.getWindow().getDecorView(), R.id.tv_course_name));
        // No user is signed in for this test; sharing must not close the screen.
        click(detail.findViewById(R.id.iv_detail_share));
        assertFalse(detail.isFinishing());
    }

    /** The cell of the calendar that shows a day of the month, bound. */
    private static View dayCell(CalendarActivity activity, Calendar day) {
        Calendar now = Calendar.getInstance();
        // Group 0 is the current month and group 1 any other month, so only days in this month or
        // the next can be found. Two or three days ahead may cross into the next month, but never
        // further.
        int group = day.get(Calendar.MONTH) == now.get(Calendar.MONTH) ? 0 : 1;
        View month = row((RecyclerView) activity.findViewById(R.id.recycler_calendar), group);
        RecyclerView days = month.findViewById(R.id.month_recycler);
        for (int i = 0; i < days.getAdapter().getItemCount(); i++) {
            View cell = row(days, i);
            // Cells are matched by the day number they show, and the first match is returned.
            if (text(cell, R.id.day).equals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)))) {
                return cell;
            }
        }
        // The test fails here if no cell shows that day.
        throw new AssertionError("no cell for " + day.getTime());
    }

    @Test
    public void theCalendarShowsTheDayPricesAndReturnsTheDayPicked() {
        Calendar priced = Calendar.getInstance();
        priced.add(Calendar.DATE, 2);
        Calendar unpriced = Calendar.getInstance();
        unpriced.add(Calendar.DATE, 3);
        // Calendar.MONTH counts from 0, so 1 is added to give the month number the body sends.
        server.body("sitePrices", "{\"status\":\"0\",\"data\":[{\"cYear\":" + priced.get(Calendar.YEAR)
                + ",\"cMonth\":" + (priced.get(Calendar.MONTH) + 1) + ",\"cDay\":" + priced.get(Calendar.DAY_OF_MONTH)
                + ",\"price\":\"680\",\"includeCar\":\"1\"}]}");

        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class, new Intent()
                .putExtra("date", priced.getTime()).putExtra("siteId", "12").putExtra("type", "0")).setup().get();
        server.settle();

        assertEquals("12", server.request("sitePrices").fields.get("siteId"));
        // A day with no price shows 暂不可订, and clicking it leaves the screen open.
        assertEquals("暂不可订", text(dayCell(activity, unpriced), R.id.subday));
        click(dayCell(activity, unpriced));
        assertTrue(!activity.isFinishing());

        View cell = dayCell(activity, priced);
        assertEquals("¥680", text(cell, R.id.subday));
        click(cell);
        ShadowActivity shadow = shadowOf(activity);
        // Clicking a priced day finishes with RESULT_OK and puts a CoursePriceBean under
        // "resultDate".
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        CoursePriceBean picked = (CoursePriceBean) shadow.getResultIntent().getSerializableExtra("resultDate");
        assertEquals(priced.get(Calendar.DAY_OF_MONTH), picked.getcDay());
        assertEquals("680", picked.getPrice());
    }

    /** The calendar cell of a day with the text it shows, in that day's month. */
    private static View dayCell(CalendarPickerView calendar, Calendar day, String shown) {
        // Index 0 is the current month, 1 the next. getView builds that month's grid, and
        // getTouchables returns its clickable cells.
        int month = day.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH) ? 0 : 1;
        View cells = calendar.getAdapter().getView(month, null, calendar);
        for (View cell : cells.getTouchables()) {
            // A cell's text is the day number followed by the suffix. For example, day 14 with
            // "\n¥680" reads "14\n¥680".
            if (cell instanceof CalendarCellView && ((CalendarCellView) cell).getDayOfMonthTextView().getText().toString()
                    .equals(day.get(Calendar.DAY_OF_MONTH) + shown)) {
                return cell;
            }
        }
        throw new AssertionError("no cell for " + day.getTime());
    }

    @Test
    public void theCaddieDatePickerShowsTheDayPricesAndReturnsThePricePicked() {
        Calendar priced = Calendar.getInstance();
        priced.add(Calendar.DATE, 2);
        server.body("sitePrices", "{\"status\":\"0\",\"data\":[{\"cYear\":" + priced.get(Calendar.YEAR)
                + ",\"cMonth\":" + (priced.get(Calendar.MONTH) + 1) + ",\"cDay\":" + priced.get(Calendar.DAY_OF_MONTH)
                + ",\"price\":\"680\",\"includeCar\":\"1\"}]}");
        CourseDatePickerCaddieActivity activity = Robolectric.buildActivity(CourseDatePickerCaddieActivity.class,
                new Intent().putExtra("siteId", "12")).setup().get();
        server.settle();

        // Only a cell showing the price can be found, so finding and clicking it also proves the
        // price was drawn.
        click(dayCell(activity.findViewById(R.id.cpv_course), priced, "\n¥680"));

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("680", result.getStringExtra("price"));
        // The result carries both the price and includeCar as strings.
        assertEquals("1", result.getStringExtra("includeCar"));
    }

    @Test
    public void aClubIsFoundByItsNameAndReturned() throws InterruptedException {
        server.body("queryQiuHuiNames", "{\"status\":\"0\",\"data\":[{\"clubId\":\"5\",\"clubName\":\"沙河高尔夫球会\"},"
                + "{\"clubId\":\"6\",\"clubName\":\"沙河俱乐部\"}]}");
        SearchClubActivity activity = Robolectric.buildActivity(SearchClubActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.et_course_club_name)).setText("沙河");
        // the search waits for a second without typing
        Thread.sleep(1100);
        // The sleep moves real time and idleFor moves the looper's clock, each past one second, so
        // the delayed search runs whichever clock it is timed on.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        server.settle();

        // The typed text is sent as nickName.
        assertEquals("沙河", server.request("queryQiuHuiNames").fields.get("nickName"));
        ListView clubs = activity.findViewById(R.id.lv_course_club);
        assertEquals(2, clubs.getAdapter().getCount());
        View second = clubs.getAdapter().getView(1, null, clubs);
        assertEquals("沙河俱乐部", text(second, R.id.tv_item_course_club));
        // This picks position 1, id 1, which is the second club. Its ClubBean comes back under
        // "club", and the screen closes.
        clubs.performItemClick(second, 1, 1);
        ClubBean club = (ClubBean) shadowOf(activity).getResultIntent().getSerializableExtra("club");
        assertEquals("6", club.getClubId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aClubNameTypedAndDeletedSearchesNothing() throws InterruptedException {
        server.body("queryQiuHuiNames", "{\"status\":\"0\",\"data\":[{\"clubId\":\"5\",\"clubName\":\"沙河高尔夫球会\"}]}");
        SearchClubActivity activity = Robolectric.buildActivity(SearchClubActivity.class).setup().get();

        EditText name = activity.findViewById(R.id.et_course_club_name);
        name.setText("沙");
        // The text is cleared before the delay runs out, so no request may be sent and the list
        // stays empty.
        name.setText("");
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        server.settle();

        assertNull(server.request("queryQiuHuiNames"));
        assertEquals(0, ((ListView) activity.findViewById(R.id.lv_course_club)).getAdapter().getCount());
    }

    @Test
    public void aSortWithNoCoursesEmptiesTheCityList() {
        // The city list asks on the "sites" path and reuses the two-course body.
        server.body("sites", SITES);
        CityBean city = new CityBean();
        city.setName("深圳");
        CityCourseListActivity activity = Robolectric.buildActivity(CityCourseListActivity.class,
                new Intent().putExtra("city", city)).setup().get();
        server.settle();
        RecyclerView courses = activity.findViewById(R.id.plv_course_city);
        assertEquals(2, courses.getAdapter().getItemCount());

        // An empty answer after sorting must empty the list and show the empty layout.
        server.body("sites", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":[]}}");
        click(activity.findViewById(R.id.tv_sort_price));
        server.settle();

        assertEquals("1", server.request("sites").fields.get("sortType"));
        assertEquals(0, courses.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void aCourseSearchWithNoCoursesShowsTheEmptyImage() {
        server.body("sites", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":[]}}");
        SiteNewSearchActivity activity = Robolectric.buildActivity(SiteNewSearchActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.ce_search)).setText("不存在的球场");
        server.settle();

        // The typed text is sent as siteName.
        assertEquals("不存在的球场", server.request("sites").fields.get("siteName"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_empty).getVisibility());
    }

    @Test
    public void aWishOfZeroIsRefused() {
        CourseListBean course = new CourseListBean();
        course.setSiteID("12");
        SettingHopeActivity activity = Robolectric.buildActivity(SettingHopeActivity.class, new Intent()
                .putExtra("data", "2026-12-20（周日）").putExtra("time", "08:00").putExtra("QC", "沙河球会")
                .putExtra("iv_image", course)).setup().get();

        ((EditText) activity.findViewById(R.id.et_hope_money)).setText("0.");
        click(activity.findViewById(R.id.beSure));

        assertEquals("请输入您支持的有效金额！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCustomerIsSearchedByNameOrPhone() {
        server.body("userInfo/getByUserName", "{\"status\":\"0\",\"data\":[{\"id\":\"31\",\"nickname\":\"王五\",\"userName\":\"13800000001\"}]}");
        SearchAgencyActivity activity = Robolectric.buildActivity(SearchAgencyActivity.class).setup().get();
        server.settle();

        // Searching with an empty box shows a toast and sends nothing.
        click(activity.findViewById(R.id.text_search));
        assertEquals("请输入用户名称或手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.ce_search)).setText("1380000");
        click(activity.findViewById(R.id.text_search));
        server.settle();

        assertEquals("1380000", server.request("userInfo/getByUserName").fields.get("userName"));
        RecyclerView found = activity.findViewById(R.id.rv_list);
        assertEquals(1, found.getAdapter().getItemCount());
        View customer = row(found, 0);
        assertEquals("王五", text(customer, R.id.text_name));
        // Clicking the found row returns its SearchAgencyBean under "resultDate".
        click(customer);
        SearchAgencyBean chosen = (SearchAgencyBean) shadowOf(activity).getResultIntent().getSerializableExtra("resultDate");
        assertEquals("31", chosen.getId());
    }
}
