/*
 * Signs a user in and feeds the chat screen two pushes. The later one (createTime 1700000100000,
 * from 小林, dynamicId 8, workId 22) must come first in the list. Tapping row 0 therefore starts
 * CommentDetailActivity with int extras dynamicId 8 and itemUserId 22. This shows that the string
 * ids are parsed to ints and that itemUserId is taken from workId.
 */
package com.obnotor.golf.chart;

import android.content.Intent;
import android.widget.ListView;

import com.obnotor.golf.R;
import com.obnotor.golf.chart.activity.ChartingActivity;
import com.obnotor.golf.home.AppState;
import com.obnotor.golf.moments.activity.CommentDetailActivity;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat screen's first tab lists the pushes of pushMsgList, newest first; a push opens the
 * moment it is about, for that moment's author (the ids the detail screen reads as ints).
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    @org.junit.Rule
    public StubServerRule server = new StubServerRule();

    @After
    public void tearDown() {
        // Signing out here keeps this test's sign-in from reaching later tests.
        AppState.signOut();
    }

    @Test
    public void aPushOpensItsMomentForItsAuthor() {
        AppState.homeLocation();
        AppState.signIn("30", "访客");
        server.body("pushMsgList", "{\"status\":\"0\",\"data\":{\"list\":["
                + "{\"nickName\":\"老周\",\"content\":\"赞了你的动态\",\"dynamicId\":\"9\",\"workId\":\"21\",\"createTime\":1700000000000},"
                + "{\"nickName\":\"小林\",\"content\":\"评论了你的动态\",\"dynamicId\":\"8\",\"workId\":\"22\",\"createTime\":1700000100000}]}}");
        // An empty request list answers the other tab's load made when the screen is built.
        server.body("friends/applicationList", "{\"status\":\"0\",\"data\":{\"list\":[]}}");
        ChartingActivity activity = Robolectric.buildActivity(ChartingActivity.class, new Intent()).setup().get();
        server.settle();

        ListView list = activity.findViewById(R.id.lv_push_msg);
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 should be the newer push, not the first one in the JSON.
        list.performItemClick(list.getChildAt(0), 0, 0);

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(8, detail.getIntExtra("dynamicId", 0));
        assertEquals(22, detail.getIntExtra("itemUserId", 0));
    }
}
