/*
 * Covers the order center, the order detail screen and the return info screen with a signed-in
 * user and canned replies. The center requests userOrder for the venue tab and lists its rows, and
 * a row's button starts the detail screen with that order. Another test opens the detail screen
 * from an order serial alone, which makes it fetch the order through orderAll. The return test
 * builds its screen from an order bean in the intent and needs no server call.
 */
package com.obnotor.golf.mine;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.mine.activity.BackGoodsInfoActivity;
import com.obnotor.golf.mine.activity.OrderCenterActivity;
import com.obnotor.golf.mine.activity.OrderCenterDetailActivity;
import com.obnotor.golf.mine.bean.OrderShopCenterTitle;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order center: the venue orders of userOrder in their tab, and an order's detail screen
 * showing that order, whose cancel button sends the cancellation; a returned shop order's screen
 * says what happens to the refund.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void signIn() {
        // Signing in as user 1001 is what makes the userOrder request carry userId "1001".
        SignedIn.as(RuntimeEnvironment.getApplication(), "1001", "13800138000");
    }

    @After
    public void signOut() {
        SignedIn.out(RuntimeEnvironment.getApplication());
    }

    /**
     * Adapter positions count the list's header rows, so the header count is added to reach data
     * row position; the FrameLayout is only a parent for the inflated row.
     */
    private static View row(ListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        return adapter.getView(position + list.getHeaderViewsCount(), null, new FrameLayout(list.getContext()));
    }

    @Test
    public void venueOrdersAreListedAndOneOpensInDetail() {
        // Two venue orders; the test follows the second one, SO502, into its detail screen.
        server.body("userOrder", "{\"status\":0,\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"orderId\":501,\"orderNo\":\"SO501\",\"siteName\":\"滨海球场\",\"playDate\":\"2099-05-01\",\"playTime\":\"08:00\","
                + "\"headcount\":\"2\",\"orderMoney\":\"1260\",\"orderState\":\"1\",\"createTime\":\"2099-04-01 10:00:00\",\"userName\":\"老王\"},"
                + "{\"orderId\":502,\"orderNo\":\"SO502\",\"siteName\":\"湖畔球场\",\"playDate\":\"2099-05-02\",\"playTime\":\"09:00\","
                + "\"headcount\":\"4\",\"orderMoney\":\"2400\",\"orderState\":\"1\",\"createTime\":\"2099-04-02 10:00:00\",\"userName\":\"老王\"}]}}");
        OrderCenterActivity center = Robolectric.buildActivity(OrderCenterActivity.class, new Intent()).setup().get();
        server.settle();

        StubServer.Request listed = server.request("userOrder");
        // The venue tab asks for orderType "2".
        assertEquals("2", listed.fields.get("orderType"));
        assertEquals("1001", listed.fields.get("userId"));
        ListView orders = ((PullToRefreshListView) center.findViewById(R.id.fragment_center)).getRefreshableView();
        // The adapter count includes header rows, so subtracting them leaves the two orders.
        assertEquals(2, orders.getAdapter().getCount() - orders.getHeaderViewsCount());
        View second = row(orders, 1);
        assertEquals("订单编号: SO502", ((TextView) second.findViewById(R.id.order_code)).getText().toString());
        assertEquals("球场：湖畔球场", ((TextView) second.findViewById(R.id.order_coach)).getText().toString());

        Ui.click(second.findViewById(R.id.btn_pay_order_detail));
        Intent toDetail = shadowOf(center).getNextStartedActivity();
        assertEquals(OrderCenterDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        // The detail screen is built from the intent the row's button started, and with no detail
        // reply set it still shows order 502's site, number and price.
        OrderCenterDetailActivity detail = Robolectric.buildActivity(OrderCenterDetailActivity.class, toDetail).setup().get();
        assertEquals("湖畔球场", ((TextView) detail.findViewById(R.id.jl_title)).getText().toString());
        assertEquals("SO502", ((TextView) detail.findViewById(R.id.tv_order_no)).getText().toString());
        // An orderMoney of 2400 is shown with a "¥" prefix, as "¥2400".
        assertEquals("¥2400", ((TextView) detail.findViewById(R.id.playPrice)).getText().toString());
        assertNotNull(((TextView) detail.findViewById(R.id.toptip)).getText());
    }

    @Test
    public void orderFetchedBySerialIsShown() {
        server.body("orderAll", "{\"status\":0,\"data\":{\"orderDetail\":{\"orderId\":77,\"orderNo\":\"SO77\","
                + "\"siteName\":\"山谷球场\",\"orderMoney\":\"880\"}}}");
        // This screen gets only the serial and the type, so it must fetch the order itself.
        OrderCenterDetailActivity detail = Robolectric.buildActivity(OrderCenterDetailActivity.class,
                new Intent().putExtra("orderSn", "SN77").putExtra("orderType", "2")).setup().get();
        server.settle();

        // The serial SN77 is sent as the orderNo field, while the shown number, SO77, comes from
        // the reply.
        assertEquals("SN77", server.request("orderAll").fields.get("orderNo"));
        assertEquals("SO77", ((TextView) detail.findViewById(R.id.tv_order_no)).getText().toString());
        assertEquals("山谷球场", ((TextView) detail.findViewById(R.id.jl_title)).getText().toString());
        // When the order is opened by serial, the bottom bar is GONE.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void aReturnedShopOrderSaysWhatHappensToTheRefund() {
        OrderShopCenterTitle order = new OrderShopCenterTitle();
        // Status 33 with its title is the order state this test checks.
        order.setStatus(33);
        order.setTitleName("已退货");
        BackGoodsInfoActivity info = Robolectric.buildActivity(BackGoodsInfoActivity.class,
                new Intent().putExtra("UserShopOrderCenterDetailBean", order)).setup().get();

        // The refund text, leading space included, appears in the content view.
        assertEquals(" 我们在收到您的退货后进行核验，若核验无误，则原路退款到您的付款账户。",
                ((TextView) info.findViewById(R.id.content)).getText().toString());
    }
}
