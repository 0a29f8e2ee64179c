/*
 * Drives the chat screen end to end under Robolectric. Each test signs in through ImSession in
 * setUp. openChat then launches IMChattingActivity from the intent that the plugin manager's
 * startChatting records, so the chat gets whatever extras that call puts in. Tests act on real
 * views by id and read results from the message and conversation database helpers, the history
 * list, shadow dialogs and toasts. The main looper is idled after each click because sending,
 * storing and refreshing finish in posted work, and assertions made before idling would see the
 * old state.
 */
package com.solrenor.imlib.chatting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.solrenor.imlib.ImSession;
import com.solrenor.imlib.R;
import com.solrenor.imlib.chatting.base.IMChattingActivity;
import com.solrenor.imlib.contact.IMSingleActivity;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.dao.bean.RXConversation;
import com.yuntongxun.plugin.im.dao.dbtools.DBECMessageTools;
import com.yuntongxun.plugin.im.dao.dbtools.DBRXConversationTools;
import com.yuntongxun.plugin.im.manager.IMPluginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chatting: the user signs in to the IM (the SDK stand-in), opens a chat with a friend the way
 * the plugin opens it, types and sends; the message goes out, shows in the conversation and is
 * kept in the chat database with its conversation; a blank text is refused with the chat's dialog;
 * the chat's settings screen clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChattingTest {

    /**
     * Account of the other party; every chat here is opened with it, and sent messages are
     * expected to be addressed to it and filed under it as session id.
     */
    static final String FRIEND = "13800000002";

    @Before
    public void setUp() {
        // Runs before every test so AppMgr reports ImSession.ME as the user, which the first test
        // asserts before opening a chat.
        ImSession.signIn();
    }

    private IMChattingActivity openChat() {
        // A plain set-up activity only serves as the context startChatting launches from;
        // Robolectric records the launch on its shadow instead of starting anything.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        IMPluginManager.getManager().startChatting(from, FRIEND);
        // getNextStartedActivity takes the recorded intent off the shadow, so a second read for
        // the same launch would not find it again.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(IMChattingActivity.class.getName(), started.getComponent().getClassName());
        // Building from the captured intent gives the chat its recipient; the idle that follows
        // lets posted loading finish before the test types.
        IMChattingActivity activity = Robolectric.buildActivity(IMChattingActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aTypedTextIsSentShownAndKept() {
        assertEquals(ImSession.ME, AppMgr.getUserId());
        IMChattingActivity activity = openChat();

        EditText input = activity.findViewById(R.id.chatting_content_et);
        input.setText("Tee time at nine?");
        activity.findViewById(R.id.chatting_send_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The emptied input box shows that the send path accepted the text.
        assertEquals("", input.getText().toString());
        // The stored copy must carry the recipient, the SEND direction and a SUCCESS status, so
        // the send callback has completed by the time idle returns.
        List<ECMessage> kept = DBECMessageTools.getInstance().query();
        assertEquals(1, kept.size());
        ECMessage msg = kept.get(0);
        assertEquals(FRIEND, msg.getTo());
        assertEquals(ECMessage.Direction.SEND, msg.getDirection());
        assertEquals(ECMessage.MessageStatus.SUCCESS, msg.getMsgStatus());
        // listTexts gathers the texts rendered in the history list, so this checks the shown row
        // and not only the adapter data.
        assertTrue(ImSession.listTexts((ListView) activity.findViewById(R.id.chatting_history_lv)).contains("Tee time at nine?"));

        RXConversation conversation = DBRXConversationTools.getInstance().queryConversionBySessionId(FRIEND);
        assertNotNull(conversation);
        assertEquals("Tee time at nine?", conversation.getContent());
        // The test expects the unread count to stay 0 for a conversation whose latest message was
        // sent by this user.
        assertEquals(0, conversation.getUnreadCount());
    }

    @Test
    public void anEmptyTextIsNotSent() {
        IMChattingActivity activity = openChat();
        ((EditText) activity.findViewById(R.id.chatting_content_et)).setText("   ");
        // The text is only spaces, so the chat must treat whitespace-only input as blank rather
        // than checking for an empty string alone.
        activity.findViewById(R.id.chatting_send_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // getLatestDialog returns the dialog shown most recently; a stored count of 0 proves the
        // refusal happened before anything was sent.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(0, DBECMessageTools.getInstance().getCount());
    }

    @Test
    public void clearingTheChatFromItsSettingsEmptiesIt() {
        IMChattingActivity activity = openChat();
        ((EditText) activity.findViewById(R.id.chatting_content_et)).setText("Lost my ball");
        activity.findViewById(R.id.chatting_send_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A message is stored first so that clearing afterwards has something to remove.
        assertEquals(1, DBECMessageTools.getInstance().getCount());

        // The title bar's right button is expected to start IMSingleActivity, the chat's settings,
        // whose intent is captured and used to build it.
        activity.findViewById(R.id.btn_right).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(IMSingleActivity.class.getName(), settings.getComponent().getClassName());
        IMSingleActivity single = Robolectric.buildActivity(IMSingleActivity.class, settings).setup().get();
        single.findViewById(R.id.item_clear).performClick();
        // Clearing asks for confirmation first; both button labels are checked, then the positive
        // one is clicked.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("取消", confirm.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("确定", confirm.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Clearing deletes the messages but keeps FRIEND's conversation record, and a success
        // toast is shown.
        assertEquals(0, DBECMessageTools.getInstance().getCount());
        assertNotNull(DBRXConversationTools.getInstance().queryConversionBySessionId(FRIEND));
        assertEquals(single.getString(R.string.im_clear_msg_success), ShadowToast.getTextOfLatestToast());
    }
}
