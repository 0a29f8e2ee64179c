/*
 * Covers the moments features against a stub server. These are the home screen's moments tab and
 * its 精选 page, and the moment detail screen with its wish, comment panel, replies, video and
 * deleted case. Also covered are the nearby list of moments, the long-press and blank-name
 * handling of the two comment-detail adapters, and the sex filter of moment search. Each test
 * queues JSON bodies per path, builds an activity with setup() and settles the server. It then
 * reads visible texts through ViewTexts, the recorded request fields, the latest dialog or toast,
 * or the next started intent. A home location is set before every test and sign-in is removed
 * after; tests that need a user sign in on their own, so the rest run signed out.
 */
package com.obnotor.golf.moments;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obnotor.golf.R;
import com.obnotor.golf.home.ViewTexts;
import com.obnotor.golf.home.activity.HomeActivity;
import com.obnotor.golf.mine.activity.NearbyActivity;
import com.obnotor.golf.moments.activity.CommentDetailActivity;
import com.obnotor.golf.moments.activity.MomentSearchActivity;
import com.obnotor.golf.moments.adapter.CommentsDetailAdapter;
import com.obnotor.golf.moments.adapter.CommentsDetailNewAdapter;
import com.obnotor.golf.moments.bean.DynamicCommentBean;
import com.obnotor.golf.home.AppState;
import com.obnotor.golf.testsupport.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The moments tab of the home screen: its first page (精选) lists the people of dynamic/list; a
 * moment opens in its detail with the comments of dynamicComments/detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentsFeedTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    @org.junit.Before
    public void setUp() {
        AppState.homeLocation();
    }

    @Test
    public void momentsTabListsPeopleOfTheFirstPage() {
        // The appVersion and chat-link bodies give the home screen's start-up requests an answer;
        // the version list is empty.
        server.body("appVersion", "{\"status\":\"0\",\"data\":{\"state\":\"1\",\"appVersionList\":[]}}");
        server.body("common/customService/chatLinkUrl", "{\"status\":\"0\",\"data\":{}}");
        // The second person has no ballAge or belong; the page shows 暂  无 for a missing value, as
        // checked below.
        server.body("dynamic/list", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"userId\":\"21\",\"nickname\":\"老周\",\"ballAge\":\"5\",\"belong\":\"天津市\",\"distance\":\"2.5\",\"onlineStatus\":\"在线\"},"
                + "{\"userId\":\"22\",\"nickname\":\"小林\",\"distance\":\"8\",\"onlineStatus\":\"1小时前\"}]}}");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup().get();
        server.settle();

        ViewTexts.click(activity.findViewById(R.id.ll_home_tab_moments));
        server.settle();

        // the pages kept alive beside the first one load too, at once (their requests come in any
        // order); the first page is 精选
        StubServer.Request request = null;
        // Types are compared as strings because recorded request fields are strings; the loop
        // keeps the last request for the 精选 type.
        for (StubServer.Request r : server.requests()) {
            if (r.path.equals("dynamic/list")
                    && String.valueOf(MomentsConfig.TAB_CIRCLE_BEST_CHOICE_NEW).equals(r.fields.get("type"))) {
                request = r;
            }
        }
        assertNotNull(request);
        assertEquals("1", request.fields.get("pageNo"));
        assertEquals("精选", ((TabLayout) activity.findViewById(R.id.tl_circle)).getTabAt(0).getText().toString());
        View page = activity.findViewById(R.id.vp_circle);
        List<String> shown = ViewTexts.texts(page);
        assertTrue(shown.toString(), shown.contains("老周"));
        // ballAge 5 shows as 球龄:5年 and distance 2.5 as 2.5km.
        assertTrue(shown.toString(), shown.contains("球龄:5年"));
        assertTrue(shown.toString(), shown.contains("2.5km"));
        assertTrue(shown.toString(), shown.contains("小林"));
        assertTrue(shown.toString(), shown.contains("暂  无"));
    }

    @org.junit.After
    public void tearDown() {
        AppState.signOut();
    }

    @Test
    public void detailShowsTheMomentAndItsComments() {
        AppState.signIn("30", "访客");
        // One comment and one wish of type 2; the moment's own fields fill the header texts
        // checked below.
        server.body("dynamicComments/detail", "{\"status\":\"0\",\"data\":{\"dynamicId\":\"9\",\"userId\":\"21\","
                + "\"userName\":\"老周\",\"content\":\"今天一杆进洞\",\"cityName\":\"天津市\",\"createTime\":1700000000000,"
                + "\"fabulousNum\":\"3\",\"forwardNum\":\"1\",\"shareNum\":\"0\",\"giftNum\":\"0\","
                + "\"quanZiCommentVO1\":[{\"dynamicComId\":\"5\",\"commentUserId\":\"22\",\"commentName\":\"小林\","
                + "\"content\":\"恭喜\",\"childCommentNum\":\"0\",\"list\":[]}],"
                + "\"hopeList\":[{\"hopeId\":\"71\",\"hopeType\":\"2\",\"reserved2\":\"一套球杆\",\"scale\":1.0}]}}");
        // dynamicId and itemUserId are int extras; the detail request sends dynamicId back as the
        // string "9".
        Intent intent = new Intent().putExtra("dynamicId", 9).putExtra("itemUserId", 21);
        CommentDetailActivity activity = Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
        server.settle();

        StubServer.Request request = server.request("dynamicComments/detail");
        assertEquals("9", request.fields.get("dynamicId"));
        List<String> shown = ViewTexts.texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("老周"));
        assertTrue(shown.toString(), shown.contains("今天一杆进洞"));
        assertTrue(shown.toString(), shown.contains("天津市"));

        // the moment's wish opens its page, keyed by the wish id as an int
        ViewTexts.click(activity.findViewById(R.id.rv_wish).findViewById(R.id.ll_hope));
        // hopeId "71" arrives as a string in JSON but must be put as the int 71.
        assertEquals(71, shadowOf(activity).getNextStartedActivity().getIntExtra("HopeId", 0));

        // text_expand opens the comment panel; the main looper is idled so any posted work
        // finishes before the panel is read, and the toggle then reads 收起.
        ViewTexts.click(activity.findViewById(R.id.text_expand));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<String> comments = ViewTexts.texts(activity.findViewById(R.id.dialog_comments_layout));
        assertTrue(comments.toString(), comments.contains("小林"));
        assertTrue(comments.toString(), comments.contains("恭喜"));
        assertTrue(ViewTexts.texts(activity.getWindow().getDecorView()).contains("收起"));
    }

    @Test
    public void aReplyShowsUnderItsComment() {
        AppState.signIn("30", "访客");
        // Comment 5 counts two replies in childCommentNum but lists none, so one new reply makes 2
        // + 1 = 3 for the 展开3条回复 checked below.
        server.body("dynamicComments/detail", "{\"status\":\"0\",\"data\":{\"dynamicId\":\"9\",\"userId\":\"21\","
                + "\"forwardNum\":\"3\",\"quanZiCommentVO1\":["
                + "{\"dynamicComId\":\"5\",\"commentUserId\":\"22\",\"commentName\":\"小林\",\"childCommentNum\":\"2\",\"list\":[]},"
                + "{\"dynamicComId\":\"6\",\"commentUserId\":\"23\",\"commentName\":\"阿杰\",\"childCommentNum\":\"0\",\"list\":[]}]}}");
        // The reply endpoint echoes the new reply from 访客 to 小林, which must appear under the first
        // comment.
        server.body("new/dynamic/comment", "{\"status\":\"0\",\"data\":{\"dynamicComId\":\"11\",\"commentName\":\"访客\","
                + "\"replyName\":\"小林\",\"content\":\"谢谢\"}}");
        CommentDetailActivity activity = Robolectric.buildActivity(CommentDetailActivity.class,
                new Intent().putExtra("dynamicId", 9).putExtra("itemUserId", 21)).setup().get();
        server.settle();
        ViewTexts.click(activity.findViewById(R.id.text_expand));

        RecyclerView comments = activity.findViewById(R.id.rv_list);
        // The reply action on the first row opens a dialog whose input submits on enter.
        ViewTexts.click(comments.getChildAt(0).findViewById(R.id.text_reply));
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.input_comment);
        input.setText("谢谢");
        // Only the key-down of enter is sent, and that alone must submit the reply with
        // superCommentId 5.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        server.settle();

        assertEquals("5", server.request("new/dynamic/comment").fields.get("superCommentId"));
        List<String> first = ViewTexts.texts(comments.getChildAt(0));
        assertTrue(first.toString(), first.contains("访客 回复 小林"));
        // The count text keeps its surrounding spaces.
        assertTrue(first.toString(), first.contains("  展开3条回复  "));
    }

    @Test
    public void repliesStillExpandAfterTheUserIsSignedOut() {
        AppState.signIn("30", "访客");
        // childCommentNum 1 with an empty list, so expanding has to fetch the reply from
        // dynamicComments/list.
        server.body("dynamicComments/detail", "{\"status\":\"0\",\"data\":{\"dynamicId\":\"9\",\"userId\":\"21\","
                + "\"forwardNum\":\"2\",\"quanZiCommentVO1\":["
                + "{\"dynamicComId\":\"5\",\"commentUserId\":\"22\",\"commentName\":\"小林\",\"childCommentNum\":\"1\",\"list\":[]}]}}");
        server.body("dynamicComments/list", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"dynamicComId\":\"7\",\"commentUserId\":\"23\",\"commentName\":\"阿杰\",\"content\":\"同贺\"}]}}");
        CommentDetailActivity activity = Robolectric.buildActivity(CommentDetailActivity.class,
                new Intent().putExtra("dynamicId", 9).putExtra("itemUserId", 21)).setup().get();
        server.settle();
        // The panel is opened while still signed in.
        ViewTexts.click(activity.findViewById(R.id.commentCount));

        // signed out elsewhere (another device took the account) while the panel stays open
        AppState.signOut();
        RecyclerView comments = activity.findViewById(R.id.rv_list);
        // Expanding after sign-out must still fetch and show the reply 同贺.
        ViewTexts.click(comments.getChildAt(0).findViewById(R.id.text_expand));
        server.settle();

        List<String> first = ViewTexts.texts(comments.getChildAt(0));
        assertTrue(first.toString(), first.contains("同贺"));
    }

    @Test
    public void theCommentCountOpensThePanelAndItsToggleClosesIt() {
        AppState.signIn("30", "访客");
        // An empty comment list; only the panel's opening and closing are checked.
        server.body("dynamicComments/detail", "{\"status\":\"0\",\"data\":{\"dynamicId\":\"9\",\"userId\":\"21\",\"quanZiCommentVO1\":[]}}");
        CommentDetailActivity activity = Robolectric.buildActivity(CommentDetailActivity.class,
                new Intent().putExtra("dynamicId", 9).putExtra("itemUserId", 21)).setup().get();
        server.settle();
        View screen = activity.getWindow().getDecorView();

        ViewTexts.click(activity.findViewById(R.id.commentCount));
        assertTrue(activity.findViewById(R.id.dialog_comments_layout).isShown());
        // 收起 must close the panel: it goes GONE, the count shows again and the toggle reads 展开.
        ViewTexts.clickText(screen, "收起");

        assertEquals(View.GONE, activity.findViewById(R.id.dialog_comments_layout).getVisibility());
        assertTrue(activity.findViewById(R.id.commentCount).isShown());
        assertEquals("展开", ((TextView) activity.findViewById(R.id.text_expand)).getText().toString());
    }

    @Test
    public void aVideoMomentStartsPlayingInItsDetail() {
        // A moment with a videoUrl: the detail must start the player at once, which the player's
        // 暂停 text shows.
        server.body("dynamicComments/detail", "{\"status\":\"0\",\"data\":{\"dynamicId\":\"9\",\"userId\":\"21\","
                + "\"suoluetu\":\"http://a/t.jpg\",\"videoUrl\":\"http://a/v.mp4\",\"quanZiCommentVO1\":[]}}");
        CommentDetailActivity activity = Robolectric.buildActivity(CommentDetailActivity.class,
                new Intent().putExtra("dynamicId", 9).putExtra("itemUserId", 21)).setup().get();
        server.settle();

        assertTrue(ViewTexts.texts(activity.findViewById(R.id.video_player)).contains("暂停"));
    }

    @Test
    public void aMomentWithoutCommentsIsListed() {
        // The moment has no dynamicComments field; its row must still show the content.
        server.body("dynamic", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"dynamicId\":9,\"userId\":21,\"userName\":\"老周\",\"content\":\"今天一杆进洞\"}]}}");
        NearbyActivity activity = Robolectric.buildActivity(NearbyActivity.class, new Intent())
                .setup().get();
        server.settle();

        List<String> shown = ViewTexts.texts(activity.findViewById(R.id.fr_work));
        assertTrue(shown.toString(), shown.contains("今天一杆进洞"));
    }

    @Test
    public void aSignedOutLongPressOnACommentIsIgnored() {
        // This moment carries one comment, whose row in the nearby list has the long-press target.
        server.body("dynamic", "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":["
                + "{\"dynamicId\":9,\"userId\":21,\"userName\":\"老周\",\"content\":\"今天一杆进洞\",\"dynamicComments\":["
                + "{\"dynamicComId\":5,\"commentUserId\":22,\"commentName\":\"小林\",\"content\":\"恭喜\"}]}]}}");
        NearbyActivity activity = Robolectric.buildActivity(NearbyActivity.class, new Intent())
                .setup().get();
        server.settle();

        // No user is signed in here, so the long press must open no dialog.
        activity.findViewById(R.id.fr_work).findViewById(R.id.item_delete_comment).performLongClick();
        assertNull(ShadowDialog.getLatestDialog());

        DynamicCommentBean comment = new DynamicCommentBean();
        comment.setCommentName("小林");
        comment.setContent("恭喜");
        List<DynamicCommentBean> comments = new ArrayList<>();
        comments.add(comment);
        List<DynamicCommentBean> pressed = new ArrayList<>();
        // The two detail adapters are checked directly with a listener that records presses; each
        // must ignore the long press while signed out, leaving the list empty.
        CommentsDetailNewAdapter detailAdapter = new CommentsDetailNewAdapter(comments, activity, R.layout.item_comment,
                (v, hint, item) -> pressed.add(item));
        View row = detailAdapter.getView(0, null, new ListView(activity));
        // The row is given a parent before the long press, as it would have inside a list.
        new FrameLayout(activity).addView(row);
        row.performLongClick();
        assertTrue(pressed.isEmpty());

        row = new CommentsDetailAdapter(comments, activity, R.layout.item_comment, (v, hint, item) -> pressed.add(item))
                .getView(0, null, new ListView(activity));
        new FrameLayout(activity).addView(row);
        row.performLongClick();
        assertTrue(pressed.isEmpty());
    }

    @Test
    public void aCommentWithoutANameIsListedBlankInTheDetailLists() {
        // The comment has content but no commentName; each adapter must show an empty
        // comment_content even though content is 恭喜, and a null listener is accepted.
        DynamicCommentBean comment = new DynamicCommentBean();
        comment.setContent("恭喜");
        List<DynamicCommentBean> comments = new ArrayList<>();
        comments.add(comment);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        View row = new CommentsDetailAdapter(comments, activity, R.layout.item_comment, null)
                .getView(0, null, new ListView(activity));
        assertEquals("", ((TextView) row.findViewById(R.id.comment_content)).getText().toString());
        row = new CommentsDetailNewAdapter(comments, activity, R.layout.item_comment, null)
                .getView(0, null, new ListView(activity));
        assertEquals("", ((TextView) row.findViewById(R.id.comment_content)).getText().toString());
    }

    @Test
    public void aSecondTapOnTheChosenSexClearsTheFilter() {
        server.body("dynamic/search",
                "{\"status\":\"0\",\"data\":{\"pageNo\":1,\"totalPage\":1,\"list\":[]}}");
        MomentSearchActivity activity = Robolectric.buildActivity(MomentSearchActivity.class,
                new Intent()).setup().get();
        server.settle();
        RecyclerView sexes = activity.findViewById(R.id.rv_list_sex);
        // text_screen opens the filter before the sex list is tapped.
        ViewTexts.click(activity.findViewById(R.id.text_screen));

        // The first tap on the first sex sends gender "0"; a second tap on the same one clears the
        // filter and sends an empty gender.
        ViewTexts.click(sexes.getChildAt(0));
        server.settle();
        assertEquals("0", server.request("dynamic/search").fields.get("gender"));
        ViewTexts.click(sexes.getChildAt(0));
        server.settle();
        assertEquals("", server.request("dynamic/search").fields.get("gender"));
    }

    @Test
    public void deletedMomentClosesWithTheCodesMessage() {
        // The detail reply holds only dynamicId and no user is signed in; the screen must toast
        // 评论已删除 and finish.
        server.body("dynamicComments/detail", "{\"status\":\"0\",\"data\":{\"dynamicId\":\"9\"}}");
        Intent intent = new Intent().putExtra("dynamicId", 9);
        CommentDetailActivity activity = Robolectric.buildActivity(CommentDetailActivity.class, intent).setup().get();
        server.settle();

        assertEquals("评论已删除", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
