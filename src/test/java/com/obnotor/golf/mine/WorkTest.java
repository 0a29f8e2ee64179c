/*
 * Drives the staff work screens under Robolectric against a stub server. Each test queues a canned
 * JSON body per endpoint path with server.body, builds WorkTabActivity or WorkDetailActivity
 * through setup(), then calls server.settle() so pending requests are answered before the checks.
 * The checks read views, recorded request fields, the latest toast or the next started intent. A
 * signed-in user with id 1001 and user type 3 is installed before every test and removed after.
 * Bodies are queued before the screen that asks for them is built or its tab is clicked.
 */
package com.obnotor.golf.mine;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.common.widget.NoScrollListView;
import com.obnotor.golf.mine.activity.SignActivity;
import com.obnotor.golf.mine.activity.WorkDetailActivity;
import com.obnotor.golf.mine.activity.WorkTabActivity;
import com.obnotor.golf.mine.bean.UserInfoBean;
import com.obnotor.golf.mine.manager.UserInfoManager;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Staff work: a caddie's work orders (workOrder) are listed by state, and an order opens its detail;
 * a coach's 管理 tab lists the coach's courses (coachCourses) over its states layer, and its 客户
 * tab shows a refused customer list (coach/courseOrder).
 */
@RunWith(RobolectricTestRunner.class)
public class WorkTest {

    /**
     * JUnit builds a new test object for each test method, so each test gets its own rule and its
     * own queued bodies and recorded requests.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void signIn() {
        // The info returned by SignedIn.as is changed to user type 3 and passed back through
        // updateLoginUserInfo, so the stored login user carries type 3 whatever SignedIn.as set.
        UserInfoBean info = SignedIn.as(RuntimeEnvironment.getApplication(), "1001", "13800138000");
        info.setUserType("3");
        UserInfoManager.sharedInstance().updateLoginUserInfo(RuntimeEnvironment.getApplication(), info);
    }

    @After
    public void signOut() {
        // Undoes the sign-in so the next test starts from the state set up in signIn.
        SignedIn.out(RuntimeEnvironment.getApplication());
    }

    @Test
    public void workOrdersAreListedAndOneOpens() {
        // Both orders have the same type and state and differ only in number, so the checks below
        // can tell which row was rendered and which one was clicked.
        server.body("workOrder", "{\"status\":0,\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"orderNo\":\"W1\",\"orderType\":\"3\",\"orderState\":\"8\"},"
                + "{\"orderNo\":\"W2\",\"orderType\":\"3\",\"orderState\":\"8\"}]}}");
        // The identity extra 3 matches the signed-in user type; settle then answers the workOrder
        // request the screen sent while being set up.
        WorkTabActivity work = Robolectric.buildActivity(WorkTabActivity.class,
                new Intent().putExtra("identity", "3")).setup().get();
        server.settle();

        StubServer.Request asked = server.request("workOrder");
        // The userType field must carry the 3 installed in signIn.
        assertEquals("3", asked.fields.get("userType"));
        ListView orders = ((PullToRefreshListView) work.findViewById(R.id.lv_list)).getRefreshableView();
        // The adapter count includes the pull-to-refresh header rows, so they are subtracted: with
        // the one header the adapter reports 3, and 3 - 1 leaves the 2 orders.
        assertEquals(2, orders.getAdapter().getCount() - orders.getHeaderViewsCount());
        // The row is built straight from the adapter with a throwaway parent, so the check does
        // not depend on the list having laid out its children.
        View second = orders.getAdapter().getView(1 + orders.getHeaderViewsCount(), null, new FrameLayout(work));
        assertEquals("订单号: W2", ((TextView) second.findViewById(R.id.tv_order_no)).getText().toString());

        // the list puts its pull header at position 0, so the first order is at position 1
        orders.performItemClick(null, 1, 1);
        // The detail is expected to be started for a result, not with a plain start.
        Intent toDetail = shadowOf(work).getNextStartedActivityForResult().intent;
        assertEquals(WorkDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals("W1", toDetail.getStringExtra("orderNo"));
        // orderState came as the string "8" in JSON but must arrive as the int 8; an extra put as
        // a string would make getIntExtra return the 0 default.
        assertEquals(8, toDetail.getIntExtra("orderState", 0));
    }

    @Test
    public void aCaddiesOnlyTabIsChosenAndKeepsTheWorkOrders() {
        server.body("workOrder", "{\"status\":0,\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"orderNo\":\"W1\",\"orderType\":\"3\",\"orderState\":\"8\"},"
                + "{\"orderNo\":\"W2\",\"orderType\":\"3\",\"orderState\":\"8\"}]}}");
        WorkTabActivity work = Robolectric.buildActivity(WorkTabActivity.class,
                new Intent().putExtra("identity", "3")).setup().get();
        server.settle();

        // For identity 3 the comments tab is hidden and the conversation tab starts highlighted in
        // colorPrimaryDark.
        assertEquals(View.GONE, work.findViewById(R.id.rl_comments).getVisibility());
        assertEquals(work.getResources().getColor(R.color.colorPrimaryDark),
                ((TextView) work.findViewById(R.id.direct_messages)).getCurrentTextColor());
        // Clicking the conversation tab again must not switch a caddie to the course list: no
        // coachCourses request is recorded and the same two orders remain.
        Ui.click(work, R.id.rl_conversation);
        server.settle();

        assertNull(server.request("coachCourses"));
        ListView orders = ((PullToRefreshListView) work.findViewById(R.id.lv_list)).getRefreshableView();
        assertEquals(2, orders.getAdapter().getCount() - orders.getHeaderViewsCount());
    }

    @Test
    public void aBookedCourseDueForClassOffersTheSignIn() {
        // An order of type 2 in state 23 whose courseCoachId equals the signed-in id 1001; with
        // these the bottom button reads 上课签到 and leads to SignActivity.
        server.body("workOrderDetails", "{\"status\":0,\"data\":{\"orderId\":7,\"orderNo\":\"K7\",\"orderType\":\"2\","
                + "\"orderState\":\"23\",\"courseType\":\"单次课\",\"courseName\":\"挥杆入门\",\"courseCoachId\":\"1001\","
                + "\"courseDate\":\"2024-05-01\",\"courseTime\":\"09:00:00\"}}");
        // The state is passed as an int, as the list passes it.
        WorkDetailActivity detail = Robolectric.buildActivity(WorkDetailActivity.class, new Intent()
                .putExtra("orderNo", "K7").putExtra("orderType", "2").putExtra("orderState", 23)).setup().get();
        server.settle();

        Button signIn = detail.findViewById(R.id.btn_sure);
        assertEquals("上课签到", signIn.getText().toString());
        Ui.click(signIn);
        // Unlike the list's start for a result, the sign-in screen is started plainly.
        Intent toSign = shadowOf(detail).getNextStartedActivity();
        assertEquals(SignActivity.class.getName(), toSign.getComponent().getClassName());
    }

    @Test
    public void aRefusedOrderDetailIsToasted() {
        // The refusal carries status as the string "1"; its message text is what the toast must
        // show.
        server.body("workOrderDetails", "{\"status\":\"1\",\"message\":\"订单不存在\"}");
        Robolectric.buildActivity(WorkDetailActivity.class, new Intent().putExtra("orderNo", "K7")
                .putExtra("orderType", "2").putExtra("orderState", 23)).setup();
        server.settle();

        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCoachsManageTabListsTheCourses() {
        server.body("coachCourses", "{\"status\":0,\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"id\":1,\"courseName\":\"挥杆入门\",\"courseType\":\"单次课\",\"price\":300},"
                + "{\"id\":2,\"courseName\":\"短杆提升\",\"courseType\":\"套餐课\",\"price\":1200}]}}");
        server.body("workOrder", "{\"status\":0,\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":[]}}");
        // Identity 2 picks the coach layout; the empty workOrder body answers the work-order
        // request made while the screen is set up.
        WorkTabActivity work = Robolectric.buildActivity(WorkTabActivity.class,
                new Intent().putExtra("identity", "2")).setup().get();
        server.settle();

        // For a coach the same rl_conversation click opens the course list, and its request sends
        // the signed-in id 1001 as coachId.
        Ui.click(work, R.id.rl_conversation);
        server.settle();

        NoScrollListView courses = work.findViewById(R.id.lv_cousers);
        // This list has no pull header, so its adapter count is the course count of 2 with nothing
        // subtracted.
        assertEquals(2, courses.getAdapter().getCount());
        assertEquals("1001", server.request("coachCourses").fields.get("coachId"));
    }

    @Test
    public void aRefusedCustomerListIsShown() {
        server.body("workOrder", "{\"status\":0,\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":[]}}");
        // The customer list is refused with status "1", and its message is expected as the latest
        // toast.
        server.body("coach/courseOrder", "{\"status\":\"1\",\"message\":\"客户列表暂不可用\"}");
        WorkTabActivity work = Robolectric.buildActivity(WorkTabActivity.class,
                new Intent().putExtra("identity", "2")).setup().get();
        server.settle();

        Ui.click(work, R.id.rl_customer);
        server.settle();

        assertEquals("客户列表暂不可用", ShadowToast.getTextOfLatestToast());
    }
}
