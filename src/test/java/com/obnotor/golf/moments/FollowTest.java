/*
 * Drives the follow screens against a stub server. The add-friends screen opens the
 * followed-people list, whose rows open a person's home page or unfollow through addcollect from
 * the 已关注 label. A search term typed with a newline still searches the whole text, and a refused
 * page load is asked for again with the same page number. A home location and a signed-in user are
 * set before each test and signed out after. Bodies are queued before the screen that asks for
 * them is built, and settle() answers pending requests before the checks.
 */
package com.obnotor.golf.moments;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.obnotor.golf.R;
import com.obnotor.golf.home.AppState;
import com.obnotor.golf.home.ViewTexts;
import com.obnotor.golf.moments.activity.AddNewGZActivity;
import com.obnotor.golf.moments.activity.OursGuanZhuActivity;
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

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Following: from the add-friends screen to the people I follow (collectPersions); a tap on
 * "已关注" unfollows through addcollect and shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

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
    public void followedPeopleAreListedAndCanBeUnfollowed() {
        AddNewGZActivity start = Robolectric.buildActivity(AddNewGZActivity.class,
                new Intent().putExtra("chart", "chart")).setup().get();
        server.settle();
        // The started intent is reused below to build OursGuanZhuActivity, so whatever extras the
        // button set reach that screen.
        ViewTexts.click(start.findViewById(R.id.my_guanzhu));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(OursGuanZhuActivity.class.getName(), next.getComponent().getClassName());

        // Both people have hasAttend "1", which their rows show as 已关注.
        server.body("collectPersions", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"userId\":\"21\",\"nickName\":\"老周\",\"hasAttend\":\"1\",\"userType\":\"2\",\"createTime\":\"03-01\"},"
                + "{\"userId\":\"22\",\"nickName\":\"小林\",\"hasAttend\":\"1\",\"userType\":\"2\",\"createTime\":\"03-02\"}]}}");
        // The addcollect reply nests its own status and message inside data; the toast must show
        // data.message.
        server.body("addcollect", "{\"status\":\"0\",\"data\":{\"status\":0,\"message\":\"已取消关注\"}}");
        OursGuanZhuActivity activity = Robolectric.buildActivity(OursGuanZhuActivity.class, next).setup().get();
        server.settle();

        // The field name is spelled serachType as the request sends it.
        assertEquals("2", server.request("collectPersions").fields.get("serachType"));
        View list = activity.findViewById(R.id.lv_outs);
        List<String> shown = ViewTexts.texts(list);
        assertTrue(shown.toString(), shown.contains("老周"));
        assertTrue(shown.toString(), shown.contains("小林"));
        assertTrue(shown.toString(), shown.contains("已关注"));

        // a person opens their home page, keyed by their user id as an int
        ViewTexts.clickText(list, "小林");
        Intent home = shadowOf(activity).getNextStartedActivity();
        // userId "22" arrives as a string in JSON but must be put as an int, or getIntExtra would
        // return its 0 default.
        assertEquals(22, home.getIntExtra("QTid", 0));

        // The label matched is the first row's, so the unfollow names person 21 and sends
        // isCollect "0".
        ViewTexts.clickText(list, "已关注");
        server.settle();

        StubServer.Request unfollow = server.request("addcollect");
        assertEquals("21", unfollow.fields.get("productId"));
        assertEquals("0", unfollow.fields.get("isCollect"));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void enterTypedInsideTheTextSearchesTheWholeText() {
        AddNewGZActivity start = Robolectric.buildActivity(AddNewGZActivity.class,
                new Intent().putExtra("chart", "chart")).setup().get();
        ((EditText) start.findViewById(R.id.addNew_searchView)).setText("老\n周");

        assertEquals("老周", shadowOf(start).getNextStartedActivity().getStringExtra("nickname"));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        // totalPage 3 after page 1 leaves more to load, so the next load asks for page 2.
        server.body("collectPersions", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":3,"
                + "\"list\":[{\"userId\":\"21\",\"nickName\":\"老周\",\"hasAttend\":\"1\"}]}}");
        OursGuanZhuActivity activity = Robolectric.buildActivity(OursGuanZhuActivity.class,
                new Intent().putExtra("ourTag", "2")).setup().get();
        server.settle();

        // The next page is refused; onNetData with false loads the next page, which the first
        // check shows asks for pageNo 2.
        server.body("collectPersions", "{\"status\":\"1\",\"message\":\"忙\"}");
        activity.onNetData(false, "2");
        server.settle();
        assertEquals("2", server.request("collectPersions").fields.get("pageNo"));
        // After the refusal the page number has not advanced, so the second attempt asks for page
        // 2 again instead of 3.
        activity.onNetData(false, "2");
        server.settle();

        assertEquals("2", server.request("collectPersions").fields.get("pageNo"));
    }
}
