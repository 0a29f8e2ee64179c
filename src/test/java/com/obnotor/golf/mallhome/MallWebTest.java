/*
 * Checks the mall web activity: the url it loads for a given type extra, the pay intent it starts
 * from a JSON order, and the guards on its page-facing calls. Before each test a member is signed
 * in twice over, through SignedIn with id 1001 and through UserManager with the access and refresh
 * tokens, member id and name that the loaded url must carry. The After method signs out again.
 */
package com.obnotor.golf.mallhome;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.mallhome.activity.MallHomeWebActivity;
import com.obnotor.golf.mine.SignedIn;
import com.obnotor.golf.mine.bean.AuthBean;
import com.obnotor.golf.mine.manager.UserManager;
import com.obnotor.golf.order.activity.ObnoTorPayActivity;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mall web page: it opens the mall's page with the signed-in member's tokens, and a payment
 * asked for by the page goes to the payment screen with the page's order. A name in the page's
 * address reaches it whole, and the page's calls about a business wait until one has loaded. A
 * share that the page asks for shows the share sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class MallWebTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void signIn() {
        // The id 1001 given here is the one expected back in the url as sid1001.
        SignedIn.as(RuntimeEnvironment.getApplication(), "1001", "13800138000");
        AuthBean auth = new AuthBean();
        auth.setAccess_token("AT1");
        auth.setRefresh_token("RT1");
        auth.setMemberId("M1");
        auth.setMemberName("13800138000");
        UserManager.sharedInstance().updateAuthLoginUser(RuntimeEnvironment.getApplication(), auth);
    }

    @After
    public void signOut() {
        SignedIn.out(RuntimeEnvironment.getApplication());
    }

    @Test
    public void mallPageOpensSignedInAndItsPaymentGoesToThePayScreen() {
        MallHomeWebActivity activity = Robolectric.buildActivity(MallHomeWebActivity.class,
                new Intent().putExtra("type", "2")).setup().get();

        String url = shadowOf((WebView) activity.findViewById(R.id.view_web)).getLastLoadedUrl();
        assertTrue(url, url.contains("/pages/order/list?"));
        // The check is a plain substring match, so the tokens must appear in exactly this order,
        // joined by ampersands.
        assertTrue(url, url.contains("access_token=AT1&refresh_token=RT1&memberName=13800138000&memberId=M1&sid=sid1001"));

        // The JSON is what the page passes in; its orderId, isPaymentType, money and payType reach
        // the pay screen as orderId, orderType, money and payType, while webType is set to webview
        // by the activity itself.
        activity.pay("{\"orderId\":\"8801\",\"isPaymentType\":\"shop\",\"money\":199.5,\"payType\":0,\"payTeamId\":\"\"}");

        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(ObnoTorPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("8801", pay.getStringExtra("orderId"));
        assertEquals("shop", pay.getStringExtra("orderType"));
        assertEquals(199.5, pay.getDoubleExtra("money", 0), 0.001);
        assertEquals(0, pay.getIntExtra("payType", -1));
        assertEquals("webview", pay.getStringExtra("webType"));
    }

    @Test
    public void aNameWithAnAmpersandReachesThePageWhole() {
        MallHomeWebActivity activity = Robolectric.buildActivity(MallHomeWebActivity.class,
                new Intent().putExtra("type", "5").putExtra("storeName", "张&三").putExtra("source", "1")
                        .putExtra("anotherUserId", "8")).setup().get();

        // Reading nickName back from the parsed url only yields 张&三 whole if the ampersand was
        // encoded; a raw one would end the value at 张.
        Uri url = Uri.parse(shadowOf((WebView) activity.findViewById(R.id.view_web)).getLastLoadedUrl());
        assertEquals("张&三", url.getQueryParameter("nickName"));
        assertEquals("AT1", url.getQueryParameter("access_token"));
    }

    @Test
    public void businessCallsBeforeABusinessHasLoadedDoNothing() {
        MallHomeWebActivity activity = Robolectric.buildActivity(MallHomeWebActivity.class,
                new Intent().putExtra("type", "2")).setup().get();

        // With type 2 no business has loaded, so neither the map guide nor the comment call may
        // start a screen, even after the looper has run whatever they posted.
        activity.mapGuide("");
        activity.addComment();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aShareAskedForByThePageShowsTheShareSheet() throws Exception {
        MallHomeWebActivity activity = Robolectric.buildActivity(MallHomeWebActivity.class,
                new Intent().putExtra("type", "2")).setup().get();

        // The share call runs on its own thread, as calls from a WebView page do, and is joined
        // before the main looper is idled so that the dialog posted from it is showing when
        // checked.
        Thread bridge = new Thread(() -> activity.shareProducts("{\"storeName\":\"球具店\",\"goodsName\":\"球杆\"}"));
        bridge.start();
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("-一键分享-", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }
}
