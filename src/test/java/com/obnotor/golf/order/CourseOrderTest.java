/*
 * Builds CourseOrderDetailActivity from a site, a date three days ahead, a period and a price
 * type, with siteOrder2/confirm answered before setup so the first confirm gets the two-player
 * body. Tests read the confirm request's fields, bind a list row by hand to read a player's name,
 * and swap the confirm body before calling golfersUpdate to send confirm again. The phone rule is
 * exercised by clearing the phone field, and AddStaffActivity is driven through its add dialog to
 * inspect the JSON posted to golfers/add. signIn and signOut wrap every test in a signed-in user.
 */
package com.obnotor.golf.order;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obnotor.golf.R;
import com.obnotor.golf.calander.CoursePriceBean;
import com.obnotor.golf.course.bean.CourseDetailBean;
import com.obnotor.golf.mine.SignedIn;
import com.obnotor.golf.mine.Ui;
import com.obnotor.golf.order.activity.AddStaffActivity;
import com.obnotor.golf.order.activity.CourseOrderDetailActivity;
import com.obnotor.golf.testsupport.StubServerRule;
import com.obnotor.golf.view.CommonEditTextItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Date;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Booking a tee time: the order form asks the server what the order costs for the chosen time
 * (siteOrder2/confirm) and shows its players and price; it cannot be sent without a phone.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseOrderTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void signIn() {
        // orderNeedsAPhone has to clear the phone field itself, so the form is expected to start
        // with a phone filled in.
        SignedIn.as(RuntimeEnvironment.getApplication(), "1001", "13800138000");
    }

    @After
    public void signOut() {
        SignedIn.out(RuntimeEnvironment.getApplication());
    }

    private CourseOrderDetailActivity open() {
        CourseDetailBean site = new CourseDetailBean();
        site.setSiteId("12");
        site.setClubId("3");
        site.setSiteName("滨海球场");
        CoursePriceBean price = new CoursePriceBean();
        price.setType("0");
        // Three days after the current day keeps the booking date in the future whatever day the
        // test runs; a fixed date would fall into the past.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 3);
        Date date = day.getTime();
        // Two players at 630 each make up the payMoney of 1260.00 that tv_actually_paid is checked
        // against.
        server.body("siteOrder2/confirm", "{\"status\":0,\"data\":{\"payMoney\":\"1260.00\",\"couponDiscountAmount\":\"0\","
                + "\"guestDiscountAmount\":\"0\",\"player\":[{\"name\":\"球友1001\",\"isSelf\":1,\"price\":\"630\"},"
                + "{\"name\":\"李四\",\"isSelf\":0,\"price\":\"630\"}]}}");
        CourseOrderDetailActivity activity = Robolectric.buildActivity(CourseOrderDetailActivity.class, new Intent()
                .putExtra("site", site).putExtra("date", date).putExtra("period", "08:00")
                .putExtra("priceBean", price)).setup().get();
        // Settling completes the confirm request sent during setup, before any field is read.
        server.settle();
        return activity;
    }

    @Test
    public void orderFormShowsTheServersPlayersAndPrice() {
        CourseOrderDetailActivity activity = open();

        StubServer.Request confirm = server.request("siteOrder2/confirm");
        assertEquals("12", confirm.fields.get("siteId"));
        assertEquals("08:00", confirm.fields.get("playTime"));
        RecyclerView players = activity.findViewById(R.id.rv_personnel);
        assertEquals(2, players.getAdapter().getItemCount());
        // Binding a holder by hand reads row 1 without depending on the list being laid out; a
        // plain FrameLayout serves as parent and view type 0 is used.
        RecyclerView.ViewHolder second = players.getAdapter().createViewHolder(new FrameLayout(activity), 0);
        players.getAdapter().bindViewHolder(second, 1);
        assertEquals("李四", ((TextView) second.itemView.findViewById(R.id.tv_name)).getText().toString());
        // payMoney "1260.00" is shown as "¥1260.0", so it goes through a number and the sent
        // trailing zeros are not kept.
        assertEquals("¥1260.0", ((TextView) activity.findViewById(R.id.tv_actually_paid)).getText().toString());
    }

    @Test
    public void orderNeedsAPhone() {
        CourseOrderDetailActivity activity = open();
        ((CommonEditTextItem) activity.findViewById(R.id.ci_phone)).edClear.setText("");

        // No settle before the toast check: the phone check refuses on the click itself.
        Ui.click(activity, R.id.tv_order);

        assertEquals(activity.getString(R.string.order_course_make_warn3), ShadowToast.getTextOfLatestToast());
        server.settle();
        // Settling first and then finding no submit request proves none was queued after the
        // refusal.
        assertNull(server.request("siteOrder2/submit"));
    }

    @Test
    public void aConfirmWithNoCouponAmountShowsTheGuestDiscount() {
        CourseOrderDetailActivity activity = open();
        // This body replaces the one open() registered; couponDiscountAmount is an empty string,
        // the case under test.
        server.body("siteOrder2/confirm", "{\"status\":0,\"data\":{\"payMoney\":\"1240.00\","
                + "\"couponDiscountAmount\":\"\",\"guestDiscountAmount\":\"20\","
                + "\"player\":[{\"name\":\"球友1001\",\"isSelf\":1,\"price\":\"620\"}]}}");

        // golfersUpdate is called directly to send confirm again with the current players, picking
        // up the new body.
        activity.golfersUpdate();
        server.settle();

        TextView discount = activity.findViewById(R.id.tv_discount);
        // guestDiscountAmount "20" appears as "已优惠20.0元", so the empty coupon amount does not stop
        // the guest discount from showing.
        assertEquals("已优惠20.0元", discount.getText().toString());
    }

    @Test
    public void anAddedPlayersPhoneKeepsItsLeadingZero() {
        // An empty saved-player list means the screen starts with no players.
        server.body("golfers/list", "{\"status\":0,\"data\":[]}");
        server.body("golfers/add", "{\"status\":0,\"data\":[{\"golfersId\":\"7\"}]}");
        AddStaffActivity activity = Robolectric.buildActivity(AddStaffActivity.class, new Intent())
                .setup().get();
        server.settle();

        Ui.click(activity, R.id.layout_add_staff);
        // The latest dialog is the one the add click opened, whose fields are filled next.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name_dialog)).setText("张三");
        ((EditText) dialog.findViewById(R.id.phone_dialog)).setText("01234");
        Ui.click(dialog.findViewById(R.id.tv_sure));
        server.settle();

        // golfersAddDTO is sent as a JSON string; golfersInfoList inside it is read as a single
        // object.
        String dto = server.request("golfers/add").fields.get("golfersAddDTO");
        JSONObject player = JSON.parseObject(dto).getJSONObject("golfersInfoList");
        // "01234" must come back as a string; turning it into a number would drop the leading zero
        // and give 1234.
        assertEquals("01234", player.getString("playPhone"));
    }
}
