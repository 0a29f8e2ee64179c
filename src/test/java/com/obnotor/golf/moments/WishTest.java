/*
 * Opens HelpHopeActivity in three ways: by an ifungolf deep link carrying the wish id, by an int
 * HopeId extra, and with an empty intent. The link test reads back the hopeId sent to
 * quanziHopeDetail, scans every text in the window, then follows the title bar's right icon and
 * builds SupporterActivity from the captured intent so the same id reaches quanziHopeSupport.
 * setUp signs a user in and tearDown signs out, since AppState is shared between tests.
 */
package com.obnotor.golf.moments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obnotor.golf.R;
import com.obnotor.golf.home.AppState;
import com.obnotor.golf.home.ViewTexts;
import com.obnotor.golf.moments.activity.HelpHopeActivity;
import com.obnotor.golf.moments.activity.SupporterActivity;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A wish opened by its link shows what quanziHopeDetail holds; its supporters (quanziHopeSupport)
 * open from the title bar. A wish without an id closes with the code's own message.
 */
@RunWith(RobolectricTestRunner.class)
public class WishTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void setUp() {
        AppState.homeLocation();
        AppState.signIn("30", "访客");
    }

    @After
    public void tearDown() {
        AppState.signOut();
    }

    @Test
    public void wishShowsItsDetailAndSupporters() {
        server.body("quanziHopeDetail", "{\"status\":\"0\",\"data\":{\"hopeId\":\"12\",\"userId\":\"21\","
                + "\"nickName\":\"老周\",\"hopeName\":\"南山球场一场球\",\"hopeContent\":\"想和朋友打一场\","
                + "\"hopeType\":\"1\",\"hopeState\":\"1\",\"hopeMoney\":600,\"hopeRealMoney\":200,"
                + "\"everyHopeMoney\":50,\"scale\":0.33,\"playTime\":\"05-01\"}}");
        // The id travels as the wishDetail query parameter; the request below shows it arriving as
        // hopeId "12".
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ifungolf://wishDetail?wishDetail=12"));
        HelpHopeActivity activity = Robolectric.buildActivity(HelpHopeActivity.class, link).setup().get();
        server.settle();

        assertEquals("12", server.request("quanziHopeDetail").fields.get("hopeId"));
        List<String> shown = ViewTexts.texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("老周"));
        assertTrue(shown.toString(), shown.contains("想和朋友打一场"));
        assertTrue(shown.toString(), shown.contains("南山球场一场球"));
        // hopeMoney 600 in the JSON is shown as "600.0元", printed as a decimal number with the 元
        // suffix.
        assertTrue(shown.toString(), shown.contains("600.0元"));

        ViewTexts.click(activity.findViewById(R.id.iv_common_image_right));
        // The intent the click started is kept and reused below, so SupporterActivity is built
        // exactly as it was launched.
        Intent supporters = shadowOf(activity).getNextStartedActivity();
        assertEquals(SupporterActivity.class.getName(), supporters.getComponent().getClassName());
        // The "12" from the link is passed on as the int extra 12, so it was parsed to a number on
        // the way.
        assertEquals(12, supporters.getIntExtra("HopeId", 0));

        // Registered only now because just the supporter screen built next makes this request.
        server.body("quanziHopeSupport", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"userId\":\"22\",\"nickName\":\"小林\",\"region\":\"天津\",\"payMoney\":\"50\"},"
                + "{\"userId\":\"23\",\"nickName\":\"阿珍\",\"region\":\"北京\",\"payMoney\":\"100\"}]}}");
        SupporterActivity list = Robolectric.buildActivity(SupporterActivity.class, supporters).setup().get();
        server.settle();

        assertEquals("12", server.request("quanziHopeSupport").fields.get("hopeId"));
        // Scanning only lv_supporter keeps texts from the rest of the screen out of the match.
        View rows = list.findViewById(R.id.lv_supporter);
        List<String> people = ViewTexts.texts(rows);
        assertTrue(people.toString(), people.contains("小林"));
        // payMoney "50" is shown as "支持 ¥ 50" and region "北京" as "来自: 北京", the sent string kept as
        // it is behind a prefix.
        assertTrue(people.toString(), people.contains("支持 ¥ 50"));
        assertTrue(people.toString(), people.contains("阿珍"));
        assertTrue(people.toString(), people.contains("来自: 北京"));
    }

    @Test
    public void tappingTheCircleWithoutADetailOffersNoSupport() {
        // Opened by the int HopeId extra with no detail body registered, the circle click is
        // refused with a toast.
        HelpHopeActivity activity = Robolectric.buildActivity(HelpHopeActivity.class,
                new Intent().putExtra("HopeId", 12)).setup().get();
        server.settle();

        ViewTexts.click(activity.findViewById(R.id.waveViewCircle));
        assertEquals("您不能点击哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wishWithoutIdClosesWithTheCodesMessage() {
        HelpHopeActivity activity = Robolectric.buildActivity(HelpHopeActivity.class, new Intent()).setup().get();
        server.settle();

        // With no id the screen toasts and finishes during setup, and the null below shows no
        // detail request was made.
        assertEquals("你的愿望还没有发布", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(server.request("quanziHopeDetail"));
    }
}
