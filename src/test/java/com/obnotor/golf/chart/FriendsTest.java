/*
 * Builds the chat and friend-detail screens against stubbed paths and reads their visible texts
 * through the ViewTexts helpers. Every test first sets the home location through AppState. The
 * chat screen is given empty push messages and a two-entry request page. The detail screen is
 * checked both with a stored pending request and with an id that has no stub.
 */
package com.obnotor.golf.chart;

import android.content.Intent;
import android.view.View;

import com.obnotor.golf.R;
import com.obnotor.golf.chart.activity.ApplyDetailActivity;
import com.obnotor.golf.chart.activity.ChartingActivity;
import com.obnotor.golf.chart.activity.FriendDetailsActivity;
import com.obnotor.golf.home.ViewTexts;
import com.obnotor.golf.home.AppState;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Friends in the chat screen: the friend-request tab lists the requests of friends/applicationList;
 * a request opens in its detail, where a pending one can be accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @org.junit.Before
    public void setUp() {
        AppState.homeLocation();
    }

    @Test
    public void requestTabListsRequestsAndOpensOne() {
        server.body("pushMsgList", "{\"status\":\"0\",\"data\":{\"list\":[]}}");
        // There is one page with two requests. State "1" is expected to show as a pending request
        // line, and state "2" as the agreed text "已同意".
        server.body("friends/applicationList", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"id\":\"41\",\"nickName\":\"阿强\",\"state\":\"1\"},"
                + "{\"id\":\"42\",\"nickName\":\"阿珍\",\"state\":\"2\"}]}}");
        // pushMsgList gets an empty list above so that the chat screen's other tab load also
        // receives a reply.
        ChartingActivity activity = Robolectric.buildActivity(ChartingActivity.class, new Intent()).setup().get();
        server.settle();

        // The first load asks for page "1", sent as a string field.
        assertEquals("1", server.request("friends/applicationList").fields.get("pageNo"));
        // Opens the request tab. Idling the main looper runs the work queued by the click, so the
        // list is drawn before its texts are read.
        ViewTexts.click(activity.findViewById(R.id.rl_conversation));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        View list = activity.findViewById(R.id.rv_friend_apply);
        List<String> shown = ViewTexts.texts(list);
        assertTrue(shown.toString(), shown.contains("阿强"));
        assertTrue(shown.toString(), shown.contains("申请加您为好友"));
        assertTrue(shown.toString(), shown.contains("阿珍"));
        assertTrue(shown.toString(), shown.contains("已同意"));

        // A tapped row opens FriendDetailsActivity, with the request's id (41) passed under the
        // extra name "dynamicId".
        ViewTexts.clickText(list, "阿强");
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FriendDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("41", detail.getStringExtra("dynamicId"));
    }

    @Test
    public void aGroupRequestThatIsNoLongerStoredTakesTapsWithoutAnswer() {
        // No body is stubbed for id 404, so the screen has no request to show.
        ApplyDetailActivity activity = Robolectric.buildActivity(ApplyDetailActivity.class,
                new Intent().putExtra("id", "404")).setup().get();

        ViewTexts.click(activity.findViewById(R.id.btn_sure));
        ViewTexts.click(activity.findViewById(R.id.rl_avatar));
        server.settle();

        // An empty request log shows that neither setup nor the two taps called the server, and no
        // screen was started.
        assertTrue(server.requests().toString(), server.requests().isEmpty());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pendingRequestCanBeAccepted() {
        // State "1" is the pending state, which makes text_agree visible.
        server.body("friends/applicationDetail", "{\"status\":\"0\",\"data\":{\"nickName\":\"阿强\","
                + "\"createTime\":\"1700000000\",\"state\":\"1\"}}");
        server.body("friends/add", "{\"status\":\"0\",\"data\":\"\"}");
        Intent intent = new Intent().putExtra("dynamicId", "41");
        FriendDetailsActivity activity = Robolectric.buildActivity(FriendDetailsActivity.class, intent).setup().get();
        server.settle();

        assertEquals("41", server.request("friends/applicationDetail").fields.get("dynamicId"));
        List<String> shown = ViewTexts.texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("阿强"));
        assertTrue(shown.toString(), shown.contains("有新朋友申请加您为好友"));
        View agree = activity.findViewById(R.id.text_agree);
        assertEquals(View.VISIBLE, agree.getVisibility());

        // Accepting sends friends/add with the same id 41, shows "添加成功", and hides the agree
        // button.
        ViewTexts.click(agree);
        server.settle();

        assertEquals("41", server.request("friends/add").fields.get("dynamicId"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, agree.getVisibility());
    }
}
