package com.solrenor.imlib.chatting;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.solrenor.imlib.ImSession;
import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.base.IMChattingActivity;
import com.solrenor.imlib.chatting.view.IMSelectChatInfoActivity;
import com.solrenor.imlib.manager.IMLibHelper;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXConversationTools;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.yuntongxun.plugin.im.ui.chatting.listview.ECPullDownView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules under chatting: a chat shows its latest page of messages and a pull brings the
 * earlier ones; which incoming messages are kept, counted unread and notified; a text left unsent
 * stays as the chat's draft until cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class ChattingRulesTest {

    private static final String FRIEND = "13800000002";
    private static final String OTHER = "13800000003";

    @Before
    public void setUp() {
        ImSession.signIn();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void receive(String id, String from, String text) {
        receive(id, from, text, System.currentTimeMillis());
    }

    private static void receive(String id, String from, String text, long time) {
        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.TXT);
        msg.setMsgId(id);
        msg.setFrom(from);
        msg.setTo(ImSession.ME);
        msg.setSessionId(from);
        msg.setDirection(ECMessage.Direction.RECEIVE);
        msg.setMsgTime(time);
        msg.setBody(new ECTextMessageBody(text));
        IMLibChattingHelper.getInstance().OnReceivedMessage(msg);
        idle();
    }

    private static IMChattingActivity openChat(String with) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IMPluginManager.getManager().startChatting(from, with);
        Intent started = shadowOf(from).getNextStartedActivity();
        IMChattingActivity chat = Robolectric.buildActivity(IMChattingActivity.class, started).setup().get();
        idle();
        return chat;
    }

    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void aChatShowsItsLatestPageAndAPullBringsTheEarlier() {
        for (int i = 1; i <= 25; i++) {
            receive("p-" + i, FRIEND, "message " + i);
        }
        IMChattingActivity chat = openChat(FRIEND);
        ListView list = chat.findViewById(R.id.chatting_history_lv);
        assertEquals(18, rows(list));
        String shown = ImSession.listTexts(list);
        assertTrue(shown.contains("message 25"));
        assertTrue(!shown.contains("message 7\n"));

        ((ECPullDownView) chat.findViewById(R.id.chatting_pull_down_view)).startTopScroll();
        idle();
        assertEquals(25, rows(list));
        assertTrue(ImSession.listTexts(list).contains("message 1\n"));
        assertEquals(0, DBRXConversationTools.getInstance().queryConversionBySessionId(FRIEND).getUnreadCount());
    }

    @Test
    public void aPullInAChatOpenedAtAFoundMessageKeepsThatMessageOnTop() {
        for (int i = 1; i <= 25; i++) {
            receive("s-" + i, FRIEND, "message " + i, 1000L * i);
        }
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IMPluginManager.getManager().startChatting(from, FRIEND);
        Intent started = shadowOf(from).getNextStartedActivity().putExtra("msgtime", 10000L);
        IMChattingActivity chat = Robolectric.buildActivity(IMChattingActivity.class, started).setup().get();
        idle();
        ListView list = chat.findViewById(R.id.chatting_history_lv);
        assertEquals(16, rows(list));

        ((ECPullDownView) chat.findViewById(R.id.chatting_pull_down_view)).startTopScroll();
        idle();
        assertEquals(25, rows(list));
        int row = 0;
        while (list.getChildAt(row).getTop() < 0) row++;
        assertTrue(ImSession.listTexts(list, list.getFirstVisiblePosition() + row).contains("message 10\n"));
    }

    @Test
    public void whatIsKeptCountedAndNotified() throws Exception {
        ShadowNotificationManager notices = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));

        // the chat with the sender is open: kept, read, no notice
        openChat(FRIEND);
        receive("r-1", FRIEND, "I am at the first tee");
        assertEquals(0, DBRXConversationTools.getInstance().queryConversionBySessionId(FRIEND).getUnreadCount());

        // a bell character alone is dropped
        receive("r-2", OTHER, "\u0007");
        assertNull(DBECMessageTools.getInstance().getECMessage("r-2"));

        // message notices switched off: kept unread, no notice
        IMLibHelper.getManager().setNewsNotify(false);
        receive("r-3", OTHER, "Are you coming?");
        assertEquals(1, DBRXConversationTools.getInstance().queryConversionBySessionId(OTHER).getUnreadCount());

        // switched on again: notified, only this one
        IMLibHelper.getManager().setNewsNotify(true);
        receive("r-4", OTHER, "Hello?");
        ImSession.idleUntil(() -> notices.size() > 0);
        assertEquals(1, notices.size());
        assertNotNull(notices.getNotification(OTHER.hashCode()));
        assertEquals(2, DBRXConversationTools.getInstance().queryConversionBySessionId(OTHER).getUnreadCount());
    }

    @Test
    public void aTextOfAnUnknownKindIsKeptAndARevokedOneBecomesANotice() {
        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.TXT);
        msg.setMsgId("k-1");
        msg.setFrom(OTHER);
        msg.setTo(ImSession.ME);
        msg.setSessionId(OTHER);
        msg.setDirection(ECMessage.Direction.RECEIVE);
        msg.setMsgTime(System.currentTimeMillis());
        msg.setBody(new ECTextMessageBody("a newer app's message"));
        msg.setUserData("{\"com.yuntongxun.rongxin.message_type\":\"SOME_NEW_KIND\"}");
        IMLibChattingHelper.getInstance().OnReceivedMessage(msg);
        idle();
        assertNotNull(DBECMessageTools.getInstance().getECMessage("k-1"));

        receive("k-2", OTHER, "Tee time moved to ten");
        IMLibChattingHelper.getInstance().onReceiveMessageNotify(
                new ECMessageNotify(ECMessageNotify.NotifyType.REVOKE, "k-2", OTHER));
        idle();
        ECMessage last = DBECMessageTools.getInstance().getLastECMessage();
        assertTrue(((ECTextMessageBody) last.getBody()).getMessage().endsWith("撤回了一条消息"));
    }

    @Test
    public void theNoticesOfTwoChatsOpenEachItsOwn() throws Exception {
        ShadowNotificationManager notices = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
        receive("n-1", FRIEND, "Tee time moved");
        receive("n-2", OTHER, "Lunch after?");
        ImSession.idleUntil(() -> notices.size() > 1);
        assertEquals(FRIEND, shadowOf(notices.getNotification(FRIEND.hashCode()).contentIntent)
                .getSavedIntent().getStringExtra("recipients"));
        assertEquals(OTHER, shadowOf(notices.getNotification(OTHER.hashCode()).contentIntent)
                .getSavedIntent().getStringExtra("recipients"));
    }

    @Test
    public void anUnsentTextStaysAsADraftUntilCleared() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IMPluginManager.getManager().startChatting(from, FRIEND);
        Intent open = shadowOf(from).getNextStartedActivity();
        ActivityController<IMChattingActivity> chat = Robolectric.buildActivity(IMChattingActivity.class, open).setup();
        ((EditText) chat.get().findViewById(R.id.chatting_content_et)).setText("See you at nine");
        chat.pause().stop().destroy();
        idle();

        ECMessage draft = DBECMessageTools.getInstance().getDrafMessage(FRIEND);
        assertEquals("See you at nine", ((ECTextMessageBody) draft.getBody()).getMessage());
        assertEquals(ECMessage.Direction.DRAFT.ordinal(),
                DBRXConversationTools.getInstance().queryConversionBySessionId(FRIEND).getBoxType());

        chat = Robolectric.buildActivity(IMChattingActivity.class, open).setup();
        EditText input = chat.get().findViewById(R.id.chatting_content_et);
        assertEquals("See you at nine", input.getText().toString());
        input.setText("");
        chat.pause().stop().destroy();
        idle();
        assertNull(DBECMessageTools.getInstance().getDrafMessage(FRIEND));
    }

    @Test
    public void aSentAndAReceivedRichImageTakeRowsOfTheirOwnKind() {
        for (ECMessage.Direction direction : new ECMessage.Direction[]{ECMessage.Direction.SEND, ECMessage.Direction.RECEIVE}) {
            ECMessage msg = ECMessage.createECMessage(ECMessage.Type.IMAGE);
            msg.setMsgId("ri-" + direction);
            msg.setFrom(direction == ECMessage.Direction.SEND ? ImSession.ME : FRIEND);
            msg.setTo(direction == ECMessage.Direction.SEND ? FRIEND : ImSession.ME);
            msg.setSessionId(FRIEND);
            msg.setDirection(direction);
            msg.setMsgTime(System.currentTimeMillis());
            ECImageMessageBody picture = new ECImageMessageBody();
            picture.setLocalUrl("green.jpg");
            msg.setBody(picture);
            msg.setUserData("{\"com.yuntongxun.rongxin.message_type\":\"RICH_IMAGE\",\"Rich_text\":\"green at dusk\"}");
            DBECMessageTools.getInstance().insert(msg);
        }
        ListView list = openChat(FRIEND).findViewById(R.id.chatting_history_lv);
        int first = list.getHeaderViewsCount();
        assertEquals(2, rows(list));
        assertTrue(list.getAdapter().getItemViewType(first) != list.getAdapter().getItemViewType(first + 1));
    }

    @Test
    public void aChatsSearchFindsATextWhateverItsCase() {
        receive("s-1", FRIEND, "TEE TIME AT NINE ON SATURDAY MORNING");
        IMSelectChatInfoActivity search = Robolectric.buildActivity(IMSelectChatInfoActivity.class,
                new Intent().putExtra("recipients", FRIEND)).setup().get();
        ListView list = search.findViewById(R.id.listview_chatinfo);
        ((EditText) search.findViewById(R.id.multi_select_contact_edittext)).setText("birdie");
        assertEquals(0, list.getAdapter().getCount());
        ((EditText) search.findViewById(R.id.multi_select_contact_edittext)).setText("tee");
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(ImSession.listTexts(list).contains("SATURDAY"));
    }

    @Test
    public void aSearchOpenedWithoutAChatStaysOpenAndFindsNothing() {
        IMSelectChatInfoActivity search = Robolectric.buildActivity(IMSelectChatInfoActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.multi_select_contact_edittext)).setText("tee");
        assertFalse(search.isFinishing());
        assertEquals(0, ((ListView) search.findViewById(R.id.listview_chatinfo)).getAdapter().getCount());
    }
}
