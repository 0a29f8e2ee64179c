/*
 * Checks the push path for chat messages: a text message built like one the SDK delivers is
 * broadcast to YuntxNotifyReceiver, whose started NotifyService is then run by hand with that same
 * intent. The tests then read what the service left behind: the stored message, the conversation's
 * unread count, the plugin-wide unread count, the posted notification or a preference flag. Each
 * test signs in first, and the shared Application is the context for the receiver and all shadow
 * lookups.
 */
package com.obnotor.golf.service;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.solrenor.imlib.ImSession;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.booter.ECNotifyReceiver;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.im.dao.bean.RXConversation;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXConversationTools;
import com.yuntongxun.plugin.im.manager.IMPluginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Notifications: a message the SDK hands to the app's receiver goes on to the notify service,
 * is kept in the chat database as an unread message of its conversation and is notified.
 */
@RunWith(RobolectricTestRunner.class)
public class YuntxNotifyReceiverTest {

    /**
     * Sender id used as both the message origin and the session id, so the conversation and the
     * notification are both looked up by it.
     */
    private static final String FRIEND = "13800000002";
    private Application app;

    @Before
    public void setUp() {
        // The returned Application is the context that the receiver, the service and the shadow
        // lookups all share.
        app = ImSession.signIn();
    }

    private static ECMessage received(String from, String text) {
        ECMessage msg = ECMessage.createECMessage(ECMessage.Type.TXT);
        // The id comes from the text's hash, so messages with different texts get different ids
        // without any counter.
        msg.setMsgId("m-" + text.hashCode());
        msg.setFrom(from);
        msg.setTo(ImSession.ME);
        // The session id is the sender, which is how the conversation is later found by FRIEND.
        msg.setSessionId(from);
        msg.setDirection(ECMessage.Direction.RECEIVE);
        msg.setMsgStatus(ECMessage.MessageStatus.RECEIVE);
        msg.setMsgTime(System.currentTimeMillis());
        msg.setBody(new ECTextMessageBody(text));
        // Sender info travels as JSON in the user data; the nickName here is what the notification
        // title is expected to show.
        msg.setUserData("{\"senderInfo\":{\"userId\":\"" + from + "\",\"nickName\":\"Li Lei\",\"headPortraitUrl\":\"\"}}");
        return msg;
    }

    /** What the SDK does with a message: a broadcast to the receiver; then the service it starts. */
    private Intent push(ECMessage msg) {
        // Same action and extra the receiver reads, so onReceive follows its real path rather than
        // a test shortcut.
        Intent push = new Intent(ECNotifyReceiver.ACTION_MESSAGE).putExtra(ECNotifyReceiver.EXTRA_MESSAGE, msg);
        new YuntxNotifyReceiver().onReceive(app, push);
        // The receiver is expected to start the service rather than do the work itself; a null
        // here means it started nothing.
        Intent service = shadowOf(app).getNextStartedService();
        assertNotNull(service);
        // Runs the service with the exact intent the receiver built, so the message extra reaches
        // it unchanged; flags 0 and start id 1.
        Robolectric.buildService(YuntxNotifyReceiver.NotifyService.class, service).create().startCommand(0, 1);
        return service;
    }

    @Test
    public void aPushedMessageIsKeptUnreadAndNotified() throws Exception {
        Intent service = push(received(FRIEND, "See you at the range"));
        assertEquals(YuntxNotifyReceiver.NotifyService.class.getName(), service.getComponent().getClassName());

        final ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The notification is the last visible effect, so the database checks below run only once
        // one has been posted.
        ImSession.idleUntil(() -> notifications.size() > 0);

        // One pushed message gives exactly one stored row, kept with its RECEIVE direction.
        List<ECMessage> kept = DBECMessageTools.getInstance().query();
        assertEquals(1, kept.size());
        assertEquals(ECMessage.Direction.RECEIVE, kept.get(0).getDirection());
        RXConversation conversation = DBRXConversationTools.getInstance().queryConversionBySessionId(FRIEND);
        assertEquals(1, conversation.getUnreadCount());
        // With a single message in a single conversation, the plugin's total equals that
        // conversation's count of 1.
        assertEquals(1, IMPluginManager.getUnReadMsgCount());

        // Notifications are posted under the sender id's hashCode, so one conversation maps to one
        // notification slot.
        Notification shown = notifications.getNotification(FRIEND.hashCode());
        assertNotNull(shown);
        assertEquals("Li Lei", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("See you at the range", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aCommentSignalIsOnlyFlagged() {
        // A message from sender "0" is expected to take a separate path: nothing is stored and
        // only a flag is set.
        push(received("0", "new comment"));

        assertEquals(0, DBECMessageTools.getInstance().getCount());
        // The flag lives in the default shared preferences under COMMENT_NEW_MSG; false is the
        // fallback if it was never written.
        assertEquals(true, android.preference.PreferenceManager.getDefaultSharedPreferences(app)
                .getBoolean("COMMENT_NEW_MSG", false));
    }

    @Test
    public void anIntentWithoutOpcodeIsDropped() {
        // The service is started directly with an intent that carries no extras, skipping the
        // receiver entirely.
        Robolectric.buildService(YuntxNotifyReceiver.NotifyService.class,
                new Intent(app, YuntxNotifyReceiver.NotifyService.class)).create().startCommand(0, 1);
        assertEquals(0, DBECMessageTools.getInstance().getCount());
        // Null means no conversation was created for FRIEND, so the bare intent caused no writes.
        assertNull(DBRXConversationTools.getInstance().queryConversionBySessionId(FRIEND));
    }
}
