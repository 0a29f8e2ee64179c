/*
 * Robolectric tests drive the mine-area screens against a stub HTTP server. Each test sets canned
 * JSON bodies per path with server.body, builds an activity, and calls server.settle so the
 * requests are answered and their callbacks run before it asserts. SignedIn puts user 1001 in the
 * process-wide managers before each test and clears them after. Ui taps and types and idles the
 * main looper each time, and server.request reads back the fields of a request sent to a path, or
 * null when none was sent. pullUp fakes the drag that makes a PullToRefreshListView load its next
 * page.
 */
package com.obnotor.golf.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.obnotor.golf.R;
import com.obnotor.golf.caddie.bean.CircleResponseBean;
import com.obnotor.golf.common.bean.EventNoticeBean;
import com.obnotor.golf.common.config.BaseConfig;
import com.obnotor.golf.common.net.manager.HttpManager;
import com.obnotor.golf.common.utils.EventBusUtil;
import com.obnotor.golf.home.activity.HomeActivity;
import com.obnotor.golf.mine.activity.CollectActivity;
import com.obnotor.golf.mine.activity.EditUserInfoActivity;
import com.obnotor.golf.mine.activity.FeedBackActivity;
import com.obnotor.golf.mine.activity.GroupManagerActivity;
import com.obnotor.golf.mine.activity.MyWishActivity;
import com.obnotor.golf.mine.activity.RegisterTipActivity;
import com.obnotor.golf.mine.activity.SingleEditActivity;
import com.obnotor.golf.mine.adapter.PhotoItemAdapter;
import com.obnotor.golf.testsupport.StubServerRule;
import com.obnotor.golf.view.CommonItem;
import com.solrenor.imlib.ImSession;
import com.solrenor.imlib.chatting.base.IMChattingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab and the profile: the tab shows the profile of mineInfo (a coach's with the coach
 * badge, which the code colours through its shape background); a nickname edited on its own
 * screen is saved with the profile (updateData/personDataUpdate); a report on a player is sent and
 * its answer shown (reportAction); a score push shows its total on the tab; the user's wishes
 * (hopeList) page on in one list; an invitation code is bound at bangDingNo; a share that a web
 * page asks for shows the share sheet, a call link in it opens the dialer, and only the app's own
 * web pages get the native bridge; a recycled photo cell shows its own photo's check.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Each test gets its own stub server, so a body must be set before the screen that sends that
     * request is built.
     */
    @Rule
    public StubServerRule server = new StubServerRule();

    @Before
    public void signIn() {
        // The nickname seeded here, 球友1001, is the text the nickname editor opens with in
        // editedNicknameIsSavedWithTheProfile.
        SignedIn.as(RuntimeEnvironment.getApplication(), "1001", "13800138000");
        // The home screen's start-up paths (city, appVersion, new/index_v3 and the chat link) get
        // minimal successful bodies so HomeActivity can finish setup in the tab tests. Status
        // comes as a number in some bodies and as a string in others.
        server.body("city", "{\"status\":0,\"data\":{\"chinaCitys\":[{\"name\":\"北京市\"}]}}");
        server.body("appVersion", "{\"status\":\"0\",\"data\":{\"state\":\"1\",\"appVersionList\":[]}}");
        server.body("new/index_v3", "{\"status\":\"0\",\"data\":{}}");
        server.body("common/customService/chatLinkUrl", "{\"status\":\"0\",\"data\":{}}");
    }

    @After
    public void signOut() {
        // As an @After method this runs even when the test fails, so a failed test cannot leave
        // the next one signed in.
        SignedIn.out(RuntimeEnvironment.getApplication());
    }

    @Test
    public void mineTabShowsTheServersProfile() {
        // userType 1 gives the plain profile; the coach test uses the same body with userType 2.
        server.body("mineInfo", "{\"status\":0,\"data\":{\"mineVo\":{\"userId\":\"1001\",\"nickName\":\"老王\","
                + "\"phone\":\"13800138000\",\"userType\":\"1\",\"userTypeVos\":[]}}}");
        server.body("commonParameter", "{\"status\":0,\"data\":{\"youhuiquanCount\":3}}");
        // setup() runs create, start and resume, which sends the home requests; settle answers
        // them before the tab is tapped.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup().get();
        server.settle();

        // Opening the mine tab sends mineInfo, so a second settle is needed before the name view
        // is read.
        Ui.click(home, R.id.ll_home_tab_mine);
        server.settle();

        assertEquals("老王", ((TextView) home.findViewById(R.id.tv_mine_name)).getText().toString());
    }

    @Test
    public void aCoachsMineTabShowsTheCoachBadge() {
        server.body("mineInfo", "{\"status\":0,\"data\":{\"mineVo\":{\"userId\":\"1001\",\"nickName\":\"老王\","
                + "\"phone\":\"13800138000\",\"userType\":\"2\",\"userTypeVos\":[]}}}");
        server.body("commonParameter", "{\"status\":0,\"data\":{\"youhuiquanCount\":3}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup().get();
        server.settle();

        Ui.click(home, R.id.ll_home_tab_mine);
        server.settle();

        // With userType 2 the badge text reads 教.
        assertEquals("教", ((TextView) home.findViewById(R.id.tv_icon)).getText().toString());
    }

    @Test
    public void aScorePushShowsTheNewPointTotal() {
        server.body("mineInfo", "{\"status\":0,\"data\":{\"mineVo\":{\"userId\":\"1001\",\"nickName\":\"老王\","
                + "\"phone\":\"13800138000\",\"userType\":\"1\",\"userTypeVos\":[]}}}");
        server.body("commonParameter", "{\"status\":0,\"data\":{\"youhuiquanCount\":3}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent()).setup().get();
        server.settle();
        Ui.click(home, R.id.ll_home_tab_mine);
        server.settle();

        // Posts event code 262182 with a JSON payload carrying totalScore. Idling the main looper
        // runs any delivery queued there before the score view is read.
        EventBusUtil.post(new EventNoticeBean(262182, "{\"totalScore\":\"120\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("120", ((TextView) home.findViewById(R.id.tv_mine_score)).getText().toString());
    }

    @Test
    public void aGroupMembersButtonOpensTheGroupsChat() {
        ImSession.signIn();
        // Row 0 is the group with hasIn true, and its button is expected to open the chat for
        // g8000001; the second group is never tapped.
        server.body("memberQueryGroup", "{\"status\":0,\"data\":["
                + "{\"groupId\":\"g8000001\",\"name\":\"周末球友群\",\"count\":12,\"hasIn\":true},"
                + "{\"groupId\":\"g8000002\",\"name\":\"滨海球会群\",\"count\":30,\"hasIn\":false}]}");
        GroupManagerActivity groups = Robolectric.buildActivity(GroupManagerActivity.class, new Intent()).setup().get();
        server.settle();

        ListView list = groups.findViewById(R.id.lv_all);
        // Builds row 0 straight from the adapter with no recycled view, so the button belongs to
        // the first group.
        View member = list.getAdapter().getView(0, null, list);
        Ui.click(member.findViewById(R.id.tv_btn));
        // The chat activity receives the group id in the recipients extra.
        Intent chat = shadowOf(groups).getNextStartedActivity();
        assertEquals(IMChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("g8000001", chat.getStringExtra("recipients"));
    }

    @Test
    public void aGroupTheUserLeftIsGoneWhenTheListComesBack() {
        ImSession.signIn();
        server.body("memberQueryGroup", "{\"status\":0,\"data\":["
                + "{\"groupId\":\"g8000001\",\"name\":\"周末球友群\",\"count\":12,\"hasIn\":true}]}");
        // Keeps the controller rather than the activity so the test can drive pause and resume
        // later.
        ActivityController<GroupManagerActivity> groups = Robolectric.buildActivity(GroupManagerActivity.class, new Intent()).setup();
        server.settle();

        // The body is replaced before resume, so the refetch gets an empty list. A count of 0 then
        // shows that the screen reloads on resume and drops groups missing from the new answer.
        server.body("memberQueryGroup", "{\"status\":0,\"data\":[]}");
        groups.pause().resume();
        server.settle();

        ListView list = groups.get().findViewById(R.id.lv_all);
        assertEquals(0, list.getAdapter().getCount());
    }

    /**
     * Builds a hopeList page of count wishes numbered from 'from'. For example, wishes(2, 2, 11,
     * 2) gives page 2 of 2 with hopeIds 11 and 12, texts 愿望11 and 愿望12.
     */
    private static String wishes(int pageNo, int totalPage, int from, int count) {
        StringBuilder list = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            // A comma goes before every item except the first, decided by whether the builder is
            // still empty.
            list.append(list.length() > 0 ? "," : "").append("{\"hopeId\":").append(i)
                    .append(",\"hopeType\":\"1\",\"createTime\":\"1767225600\",\"reserved2\":\"愿望").append(i)
                    .append("\",\"scale\":0.5}");
        }
        return "{\"status\":0,\"data\":{\"pageNo\":" + pageNo + ",\"totalPage\":" + totalPage + ",\"list\":[" + list + "]}}";
    }

    @Test
    public void moreWishesJoinTheListWhereTheUserIs() {
        // The first page of two holds ten wishes, so the list still allows a load-more.
        server.body("hopeList", wishes(1, 2, 1, 10));
        MyWishActivity wishes = Robolectric.buildActivity(MyWishActivity.class, new Intent()).setup().get();
        server.settle();
        PullToRefreshListView list = null;
        // MyWishActivity holds several list fragments; the test picks the one whose type argument
        // is TabUtils.REALIZING.
        for (Fragment page : wishes.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt("type") == TabUtils.REALIZING) {
                list = page.getView().findViewById(R.id.lv_list);
            }
        }
        ListView rows = list.getRefreshableView();
        // Scrolls to the last row. The first visible position recorded after idling is what must
        // survive the append.
        rows.setSelection(rows.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        int shown = rows.getFirstVisiblePosition();

        // Page 2 of 2 adds hopeIds 11 and 12.
        server.body("hopeList", wishes(2, 2, 11, 2));
        pullUp(list);
        server.settle();

        // The load-more asks for pageNo 2, one past the page already shown.
        assertEquals("2", server.request("hopeList").fields.get("pageNo"));
        // The adapter count includes the list's header views, so they are subtracted to count
        // wishes only: 10 + 2 = 12.
        assertEquals(12, rows.getAdapter().getCount() - rows.getHeaderViewsCount());
        // An unchanged first visible position shows the new rows were appended below without
        // moving the list.
        assertEquals(shown, rows.getFirstVisiblePosition());
    }

    /**
     * totalPage is fixed at 3 so a load-more is always allowed; courses(1, 1, 10) gives sites 1 to
     * 10.
     */
    private static String courses(int pageNo, int from, int count) {
        StringBuilder list = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            list.append(list.length() > 0 ? "," : "").append("{\"siteID\":\"").append(i)
                    .append("\",\"siteName\":\"球场").append(i).append("\",\"distance\":\"3\"}");
        }
        return "{\"status\":0,\"data\":{\"pageNo\":" + pageNo + ",\"totalPage\":3,\"list\":["
                + list + "]}}";
    }

    @Test
    public void collectedCoursesAskForTheSamePageAgainAfterALoadMoreFailed() {
        server.body("personalCenterCollect", courses(1, 1, 10));
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class, new Intent())
                .setup().get();
        server.settle();
        PullToRefreshListView list = collect.findViewById(R.id.frag_collect);
        ListView rows = list.getRefreshableView();
        // Ten rows after the first page confirm that the list is filled before the load-more is
        // tried.
        assertEquals(10, rows.getAdapter().getCount() - rows.getHeaderViewsCount());
        // Moves to the last row so the upward drag in pullUp happens at the end of the list.
        rows.setSelection(rows.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();

        // A string status 1 with a message is the failure answer for this load-more.
        server.body("personalCenterCollect", "{\"status\":\"1\",\"message\":\"服务繁忙\"}");
        pullUp(list);
        server.settle();
        assertEquals("2", server.request("personalCenterCollect").fields.get("pageNo"));

        server.body("personalCenterCollect", courses(2, 11, 2));
        pullUp(list);
        server.settle();
        // The retry asks for page 2 again, so a failed load did not advance the page counter; had
        // it advanced, this would read 3.
        assertEquals("2", server.request("personalCenterCollect").fields.get("pageNo"));
    }

    /**
     * Presses at y 500, moves to 300 and then 100, and lifts at 100, all at x 10 over 30 ms of
     * event time. This is a 400-pixel upward drag that the list reads as a pull from the bottom.
     */
    private static void pullUp(PullToRefreshListView list) {
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    @Test
    public void editedNicknameIsSavedWithTheProfile() {
        // Only the save answer is needed, because the save request is sent only on the final tap.
        server.body("updateData/personDataUpdate", "{\"status\":0,\"data\":\"ok\"}");
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class, new Intent()).setup().get();
        server.settle();

        // The nickname cell starts SingleEditActivity for a result. Robolectric only records that
        // start, so the test builds the editor from the captured intent.
        Ui.click(edit, R.id.item_nickname);
        Intent toEdit = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(SingleEditActivity.class.getName(), toEdit.getComponent().getClassName());
        ActivityController<SingleEditActivity> single = Robolectric.buildActivity(SingleEditActivity.class, toEdit).setup();
        assertEquals("昵称", ((TextView) single.get().findViewById(R.id.tv_common_title)).getText().toString());
        // The editor opens with the signed-in nickname 球友1001.
        assertEquals("球友1001", ((TextView) single.get().findViewById(R.id.ed_single_content)).getText().toString());
        Ui.type(single.get(), R.id.ed_single_content, "老李");
        Ui.click(single.get(), R.id.tv_common_btn);
        assertEquals(Activity.RESULT_OK, shadowOf(single.get()).getResultCode());
        // The result is handed back by hand through receiveResult, because the two activities are
        // not linked by the test framework.
        shadowOf(edit).receiveResult(toEdit, Activity.RESULT_OK, shadowOf(single.get()).getResultIntent());
        // The new nickname shows in the cell before anything is saved.
        assertEquals("老李", ((CommonItem) edit.findViewById(R.id.item_nickname)).rightText.getText().toString());

        // Saving sends userId 1001 and nickname 老李. The 保存成功 toast is checked only after settle
        // has answered the request.
        Ui.click(edit, R.id.tv_common_btn);
        server.settle();

        StubServer.Request saved = server.request("updateData/personDataUpdate");
        assertEquals("1001", saved.fields.get("userId"));
        assertEquals("老李", saved.fields.get("nickname"));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyEditsAreRefused() {
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class, new Intent()).setup().get();
        // Saving with nothing edited is refused with a toast.
        Ui.click(edit, R.id.tv_common_btn);
        assertEquals("请修改信息", ShadowToast.getTextOfLatestToast());

        SingleEditActivity single = Robolectric.buildActivity(SingleEditActivity.class,
                new Intent().putExtra("type", SingleEditActivity.TYPE_NICKNAME)).setup().get();
        // An empty nickname is refused too. The settle and null request below show that neither
        // refusal sent a save.
        Ui.click(single, R.id.tv_common_btn);
        assertEquals("请填写相关内容", ShadowToast.getTextOfLatestToast());
        server.settle();
        assertNull(server.request("updateData/personDataUpdate"));
    }

    @Test
    public void anInvitationCodeIsSentToTheBindPath() throws Exception {
        server.body("bangDingNo", "{\"status\":0,\"data\":{}}");
        // Calls the service directly and blocks on execute, so no settle is needed; the single map
        // entry reaches bangDingNo as the field exclusiveNo.
        HttpManager.getInstance().req(UserService.class)
                .bandInvitationCode(Collections.singletonMap("exclusiveNo", "A08")).execute();

        assertEquals("A08", server.request("bangDingNo").fields.get("exclusiveNo"));
    }

    @Test
    public void aShareAskedForByThePageShowsTheShareSheet() throws Exception {
        RegisterTipActivity page = Robolectric.buildActivity(RegisterTipActivity.class,
                new Intent().putExtra("type", 4)).setup().get();

        // Calls shareProducts on a separate thread, as WebView calls a JavaScript bridge method
        // off the main thread. join waits for it, then idling the main looper runs what it posted.
        Thread bridge = new Thread(() -> page.shareProducts("{\"storeName\":\"球具店\",\"goodsName\":\"球杆\"}"));
        bridge.start();
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();

        // The latest dialog's title, -一键分享-, identifies the share sheet.
        assertEquals("-一键分享-", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void onlyTheAppsOwnWebPagesGetTheNativeBridge() {
        // A URL on BaseConfig.ip is the app's own page; example.org is another host.
        WebView own = Robolectric.buildActivity(RegisterTipActivity.class, new Intent()
                .putExtra("url", "http://" + BaseConfig.ip + "/dingchang/share.html")).setup().get().findViewById(R.id.webView);
        WebView other = Robolectric.buildActivity(RegisterTipActivity.class, new Intent()
                .putExtra("url", "https://example.org/page")).setup().get().findViewById(R.id.webView);
        // The bridge object is registered under the name android only for the app's own page.
        assertNotNull(shadowOf(own).getJavascriptInterface("android"));
        assertNull(shadowOf(other).getJavascriptInterface("android"));
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, other.getSettings().getMixedContentMode());

        // Navigating the own page to another host through its WebView client loads that URL and
        // removes the android bridge, so a page reached by a link does not keep it.
        shadowOf(own).getWebViewClient().shouldOverrideUrlLoading(own, "https://example.org/page");
        assertEquals("https://example.org/page", shadowOf(own).getLastLoadedUrl());
        assertNull(shadowOf(own).getJavascriptInterface("android"));
    }

    @Test
    public void aCallLinkInAWebPageOpensTheDialer() {
        RegisterTipActivity page = Robolectric.buildActivity(RegisterTipActivity.class,
                new Intent().putExtra("type", 4)).setup().get();
        WebView web = page.findViewById(R.id.webView);

        // A link with the obnotorgolf scheme and call host is caught by the WebView client. Its
        // phone parameter becomes a tel: URI in an ACTION_DIAL intent, which opens the dialer
        // without placing the call.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "obnotorgolf://call?phone=13800138000");

        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800138000", dial.getDataString());
    }

    @Test
    public void aReportIsSentAndItsAnswerShown() {
        server.body("reportAction", "{\"status\":0,\"data\":{\"message\":\"举报成功\"}}");
        // The report targets user 2002, passed as an extra together with type 1.
        FeedBackActivity report = Robolectric.buildActivity(FeedBackActivity.class,
                new Intent().putExtra("type", 1).putExtra("userId", "2002")).setup().get();
        Ui.type(report, R.id.status_edit_text, "骚扰");
        Ui.click(report, R.id.button_submit);
        server.settle();

        // The typed text is sent as content, and the toast shows the message taken from the
        // answer's data.
        assertEquals("骚扰", server.request("reportAction").fields.get("content"));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecycledPhotoCellShowsItsOwnPhotosCheck() {
        // A bare Activity supplies the context and parent for the adapter; no server request is
        // involved.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        CircleResponseBean.PhotoAlbumBean first = new CircleResponseBean.PhotoAlbumBean();
        first.setPhotoUrl("http://localhost/1.png");
        CircleResponseBean.PhotoAlbumBean second = new CircleResponseBean.PhotoAlbumBean();
        second.setPhotoUrl("http://localhost/2.png");
        // setChecked(true) is set before the first cell is built, and the cells built afterwards
        // carry the cb_gv_item_photo check box.
        PhotoItemAdapter photos = new PhotoItemAdapter(page, new ArrayList<>(Arrays.asList(first, second)));
        photos.setChecked(true);
        // Positions 1 and 2 are both asked for although only two photos were given, so the adapter
        // serves a position past the last photo.
        View cell = photos.getView(1, null, new FrameLayout(page));
        CheckBox check = cell.findViewById(R.id.cb_gv_item_photo);
        check.setChecked(true);

        // Rebinding the same cell to position 2 clears the check, and binding it back to position
        // 1 restores it. The check state is therefore kept per position by the adapter, not in the
        // recycled view.
        photos.getView(2, cell, new FrameLayout(page));
        assertFalse(check.isChecked());
        photos.getView(1, cell, new FrameLayout(page));
        assertTrue(check.isChecked());
    }
}
